package com.selnerex.panda

import com.selnerex.config.dialog.viewmodel.PictureOnlyViewModel
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParameterList

/**
 * Koin definition for [PictureOnlyViewModel], built from the first two passed parameters.
 */
object PictureOnlyViewModelDefinition : Lambda<PictureOnlyViewModel>(1), Function1<ParameterList, PictureOnlyViewModel> {
    override fun invoke(parameters: ParameterList): PictureOnlyViewModel {
        // Only the first two parameters are read, by position; swapping them at the call site
        // swaps the constructor arguments.
        return PictureOnlyViewModel(parameters.component1(), parameters.component2())
    }
}
