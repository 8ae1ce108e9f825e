/*
 * Sizes and fills views for extra page types; splitters add some extra pages only when measure
 * returns above zero.
 */
package app.reader.chapter

import com.selnerex.read.reader.extra.ExtraView

interface ExtraViewFactory {
    fun prepare()
    fun measure(type: ExtraPageType, data: Any?, width: Float, height: Float): Float
    fun fillView(type: ExtraPageType, data: Any?, width: Float, height: Float, view: ExtraView)
}
