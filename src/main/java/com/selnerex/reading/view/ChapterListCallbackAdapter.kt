/*
 * Wraps a chapter-list lambda in a named function type whose invoke passes the list straight
 * through.
 */
package com.selnerex.reading.view

import com.tellefen.model.read.ChapterBean

internal class ChapterListCallbackAdapter(
        private val callback: (List<ChapterBean>) -> Unit
) : (List<ChapterBean>) -> Unit {
    override fun invoke(p1: List<ChapterBean>) = callback(p1)
}
