/*
 * Builds a ReadRecordDialogViewModel from the first injection parameter only; no module scope is
 * involved.
 */
package com.selnerex.panda

import com.selnerex.book.viewmodel.ReadRecordDialogViewModel
import kotlin.jvm.functions.Function1
import org.koin.core.parameter.ParameterList

/**
 * Declared as an object because it holds no scope; the parameter's type is inferred from the
 * constructor.
 */
object ReadRecordDialogViewModelDefinition :
    Function1<ParameterList, ReadRecordDialogViewModel> {
    override fun invoke(parameters: ParameterList): ReadRecordDialogViewModel {
        return ReadRecordDialogViewModel(
            parameters.component1()
        )
    }
}
