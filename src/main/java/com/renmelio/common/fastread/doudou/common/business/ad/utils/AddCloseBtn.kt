/*
 * Adds one close-button ImageView to an ad container, or reuses the existing one by id, and
 * returns it; the bean's ad position sets the image and padding, and a caller lambda can then
 * adjust the layout.
 */
package com.renmelio.common.fastread.doudou.common.business.ad.utils

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.selnerex.panda.R
import com.selnerex.panda.ui.readercore.bean.ADConfigBean

fun View.addCloseBtn(
    bean: ADConfigBean?,
    apply: ViewGroup.(ViewGroup.MarginLayoutParams) -> Unit = {}
): View {
    // A non-ViewGroup receiver gets a new ImageView that is never attached.
    if (this !is ViewGroup) return ImageView(context)
    // Reusing the found button keeps repeated calls from adding duplicates.
    return findViewById(R.id.ad_close_btn) ?: run {
        ImageView(context).apply {
            id = R.id.ad_close_btn
            if (bean?.adPosition?.let { it == 17 || it == 1 } == true) {
                setImageResource(0)
            }
            // Added first because the parent only assigns layoutParams on addView; before that the
            // cast below yields null.
            this@addCloseBtn.addView(this)
            // Only adjusted when the parent hands out margin-aware layout params
            (layoutParams as? ViewGroup.MarginLayoutParams)?.run {
                width = ViewGroup.LayoutParams.WRAP_CONTENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
                val top = resources.getDimensionPixelSize(R.dimen.px_10)
                val sidePx =
                    if (bean?.adPosition == 17) 0 else resources.getDimensionPixelSize(
                        R.dimen.px_20
                    )
                setPadding(sidePx, top, sidePx, top)
                if (this is FrameLayout.LayoutParams) {
                    gravity = Gravity.END
                }
                // Runs after the defaults, so the caller can override the size, margins or
                // gravity.
                apply(this@addCloseBtn, this)
            }
        }
    }
}
