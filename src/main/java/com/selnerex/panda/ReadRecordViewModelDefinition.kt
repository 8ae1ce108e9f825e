/*
 * Builds a ReadRecordViewModel from the first two caller parameters, taken in order, and a
 * BookshelfRepository looked up in the held module.
 */
package com.selnerex.panda

import app.bookshelf.data.BookshelfRepository
import com.selnerex.book.viewmodel.ReadRecordViewModel
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition

class ReadRecordViewModelDefinition(private val module:ModuleDefinition): Lambda<ReadRecordViewModel>(1), Function1<ParameterList, ReadRecordViewModel>{
    override fun invoke(p1: ParameterList): ReadRecordViewModel {

        // Types of the two positional parameters are inferred from the constructor signature.
        return ReadRecordViewModel(p1.component1(), p1.component2(), module.get<BookshelfRepository>())
    }
}
