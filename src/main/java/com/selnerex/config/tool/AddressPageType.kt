/*
 * Two integer modes telling an address page whether to choose an address or add one.
 */
package com.selnerex.config.tool

/**
 * 选择地址、新增地址active
 */
class AddressPageType {
    companion object{
        /**
         * 选择地址
         */
        const val CHOOSE = 0

        /**
         * 新增地址
         */
        const val EDIT = 1
    }
}
