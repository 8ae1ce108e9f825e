package com.selnerex.panda

import com.tellefen.payment.viewmodel.WalletModel
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition

/**
 * Koin definition for [WalletModel]; its repository is resolved from the module.
 */
class WalletModelDefinition (private val module: ModuleDefinition) : Lambda<WalletModel>(1), Function1<ParameterList, WalletModel> {
    /**
     * The parameter list goes unused; the dependency comes from the module, resolved by type.
     */
    override fun invoke(parameters: ParameterList) = WalletModel(
        module.get()
    )
}
