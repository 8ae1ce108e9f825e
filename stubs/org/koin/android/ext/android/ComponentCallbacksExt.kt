// Stand-in for Koin 1.0 (org.koin), which no registry serves: starts the container from the
// Application.
package org.koin.android.ext.android

import android.content.ComponentCallbacks
import android.content.Context
import org.koin.android.logger.AndroidLogger
import org.koin.core.KoinContext
import org.koin.dsl.module.Module
import org.koin.log.Logger
import org.koin.standalone.StandAloneContext

/**
 * The context and property arguments are dropped here, while Koin declares the Android context so
 * modules can inject it.
 */
@Suppress("UNUSED_PARAMETER", "UnusedReceiverParameter")
fun ComponentCallbacks.startKoin(
    androidContext: Context,
    modules: List<Module>,
    extraProperties: Map<String, Any> = HashMap(),
    loadPropertiesFromFile: Boolean = false,
    logger: Logger = AndroidLogger()
): KoinContext = StandAloneContext.startKoin(modules, logger)
