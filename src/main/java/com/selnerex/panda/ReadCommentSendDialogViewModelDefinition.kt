/*
 * Creates a ReadCommentSendDialogViewModel each time Koin invokes it, passing the ReadRepository
 * resolved from the module scope given at construction; the parameter list is ignored.
 */
package com.selnerex.panda

import com.selnerex.read.model.ReadRepository
import com.selnerex.read.viewmodel.ReadCommentSendDialogViewModel
import kotlin.jvm.functions.Function1
import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition

class ReadCommentSendDialogViewModelDefinition(private val scope: ModuleDefinition) :
    Function1<ParameterList, ReadCommentSendDialogViewModel> {
    override fun invoke(parameters: ParameterList): ReadCommentSendDialogViewModel {
        return ReadCommentSendDialogViewModel(
            scope.get<ReadRepository>()
        )
    }
}
