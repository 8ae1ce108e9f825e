/*
 * Serializable holder of an agreement number and agreement URL, both null at first.
 */
package com.tellefen.model.user

import java.io.Serializable

class UserSignContractBean : Serializable {

    /** 协议编号 */
    var agreementNo: String? = null

    /**
     * 协议地址
     */
    var agreementUrl: String? = null
}
