/*
 * Koin definition that assembles a BookEndRecommendViewModel from two caller-supplied values plus
 * the ReadRepository from module scope.
 */
package com.selnerex.panda

import com.tellefen.model.read.BookBean
import com.selnerex.read.model.ReadRepository
import com.selnerex.read.reader.PageStyle
import com.selnerex.read.viewmodel.BookEndRecommendViewModel
import kotlin.jvm.functions.Function1
import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition

class BookEndRecommendViewModelDefinition(private val scope: ModuleDefinition) :
    Function1<ParameterList, BookEndRecommendViewModel> {
    override fun invoke(parameters: ParameterList): BookEndRecommendViewModel {
        // The values are taken by position, so callers must pass the BookBean first and the
        // PageStyle second.
        return BookEndRecommendViewModel(
            parameters.component1<BookBean>(),
            parameters.component2<PageStyle>(),
            scope.get<ReadRepository>()
        )
    }
}
