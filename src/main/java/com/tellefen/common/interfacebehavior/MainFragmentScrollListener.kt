/*
 * Callback that takes one Boolean telling whether the main fragment scrolled.
 */
package com.tellefen.common.interfacebehavior

interface MainFragmentScrollListener {
    /**
     * 主界面上下滑动时，隐藏内容
     */
    fun mainFragmentScroll(scrolled: Boolean)
}
