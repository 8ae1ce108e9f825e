/*
 * Shared do-nothing default for the complete callback.
 */
package com.selnerex.config.base

internal object NoopAction : () -> Unit {
    override fun invoke() {}
}
