/*
 * Collects visibility changes for views in a ConstraintLayout and applies them in one pass. The
 * View overloads change each view at once and also record the change in the ConstraintSet. The id
 * overloads only record it, so those changes appear only after apply(). Each change method returns
 * this, so calls can chain before a final apply().
 */
package com.selnerex.panda.ui.readercore.utils

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

class VisibleSet(
    private val constraintSet: ConstraintSet?, private var constraintLayout: ConstraintLayout?
) {
    fun visible(vararg view: View): VisibleSet {
        visibility(View.VISIBLE, *view)
        return this
    }

    fun visible(vararg viewId: Int): VisibleSet {
        visibility(View.VISIBLE, *viewId)
        return this
    }

    fun invisible(vararg view: View): VisibleSet {
        visibility(View.INVISIBLE, *view)
        return this
    }

    fun invisible(vararg viewId: Int): VisibleSet {
        visibility(View.INVISIBLE, *viewId)
        return this
    }

    fun gone(vararg view: View): VisibleSet {
        visibility(View.GONE, *view)
        return this
    }

    fun gone(vararg viewId: Int): VisibleSet {
        visibility(View.GONE, *viewId)
        return this
    }

    /**
     * With a null set, the views still change directly; only the recording is skipped.
     */
    private fun visibility(visibility: Int, vararg views: View) {
        views.forEach {
            it.visibility = visibility
            constraintSet?.setVisibility(it.id, visibility)
        }
    }

    private fun visibility(visibility: Int, vararg viewIds: Int) {
        viewIds.forEach {
            constraintSet?.setVisibility(it, visibility)
        }
    }

    /**
     * Does nothing unless both the set and the layout are present, as with an instance built for a
     * view that is not a ConstraintLayout.
     */
    fun apply() {
        if (null != constraintSet && null != constraintLayout) {
            constraintSet?.applyTo(constraintLayout)
        }
    }

    fun getConstraintSet(): ConstraintSet? {
        return constraintSet
    }

    fun getConstraintLayout(): ConstraintLayout? {
        return constraintLayout
    }

    fun setConstraintLayout(constraintLayout: ConstraintLayout?) {
        this.constraintLayout = constraintLayout
    }
}
