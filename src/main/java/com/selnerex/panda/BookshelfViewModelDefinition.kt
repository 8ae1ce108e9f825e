/*
 * Koin definition producing a new BookshelfViewModel on each call, with its BookshelfRepository
 * resolved from the module scope held since construction; injection parameters go unused.
 */
package com.selnerex.panda

import app.bookshelf.data.BookshelfRepository
import com.selnerex.book.viewmodel.BookshelfViewModel
import kotlin.jvm.functions.Function1
import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition

class BookshelfViewModelDefinition(private val scope: ModuleDefinition) :
    Function1<ParameterList, BookshelfViewModel> {
    override fun invoke(parameters: ParameterList): BookshelfViewModel {
        return BookshelfViewModel(
            repository = scope.get<BookshelfRepository>()
        )
    }
}
