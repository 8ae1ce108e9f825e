/*
 * Koin definition that constructs a ListenAiViewModel per call, injecting the BookRepository
 * looked up in the captured module scope; caller parameters are not consulted.
 */
package com.selnerex.panda

import app.api.book.BookRepository
import com.tellefen.home.viewmodel.ListenAiViewModel
import kotlin.jvm.functions.Function1
import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition

class ListenAiViewModelDefinition(private val scope: ModuleDefinition) : Function1<ParameterList, ListenAiViewModel> {
    override fun invoke(parameters: ParameterList): ListenAiViewModel {
        return ListenAiViewModel(
            repository = scope.get<BookRepository>()
        )
    }
}
