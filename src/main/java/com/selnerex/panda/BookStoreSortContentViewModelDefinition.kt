/*
 * Builds the store sort-content view model for Koin as a function from a parameter list to an
 * instance; the arity 1 passed to Lambda matches that single argument.
 */
package com.selnerex.panda

import com.tellefen.home.viewmodel.BookStoreSortContentViewModel
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition

/**
 * Koin definition for [BookStoreSortContentViewModel]; its repository is resolved from the module.
 */
class BookStoreSortContentViewModelDefinition (private val module: ModuleDefinition) : Lambda<BookStoreSortContentViewModel>(1), Function1<ParameterList, BookStoreSortContentViewModel> {
    /**
     * get() takes the type it resolves from the constructor parameter.
     */
    override fun invoke(parameters: ParameterList) = BookStoreSortContentViewModel(
        module.get()
    )
}
