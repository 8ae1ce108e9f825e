// Stand-in for Koin 1.0 (org.koin), which no registry serves: one registered definition, a type
// with the function that builds it from the request's parameters.
package org.koin.dsl.definition

import org.koin.core.parameter.ParameterList
import kotlin.reflect.KClass

/** Builds an instance from the parameters of the request. */
typealias Definition<T> = (ParameterList) -> T

/** Single: built once and kept. Factory: built on every request. */
enum class Kind { Single, Factory }

class BeanDefinition<out T>(
    val name: String = "",
    val primaryType: KClass<*>,
    val kind: Kind,
    val isEager: Boolean = false,
    val allowOverride: Boolean = false,
    val definition: Definition<T>
) {
    override fun toString(): String =
        "[type:$kind,${if (name.isEmpty()) "" else "name:$name,"}class:${primaryType.java.name}]"
}
