/*
 * Wraps construction of the store sort view model in a Koin-callable function of one parameter
 * list, which the function ignores.
 */
package com.selnerex.panda

import com.tellefen.home.viewmodel.BookStoreSortViewModel
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition

/**
 * Koin definition for [BookStoreSortViewModel]; its repository is resolved from the module.
 */
class BookStoreSortViewModelDefinition (private val module: ModuleDefinition) : Lambda<BookStoreSortViewModel>(1), Function1<ParameterList, BookStoreSortViewModel> {
    /**
     * Each call constructs a new instance with whatever the module resolves at that moment.
     */
    override fun invoke(parameters: ParameterList) = BookStoreSortViewModel(
        module.get()
    )
}
