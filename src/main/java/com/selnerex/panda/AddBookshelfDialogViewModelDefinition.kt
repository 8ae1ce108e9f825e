/*
 * Builds a new AddBookshelfDialogViewModel on each Koin invocation, ignoring the injection
 * parameters and taking ReadRepository from the module scope passed to the constructor.
 */
package com.selnerex.panda

import com.selnerex.read.model.ReadRepository
import com.selnerex.read.viewmodel.AddBookshelfDialogViewModel
import kotlin.jvm.functions.Function1
import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition

class AddBookshelfDialogViewModelDefinition(private val scope: ModuleDefinition) :
    Function1<ParameterList, AddBookshelfDialogViewModel> {
    override fun invoke(parameters: ParameterList): AddBookshelfDialogViewModel {
        return AddBookshelfDialogViewModel(
            scope.get<ReadRepository>()
        )
    }
}
