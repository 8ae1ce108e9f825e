/*
 * Maps get and put onto MMKV's typed calls, choosing the call from the runtime type of the default
 * or the value passed in.
 */
package com.selnerex.config.tool.keyvalue

import android.os.Parcelable
import com.tencent.mmkv.MMKV

/**
 * KeyValueMgr on the default MMKV instance (MMKV.initialize must have run).
 */
object MmkvKeyValueMgr : KeyValueMgr {

    /**
     * Looked up on every access rather than cached, so this object touches MMKV only when get or
     * put runs.
     */
    private val mmkv: MMKV get() = MMKV.defaultMMKV()

    @Suppress("UNCHECKED_CAST")
    override operator fun <T> get(key: String, default: T): T? {
        // A missing key returns default as it is, null included, without any decode.
        if (!mmkv.containsKey(key)) return default
        // The default's type picks the decoder: get("count", 0) reads an Int and get("count", 0L)
        // reads a Long, while a null or other default reads a String.
        return when (default) {
            is String -> mmkv.decodeString(key, default)
            is Int -> mmkv.decodeInt(key, default)
            is Boolean -> mmkv.decodeBool(key, default)
            is Long -> mmkv.decodeLong(key, default)
            is Float -> mmkv.decodeFloat(key, default)
            is Double -> mmkv.decodeDouble(key, default)
            is ByteArray -> mmkv.decodeBytes(key, default)
            else -> mmkv.decodeString(key, null)
        } as T?
    }

    override fun <T> put(key: String, value: T) {
        // A null value removes the key; any type without a branch is stored as its toString()
        // text.
        when (value) {
            null -> mmkv.removeValueForKey(key)
            is String -> mmkv.encode(key, value)
            is Int -> mmkv.encode(key, value)
            is Boolean -> mmkv.encode(key, value)
            is Long -> mmkv.encode(key, value)
            is Float -> mmkv.encode(key, value)
            is Double -> mmkv.encode(key, value)
            is ByteArray -> mmkv.encode(key, value)
            is Parcelable -> mmkv.encode(key, value)
            else -> mmkv.encode(key, value.toString())
        }
    }
}
