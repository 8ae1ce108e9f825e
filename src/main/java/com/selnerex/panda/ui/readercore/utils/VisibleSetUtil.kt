/*
 * Builds a VisibleSet for a view by caching one ConstraintSet per ConstraintLayout in the view's
 * tag. The cached set is re-cloned from the layout's current constraints on each call.
 */
package com.selnerex.panda.ui.readercore.utils

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.selnerex.panda.R

fun visibleSet(view: View): VisibleSet {
    if (view is ConstraintLayout) {
        (view.getTag(R.id.constraint_set) as? ConstraintSet)?.apply {
            this.clone(view)
        }?.let {
            return VisibleSet(it, view)
        }
        ConstraintSet().let {
            view.setTag(R.id.constraint_set, it)
            it.clone(view)
            return VisibleSet(it, view)
        }
    }
    // Any other view gets an empty VisibleSet whose id changes and apply() have no effect.
    return VisibleSet(null, null)
}
