/*
 * Stores an integer exposure time for each position and ad type pair in an MMKV store that is
 * opened when first needed.
 */
package com.selnerex.panda.advertisement.utils

import com.tencent.mmkv.MMKV

class AdExploreTimeUtils {

    companion object {
        private var sMMKV: MMKV? = null
        private fun initIfNeed() {
            // Opens the store only once; later calls reuse the same instance.
            if (sMMKV != null) return
            sMMKV = MMKV.mmkvWithID("config_read_progress")
        }

        private fun spliceToString(position: String, adType: String) =
            ("exposure" + position + adType)

        fun getAdExposureTime(pos: String, type: String): Int {
            initIfNeed()
            // A key that was never saved reads as 0.
            return sMMKV!!.getInt(spliceToString(pos, type), 0)
        }

        fun saveAdExposureTime(pos: String, type: String, time: Int) {
            initIfNeed()
            // apply writes without waiting for the result.
            sMMKV!!.edit().putInt(spliceToString(pos, type), time).apply()
        }
    }

}
