package com.selnerex.panda

import app.bookshelf.data.BookshelfRepository
import com.selnerex.book.viewmodel.BookCityModuleViewModel
import kotlin.jvm.functions.Function1
import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition

class BookCityModuleViewModelDefinition(private val scope: ModuleDefinition) :
    Function1<ParameterList, BookCityModuleViewModel> {
    override fun invoke(parameters: ParameterList): BookCityModuleViewModel {
        // The caller must pass the Long tab id as the first injection parameter, because
        // parameters are read by position.
        return BookCityModuleViewModel(
            tabId = parameters.component1<Long>(),
            repository = scope.get<BookshelfRepository>()
        )
    }
}
