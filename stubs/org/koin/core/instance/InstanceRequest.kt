// Stand-in for Koin 1.0 (org.koin), which no registry serves: what is asked of the registry, a type
// (and optional name) with the parameters for its definition.
package org.koin.core.instance

import org.koin.core.parameter.ParameterDefinition
import kotlin.reflect.KClass

data class InstanceRequest(
    val name: String = "",
    val clazz: KClass<*>,
    val scope: Any? = null,
    val parameters: ParameterDefinition
)
