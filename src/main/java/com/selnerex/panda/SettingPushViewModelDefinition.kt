/*
 * Constructs a SettingPushViewModel whose UserCenterRepository is resolved from the held module;
 * the caller's parameter list is left unread.
 */
package com.selnerex.panda

import com.tellefen.usercenter.model.UserCenterRepository
import com.tellefen.usercenter.viewmodel.SettingPushViewModel
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition

class SettingPushViewModelDefinition(private val module:ModuleDefinition): Lambda<SettingPushViewModel>(1), Function1<ParameterList, SettingPushViewModel>{
    override fun invoke(p1: ParameterList): SettingPushViewModel {


        // Each call yields a fresh ViewModel, while whether the repository instance is shared
        // depends on how it is declared in the module.
        return SettingPushViewModel(module.get<UserCenterRepository>())
    }
}
