/*
 * Creates a UserPreferenceChoiceViewModel, feeding it a UserCenterRepository obtained from the
 * held module and ignoring caller parameters.
 */
package com.selnerex.panda

import com.tellefen.usercenter.model.UserCenterRepository
import com.tellefen.usercenter.viewmodel.UserPreferenceChoiceViewModel
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition

class UserPreferenceChoiceViewModelDefinition(private val module:ModuleDefinition): Lambda<UserPreferenceChoiceViewModel>(1), Function1<ParameterList, UserPreferenceChoiceViewModel>{
    override fun invoke(p1: ParameterList): UserPreferenceChoiceViewModel {


        // If the repository cannot be resolved, the get call fails and no ViewModel is returned.
        return UserPreferenceChoiceViewModel(module.get<UserCenterRepository>())
    }
}
