/*
 * Shared LiveData signals that screens observe for UI changes. The two helpers use postValue, so
 * they can be called from any thread, and observers get the value later on the main thread.
 */
package com.selnerex.config.global.event

import androidx.lifecycle.MutableLiveData

import com.selnerex.config.tool.init

//配置界面变化的一些操作
object OperationEvent {
    var homePageChanged : MutableLiveData<Boolean> = MutableLiveData<Boolean>().init(false)
    var preferentialChanged = MutableLiveData<Long>()//优惠券数量变化
    var bookCityScroll = MutableLiveData<Boolean>()//是否需要滚动书城
    var chargeDialogLoginChanged : MutableLiveData<Int> = MutableLiveData<Int>().init(0)//充值弹窗登录变化
    var userLoginChanged = MutableLiveData<Int>()//用户登录、退出变化

    //通知充值弹窗去登录
    fun initiateChargeDialogLoginChange(state:Int){
        chargeDialogLoginChanged.postValue(state)
    }

    //通知书城滚动
    fun initiateBookCityScroll(){
        // Always posts true, so observers react to the event and not to a changing value.
        bookCityScroll.postValue(true)
    }
}
