/*
 * Kotlin String extensions that URL-decode and URL-encode text using the UTF-8 charset.
 */
@file:JvmName("FormObjConverterFactoryKt")

package com.selnerex.panda.ui.readercore.basemvp.factory

import java.net.URLDecoder
import java.net.URLEncoder

fun String.decode(): String = URLDecoder.decode(this, "utf-8")

fun String.encode(): String = URLEncoder.encode(this, "utf-8")
