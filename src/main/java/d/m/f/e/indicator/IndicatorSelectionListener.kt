/*
 * Per-item callbacks that carry the total count: selection, deselection, and leave or enter
 * progress with a direction flag, plus a read-only indicatorExclusiveHeight.
 */
package d.m.f.e.indicator

interface IndicatorSelectionListener {
    val indicatorExclusiveHeight: Int
    fun onSelected(index: Int, totalCount: Int)
    fun onDeselected(index: Int, totalCount: Int)
    fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean)
    fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean)
}
