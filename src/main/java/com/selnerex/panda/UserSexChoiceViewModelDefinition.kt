/*
 * Builds a UserSexChoiceViewModel whose only constructor argument, a UserCenterRepository, comes
 * from the held module.
 */
package com.selnerex.panda

import com.tellefen.usercenter.model.UserCenterRepository
import com.tellefen.usercenter.viewmodel.UserSexChoiceViewModel
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition

class UserSexChoiceViewModelDefinition(private val module:ModuleDefinition): Lambda<UserSexChoiceViewModel>(1), Function1<ParameterList, UserSexChoiceViewModel>{
    override fun invoke(p1: ParameterList): UserSexChoiceViewModel {


        // The arity of 1 given to Lambda matches this single-argument invoke; p1 is still unread.
        return UserSexChoiceViewModel(module.get<UserCenterRepository>())
    }
}
