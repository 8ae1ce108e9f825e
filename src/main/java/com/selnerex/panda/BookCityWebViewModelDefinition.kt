/*
 * Creates a BookCityWebViewModel each time Koin calls it, wiring in the BookshelfRepository
 * resolved from the stored module scope; passed injection parameters are not read.
 */
package com.selnerex.panda

import app.bookshelf.data.BookshelfRepository
import com.selnerex.book.viewmodel.BookCityWebViewModel
import kotlin.jvm.functions.Function1
import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition

class BookCityWebViewModelDefinition(private val scope: ModuleDefinition) :
    Function1<ParameterList, BookCityWebViewModel> {
    override fun invoke(parameters: ParameterList): BookCityWebViewModel {
        return BookCityWebViewModel(
            repository = scope.get<BookshelfRepository>()
        )
    }
}
