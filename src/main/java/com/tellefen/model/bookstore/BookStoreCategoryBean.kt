/*
 * Serializable category reference with a nullable id and site, and a name exposed as a plain Java
 * field.
 */
package com.tellefen.model.bookstore

import java.io.Serializable

class BookStoreCategoryBean : Serializable {
    var categoryId: Int? = 0 //分类id

    var site: Int? = 0

    //主分类
    @JvmField
    var name: String? = null
}
