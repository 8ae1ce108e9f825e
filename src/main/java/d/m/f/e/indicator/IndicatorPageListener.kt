/*
 * Pager scroll-state, scroll-offset and selection callbacks, without attach or detach, plus
 * setPositionData to hand over a list of PositionData.
 */
package d.m.f.e.indicator

import com.selnerex.widget.magicindicator.model.PositionData

interface IndicatorPageListener {
    fun onPageScrollStateChanged(currentPagerState: Int)
    fun onPageScrolled(currentPagerIndex: Int, currentPagerPositionOffsetPercent: Float, currentPagerPositionOffsetPixels: Int)
    fun onPageSelected(position: Int)
    fun setPositionData(dataList: List<PositionData>)
}
