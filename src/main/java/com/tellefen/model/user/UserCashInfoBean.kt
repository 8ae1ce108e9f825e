/*
 * Serializable option with a selection flag, a sort value only the class can set, and a constant
 * price string.
 */
package com.tellefen.model.user

import java.io.Serializable

class UserCashInfoBean : Serializable {
    var isCheck = false

    var sort = 0
        private set
    val price = "0.00"
}
