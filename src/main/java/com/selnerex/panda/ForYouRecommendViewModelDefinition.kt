/*
 * Builds a ForYouRecommendViewModel from one caller-supplied parameter and a BookshelfRepository
 * resolved from the held module each time it is invoked.
 */
package com.selnerex.panda

import app.bookshelf.data.BookshelfRepository
import com.selnerex.book.viewmodel.ForYouRecommendViewModel
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition

class ForYouRecommendViewModelDefinition(private val module:ModuleDefinition): Lambda<ForYouRecommendViewModel>(1), Function1<ParameterList, ForYouRecommendViewModel>{
    override fun invoke(p1: ParameterList): ForYouRecommendViewModel {

        // Only the first parameter is read; any further values in the list go unused.
        return ForYouRecommendViewModel(p1.component1(), module.get<BookshelfRepository>())
    }
}
