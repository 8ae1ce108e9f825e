/*
 * Loops over a view group's direct children. Both forms are inline, so the action may return from
 * its caller, and the JVM name keeps the extension from clashing with the plain function's
 * identical signature.
 */
package com.selnerex.panda.ui.readercore.utils

import android.view.View
import android.view.ViewGroup

/**
 * Calls action with each direct child of viewGroup and its index, from the last child down, so that
 * the action may remove the current child (as Texts.recycle does) without shifting the indices still
 * to visit.
 */
inline fun foreach(viewGroup: ViewGroup, action: (View, Int) -> Unit) {
    for (i in viewGroup.childCount - 1 downTo 0) {
        action(viewGroup.getChildAt(i), i)
    }
}

/**
 * Calls action with each direct child of this group and its index, from the last child down.
 */
@JvmName("foreachChild")
inline fun ViewGroup.foreach(action: (View, Int) -> Unit) = foreach(this, action)
