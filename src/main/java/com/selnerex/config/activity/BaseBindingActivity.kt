/*
 * Inflates the subclass layout with data binding and installs it as the window content. The layout
 * is either placed in the container of a shared toolbar layout or used on its own. onCreate fixes
 * the order: setContentView(getLayoutId()), then initView, then loadData(true) when autoRefresh is
 * set. bindingView is lateinit, so reading it before setContentView throws.
 */
package com.selnerex.config.activity

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.selnerex.config.R
import com.selnerex.config.base.Presenter
import com.selnerex.config.databinding.ActivityBaseBinding
import com.selnerex.config.tool.AppTool
import com.selnerex.widget.toolbar.CommonToolBar

abstract class BaseBindingActivity<VB : ViewDataBinding> : BasePermissionActivity(), Presenter {

    lateinit var bindingView: VB

    /**
     * Null when showToolBar() is false, because the shared layout is never inflated then.
     */
    var mBaseBinding: ActivityBaseBinding? = null

    override fun setContentView(@LayoutRes layoutResId: Int) {
        // Decided while onCreate runs, so the subclass answer must already be fixed at that point.
        if (showToolBar()) {
            mBaseBinding = DataBindingUtil.inflate(
                LayoutInflater.from(this), R.layout.activity_base, null, false
            )
            mBaseBinding?.llRoot?.fitsSystemWindows = true
            bindingView = DataBindingUtil.inflate(layoutInflater, layoutResId, null, false)
            // Inflating with a null parent drops the root's layout_ attributes, so match-parent
            // params are set here to make the content fill the container.
            val params = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT
            )
            bindingView.root.layoutParams = params
            mBaseBinding!!.root.findViewById<RelativeLayout>(R.id.container).addView(bindingView.root)
            window.setContentView(mBaseBinding!!.root)
            // Fires on every layout pass, so AppTool always holds the root's latest height, for
            // example after a resize.
            mBaseBinding!!.root.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
                AppTool.setShowContentHeight(mBaseBinding!!.root.height)
            }
            // Runs after the window content is set, so bar and window colour calls made in initBar
            // apply to the live window.
            initBar(mBaseBinding!!.toolBar);
        } else {
            bindingView = DataBindingUtil.inflate(
                LayoutInflater.from(this), layoutResId, null, false
            )
            window.setContentView(bindingView.root)
            bindingView.root.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
                AppTool.setShowContentHeight(bindingView.root.height)
            }
            initBar(null)
        }
        // 设置成竖屏模式
        @Suppress("SourceLockedOrientationActivity") requestedOrientation =
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId())
        initView();
        // loadData comes after initView, so the views it fills already exist.
        if (autoRefresh) loadData(true)
    }

    override fun onClick(view: View?) {}

    /**
     * Hook that does nothing by default; it gets null when no toolbar layout is used.
     */
    open fun initBar(bar: CommonToolBar?) {}
    abstract fun showToolBar(): Boolean
}
