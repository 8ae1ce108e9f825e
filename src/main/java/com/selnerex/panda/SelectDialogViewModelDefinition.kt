/*
 * Gives Koin a shared, stateless function that builds a select-dialog view model from call-site
 * values without consulting any module.
 */
package com.selnerex.panda

import com.selnerex.config.dialog.viewmodel.SelectDialogViewModel
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParameterList

/**
 * Koin definition for [SelectDialogViewModel], built from the first four passed parameters.
 */
object SelectDialogViewModelDefinition : Lambda<SelectDialogViewModel>(1), Function1<ParameterList, SelectDialogViewModel> {
    override fun invoke(parameters: ParameterList): SelectDialogViewModel {
        // Each componentN takes the value at its index, so the order at the call site decides
        // which value fills each constructor argument.
        return SelectDialogViewModel(
            parameters.component1(),
            parameters.component2(),
            parameters.component3(),
            parameters.component4()
        )
    }
}
