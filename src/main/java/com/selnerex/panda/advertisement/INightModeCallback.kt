/*
 * Single callback that implementers use to refresh their UI.
 */
package com.selnerex.panda.advertisement

interface INightModeCallback {
    //刷新界面
    fun refreshUi()
}
