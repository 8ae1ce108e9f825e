/*
 * Creates a WelfareViewModel from a UserCenterRepository looked up in the held module on every
 * call.
 */
package com.selnerex.panda

import com.tellefen.usercenter.model.UserCenterRepository
import com.tellefen.usercenter.viewmodel.WelfareViewModel
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition

class WelfareViewModelDefinition(private val module:ModuleDefinition): Lambda<WelfareViewModel>(1), Function1<ParameterList, WelfareViewModel>{
    override fun invoke(p1: ParameterList): WelfareViewModel {


        // Because p1 is ignored, requests for this ViewModel may pass an empty parameter list.
        return WelfareViewModel(module.get<UserCenterRepository>())
    }
}
