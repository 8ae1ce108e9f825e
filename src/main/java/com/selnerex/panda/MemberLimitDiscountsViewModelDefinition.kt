/*
 * Gives Koin a one-argument factory for MemberLimitDiscountsViewModel that resolves the dependency
 * from the module when invoked, not when the definition is constructed.
 */
package com.selnerex.panda

import com.tellefen.home.viewmodel.MemberLimitDiscountsViewModel
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition

/**
 * Koin definition for [MemberLimitDiscountsViewModel]; its repository is resolved from the module.
 */
class MemberLimitDiscountsViewModelDefinition(private val module: ModuleDefinition) : Lambda<MemberLimitDiscountsViewModel>(1), Function1<ParameterList, MemberLimitDiscountsViewModel> {
    /**
     * get() takes the type it resolves from the constructor argument.
     */
    override fun invoke(parameters: ParameterList) = MemberLimitDiscountsViewModel(
        module.get()
    )
}
