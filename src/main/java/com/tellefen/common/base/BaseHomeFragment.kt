/*
 * Gives home tabs no-op hooks that the host activity calls, onRefreshData on resume and setTabId
 * from onClickMore, while each subclass must supply scrollAnimation.
 */
package com.tellefen.common.base

import androidx.databinding.ViewDataBinding

import com.selnerex.config.fragment.BaseFragment

abstract class BaseHomeFragment<VB : ViewDataBinding> : BaseFragment<VB>() {

    open fun onRefreshData() {
    }

    open fun setTabId(tabIndex: Int, tabIndexBuy: Int) {

    }

    open fun setScrollTop() {

    }

    open fun onHiddenSate(hidden: Boolean) {

    }

    open fun getIsVivaCurrentPage(): Boolean {
        return true
    }

    abstract fun scrollAnimation(isScroll: Boolean)
}
