package com.selnerex.panda.ui.readercore.utils

import android.view.View
import android.view.ViewGroup

/**
 * Calls action with each direct child of viewGroup and its index, in child order.
 */
inline fun foreach(viewGroup: ViewGroup, action: (View, Int) -> Unit) {
    for (i in 0 until viewGroup.childCount) {
        action(viewGroup.getChildAt(i), i)
    }
}

/**
 * Calls action with each direct child of this group and its index, in child order.
 */
@JvmName("foreachChild")
inline fun ViewGroup.foreach(action: (View, Int) -> Unit) = foreach(this, action)
