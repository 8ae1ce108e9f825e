/*
 * Sets up the shared CommonToolBar and the status and navigation bar colours for screens built on
 * BaseBindingActivity. BaseBindingActivity.setContentView hands over the toolbar, or null, through
 * initBar, which keeps it only while showToolBar is true. The setTitle helpers all funnel into
 * setToolBar, which changes only the parts it is given and routes clicks to the open onClick
 * hooks. Toolbar calls made before setContentView have no stored toolbar and do nothing.
 */
package com.selnerex.config.activity

import android.view.View
import androidx.databinding.ViewDataBinding
import com.selnerex.config.R
import com.selnerex.config.tool.StatusBarTool
import com.selnerex.config.tool.getResColor
import com.selnerex.widget.toolbar.CommonToolBar

abstract class BaseBarActivity<VB : ViewDataBinding> : BaseBindingActivity<VB>() {
    open val customNavigationBar = false
    /**
     * Passed to StatusBarTool together with useThemestatusBarColor each time initBar runs.
     */
    open var withoutUseStatusBarColor = false

    private var toolBar: CommonToolBar? = null

    /**
     * Runs from setContentView, so subclasses must set showToolBar and the colour flags before
     * onCreate calls it.
     */
    override fun initBar(toolBar: CommonToolBar?) {
        if (showToolBar) {
            toolBar?.let {
                this.toolBar = it
                initToolBar(it)
            }
        }
        StatusBarTool.setStatusBar(this, useThemestatusBarColor, withoutUseStatusBarColor)
        // The colour is read once here, so overriding showNavigationBarColor changes it only for
        // this setup.
        window.navigationBarColor = showNavigationBarColor()
    }

    /**
     * Read through showToolBar() when setContentView chooses between the toolbar layout and the
     * plain one.
     */
    open var showToolBar: Boolean = true
    fun initToolBar(toolBar: CommonToolBar) {}
    open var useThemestatusBarColor: Boolean = true

    override fun showToolBar() = showToolBar

    fun setTitleContent(
        leftIcon: Int = R.drawable.main_black_back_icon,
        centerTitle: String? = null,
        rightText: String? = null
    ) {
        setToolBar(leftIcon, null, centerTitle, -1, rightText)
    }

    fun setTitleImg(leftIcon: Int = R.drawable.main_black_back_icon, centerTitle: String? = null, rightIcon: Int = -1) {
        setToolBar(leftIcon, null, centerTitle, rightIcon, null)
    }

    fun setTitleNames(
        leftText: String? = null,
        centerTitle: String? = null,
        rightText: String? = null,
        rightTextExtra: Int? = null
    ) {
        // Passing -1 for both icons leaves them as they are, so only texts and the title change.
        setToolBar(-1, leftText, centerTitle, -1, rightText, rightTextExtra)
    }

    fun setToolBar(
        leftIcon: Int,
        leftText: String?,
        centerTitle: String?,
        rightIcon: Int,
        rightText: String?,
        rightTextExtra: Int? = null
    ) {
        // Checks above zero treat -1 or 0 as "keep the current icon", and null texts are skipped
        // the same way.
        if (showToolBar) {
            if (leftIcon > 0) toolBar?.setLeftIcon(leftIcon)
            leftText?.let { toolBar?.setLeftTxt(it) }
            centerTitle?.let { toolBar?.setCenterTitle(it) }
            if (rightIcon > 0) toolBar?.setRightIcon(rightIcon)

            rightText?.let { toolBar?.updateRightText(it, rightTextExtra) }
            // Listeners are set on every call, so every bar that setToolBar touches routes its
            // clicks to the hooks below.
            toolBar?.setLeftListener { onLeftClick(it) }
            toolBar?.setRightTextListener { onRightTextClick(it) }
            toolBar?.setRightImageListener { onRightImageClick(it) }
            toolBar?.setRightChildListener { onRightChildClick(it) }

        }
    }

    /**
     * By default the left button calls back().
     */
    open fun onLeftClick(view: View) = back()
    open fun onRightChildClick(view: View) {}

    open fun onRightTextClick(view: View) {}
    open fun onRightImageClick(view: View) {}


    open fun showNavigationBarColor() =
        getResColor(R.color.config_fff)

}
