package com.selnerex.panda

import app.bookshelf.data.BookshelfRepository
import com.selnerex.book.viewmodel.RecommendDetailListViewModel
import kotlin.jvm.functions.Function1
import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition

class RecommendDetailListViewModelDefinition(private val scope: ModuleDefinition) :
    Function1<ParameterList, RecommendDetailListViewModel> {
    override fun invoke(parameters: ParameterList): RecommendDetailListViewModel {
        // Parameters are read by position: first the Long type id, then the String tip. Callers
        // must pass them in that order.
        return RecommendDetailListViewModel(
            typeId = parameters.component1<Long>(),
            typeTip = parameters.component2<String>(),
            repository = scope.get<BookshelfRepository>()
        )
    }
}
