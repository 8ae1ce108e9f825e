/*
 * Creates a BookExclusiveViewModel per Koin invocation, supplying only the ReadRepository fetched
 * from the captured module scope and ignoring any parameters the caller passes.
 */
package com.selnerex.panda

import com.selnerex.read.model.ReadRepository
import com.selnerex.read.viewmodel.BookExclusiveViewModel
import kotlin.jvm.functions.Function1
import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition

class BookExclusiveViewModelDefinition(private val scope: ModuleDefinition) : Function1<ParameterList, BookExclusiveViewModel> {
    override fun invoke(parameters: ParameterList): BookExclusiveViewModel {
       return BookExclusiveViewModel(
           repository = scope.get<ReadRepository>()
       )
    }
}
