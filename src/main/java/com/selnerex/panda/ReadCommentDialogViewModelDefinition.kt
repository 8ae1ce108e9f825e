/*
 * Koin definition creating a ReadCommentDialogViewModel from two caller-supplied Strings and the
 * scoped ReadRepository.
 */
package com.selnerex.panda

import com.selnerex.read.model.ReadRepository
import com.cyvanex.reading.viewmodel.ReadCommentDialogViewModel
import kotlin.jvm.functions.Function1
import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition

class ReadCommentDialogViewModelDefinition(private val scope: ModuleDefinition) :
    Function1<ParameterList, ReadCommentDialogViewModel> {
    override fun invoke(parameters: ParameterList): ReadCommentDialogViewModel {
        // Both Strings are read by position, so swapping them at the call site still type-checks
        // but hands the view model its values in the wrong order.
        return ReadCommentDialogViewModel(
            parameters.component1<String>(),
            parameters.component2<String>(),
            scope.get<ReadRepository>()
        )
    }
}
