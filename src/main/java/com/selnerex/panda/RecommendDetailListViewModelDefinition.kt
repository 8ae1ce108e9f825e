package com.selnerex.panda

import app.bookshelf.data.BookshelfRepository
import com.selnerex.book.viewmodel.RecommendDetailListViewModel
import kotlin.jvm.functions.Function1
import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition

class RecommendDetailListViewModelDefinition(private val scope: ModuleDefinition) :
    Function1<ParameterList, RecommendDetailListViewModel> {
    override fun invoke(parameters: ParameterList): RecommendDetailListViewModel {
        // Parameters are read by position: first the Long recommend id, then the String title. Callers
        // must pass them in that order.
        return RecommendDetailListViewModel(
            recommendId = parameters.component1<Long>(),
            recommendTitle = parameters.component2<String>(),
            repository = scope.get<BookshelfRepository>()
        )
    }
}
