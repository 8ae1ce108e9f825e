/*
 * Holds one book category as nullable fields, null until set, including its level and its parent's
 * id and level.
 */
package com.tellefen.model.book

import com.tellefen.model.common.BaseBean

class BookCategoryResponseBean : BaseBean() {
    var categoryId: Int? = null
    var shortName: String? = null
    var name: String? = null
    var intro: String? = null
    var level: Int? = null
    var parentId: Int? = null
    var parentLevel: Int? = null
    var site: Int? = null
    var plotlabel: String? = null
}
