/*
 * Turns three positional call-site values into a single-dialog view model for Koin; as an object
 * it keeps no state, so one instance serves every call.
 */
package com.selnerex.panda

import com.selnerex.config.dialog.viewmodel.SingleDialogViewModel
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParameterList

/**
 * Koin definition for [SingleDialogViewModel], built from the first three passed parameters.
 */
object SingleDialogViewModelDefinition : Lambda<SingleDialogViewModel>(1), Function1<ParameterList, SingleDialogViewModel> {
    override fun invoke(parameters: ParameterList): SingleDialogViewModel {
        // The argument order must match the order used where the parameters are passed.
        return SingleDialogViewModel(
            parameters.component1(),
            parameters.component2(),
            parameters.component3()
        )
    }
}
