/*
 * One shared instance owns a concurrent thread pool and a single thread that runs its tasks in
 * submission order.
 */
package com.selnerex.config.tool

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class ThreadPoolUtil private constructor() {

    companion object {
        val instance = ThreadPoolUtil()
    }

    /**
     * Three threads per core, e.g. 24 threads on an 8-core device.
     */
    private val service =
        Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors() * 3)

    private val single = Executors.newSingleThreadExecutor()

    fun addSingleTask(runnable: Runnable) {
        single.execute(runnable)
    }


    fun addTask(runnable: Runnable) {
        service.execute(runnable)
    }


}
