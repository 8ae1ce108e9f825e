/*
 * Hosts a tab-based home screen whose subclasses fill the fragment, tab text and tab image lists
 * in matching order and map tab ids to list positions through getTabIndex. switchFragment hides
 * the previous tab's fragment, adds or shows the chosen one, updates the tab selection and records
 * the id in previousTab. onResume asks each home fragment to reload when the account site changed
 * or the refresh flag is set, and the first window focus runs initMiniAi once.
 */
package com.tellefen.common.base

import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

import com.tellefen.common.utils.manager.RefreshConfigManager
import com.selnerex.config.activity.BaseNoToolBarActivity
import com.selnerex.config.global.bean.AccountBean

abstract class BaseHomeActivity<VB : ViewDataBinding> : BaseNoToolBarActivity<VB>() {
    /**
     * Holds a tab id, not a list position; getTabIndex turns it into an index for the three lists.
     */
    var previousTab = -1
    private var miniAiInit = false

    val fragments = ArrayList<Fragment>()
    val tabTextViews = ArrayList<TextView>()
    val tabImageVeiws = ArrayList<ImageView>()

    var userSite = -1
    var userInGroup = -1

    private fun tabChange(tabIndex: Int) {
        val preIndex = getTabIndex(previousTab)
        val index = getTabIndex(tabIndex)
        val toFragment = fragments[index]
        var preFragment: Fragment? = null
        // Only a non-negative position has a previous tab to deselect and a fragment to hide.
        if (preIndex >= 0) {
            tabTextViews[preIndex].isSelected = false
            tabImageVeiws[preIndex].isSelected = false
            preFragment = fragments[preIndex]
        }
        tabTextViews[index].isSelected = true
        tabImageVeiws[index].isSelected = true
        val transaction = supportFragmentManager.beginTransaction()
        if (preFragment != null) {
            transaction.hide(preFragment)
        }
        // The fragment is added to the getFragmentId container the first time, then only shown, so
        // it stays alive across switches.
        if (!toFragment.isAdded) {
            transaction.add(getFragmentId(), toFragment)
        } else {
            transaction.show(toFragment)
        }
        transaction.commit()
        previousTab = tabIndex
    }

    fun onClickMore(homeType: Int, homeBuyType: Int) {
        // Type 3 goes to the current tab's fragment; other types first switch to tab 2, and do
        // nothing if tab 2 is already current.
        if (homeType == 3) {
            (fragments.getOrNull(getTabIndex(previousTab)) as? BaseHomeFragment<*>)?.setTabId(
                homeType,
                homeBuyType
            )
        } else {
            if (previousTab != 2) {
                switchFragment(2)
                (fragments[getTabIndex(previousTab)] as? BaseHomeFragment<*>)?.setTabId(
                    homeType, homeBuyType
                )
            }
        }
    }

    /**
     * 切换fragment
     */
    open fun switchFragment(tabIndex: Int) {
        tabChange(tabIndex)
    }

    abstract fun mainScroll(isAnim: Boolean)

    open fun scrollAnimation(isScroll: Boolean) {

    }

    abstract fun getFragmentId(): Int

    /**
     * 获取tab下标
     */
    abstract fun getTabIndex(tabIndex: Int): Int

    override fun onResume() {
        super.onResume()
        // A changed site always forces a reload and also clears the pending refresh flag, so the
        // fragments are not refreshed twice.
        if (userSite != AccountBean.userSite) {
            userSite = AccountBean.userSite
            RefreshConfigManager.refreshHome = false
            fragments.forEach {
                (it as? BaseHomeFragment<*>)?.onRefreshData()
            }
        } else {
            if (RefreshConfigManager.refreshHome) {
                RefreshConfigManager.refreshHome = false
                fragments.forEach {
                    (it as? BaseHomeFragment<*>)?.onRefreshData()
                }
            }
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // The flag makes initMiniAi run only on the first focus gain, not on each later one.
        if (hasFocus && !miniAiInit) {
            miniAiInit = true
            initMiniAi()
        }
    }

    abstract fun initMiniAi()
}
