/*
 * Supplies a LimitedTimePreferentialViewModel whose sole dependency, a UserCenterRepository, is
 * looked up in the held module on every invoke call.
 */
package com.selnerex.panda

import com.tellefen.usercenter.model.UserCenterRepository
import com.tellefen.usercenter.viewmodel.LimitedTimePreferentialViewModel
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition

class LimitedTimePreferentialViewModelDefinition(private val module:ModuleDefinition): Lambda<LimitedTimePreferentialViewModel>(1), Function1<ParameterList, LimitedTimePreferentialViewModel>{
    override fun invoke(p1: ParameterList): LimitedTimePreferentialViewModel {


        // No caller parameters are read, so an empty parameter list works; each call constructs a
        // new instance.
        return LimitedTimePreferentialViewModel(module.get<UserCenterRepository>())
    }
}
