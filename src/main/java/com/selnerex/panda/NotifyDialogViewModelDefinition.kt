/*
 * Supplies Koin with a stateless singleton that turns call-site values into a notify-dialog view
 * model, so one instance serves every resolution.
 */
package com.selnerex.panda

import com.selnerex.config.dialog.viewmodel.NotifyDialogViewModel
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParameterList

/**
 * Koin definition for [NotifyDialogViewModel], built from the first three passed parameters.
 */
object NotifyDialogViewModelDefinition : Lambda<NotifyDialogViewModel>(1), Function1<ParameterList, NotifyDialogViewModel> {
    override fun invoke(parameters: ParameterList): NotifyDialogViewModel {
        // Values are read by position, so callers must pass them in the same order as the
        // constructor's parameters.
        return NotifyDialogViewModel(parameters.component1(), parameters.component2(), parameters.component3())
    }
}
