/*
 * Produces a UserYearChoiceViewModel on each invoke, wiring in a UserCenterRepository resolved
 * from the held module.
 */
package com.selnerex.panda

import com.tellefen.usercenter.model.UserCenterRepository
import com.tellefen.usercenter.viewmodel.UserYearChoiceViewModel
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition

class UserYearChoiceViewModelDefinition(private val module:ModuleDefinition): Lambda<UserYearChoiceViewModel>(1), Function1<ParameterList, UserYearChoiceViewModel>{
    override fun invoke(p1: ParameterList): UserYearChoiceViewModel {


        // The repository type is given explicitly to get, so resolution does not depend on
        // inference from the constructor.
        return UserYearChoiceViewModel(module.get<UserCenterRepository>())
    }
}
