/*
 * Koin definition that creates a BookCityViewModel per invocation, resolving BookshelfRepository
 * from the captured module scope and leaving the injection parameters unread.
 */
package com.selnerex.panda

import app.bookshelf.data.BookshelfRepository
import com.selnerex.book.viewmodel.BookCityViewModel
import kotlin.jvm.functions.Function1
import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition

class BookCityViewModelDefinition(private val scope: ModuleDefinition) :
    Function1<ParameterList, BookCityViewModel> {
    override fun invoke(parameters: ParameterList): BookCityViewModel {
        return BookCityViewModel(
            repository = scope.get<BookshelfRepository>()
        )
    }
}
