// Stand-in for Koin 1.0 (org.koin), which no registry serves: `by viewModel()` and getViewModel()
// for activities and fragments. The ViewModel is kept by the AndroidX ViewModelProvider of the
// owner; the provider's factory builds it from the container's definition.
package org.koin.android.viewmodel.ext.android

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterDefinition
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.standalone.StandAloneContext
import kotlin.reflect.KClass

inline fun <reified T : ViewModel> LifecycleOwner.viewModel(
    key: String? = null,
    name: String? = null,
    noinline parameters: ParameterDefinition = emptyParameterDefinition()
): Lazy<T> = viewModel(T::class, key, name, parameters)

fun <T : ViewModel> LifecycleOwner.viewModel(
    clazz: KClass<T>,
    key: String? = null,
    name: String? = null,
    parameters: ParameterDefinition = emptyParameterDefinition()
): Lazy<T> = lazy { getViewModel(clazz, key, name, parameters) }

inline fun <reified T : ViewModel> LifecycleOwner.getViewModel(
    key: String? = null,
    name: String? = null,
    noinline parameters: ParameterDefinition = emptyParameterDefinition()
): T = getViewModel(T::class, key, name, parameters)

fun <T : ViewModel> LifecycleOwner.getViewModel(
    clazz: KClass<T>,
    key: String? = null,
    name: String? = null,
    parameters: ParameterDefinition = emptyParameterDefinition()
): T {
    val factory = object : ViewModelProvider.Factory {
        override fun <VM : ViewModel> create(modelClass: Class<VM>): VM =
            StandAloneContext.koinContext.instanceRegistry.resolve(
                InstanceRequest(name ?: "", clazz, null, parameters)
            )
    }
    val provider = ViewModelProvider(this as ViewModelStoreOwner, factory)
    val storeKey = key ?: name
    return if (storeKey != null) provider.get(storeKey, clazz.java) else provider.get(clazz.java)
}
