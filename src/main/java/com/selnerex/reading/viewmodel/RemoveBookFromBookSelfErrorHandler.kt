/*
 * Handler for ResponseThrowable errors that discards each error without acting.
 */
package com.selnerex.reading.viewmodel

import com.selnerex.config.tool.network.ResponseThrowable

val RemoveBookFromBookSelfErrorHandler: (ResponseThrowable) -> Unit = { /* no-op */ }
