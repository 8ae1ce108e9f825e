/*
 * Base class that builds one OkHttpClient and one Retrofit per instance during construction. It
 * then hands out Retrofit service proxies for type T and schedules RxJava Flowables.
 * getHttpService depends on the Retrofit that is set during init.
 */
package com.tellefen.common.network

import com.selnerex.config.tool.AppConfig

import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import org.reactivestreams.Subscriber

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

abstract class RequestManager<T> : InterceptorSettings {

    private var okHttpClient: OkHttpClient? = null
    private var retrofit: Retrofit? = null
    var httpService: T? = null

    // 在创建该类的时候初始化 okHttpClient 和 retrofit
    init {
        // The field initializers above have already run, so getClient sees null and builds both
        // objects.
        getClient()
    }

    /**
     * Synchronized on the instance so concurrent callers cannot build two clients. The null checks
     * make later calls return the existing client.
     */
    @Synchronized
    fun getClient(): OkHttpClient? {

        if (okHttpClient == null) {
            val builder = OkHttpClient.Builder()
            builder.connectTimeout((60).toLong(), TimeUnit.SECONDS)
            OkHttpUtil.setHttpConfig(builder)
            // Interceptors run in the order they are added, so getInterceptor(0) handles each
            // request before getInterceptor(3).
            builder.addInterceptor(OkHttpUtil.getInterceptor(0))
            builder.addInterceptor(OkHttpUtil.getInterceptor(3))
            okHttpClient = builder.build()
        }
        if (retrofit == null) {
            val retrofitBuilder = Retrofit.Builder()
                .client(okHttpClient)
                .addConverterFactory(MyGsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(AppConfig.ENVIRONMENT.baseUrl).build()
            retrofit = retrofitBuilder
        }
        return okHttpClient

    }

    /**
     * Runs subscription and cancellation on the IO scheduler and delivers every signal to the
     * Android main thread.
     */
    fun toSubscribe(flowable: Flowable<*>, subscriber: Subscriber<Any>) {
        flowable.subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber)
    }

    /**
     * @param httpServiceClass 完整的接口java类, 比如: User.class
     * @return 接口的代理类, 通过该类调用接口中的方法
     */
    fun getHttpService(httpServiceClass: Class<T>): T {
        // Each call creates a fresh proxy and overwrites httpService with it.
        httpService = retrofit!!.create(httpServiceClass)
        return httpService as T
    }

}
