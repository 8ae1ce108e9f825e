/*
 * Koin definition building a ReadCoreViewModel per invocation, with its ReadRepository resolved
 * from the captured module scope and any injection parameters left unread.
 */
package com.selnerex.panda

import com.selnerex.read.model.ReadRepository
import com.selnerex.read.viewmodel.ReadCoreViewModel
import kotlin.jvm.functions.Function1
import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition

class ReadCoreViewModelDefinition(private val scope: ModuleDefinition) :
    Function1<ParameterList, ReadCoreViewModel> {
    override fun invoke(parameters: ParameterList): ReadCoreViewModel {
        return ReadCoreViewModel(
            repository = scope.get<ReadRepository>()
        )
    }
}
