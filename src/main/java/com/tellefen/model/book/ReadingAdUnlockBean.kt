/*
 * Pairs an ad unlock result with chapter ids; either may be null.
 */
package com.tellefen.model.book

import java.io.Serializable

class ReadingAdUnlockBean (
    val unlockResult: Int?,
    val chapterIds: List<String>?,
): Serializable
