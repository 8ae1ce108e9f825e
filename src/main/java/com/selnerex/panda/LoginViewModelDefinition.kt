/*
 * Creates a LoginViewModel from two positional caller parameters and a LoginRepository resolved
 * from the held module.
 */
package com.selnerex.panda

import com.tellefen.login.model.LoginRepository
import com.tellefen.login.viewmodel.LoginViewModel
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition

class LoginViewModelDefinition(private val module:ModuleDefinition):Lambda<LoginViewModel>(1), Function1<ParameterList, LoginViewModel>{
    override fun invoke(p1: ParameterList): LoginViewModel {

        // Destructuring takes the first value as an Int and the second as a String, so callers
        // must pass them in that order and with those types.
        val ( codeSecond: Int, loginType: String) = p1
        return LoginViewModel(codeSecond, loginType, module.get<LoginRepository>())
    }
}
