/*
 * Builds a MainExtraViewFactory from a caller-supplied listener and the ReadRepository resolved
 * from module scope.
 */
package com.selnerex.panda

import app.reader.chapter.ChapterActionListener
import com.selnerex.read.model.ReadRepository
import com.selnerex.read.reader.extra.MainExtraViewFactory
import kotlin.jvm.functions.Function1
import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition

class MainExtraViewFactoryDefinition(private val scope: ModuleDefinition) :
    Function1<ParameterList, MainExtraViewFactory> {
    override fun invoke(parameters: ParameterList): MainExtraViewFactory {
        // The ChapterActionListener is read by position, so it must be the first injection
        // parameter.
        return MainExtraViewFactory(
            parameters.component1<ChapterActionListener>(),
            scope.get<ReadRepository>()
        )
    }
}
