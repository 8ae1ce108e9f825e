/*
 * Applies a PageStyle to an inserted ad: the layout background and the title and subtitle text
 * colors. The views are read from shared refs.
 */
package com.selnerex.reading.reader.ad

import android.widget.LinearLayout
import android.widget.TextView
import com.selnerex.reading.reader.PageStyle
import kotlin.jvm.internal.Ref

class InsertAdStyleUpdater(
    private val layoutRef: Ref.ObjectRef<LinearLayout?>,
    private val titleRef: Ref.ObjectRef<TextView?>,
    private val subTitleRef: Ref.ObjectRef<TextView?>,
) : (PageStyle) -> Unit {

    override fun invoke(p1: PageStyle) {
        // If any of the three views is still unset, the whole update is skipped, so no partial
        // styling is applied.
        if (layoutRef.element == null || titleRef.element == null || subTitleRef.element == null) return
        layoutRef.element!!.setBackgroundColor(p1.backgroundColor())
        titleRef.element!!.setTextColor(p1.titleColor())
        subTitleRef.element!!.setTextColor(p1.subTitleColor())
    }
}
