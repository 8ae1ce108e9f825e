/*
 * Separator marker whose instances are all equal and share one hash code, so any two separators
 * compare as the same item.
 */
package com.tellefen.model

import java.io.Serializable

/**
 * 分割线数据
 */
class SeparatorItemBean: Serializable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return SeparatorItemBean::class.java.equals(other?.javaClass)
    }

    override fun hashCode(): Int {
        return SeparatorItemBean::class.java.hashCode()
    }
}
