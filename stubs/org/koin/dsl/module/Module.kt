// Stand-in for Koin 1.0 (org.koin), which no registry serves: the module { } builder; a module is
// run against a context when Koin starts.
package org.koin.dsl.module

import org.koin.core.KoinContext
import org.koin.dsl.context.ModuleDefinition

typealias Module = (KoinContext) -> ModuleDefinition

fun module(
    path: String = "",
    createOnStart: Boolean = false,
    override: Boolean = false,
    definition: ModuleDefinition.() -> Unit
): Module = { context -> ModuleDefinition(path, createOnStart, override, context).apply(definition) }
