package com.tellefen.model.read

import java.io.Serializable

class BaseUserInfoBean : Serializable {
    /**
     * Starts as "0", but the type stays nullable, so null checks are still needed.
     */
    var userId: String? = "0"
    var userName: String? = null
    var headimgurl: String? = null //用户头像

    /**
     * 	0:普通成员,
    1:VIP成员
     */
    var identity = 0
    /**
    0:普通成员
    1:小草
    2:零食
    3:二毛
    4:三妞
    5:四猿
    6:五馆
    7:六碟
    8:七福
    9:八卦
     */
    var vipRank = 0
}
