/*
 * Controller calls onShowed once its overlay is added and onRemoved once it is taken away, passing
 * itself each time.
 */
package com.selnerex.panda.ui.readercore.guide.listener

import com.selnerex.panda.ui.readercore.guide.core.Controller

interface OnGuideChangedListener {
    fun onShowed(controller: Controller?)

    fun onRemoved(controller: Controller?)
}
