/*
 * Builds the stop-reading dialog view model for Koin from the held module and ignores whatever
 * parameter list the caller supplies.
 */
package com.selnerex.panda

import com.selnerex.read.viewmodel.StopReadingDialogViewModel
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition

/**
 * Koin definition for [StopReadingDialogViewModel]; its repository is resolved from the module.
 */
class StopReadingDialogViewModelDefinition(private val module: ModuleDefinition) :
    Lambda<StopReadingDialogViewModel>(1), Function1<ParameterList, StopReadingDialogViewModel>{
    /**
     * Resolution happens at invoke time, so the dependency must be declared in the module by then.
     */
    override fun invoke(parameters: ParameterList): StopReadingDialogViewModel =
        StopReadingDialogViewModel(module.get())
}
