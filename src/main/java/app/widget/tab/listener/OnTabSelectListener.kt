/*
 * Both methods take the tapped tab's position, and an implementer must supply both.
 */
package app.widget.tab.listener

/**
 * A tab of a SlidingTabLayout was tapped: a new one ([onTabSelect]) or the current one again.
 */
interface OnTabSelectListener {
    fun onTabSelect(position: Int)
    fun onTabReselect(position: Int)
}
