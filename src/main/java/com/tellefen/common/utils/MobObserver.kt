/*
 * Receiver that MobSubject calls with one show-or-hide flag on each broadcast.
 */
package com.tellefen.common.utils

/**
 *    desc   : 观察者
 */
interface MobObserver {
    fun setData(isShow: Boolean)
}
