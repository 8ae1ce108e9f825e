/*
 * Groups integer tab module type codes, four through eight, as compile-time constants on the
 * companion object.
 */
package com.selnerex.config.tool

class TabModuleType {

    companion object {
        const val TYPE_CATEGORY = 4
        const val TYPE_RANKING = 5
        const val TYPE_MALE = 6
        const val TYPE_FEMALE = 7
        const val TYPE_LABEL = 8
    }
}
