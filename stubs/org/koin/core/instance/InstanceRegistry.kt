// Stand-in for Koin 1.0 (org.koin), which no registry serves: holds the loaded definitions, builds
// instances from them, and keeps each Single once it is built.
package org.koin.core.instance

import org.koin.dsl.definition.BeanDefinition
import org.koin.dsl.definition.Kind
import java.util.IdentityHashMap

class InstanceRegistry {

    private val definitions = ArrayList<BeanDefinition<*>>()
    private val singles = IdentityHashMap<BeanDefinition<*>, Any?>()

    /** Adds a definition; a second one for the same type and name must allow overriding. */
    @Synchronized
    fun declare(definition: BeanDefinition<*>, override: Boolean = false) {
        val existing = definitions.firstOrNull {
            it.primaryType == definition.primaryType && it.name == definition.name
        }
        if (existing != null) {
            if (!definition.allowOverride && !override) {
                throw IllegalStateException("Already existing definition for $existing, can't declare $definition")
            }
            definitions.remove(existing)
            singles.remove(existing)
        }
        definitions.add(definition)
    }

    /** Builds or returns the instance the request asks for. */
    @Suppress("UNCHECKED_CAST")
    fun <T> resolve(request: InstanceRequest): T {
        val definition = synchronized(this) {
            // With an empty name this takes the first definition of the type, whereas Koin 1.0
            // fails when several definitions match.
            definitions.firstOrNull {
                it.primaryType == request.clazz && (request.name.isEmpty() || it.name == request.name)
            }
        } ?: throw IllegalStateException(
            "No definition found for class '${request.clazz.java.name}'" +
                if (request.name.isEmpty()) "" else " and name '${request.name}'"
        )
        if (definition.kind == Kind.Factory) {
            return definition.definition(request.parameters()) as T
        }
        synchronized(this) {
            if (singles.containsKey(definition)) return singles[definition] as T
            val instance = definition.definition(request.parameters())
            singles[definition] = instance
            return instance as T
        }
    }
}
