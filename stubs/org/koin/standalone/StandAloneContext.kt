// Stand-in for Koin 1.0 (org.koin), which no registry serves: the one container of the process that
// startKoin fills and the Android getters ask.
package org.koin.standalone

import org.koin.core.KoinContext
import org.koin.dsl.module.Module
import org.koin.log.Logger

object StandAloneContext {

    @Volatile
    var koinContext: KoinContext = KoinContext()
        private set

    /** Starts a fresh container with the given modules. */
    @Synchronized
    fun startKoin(modules: List<Module>, logger: Logger): KoinContext {
        val context = KoinContext()
        context.loadModules(modules)
        koinContext = context
        logger.info("started with ${modules.size} modules")
        return context
    }
}
