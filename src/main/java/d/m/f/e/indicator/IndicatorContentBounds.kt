/*
 * Adds the four content edges, as integers, to the selection callbacks.
 */
package d.m.f.e.indicator

interface IndicatorContentBounds : IndicatorSelectionListener {
    fun getContentLeft(): Int
    fun getContentTop(): Int
    fun getContentRight(): Int
    fun getContentBottom(): Int
}
