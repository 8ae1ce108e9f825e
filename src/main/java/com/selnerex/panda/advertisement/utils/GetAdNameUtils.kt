/*
 * Finds an ad's display name by its type in the ad_name string array, whose entries are
 * comma-separated key and name pairs.
 */
package com.selnerex.panda.advertisement.utils

import com.selnerex.panda.ApplicationContext
import com.selnerex.panda.R

class GetAdNameUtils {
    companion object {
        fun getAdName(adType: Int): String? {
            val tempMap = HashMap<String, String>()
            val stringArray = ApplicationContext.context().resources.getStringArray(R.array.ad_name)
            for (itme in stringArray) {
                val split = itme.split(",")
                // Entries without a comma are skipped and parts after the second are ignored. A
                // repeated key keeps its last value.
                if (split.size >= 2) {
                    val key = split[0]
                    val value = split[1]
                    tempMap[key] = value
                }
            }
            // Returns null when no entry matches the type.
            return tempMap[adType.toString()]
        }
    }
}
