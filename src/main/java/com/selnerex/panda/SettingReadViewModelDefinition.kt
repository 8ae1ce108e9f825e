/*
 * Builds a SettingReadViewModel by resolving a UserCenterRepository from the module passed to the
 * constructor.
 */
package com.selnerex.panda

import com.tellefen.usercenter.model.UserCenterRepository
import com.tellefen.usercenter.viewmodel.SettingReadViewModel
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition

class SettingReadViewModelDefinition(private val module:ModuleDefinition): Lambda<SettingReadViewModel>(1), Function1<ParameterList, SettingReadViewModel>{
    override fun invoke(p1: ParameterList): SettingReadViewModel {


        // Lookup is by type, so a UserCenterRepository definition must be reachable from the
        // module at call time.
        return SettingReadViewModel(module.get<UserCenterRepository>())
    }
}
