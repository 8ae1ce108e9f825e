/*
 * Declares a callback with no arguments and no result for implementers.
 */
package com.tellefen.common.interfacebehavior

interface FromUserJumpLibrariesListener {

    fun fromUserJumpLibraries()

}
