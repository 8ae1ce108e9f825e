/*
 * Koin calls invoke with one parameter list to get the exclusive home view model, and the held
 * module supplies its only constructor argument.
 */
package com.selnerex.panda

import com.tellefen.home.viewmodel.HomeExclusiveViewModel
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition

/**
 * Koin definition for [HomeExclusiveViewModel]; its repository is resolved from the module.
 */
class HomeExclusiveViewModelDefinition (private val module: ModuleDefinition) : Lambda<HomeExclusiveViewModel>(1), Function1<ParameterList, HomeExclusiveViewModel> {
    /**
     * The list is ignored, so values passed at the call site have no effect here.
     */
    override fun invoke(parameters: ParameterList) = HomeExclusiveViewModel(
        module.get()
    )
}
