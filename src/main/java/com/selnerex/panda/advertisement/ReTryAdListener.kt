/*
 * Wraps a BaseAdListener and passes every event straight through, except load failures. Those are
 * counted and held back until the retry limit is reached or too much time has passed since the
 * last failure.
 */
package com.selnerex.panda.advertisement

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.selnerex.config.tool.LogUtils

class ReTryAdListener(
    private val activity: Activity,
    private val adContainer: ViewGroup?,
    private val skipContainer: TextView?,
    private val position: Int,
    private val adStyle: Int,
    private val layout: Int,
    val listener: BaseAdListener,
    private val reTryCount: Int = 1,
    private val timeOut: Int = 5000
) : BaseAdListener {

    /**
     * Never reset, so the limit counts failures over this object's whole life.
     */
    private var failedCount = 0
    /**
     * Start of the current timing window, set at construction and again after each held-back
     * failure.
     */
    private var time: Long = System.currentTimeMillis()

    override fun onAdLoadFailed() {

        // With the default reTryCount of 1 the first failure is forwarded at once. With reTryCount
        // 3 and timeOut 5000, a failure 2 s after construction is only logged. A failure 6 s after
        // that is forwarded as timed out, and the third is forwarded because of the limit.
        if (++failedCount >= reTryCount) {
            LogUtils.logd("广告加载失败，重试超过限制 failedCount：$failedCount reTryCount:$reTryCount position：$position")
            listener.onAdLoadFailed()
        } else {
            val currentTimeMillis = System.currentTimeMillis()
            val isOverTime = currentTimeMillis - time > timeOut
            // Resetting here means timeOut is measured between consecutive failures.
            time = currentTimeMillis
            if (isOverTime) {
                LogUtils.logd("广告加载失败，加载超时 ：timeOut:$timeOut position：$position")
                listener.onAdLoadFailed()
            } else {
                // Held back: only a log line, and the wrapped listener is not called.
                LogUtils.logd("广告加载失败，重新加载  position：$position")
            }
        }
    }

    override fun onADClosed() {
        listener.onADClosed()
    }

    override fun onAdClicked() {
        listener.onAdClicked()
    }

    override fun onAdLoadSucceeded(adView: View?) {
        listener.onAdLoadSucceeded(adView)
    }

    override fun onBackAd(ad: Any) {
        listener.onBackAd(ad)
    }

    companion object {
        /**
         * 返回广告回调，目前直接返回传入的回调
         * @param activity
         * @param container
         * @param skipContainer
         * @param position   广告位置 ，广告位置用于标识每个广告位
         * @param adStyle    广告类型
         * @param layout     广告列样式
         * @param listener  广告回调
         * @param reTryCount  重试次数
         * @param timeOut   加载广告最大超时时间
         */
        fun wrap(
            activity: Activity,
            container: ViewGroup?,
            skipContainer: TextView?,
            position: Int,
            adStyle: Int,
            layout: Int,
            listener: BaseAdListener?,
            reTryCount: Int = 1,
            timeOut: Int = 5000
        ): BaseAdListener? {

            return listener
        }
    }
}
