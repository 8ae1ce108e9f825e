/*
 * Runs a loader off the main thread and delivers its result on the main thread, tied to a
 * lifecycle owner. load wraps the loader in a lazy async job on a two-thread pool and registers a
 * listener that cancels the job when the owner is destroyed. then awaits that job on the main
 * dispatcher, which is what starts it, and passes the result to the block, so load comes first and
 * its Deferred goes to then.
 */
package com.selnerex.panda.ui.shelf.dialog

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.newFixedThreadPoolContext

class CoroutineHelper {

    companion object {
        /**
         * Shared by every load call, so at most two loaders run at the same time.
         */
        val background = newFixedThreadPoolContext(2, "bg")
        val ui = Dispatchers.Main

        /**
         * 加载
         */
        fun <T> load(owner: LifecycleOwner, loader: () -> T): Deferred<T> {
            //async 在GlobalScope中执行
            //async 启动新的协程，并返回一个提供结果的 Deferred 实例，所有最后返回的是 Deferred 类

            // 在后台启动了一个新的协程并继续
            // LAZY 表示懒加载。协程只会在调用 await 方法的时候开始执行
            // 最终返回一个 Deferred 实例，通过 await() 方法调用异步结果
            val deferred = GlobalScope.async(context = background, start = CoroutineStart.LAZY) { loader() }
            //注册生命周期事件， LifecycleObserver 接口是绑定生命周期的
            owner.lifecycle.addObserver(CoroutineLifecycleListener(deferred))
            return deferred
        }

        /**
         * 加载后
         */
        fun <T> then(deferred: Deferred<T>, block: (T) -> Unit) =
            GlobalScope.launch(ui) { block(deferred.await()) }
    }

    /**
     * 生命周期监听
     */
    class CoroutineLifecycleListener(val deferred: Deferred<*>) : LifecycleObserver {
        /**
         * 页面销毁时取消协程
         */
        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        fun cancelCoroutine() {
            // After cancellation, a pending await in then throws CancellationException and its
            // block is never called.
            if (!deferred.isCancelled)
                deferred.cancel()
        }
    }

}
