/*
 * User check data; every field except groupId has a private setter.
 */
package com.tellefen.model.home

class UserCheckInfoResponseBean {
    var userId: String? = null
        private set

    var regChannelId: String? = null
        private set

    //1是新用户,0是旧用户
    var isNew: Int? = null
        private set
    var isLogin: Int? = null
        private set
    var preferenceId: Int? = null
        private set

    /**
     * Publicly writable, and starts at 1000 instead of null.
     */
    var groupId: Int? = 1000
}
