/*
 * Extension helpers that read a code and message from any Throwable. Null and
 * non-InvalidDataException values count as code -1, and a string resource serves as the fallback
 * message.
 */
@file:JvmName("InvalidDataExceptionKt")

package com.renmelio.common.fastread.doudou.common.net.exception

import com.selnerex.config.tool.ActivityMgr
import com.selnerex.panda.R

fun Throwable?.getCode() = when (this) {
    is InvalidDataException -> code
    else -> -1
}

/**
 * Also true for an InvalidDataException built without a code, since its code defaults to -1.
 */
fun Throwable?.isNetErr() = getCode() == -1

@JvmOverloads
fun Throwable?.message(def: String = ActivityMgr.context.getString(R.string.network_suck_up_text)) =
    if (this is InvalidDataException) this.message ?: def else def
