/*
 * Pairs an audio playback speed with its display name and whether it is currently selected.
 */
package com.tellefen.model.reader

class AudioPlaySpeedBean(var speed: Float = 0.0f, var speedName: String? = null, var isSelect: Boolean = false) {
}
