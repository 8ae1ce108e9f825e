package com.selnerex.config.activity

import androidx.databinding.ViewDataBinding
import com.selnerex.config.R
import com.selnerex.config.tool.getResColor
import com.selnerex.widget.toolbar.CommonToolBar
import d.g.a.b_2
import d.g.a.d_2

/**
 * The toolbar wrapper is always skipped, so initBar receives null and ignores it.
 */
abstract class BaseNoToolBarActivity<VB : ViewDataBinding> : BaseBindingActivity<VB>() {
    override fun showToolBar() = false

    override fun initBar(bar: CommonToolBar?) {
        d_2.l0(this).P(false).g0(true)
            .D(b_2.FLAG_SHOW_BAR).E()
    }

    open val customNavigationBar = false
    open var withoutUseStatusBarColor = false
    var useThemeStatusBarColor: Boolean = true

    open fun showNavigationBarColor() = getResColor(
        R.color.config_fff
    )
}
