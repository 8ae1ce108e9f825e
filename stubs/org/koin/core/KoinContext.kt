// Stand-in for Koin 1.0 (org.koin), which no registry serves: the container that modules are loaded
// into and instances are asked of.
package org.koin.core

import org.koin.core.instance.InstanceRegistry
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterDefinition
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.module.Module

class KoinContext(val instanceRegistry: InstanceRegistry = InstanceRegistry()) {

    inline fun <reified T : Any> get(
        name: String = "",
        noinline parameters: ParameterDefinition = emptyParameterDefinition()
    ): T = instanceRegistry.resolve(InstanceRequest(name, T::class, null, parameters))

    /** Runs each module's body against this context and declares what it defined. */
    fun loadModules(modules: List<Module>) {
        modules.forEach { module ->
            val definition = module(this)
            definition.definitions.forEach { instanceRegistry.declare(it, definition.override) }
        }
    }
}
