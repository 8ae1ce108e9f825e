/*
 * Do-nothing callback used as launchPagingResult's default complete step.
 */
package com.selnerex.config.base

 object LaunchPagingResultNoop: () -> Unit {

    override fun invoke() {
    }
}
