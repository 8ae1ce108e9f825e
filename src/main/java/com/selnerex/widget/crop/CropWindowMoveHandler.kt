/*
 * Reshapes a crop rectangle in place from touch events. typeAt decides which corner, edge or
 * interior a touch grabbed, start records the touch point, and each move applies the new point.
 * Resizing types clamp the finger to the bounds and keep minSize between opposite edges, then
 * keepRatio fixes the shape when a ratio is set. start and move share the last touch point, and
 * CENTER moves by its delta, so start must come before a gesture's first move.
 */
package com.selnerex.widget.crop

import android.graphics.RectF
import kotlin.math.abs

/**
 * Moves one part of a crop window with the finger: a corner, an edge, or the whole window
 * (CENTER). The window stays inside the bounds and no smaller than the minimum size; with an
 * aspect ratio (width / height above 0) it keeps that ratio.
 */
class CropWindowMoveHandler(val type: Type, private val minSize: Float, private val aspectRatio: Float) {

    enum class Type { TOP_LEFT, TOP_RIGHT, BOTTOM_LEFT, BOTTOM_RIGHT, LEFT, TOP, RIGHT, BOTTOM, CENTER }

    private var lastX = 0f
    private var lastY = 0f

    fun start(x: Float, y: Float) {
        lastX = x
        lastY = y
    }

    /** Applies the move to (x, y) to [rect], kept within [bounds]. */
    fun move(rect: RectF, x: Float, y: Float, bounds: RectF) {
        // Only the resizing types use the clamped point, so a dragged edge never follows the
        // finger past the bounds.
        val fx = x.coerceIn(bounds.left, bounds.right)
        val fy = y.coerceIn(bounds.top, bounds.bottom)
        when (type) {
            Type.CENTER -> {
                // The delta is clamped so the whole window stays inside: with bounds 0..1000 and
                // rect 100..400, a finger move of -150 gives dx = -100, which leaves the left edge
                // on 0.
                val dx = (x - lastX).coerceIn(bounds.left - rect.left, bounds.right - rect.right)
                val dy = (y - lastY).coerceIn(bounds.top - rect.top, bounds.bottom - rect.bottom)
                rect.offset(dx, dy)
            }
            // Each moving edge stops minSize short of the opposite one: with right at 500 and
            // minSize 100, a finger at x 450 puts left at 400.
            Type.TOP_LEFT -> { rect.left = minOf(fx, rect.right - minSize); rect.top = minOf(fy, rect.bottom - minSize) }
            Type.TOP_RIGHT -> { rect.right = maxOf(fx, rect.left + minSize); rect.top = minOf(fy, rect.bottom - minSize) }
            Type.BOTTOM_LEFT -> { rect.left = minOf(fx, rect.right - minSize); rect.bottom = maxOf(fy, rect.top + minSize) }
            Type.BOTTOM_RIGHT -> { rect.right = maxOf(fx, rect.left + minSize); rect.bottom = maxOf(fy, rect.top + minSize) }
            Type.LEFT -> rect.left = minOf(fx, rect.right - minSize)
            Type.TOP -> rect.top = minOf(fy, rect.bottom - minSize)
            Type.RIGHT -> rect.right = maxOf(fx, rect.left + minSize)
            Type.BOTTOM -> rect.bottom = maxOf(fy, rect.top + minSize)
        }
        if (aspectRatio > 0 && type != Type.CENTER) keepRatio(rect, bounds)
        lastX = x
        lastY = y
    }

    /** Sets the height from the width (the width from the height for TOP/BOTTOM), anchored at the fixed side. */
    private fun keepRatio(rect: RectF, bounds: RectF) {
        var w = rect.width()
        var h = rect.height()
        // With ratio 1.5, a corner drag that leaves width 300 sets height 200; TOP and BOTTOM drag
        // the height, so the width follows it instead.
        if (type == Type.TOP || type == Type.BOTTOM) w = h * aspectRatio else h = w / aspectRatio
        // Shrink to fit the bounds, keeping the ratio.
        val maxW = when (type) {
            Type.TOP_LEFT, Type.BOTTOM_LEFT, Type.LEFT -> rect.right - bounds.left
            Type.TOP_RIGHT, Type.BOTTOM_RIGHT, Type.RIGHT -> bounds.right - rect.left
            else -> bounds.width()
        }
        val maxH = when (type) {
            Type.TOP_LEFT, Type.TOP_RIGHT, Type.TOP -> rect.bottom - bounds.top
            Type.BOTTOM_LEFT, Type.BOTTOM_RIGHT, Type.BOTTOM -> bounds.bottom - rect.top
            else -> bounds.height()
        }
        // Width is capped first, then height, each time recomputing the other from the ratio: with
        // ratio 1.5, w 300 and maxW 240 give w 240 and h 160.
        if (w > maxW) { w = maxW; h = w / aspectRatio }
        if (h > maxH) { h = maxH; w = h * aspectRatio }
        when (type) {
            Type.TOP_LEFT -> { rect.left = rect.right - w; rect.top = rect.bottom - h }
            Type.TOP_RIGHT -> { rect.right = rect.left + w; rect.top = rect.bottom - h }
            Type.BOTTOM_LEFT -> { rect.left = rect.right - w; rect.bottom = rect.top + h }
            Type.BOTTOM_RIGHT, Type.RIGHT -> { rect.right = rect.left + w; rect.bottom = rect.top + h }
            Type.LEFT -> { rect.left = rect.right - w; rect.bottom = rect.top + h }
            Type.TOP -> { rect.top = rect.bottom - h; rect.right = rect.left + w }
            Type.BOTTOM -> { rect.bottom = rect.top + h; rect.right = rect.left + w }
            Type.CENTER -> {}
        }
        // Sides limited only by the whole bounds size can still cross a bound; these shifts move
        // the window back inside without resizing it.
        if (rect.right > bounds.right) rect.offset(bounds.right - rect.right, 0f)
        if (rect.bottom > bounds.bottom) rect.offset(0f, bounds.bottom - rect.bottom)
        if (rect.left < bounds.left) rect.offset(bounds.left - rect.left, 0f)
        if (rect.top < bounds.top) rect.offset(0f, bounds.top - rect.top)
    }

    companion object {
        /** The part of [rect] at (x, y) within [radius] of a corner or edge, CENTER inside it, else null. */
        @JvmStatic
        fun typeAt(rect: RectF, x: Float, y: Float, radius: Float): Type? {
            val nearL = abs(x - rect.left) <= radius
            val nearR = abs(x - rect.right) <= radius
            val nearT = abs(y - rect.top) <= radius
            val nearB = abs(y - rect.bottom) <= radius
            val inX = x > rect.left - radius && x < rect.right + radius
            val inY = y > rect.top - radius && y < rect.bottom + radius
            // Corners are tested before edges, so a point within radius of two edges takes the
            // corner. inX and inY keep an edge from catching points far along its line: with rect
            // 100..400 and radius 20, (105, 500) is near the left edge but outside inY and outside
            // the rect, so it yields null.
            return when {
                nearL && nearT -> Type.TOP_LEFT
                nearR && nearT -> Type.TOP_RIGHT
                nearL && nearB -> Type.BOTTOM_LEFT
                nearR && nearB -> Type.BOTTOM_RIGHT
                nearL && inY -> Type.LEFT
                nearR && inY -> Type.RIGHT
                nearT && inX -> Type.TOP
                nearB && inX -> Type.BOTTOM
                rect.contains(x, y) -> Type.CENTER
                else -> null
            }
        }
    }
}
