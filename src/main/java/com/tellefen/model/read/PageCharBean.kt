/*
 * Holds one character's text, index, draw position, bounding box, and title, read and selection
 * flags, with no behavior.
 */
package com.tellefen.model.read

import com.tellefen.model.common.BaseBean

class PageCharBean : BaseBean() {

    var title = false

    var read = false

    var drawY = 0F

    var drawX = 0F

    var left = 0F

    var top = 0F

    var right = 0F

    var bottom = 0F

    var select = false

    var index = 0

    var content=""
}
