/*
 * Turns one response into a single listener callback and owns the optional loading dialog around
 * the request. onStart may show the dialog, and onNext, onError and onComplete each close it
 * first, so the dialog never outlives the request. The dialog's cancel calls onCancelProgress,
 * which disposes this subscriber. The listener gets this request's tag, except on a -1 response,
 * where -1 is passed in place of the tag.
 */
package com.tellefen.common.network

import android.app.Activity
import android.content.Context
import io.reactivex.subscribers.DisposableSubscriber

/**
 * 把一次请求的结果交给 SubscriberListener：code 为 1 时回调 onSuccessful(source, tag, extra)，
 * 其余情况回调 onFail(message, tag, extra)；服务端以 -1 拒绝（如敏感词）时回调码为 -1。
 * showLoading 时请求期间显示 LoadingDialog，取消对话框即取消请求。
 */
class MySubscriber<T>(
    private val listener: SubscriberListener<*>?,
    private val context: Context?,
    private val tag: Int,
    private val extra: Map<*, *>?,
    private val showLoading: Boolean
) : DisposableSubscriber<Any>(), ProgressCancelListener {

    private var loadingDialog: LoadingDialog? = null

    override fun onStart() {
        // Only an Activity that isn't finishing can host the dialog. With any other context the
        // request runs without one.
        if (showLoading && context is Activity && !context.isFinishing) {
            loadingDialog = LoadingDialog(context, this).apply { show() }
        }
        // DisposableSubscriber's default onStart requests an unbounded number of items. Without
        // this call the subscriber would receive nothing.
        super.onStart()
    }

    override fun onNext(t: Any?) {
        dismissLoading()
        val result = t as? HttpResult<*>
        when {
            result == null -> fail(null, tag)
            result.code == SUCCESS -> success(result.source)
            result.code == REFUSED -> fail(result.message, REFUSED)
            else -> fail(result.message, tag)
        }
    }

    override fun onError(e: Throwable) {
        dismissLoading()
        fail(e.message, tag)
    }

    override fun onComplete() {
        dismissLoading()
    }

    override fun onCancelProgress() {
        if (!isDisposed) dispose()
    }

    @Suppress("UNCHECKED_CAST")
    private fun success(source: Any?) {
        (listener as SubscriberListener<Any?>?)?.onSuccessful(source, tag, extra as Map<String, String>?)
    }

    @Suppress("UNCHECKED_CAST")
    private fun fail(message: String?, code: Int) {
        listener?.onFail(message, code, extra as Map<String, String>?)
    }

    private fun dismissLoading() {
        loadingDialog?.let { if (it.isShowing) it.dismiss() }
        loadingDialog = null
    }

    companion object {
        const val SUCCESS = 1
        const val REFUSED = -1
    }
}
