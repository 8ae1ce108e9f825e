/*
 * Event carrying an optional audiobook chapter, an action code that defaults to 1 and an autoPlay
 * flag.
 */
package com.tellefen.home.reader

import com.tellefen.model.reader.AudioBookInfo

class AudioBookPlayEvent(
    val chapter: AudioBookInfo.Chapter? = null,
    val action: Int = 1,
    val autoPlay: Boolean = false
) {
    /**
     * autoPlay is left out of this string.
     */
    override fun toString(): String {
        return "AudioBookPlayEvent(chapter=$chapter, action=$action)"
    }

    companion object
}
