/*
 * Recolors a reader ad to match a PageStyle, choosing between two layouts by the bean's provider
 * id. For any id other than the fixed one, it styles the native container, the member layout
 * inside the view, and the title and subtitle. For the fixed id, it only recolors the watch-video
 * button text.
 */
package com.selnerex.reading.reader.ad

import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.tellefen.model.ad.ADBean
import com.selnerex.reading.R
import com.selnerex.reading.reader.PageStyle
import com.qq.e.ads.nativ.widget.NativeAdContainer
import kotlin.jvm.internal.Ref

class ReaderAdStyleUpdater(
    private val adBean: ADBean,
    private val adContainerRef: Ref.ObjectRef<NativeAdContainer?>,
    private val viewRef: Ref.ObjectRef<View?>,
    private val titleRef: Ref.ObjectRef<TextView?>,
    private val subTitleRef: Ref.ObjectRef<TextView?>,
) : (PageStyle) -> Unit {

    override fun invoke(p1: PageStyle) {
        if (adBean.adProviderId != "YOUR_AD_PLACEMENT_ID") {
            adContainerRef.element!!.setBackgroundColor(p1.backgroundColor())
            // Views come from shared refs. An unset view raises
            // UninitializedPropertyAccessException. Unset container, title or subtitle refs fail
            // with a NullPointerException from !!. A missing R.id child inside the view also
            // fails.
            val view = viewRef.element
                ?: throw UninitializedPropertyAccessException("lateinit property view has not been initialized")
            val isMemberLayout = view.findViewById<LinearLayout>(R.id.is_member_layout)
            isMemberLayout.setBackgroundColor(p1.backgroundColor())
            titleRef.element!!.setTextColor(p1.titleColor())
            subTitleRef.element!!.setTextColor(p1.subTitleColor())
        } else {
            val view = viewRef.element
                ?: throw UninitializedPropertyAccessException("lateinit property view has not been initialized")
            view.findViewById<Button>(R.id.watch_video_wit_advert_btn)
                .setTextColor(p1.buttonTextColor())
        }
    }
}
