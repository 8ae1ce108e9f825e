/*
 * Connects a MagicIndicator to a ViewPager and computes tab positions, including imagined ones
 * beyond either end, for indicators that move past the first or last tab.
 */
@file:JvmName("NavigatorHelper")

package com.selnerex.widget.magicindicator.helper

import androidx.viewpager.widget.ViewPager
import com.selnerex.widget.magicindicator.MagicIndicator
import com.selnerex.widget.magicindicator.model.PositionData

/**
 * Makes the indicator follow the pager: every scroll, selection and state change of the pager is
 * passed on to the indicator.
 */
fun bind(magicIndicator: MagicIndicator, viewPager: ViewPager) {
    // Each call adds another listener, so binding the same pair twice forwards every event twice.
    viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
        }

        override fun onPageSelected(position: Int) {
            magicIndicator.onPageSelected(position)
        }

        override fun onPageScrollStateChanged(state: Int) {
            magicIndicator.onPageScrollStateChanged(state)
        }
    })
}

/**
 * An extension compiles to a static method taking the receiver first, the same JVM signature as
 * the top-level bind, so it needs another JVM name.
 */
@JvmName("bindTo")
fun MagicIndicator.bind(viewPager: ViewPager) = bind(this, viewPager)

fun MagicIndicator.bindViewPager(viewPager: ViewPager) = bind(this, viewPager)

/**
 * The position of tab [index]; outside the list, a tab as wide as the nearest end one is imagined
 * next to it, so an indicator can move past the first or last tab.
 */
fun getPositionData(positionDataList: List<PositionData>, index: Int): PositionData {
    if (index >= 0 && index <= positionDataList.size - 1) {
        return positionDataList[index]
    }
    val result = PositionData()
    val reference: PositionData
    val offset: Int
    if (index < 0) {
        offset = index
        reference = positionDataList[0]
    } else {
        // offset counts tabs beyond the end: with 3 tabs and index 4 it is 2, so a last tab at
        // 200..300 gives 400..500; index -1 uses the first tab shifted one width left. An empty
        // list makes any index fail when the reference tab is read.
        offset = index - positionDataList.size + 1
        reference = positionDataList[positionDataList.size - 1]
    }
    result.left = reference.left + offset * reference.width()
    result.top = reference.top
    result.right = reference.right + offset * reference.width()
    result.bottom = reference.bottom
    result.contentLeft = reference.contentLeft + offset * reference.width()
    result.contentTop = reference.contentTop
    result.contentRight = reference.contentRight + offset * reference.width()
    result.contentBottom = reference.contentBottom
    return result
}
