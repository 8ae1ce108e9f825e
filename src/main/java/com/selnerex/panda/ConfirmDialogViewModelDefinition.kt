/*
 * Lets Koin build a confirm-dialog view model purely from values handed over at the call site,
 * with no lookups in any module.
 */
package com.selnerex.panda

import com.selnerex.config.dialog.viewmodel.ConfirmDialogViewModel
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParameterList

/**
 * Koin definition for [ConfirmDialogViewModel], built from the first four passed parameters.
 */
object ConfirmDialogViewModelDefinition :Lambda<ConfirmDialogViewModel>(1), Function1<ParameterList, ConfirmDialogViewModel>{
    /**
     * Each componentN reads by position, so the caller must supply the values in constructor
     * order; the types come from the constructor's parameters.
     */
    override fun invoke(parameters: ParameterList): ConfirmDialogViewModel {
        return ConfirmDialogViewModel(
            parameters.component1(),
            parameters.component2(),
            parameters.component3(),
            parameters.component4(),

        )
    }
}
