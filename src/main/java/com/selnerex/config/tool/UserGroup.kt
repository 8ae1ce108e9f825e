/*
 * Holds integer codes for user groups: default, aged and overseas, from 1000 up.
 */
package com.selnerex.config.tool

class UserGroup {
    companion object {
        //非特殊用户
        const val DEFAULT_GROUP = 1000

        //老年用户
        const val AGED_GROUP = 1001

        //海外部
        const val OVERSEAS_GROUP = 1002
    }
}
