/*
 * Loads one native unified ad for an ExtraView and wires the view's redraw, show-resume,
 * show-pause and recycle callbacks to it. The ad data, its view and its widgets sit in
 * Ref.ObjectRef boxes. NativeAdLoadListener fills these boxes once the ad arrives, and the
 * callbacks read them later. Recycling destroys the current ad and detaches its view from the
 * ExtraView.
 */
package com.selnerex.reading.reader.ad

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.selnerex.panda.advertisement.BaseAdListener
import com.tellefen.model.ad.ADBean
import com.selnerex.reading.R
import com.selnerex.reading.reader.ExtraView
import com.qq.e.ads.nativ.NativeUnifiedAD
import com.qq.e.ads.nativ.NativeUnifiedADData
import kotlin.jvm.internal.Ref

class InsertAdsRunnable(
    val view: ExtraView,
    val activity: Activity,
    val bean: ADBean,
    val listener: BaseAdListener?,
    val showFirst: Boolean,
    val showSecond: Boolean
) : Runnable {

    override fun run() {
        // Each box starts out null and holds a value only after NativeAdLoadListener stores one.
        val nativeADData = Ref.ObjectRef<NativeUnifiedADData?>()
        nativeADData.element = null
        view.width
        val height = view.height
        // This is the height left for the ad: the view height minus dp40. For example, 1000px
        // minus 80px (dp40 at 2x density) gives 920f.
        var mAdHeight = height.toFloat()
        mAdHeight -= activity.resources.getDimension(R.dimen.dp40)
        val nativeADView = Ref.ObjectRef<View?>()
        nativeADView.element = null
        val icon = Ref.ObjectRef<ImageView>()
        val img = Ref.ObjectRef<ImageView>()
        val imgLayout = Ref.ObjectRef<RelativeLayout>()
        val view2 = Ref.ObjectRef<LinearLayout>()
        val contentTv = Ref.ObjectRef<TextView?>()
        contentTv.element = null
        val adLogo = Ref.ObjectRef<ImageView?>()
        adLogo.element = null
        val titleTv = Ref.ObjectRef<TextView?>()
        titleTv.element = null

        val adProviderId = bean.adProviderId
        val adLoader = NativeUnifiedAD(activity, adProviderId, NativeAdLoadListener(
            this,
            nativeADData,
            nativeADView,
            icon,
            titleTv,
            imgLayout,
            img,
            view2,
            contentTv,
            adLogo,
            mAdHeight
        ))

        adLoader.setMaxVideoDuration(500)
        // Requests one ad; the result is delivered to NativeAdLoadListener.
        adLoader.loadData(1)

        //页面样式刷新监听
        view.setOnReDraw(InsertAdStyleUpdater(view2, titleTv, contentTv))

        //内容显示监听
        view.setOnShowResume(InsertAdResumer(nativeADData))
        view.setOnShowPause(InsertAdPauser(nativeADData))

        //内容回收监听
        view.setOnRecycle {
            //回收当前显示的广告
            val adData = nativeADData.element
            // Clearing the box after destroy makes a repeated recycle do nothing. The ad view is
            // removed only if the listener had stored one.
            if (adData != null) {
                adData.destroy()
                nativeADData.element = null
                val adView = nativeADView.element
                if (adView != null) {
                    view.removeView(adView)
                }
            }
        }
    }
}
