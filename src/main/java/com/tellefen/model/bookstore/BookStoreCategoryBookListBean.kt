/*
 * Holds one category's book list, which is null when absent.
 */
package com.tellefen.model.bookstore

import java.io.Serializable

/**
 * 书城某一分类下的书单
 */
class BookStoreCategoryBookListBean : Serializable {
    var bookList: ArrayList<BookStoreBookListBean>? = null
}
