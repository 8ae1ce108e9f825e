/*
 * Builds a CacheDataProvider for Koin on every invocation, handing it the ReadRepository resolved
 * from the stored module scope while ignoring the parameter list.
 */
package com.selnerex.panda

import com.selnerex.read.model.ReadRepository
import com.selnerex.read.reader.provider.CacheDataProvider
import kotlin.jvm.functions.Function1
import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition

class CacheDataProviderDefinition(
    private val scope: ModuleDefinition
) : Function1<ParameterList, CacheDataProvider> {
    override fun invoke(parameters: ParameterList): CacheDataProvider {
        return CacheDataProvider(
            repository = scope.get<ReadRepository>()
        )
    }
}
