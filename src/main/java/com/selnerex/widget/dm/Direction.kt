/*
 * Maps the dm_direction attribute's integers to directions; fromValue falls back to RIGHT_LEFT for
 * any value not listed.
 */
package com.selnerex.widget.dm

/**
 * Which way the barrage lines travel; [value] is the dm_direction attribute's value.
 */
enum class Direction(val value: Int) {
    RIGHT_LEFT(1),
    LEFT_RIGHT(2),
    UP_DOWN(3),
    DOWN_UP(4);

    companion object {
        @JvmStatic
        fun fromValue(value: Int): Direction = values().firstOrNull { it.value == value } ?: RIGHT_LEFT
    }
}
