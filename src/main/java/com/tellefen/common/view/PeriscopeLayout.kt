/*
 * Each addHeart call adds a new pink oval at the bottom centre and runs its own one-second
 * animator. The animator moves the oval up while fading it out, then removes it, so overlapping
 * calls show several hearts at once.
 */
package com.tellefen.common.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout

/**
 * 点赞飘心：每次 addHeart 在底部中间放一颗心，向上飘起并淡出后移除
 */
class PeriscopeLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * 16 dp in pixels, fixed at construction; at density 3 that is 48 px.
     */
    private val heartSize = (16 * resources.displayMetrics.density).toInt()

    fun addHeart() {
        val heart = ImageView(context)
        heart.setImageDrawable(GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(Color.parseColor("#FF4A6A"))
            setSize(heartSize, heartSize)
        })
        val lp = LayoutParams(heartSize, heartSize)
        lp.addRule(CENTER_HORIZONTAL)
        lp.addRule(ALIGN_PARENT_BOTTOM)
        addView(heart, lp)
        // Rises to the top edge once the layout has a height: for a 300 px layout, 300 − 48 = 252
        // px. Before measuring, the height is 0, so the heart rises three heart sizes instead.
        val rise = (if (height > heartSize) height - heartSize else heartSize * 3).toFloat()
        AnimatorSet().apply {
            playTogether(
                ObjectAnimator.ofFloat(heart, View.TRANSLATION_Y, 0f, -rise),
                ObjectAnimator.ofFloat(heart, View.ALPHA, 1f, 0f)
            )
            duration = 1000
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    removeView(heart)
                }
            })
            start()
        }
    }
}
