/*
 * Hands out shared CustomLiveData instances keyed by string, creating each one on first request
 * and keeping it in a single map reached through get(). Callers that pass the same target and
 * class receive the same instance.
 */
package com.selnerex.panda.ui.shelf.livedatabus

import java.util.HashMap
import java.util.Locale

class CustomLiveDataBus private constructor() {

    val bus: MutableMap<String, CustomLiveData<Any>> = HashMap()

    fun <T> with(target: String, clazz: Class<T>?): CustomLiveData<T> {
        var target = target
        if (clazz != null) {
            // Example: target "task_list" with String.class becomes "task_list_className:string".
            target = target + "_" + "className" + ":" + clazz.simpleName.lowercase(Locale.getDefault())
        }
        if (!bus.containsKey(target)) {
            bus[target] = CustomLiveData()
        }
        @Suppress("UNCHECKED_CAST")
        return bus[target] as CustomLiveData<T>
    }


    fun with(target: String): CustomLiveData<*> {
        // Any maps to java.lang.Object, so the key becomes target plus "_className:object".
        return with(target, Any::class.java)
    }

    object SingletonHolder {
        val DATA_BUS: CustomLiveDataBus = CustomLiveDataBus()
    }

    companion object {
        fun get(): CustomLiveDataBus {
            return SingletonHolder.DATA_BUS
        }
    }
}
