package com.selnerex.config.tool.keyvalue

/**
 * A persistent key-value store of strings, booleans and numbers.
 */
interface KeyValueMgr {

    /**
     * The stored value of key, or default when nothing of default's type is stored.
     */
    operator fun <T> get(key: String, default: T): T?

    /**
     * Stores value under key; null removes the key.
     */
    fun <T> put(key: String, value: T)
}
