/*
 * Serves as a one-argument Koin factory function, which Koin calls with the call-site parameters
 * whenever it needs a new book-details comment view model.
 */
package com.selnerex.panda

import com.tellefen.home.viewmodel.BookDetailsCommentViewModel
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition

/**
 * Koin definition for [BookDetailsCommentViewModel]; its repository is resolved from the module.
 */
class BookDetailsCommentViewModelDefinition (private val module: ModuleDefinition) : Lambda<BookDetailsCommentViewModel>(1), Function1<ParameterList, BookDetailsCommentViewModel> {
    /**
     * The parameters go unused, and get() infers the type it looks up from the constructor
     * argument.
     */
    override fun invoke(parameters: ParameterList) = BookDetailsCommentViewModel(
        module.get()
    )
}
