/*
 * Builds a FeedbackViewModel whenever it is invoked as a Koin definition, resolving its
 * UserCenterRepository by class from the module's registry. The parameter list is ignored, and
 * each call constructs a new view model.
 */
package com.selnerex.panda

import com.tellefen.usercenter.model.UserCenterRepository
import com.tellefen.usercenter.viewmodel.FeedbackViewModel
import org.koin.core.instance.InstanceRequest
import org.koin.dsl.context.ModuleDefinition
import org.koin.core.parameter.emptyParameterDefinition

class FeedbackViewModelFactory(private val module: ModuleDefinition) : (org.koin.core.parameter.ParameterList) -> FeedbackViewModel {
    override fun invoke(it: org.koin.core.parameter.ParameterList): FeedbackViewModel {
        return FeedbackViewModel(
            module.koinContext.instanceRegistry.resolve<Any>(InstanceRequest("", UserCenterRepository::class, null, emptyParameterDefinition())) as UserCenterRepository
        )
    }
}
