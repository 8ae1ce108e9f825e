/*
 * Builds a SplashViewModel on each invocation from the BookRepository that the registry resolves
 * by class under an empty name. The incoming parameter list goes unused, so callers cannot pass
 * arguments through it.
 */
package com.selnerex.panda

import app.api.book.BookRepository
import com.tellefen.home.viewmodel.SplashViewModel
import org.koin.core.instance.InstanceRequest
import org.koin.dsl.context.ModuleDefinition
import org.koin.core.parameter.emptyParameterDefinition

class SplashViewModelFactory(private val module: ModuleDefinition) : (org.koin.core.parameter.ParameterList) -> SplashViewModel {
    override fun invoke(it: org.koin.core.parameter.ParameterList): SplashViewModel {
        return SplashViewModel(module.koinContext.instanceRegistry.resolve<Any>(InstanceRequest("", BookRepository::class, null, emptyParameterDefinition())) as BookRepository)
    }
}
