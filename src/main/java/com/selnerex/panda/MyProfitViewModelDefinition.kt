/*
 * Produces a MyProfitViewModel by resolving a UserCenterRepository from the held module; caller
 * parameters are not read.
 */
package com.selnerex.panda

import com.tellefen.usercenter.model.UserCenterRepository
import com.tellefen.usercenter.viewmodel.MyProfitViewModel
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition

class MyProfitViewModelDefinition(private val module:ModuleDefinition): Lambda<MyProfitViewModel>(1), Function1<ParameterList, MyProfitViewModel>{
    override fun invoke(p1: ParameterList): MyProfitViewModel {


        // Resolution happens at invoke time, so the repository must already be declared when the
        // ViewModel is first requested.
        return MyProfitViewModel(module.get<UserCenterRepository>())
    }
}
