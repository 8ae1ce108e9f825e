/*
 * Plain mutable bounds of one title and of its content; horizontalCenter drops any half pixel by
 * integer division.
 */
package com.selnerex.widget.magicindicator.model

/**
 * Where one title sits in the navigator: its outer bounds and the bounds of its content.
 */
class PositionData {
    var left = 0
    var top = 0
    var right = 0
    var bottom = 0
    var contentLeft = 0
    var contentTop = 0
    var contentRight = 0
    var contentBottom = 0

    fun width() = right - left
    fun height() = bottom - top
    fun horizontalCenter() = left + width() / 2
}
