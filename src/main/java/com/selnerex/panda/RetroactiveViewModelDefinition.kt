/*
 * A stateless singleton that builds a RetroactiveViewModel from two positional caller parameters,
 * needing no module lookup.
 */
package com.selnerex.panda

import com.tellefen.usercenter.viewmodel.RetroactiveViewModel
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParameterList

object RetroactiveViewModelDefinition: Lambda<RetroactiveViewModel>(1), Function1<ParameterList, RetroactiveViewModel>{
    override fun invoke(p1: ParameterList): RetroactiveViewModel {


        // Both constructor values come only from the caller, in order.
        return RetroactiveViewModel(p1.component1(), p1.component2())
    }
}
