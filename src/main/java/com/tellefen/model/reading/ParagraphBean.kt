/*
 * Holds one paragraph's index, text range, draw origin and a lazily created rectangle for its
 * comments icon.
 */
package com.tellefen.model.reading

import android.graphics.RectF
import com.tellefen.model.common.BaseBean

class ParagraphBean : BaseBean() {
    var index: Int = 0
    var start: Int = 0
    var end: Int = 0
    var drawX: Float = 0f
    var drawY: Float = 0f
    var content: String = ""
    val commentsIcon: RectF by lazy { RectF() }
}
