/*
 * Millisecond durations chained from one second; a month is a flat 30 days, a year a flat 365.
 */
package com.selnerex.config.tool

class TimeMsLength {
    companion object{
        const val ONE_SECOND = 1000L
        const val ONE_MINUTE = ONE_SECOND * 60
        const val ONE_HOUR = ONE_MINUTE * 60
        const val ONE_DAY = ONE_HOUR * 24
        const val ONE_MONTH = ONE_DAY * 30
        const val ONE_YEAR = ONE_DAY * 365
    }

}
