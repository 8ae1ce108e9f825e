/*
 * setGone hides a view with GONE, which frees its layout space. setVisible hides it with
 * INVISIBLE, which keeps the space.
 */
package app.ui.visibility

import android.view.View

fun View.setGone(isGone: Boolean) {
    visibility = if (isGone) View.GONE else View.VISIBLE
}

fun View.setVisible(isVisible: Boolean) {
    visibility = if (isVisible) View.VISIBLE else View.INVISIBLE
}
