/*
 * Serializable, data-binding observable entry for an earning or a withdrawal. Every property has a
 * private setter, so its values can change only inside the class.
 */
package com.tellefen.model.user

import androidx.databinding.BaseObservable
import java.io.Serializable

class UserProfitDetailBean : BaseObservable(), Serializable {
    /**
     * type   1提现 2收益（赠送）
     */
    var type = 0
        private set

    /**收益*/
    var money = 0.0
        private set

    /** 提现金额 */
    var incomeMoney = 0.0
        private set

    /**创建时间*/
    var createTime: String? = null
        private set

    /**状态:1审核中，2提现成功，3提现失败*/
    var state = 0
        private set
}
