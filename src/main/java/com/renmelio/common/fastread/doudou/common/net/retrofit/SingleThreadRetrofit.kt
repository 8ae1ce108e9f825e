/*
 * SimpleRetrofit variant whose RxJava2 call adapter subscribes every call on Schedulers.single(),
 * so requests made through it run one after another on one shared worker thread.
 */
package com.renmelio.common.fastread.doudou.common.net.retrofit

import com.selnerex.panda.ui.readercore.basemvp.helper.SimpleRetrofit
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers
import retrofit2.CallAdapter
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

/**
 * 单线程
 */
class SingleThreadRetrofit(schedule: Scheduler = Schedulers.single()): SimpleRetrofit() {
    override fun createSchedulerFactory(): CallAdapter.Factory {
        return RxJava2CallAdapterFactory.createWithScheduler(Schedulers.single())
    }
}
