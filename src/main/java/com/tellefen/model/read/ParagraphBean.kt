/*
 * Holds a paragraph's start and end positions as two integers, both defaulting to zero.
 */
package com.tellefen.model.read

import com.tellefen.model.common.BaseBean

/**
 *    段落实体
 */
class ParagraphBean : BaseBean() {
    var start = 0
    var end = 0
}
