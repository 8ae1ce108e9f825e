/*
 * Pull-to-refresh header that inflates its own layout, an icon and a title, and swaps the title
 * between five texts as the refresh layout changes state. The texts load from string resources at
 * construction and are public, so callers may replace them; a new value shows on the next state
 * change. The Refreshing state starts the rotation loaded in init. onFinish cancels it, shows the
 * result text and holds the header for 500 ms.
 */
package com.selnerex.widget.refresh

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import com.selnerex.widget.R
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.simple.SimpleComponent

/**
 * 带动画效果的header
 */
class MyHeaderView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : SimpleComponent(context, attrs, defStyle) {

    //添加下拉刷新的文字
    //REFRESH_HEADER_PULLING修改为你需要是文字;
    var REFRESH_HEADER_PULLING: String = ""//下拉刷新

    //REFRESH_HEADER_LOADING修改为你需要是文字;
    var REFRESH_HEADER_LOADING: String = ""//正在刷新

    //REFRESH_HEADER_RELEASE修改为你需要是文字;
    var REFRESH_HEADER_RELEASE: String = ""//释放立即刷新

    //REFRESH_HEADER_FINISH修改为你需要是文字;
    var REFRESH_HEADER_FINISH: String = ""//刷新完成

    //REFRESH_HEADER_FAILED修改为你需要是文字;
    var REFRESH_HEADER_FAILED: String = ""//刷新失败

    private var refreshImageView: ImageView? = null//刷新图标
    private var titleText: TextView? = null//刷新文字
    private var rotateAnimation: Animation? = null//旋转动画

    /**
     * The views must be found here, before any state callback, because the handlers dereference
     * them with !! and throw if the layout lacks these ids.
     */
    init {
        //设置下拉刷新的文字，"REFRESH_HEADER_PULLING" 就是下拉刷新的文字
        REFRESH_HEADER_PULLING = context.getString(R.string.drop_down_refresh_text)
        REFRESH_HEADER_LOADING = context.getString(R.string.load_now_text)//载入中
        REFRESH_HEADER_RELEASE = context.getString(R.string.release_refresh_now_text)//释放立即刷新
        REFRESH_HEADER_FINISH = context.getString(R.string.refresh_succeeded_text)//刷新完成
        REFRESH_HEADER_FAILED = context.getString(R.string.refresh_fail_text)//刷新失败

        // Inflating with this as parent attaches the layout to the header itself, which is why
        // getView returns the component.
        var view = LayoutInflater.from(context).inflate(R.layout.main_refresh_header_layout, this)
        refreshImageView = view.findViewById(R.id.imageView_refresh)
        titleText = view.findViewById(R.id.textView_refresh)

        rotateAnimation = AnimationUtils.loadAnimation(context, R.anim.main_load_anim)

    }

    override fun getView(): View {
        return this
    }

    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        if (success) {
            titleText!!.text = REFRESH_HEADER_FINISH  //刷新成功
        } else {
            titleText!!.text = REFRESH_HEADER_FAILED  //刷新失败
        }
        rotateAnimation?.cancel() //停止动画
        // Milliseconds the finished header stays shown before the layout closes it.
        return 500
    }

    override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {
        when (newState) {

            // None also resets the title, so the header shows the pulling text again after a
            // finished refresh.
            RefreshState.None,
            RefreshState.PullDownToRefresh -> {//下拉中,下拉刷新
                titleText!!.text = REFRESH_HEADER_PULLING
            }
            RefreshState.ReleaseToRefresh -> {//松开刷新
                titleText!!.text = REFRESH_HEADER_RELEASE
            }
            RefreshState.Refreshing -> {//正在刷新
                titleText!!.text = REFRESH_HEADER_LOADING
                refreshImageView!!.startAnimation(rotateAnimation)
            }
            else -> {}
        }
    }

}
