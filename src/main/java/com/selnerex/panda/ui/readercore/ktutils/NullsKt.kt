/*
 * Returns the receiver when it is non-null, otherwise the given fallback.
 */
@file:JvmName("NullsKt")

package com.selnerex.panda.ui.readercore.ktutils

fun <T : Any> T?.ifNull(default: T): T {
    return this ?: default
}
