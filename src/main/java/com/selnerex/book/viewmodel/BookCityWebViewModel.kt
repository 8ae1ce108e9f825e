/*
 * A view model that only holds a BookshelfRepository and adds no state or behaviour.
 */
package com.selnerex.book.viewmodel

import app.bookshelf.data.BookshelfRepository
import com.selnerex.config.base.BaseViewModel

class BookCityWebViewModel(
    private val repository: BookshelfRepository
) : BaseViewModel() {

}
