/*
 * Callbacks for attach, detach, pager scroll state, scroll offset as a fraction and in pixels, and
 * page selection.
 */
package d.m.f.e.indicator

interface IndicatorLifecycleListener {
    fun onAttach()
    fun onDetach()
    fun onPageScrollStateChanged(currentPagerState: Int)
    fun onPageScrolled(currentPagerIndex: Int, currentPagerPositionOffsetPercent: Float, currentPagerPositionOffsetPixels: Int)
    fun onPageSelected(currentPagerIndex: Int)
}
