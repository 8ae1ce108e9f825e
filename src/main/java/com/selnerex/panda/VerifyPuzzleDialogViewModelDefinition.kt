/*
 * Builds a VerifyPuzzleDialogViewModel backed by a LoginRepository, the same dependency type
 * LoginViewModelDefinition resolves, fetched from the held module.
 */
package com.selnerex.panda

import com.tellefen.login.model.LoginRepository
import com.tellefen.login.viewmodel.VerifyPuzzleDialogViewModel
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition

class VerifyPuzzleDialogViewModelDefinition(private val module:ModuleDefinition): Lambda<VerifyPuzzleDialogViewModel>(1), Function1<ParameterList, VerifyPuzzleDialogViewModel>{
    override fun invoke(p1: ParameterList): VerifyPuzzleDialogViewModel {


        // No caller parameters are read, unlike LoginViewModelDefinition, which consumes two.
        return VerifyPuzzleDialogViewModel(module.get<LoginRepository>())
    }
}
