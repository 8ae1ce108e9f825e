/*
 * A shared no-argument function object whose invoke does nothing when called.
 */
package com.selnerex.reading.view

object ShowGuideCallback : () -> Unit {
    override fun invoke() { }
}
