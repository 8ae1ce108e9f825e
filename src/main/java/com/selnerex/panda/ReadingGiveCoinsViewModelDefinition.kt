/*
 * Creates a ReadingGiveCoinsViewModel backed by a UserCenterRepository fetched from the held
 * module each time invoke runs.
 */
package com.selnerex.panda

import com.tellefen.usercenter.model.UserCenterRepository
import com.tellefen.usercenter.viewmodel.ReadingGiveCoinsViewModel
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition

class ReadingGiveCoinsViewModelDefinition(private val module:ModuleDefinition): Lambda<ReadingGiveCoinsViewModel>(1), Function1<ParameterList, ReadingGiveCoinsViewModel>{
    override fun invoke(p1: ParameterList): ReadingGiveCoinsViewModel {


        // The incoming parameter list is not consulted, so any values passed with the request have
        // no effect here.
        return ReadingGiveCoinsViewModel(module.get<UserCenterRepository>())
    }
}
