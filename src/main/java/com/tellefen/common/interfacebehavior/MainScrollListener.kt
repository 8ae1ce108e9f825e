/*
 * Callback that takes one Boolean telling whether the main screen scrolled.
 */
package com.tellefen.common.interfacebehavior

interface MainScrollListener {
    /**
     * 主界面上下滑动时，隐藏内容
     */
    fun mainScroll(scrolled: Boolean)
}
