// Stand-in for Koin 1.0 (org.koin), which no registry serves: where the container writes what it
// does.
package org.koin.log

interface Logger {
    fun debug(msg: String)
    fun info(msg: String)
    fun err(msg: String)
}
