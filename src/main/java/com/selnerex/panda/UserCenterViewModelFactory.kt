/*
 * Creates a new UserCenterViewModel each time it is invoked, backed by the UserCenterRepository
 * resolved from the module's registry. RepoModule registers that repository as Single, so every
 * view model built here shares one repository instance.
 */
package com.selnerex.panda

import com.tellefen.usercenter.model.UserCenterRepository
import com.tellefen.usercenter.viewmodel.UserCenterViewModel
import org.koin.core.instance.InstanceRequest
import org.koin.dsl.context.ModuleDefinition
import org.koin.core.parameter.emptyParameterDefinition

class UserCenterViewModelFactory(private val module: ModuleDefinition) : (org.koin.core.parameter.ParameterList) -> UserCenterViewModel {
    override fun invoke(it: org.koin.core.parameter.ParameterList): UserCenterViewModel {
        return UserCenterViewModel(
            module.koinContext.instanceRegistry.resolve<Any>(InstanceRequest("", UserCenterRepository::class, null, emptyParameterDefinition())) as UserCenterRepository
        )
    }
}
