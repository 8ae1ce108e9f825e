/*
 * Creates a HomeViewModel with a BookRepository fetched from the held module, without reading any
 * caller parameters.
 */
package com.selnerex.panda

import app.api.book.BookRepository
import com.tellefen.home.viewmodel.HomeViewModel
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition

class HomeViewModelDefinition(private val module:ModuleDefinition): Lambda<HomeViewModel>(1), Function1<ParameterList, HomeViewModel>{
    override fun invoke(p1: ParameterList): HomeViewModel {


        // The parameter list goes unused; the arity of 1 given to Lambda matches this one-argument
        // invoke.
        return HomeViewModel(module.get<BookRepository>())
    }
}
