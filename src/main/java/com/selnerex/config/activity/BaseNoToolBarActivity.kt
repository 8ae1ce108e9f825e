/*
 * Base for screens without the shared toolbar. showToolBar() returns false, so the subclass layout
 * becomes the whole window content.
 */
package com.selnerex.config.activity

import androidx.databinding.ViewDataBinding
import com.selnerex.config.R
import com.selnerex.config.tool.getResColor
import com.selnerex.widget.toolbar.CommonToolBar
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar

abstract class BaseNoToolBarActivity<VB : ViewDataBinding> : BaseBindingActivity<VB>() {
    override fun showToolBar() = false

    override fun initBar(bar: CommonToolBar?) {
        // Turns off navigation bar handling, uses dark status bar text and keeps both bars shown.
        ImmersionBar.with(this).navigationBarEnable(false).statusBarDarkFont(true)
            .hideBar(BarHide.FLAG_SHOW_BAR).init()
    }

    open val customNavigationBar = false
    open var withoutUseStatusBarColor = false
    var useThemeStatusBarColor: Boolean = true
        @JvmName("useThemeStatusBarColor") set

    /** The call form the activities use (SplashActivity, UserSexChoiceActivity). */
    fun setUseThemeStatusBarColor(use: Boolean) {
        useThemeStatusBarColor = use
    }

    open fun showNavigationBarColor() = getResColor(
        R.color.config_fff
    )
}
