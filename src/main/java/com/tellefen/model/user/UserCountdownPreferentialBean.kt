/*
 * Serializable holder of one nullable countdown end time, which is null until assigned.
 */
package com.tellefen.model.user

import java.io.Serializable

class UserCountdownPreferentialBean : Serializable {

    /**
     * 倒计时结束时间
     */
    var surplusTime: Long? = null
}
