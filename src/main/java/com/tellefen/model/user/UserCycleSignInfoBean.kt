package com.tellefen.model.user

/** 周期签到相关信息 */
data class UserCycleSignInfoBean(

    /**
     * 今日是否签到
     */
    val isSign: Int = 0
)
