/*
 * Koin definition creating a RewardDialogViewModel from four caller-supplied Strings and the
 * ReadRepository resolved from module scope.
 */
package com.selnerex.panda

import com.selnerex.read.model.ReadRepository
import com.selnerex.read.viewmodel.RewardDialogViewModel
import kotlin.jvm.functions.Function1
import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition

class RewardDialogViewModelDefinition(private val scope: ModuleDefinition) :
    Function1<ParameterList, RewardDialogViewModel> {
    override fun invoke(parameters: ParameterList): RewardDialogViewModel {
        // All four Strings are read by position, so the call site must pass them in constructor
        // order; types alone cannot catch a swap.
        return RewardDialogViewModel(
            parameters.component1<String>(),
            parameters.component2<String>(),
            parameters.component3<String>(),
            parameters.component4<String>(),
            scope.get<ReadRepository>()
        )
    }
}
