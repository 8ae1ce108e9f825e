/*
 * Supplies SettingUserViewModel instances, each wired to a UserCenterRepository looked up in the
 * held module.
 */
package com.selnerex.panda

import com.tellefen.usercenter.model.UserCenterRepository
import com.tellefen.usercenter.viewmodel.SettingUserViewModel
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition

class SettingUserViewModelDefinition(private val module:ModuleDefinition): Lambda<SettingUserViewModel>(1), Function1<ParameterList, SettingUserViewModel>{
    override fun invoke(p1: ParameterList): SettingUserViewModel {


        // The parameter list p1 goes unused; only the repository dependency is passed to the
        // constructor.
        return SettingUserViewModel(module.get<UserCenterRepository>())
    }
}
