/*
 * Defines three integer order type codes, 1 to 3, as compile-time constants.
 */
package com.selnerex.config.tool

class OrderType {

    companion object{
        const val TYPE_BOOK_CURRENCY = 1
        const val TYPE_PLUS = 2
        const val TYPE_PREMIUM = 3

    }

}
