/*
 * Koin invokes this one-argument function to build a ranking view model, passing call-site
 * parameters that the build never reads.
 */
package com.selnerex.panda

import com.tellefen.home.viewmodel.BookStoreRankingViewModel
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition

/**
 * Koin definition for [BookStoreRankingViewModel]; its repository is resolved from the module.
 */
class BookStoreRankingViewModelDefinition (private val module: ModuleDefinition) : Lambda<BookStoreRankingViewModel>(1), Function1<ParameterList, BookStoreRankingViewModel> {
    /**
     * The lookup runs on each invoke, so the dependency must already be declared in the module by
     * then.
     */
    override fun invoke(parameters: ParameterList) = BookStoreRankingViewModel(
        module.get()
    )
}
