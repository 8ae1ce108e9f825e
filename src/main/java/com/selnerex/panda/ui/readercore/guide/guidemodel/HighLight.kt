/*
 * Only data: a rectangle, one of four shapes and an integer round value, with no drawing of its
 * own.
 */
package com.selnerex.panda.ui.readercore.guide.guidemodel

import android.graphics.RectF

/**
 * An area of a guide page that is shown through the overlay.
 */
class HighLight(val rect: RectF, val shape: Shape, val round: Int) {
    enum class Shape {
        CIRCLE, RECTANGLE, OVAL, ROUND_RECTANGLE
    }
}
