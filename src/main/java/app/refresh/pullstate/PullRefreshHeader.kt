/*
 * Builds and drives the view for a pull-to-refresh header. createView inflates a layout once and
 * caches its tip text, arrow image and progress image. The state callbacks then swap the tip text
 * and switch between a rotating arrow and a frame-animated progress image. createView must run
 * before any state callback, because the child views are lateinit and reading them earlier throws.
 */
package app.refresh.pullstate

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.view.View
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.TextView
import com.selnerex.widget.R
import com.selnerex.widget.refreshlayout.RefreshViewHolder

class PullRefreshHeader(mContext: Context) : RefreshViewHolder(mContext) {
    private var mRefreshHeaderView: View? = null
    private lateinit var headerTipView: TextView
    private lateinit var headerArrowView: ImageView
    private lateinit var headerProgressView: ImageView
    private lateinit var headerProgressDrawable: AnimationDrawable
    /**
     * Turns the arrow half a turn about its centre in 150 ms, and fillAfter keeps it pointing the
     * other way once the turn ends.
     */
    private val rotateUpAnim: RotateAnimation = RotateAnimation(
        0.0f, -180.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
        0.5f
    ).apply {
        duration = 150
        fillAfter = true
    }
    /**
     * Reverse turn from -180 back to 0 degrees. Each caller sets its duration: 150 ms in
     * onPullStart, and 0 in onRelease so the arrow snaps back at once.
     */
    private val rotateDownAnim: RotateAnimation = RotateAnimation(
        -180.0f, 0.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
        0.5f
    ).apply {
        fillAfter = true
    }
    private val pullDownText: String = mContext.resources.getString(R.string.refresh_header_pull_down)
    private val releaseText: String = mContext.resources.getString(R.string.refresh_header_release)
    private val loadingText: String = mContext.resources.getString(R.string.refresh_header_loading)
    override fun onPullStart() {
        headerTipView.setText(pullDownText)
        headerProgressView.setVisibility(View.INVISIBLE)
        headerProgressDrawable.stop()
        headerArrowView.setVisibility(View.VISIBLE)
        rotateDownAnim.setDuration(150)
        headerArrowView.startAnimation(rotateDownAnim)
    }

    override fun onLoadingFinish() {
        headerTipView.setText(releaseText)
        headerProgressView.setVisibility(View.INVISIBLE)
        headerProgressDrawable.stop()
        headerArrowView.setVisibility(View.VISIBLE)
        headerArrowView.startAnimation(rotateUpAnim)
    }

    override fun onLoadingStart() {
        headerTipView.setText(loadingText)
        // Clearing drops the rotation kept by fillAfter, so the arrow reappears unrotated when it
        // is shown again.
        headerArrowView.clearAnimation()
        headerArrowView.setVisibility(View.INVISIBLE)
        headerProgressView.setVisibility(View.VISIBLE)
        headerProgressDrawable.start()
    }

    override fun createView(): View {
        // Inflates only on the first call; later calls return the same cached view and skip the
        // tint and tip-text setup.
        if (mRefreshHeaderView == null) {
            val header = View.inflate(context, R.layout.view_refresh_normal_header, null)
            header.setBackgroundColor(Color.TRANSPARENT)
            // A non-null footerTintColor replaces the transparent background, and a non-null
            // footerTintDrawable then overrides both.
            val tintColor = footerTintColor
            if (tintColor != null) {
                header.setBackgroundColor(tintColor.toInt())
            }
            val drawable = footerTintDrawable
            if (drawable != null) {
                header.background = drawable
            }
            mRefreshHeaderView = header
            headerTipView = mRefreshHeaderView!!.findViewById(R.id.txt_refresh_normal_header_tip)
            headerArrowView =
                mRefreshHeaderView!!.findViewById(R.id.img_refresh_normal_header_arrow)
            headerProgressView =
                mRefreshHeaderView!!.findViewById(R.id.img_refresh_normal_header_progress)
            // The progress image in the layout must hold an AnimationDrawable, or this cast
            // throws.
            headerProgressDrawable = headerProgressView.getDrawable() as AnimationDrawable
            headerTipView.setText(pullDownText)
        }
        return mRefreshHeaderView!!
    }

    /**
     * Pull distance and percent are ignored; the header changes only on the state callbacks.
     */
    override fun onPulling(pullPercent: Float, pullDistance: Int) {}
    override fun onRelease() {
        headerTipView.setText(pullDownText)
        headerProgressView.setVisibility(View.INVISIBLE)
        headerProgressDrawable.stop()
        headerArrowView.setVisibility(View.VISIBLE)
        rotateDownAnim.setDuration(0)
        headerArrowView.startAnimation(rotateDownAnim)
    }

    override fun onReset() {}
}
