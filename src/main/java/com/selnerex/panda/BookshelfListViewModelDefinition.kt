/*
 * Builds a BookshelfListViewModel from the first two caller-supplied parameters plus a
 * BookshelfRepository resolved from the held module.
 */
package com.selnerex.panda

import app.bookshelf.data.BookshelfRepository
import com.selnerex.book.viewmodel.BookshelfListViewModel
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition

class BookshelfListViewModelDefinition(private val module:ModuleDefinition): Lambda<BookshelfListViewModel>(1), Function1<ParameterList, BookshelfListViewModel>{
    override fun invoke(p1: ParameterList): BookshelfListViewModel {

        // The first two values are matched to the constructor by position, with their types
        // inferred from its signature, so callers must pass both in that order.
        return BookshelfListViewModel(p1.component1(), p1.component2(), module.get<BookshelfRepository>())
    }
}
