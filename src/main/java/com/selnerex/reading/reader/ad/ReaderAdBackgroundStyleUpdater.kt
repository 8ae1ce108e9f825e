/*
 * Paints the view in the shared ref with the page style's background color. Invoking it before the
 * ref is set throws a NullPointerException.
 */
package com.selnerex.reading.reader.ad

import android.view.View
import com.selnerex.reading.reader.PageStyle
import kotlin.jvm.internal.Ref

class ReaderAdBackgroundStyleUpdater(private val viewRef: Ref.ObjectRef<View?>) : (PageStyle) -> Unit {
    override fun invoke(p1: PageStyle) {
        viewRef.element!!.setBackgroundColor(p1.backgroundColor())
    }
}
