// Stand-in for Koin 1.0 (org.koin), which no registry serves: the parameters handed to a definition
// when an instance is asked for (parametersOf(..)), read back by position.
package org.koin.core.parameter

/** Builds the parameter list of one request. */
typealias ParameterDefinition = () -> ParameterList

class ParameterList(vararg val values: Any?) {

    @Suppress("UNCHECKED_CAST")
    operator fun <T> get(index: Int): T {
        if (index >= values.size) {
            throw IllegalStateException("Can't get parameter value #$index from $this")
        }
        return values[index] as T
    }

    operator fun <T> component1(): T = get(0)
    operator fun <T> component2(): T = get(1)
    operator fun <T> component3(): T = get(2)
    operator fun <T> component4(): T = get(3)

    override fun toString(): String = values.toList().toString()
}

fun parametersOf(vararg values: Any?): ParameterList = ParameterList(*values)

fun emptyParameterDefinition(): ParameterDefinition = { ParameterList() }
