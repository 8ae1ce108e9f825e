/*
 * Holds a book category's id, name and site, all null by default.
 */
package com.tellefen.model.read

/**
 * 书籍分类信息
 */
class BookCategoryResponseBean {

    var categoryId: Int? = null
    var name: String? = null
    var site: String? = null

}
