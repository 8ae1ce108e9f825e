/*
 * Keeps attached observers in a list and forwards each showMsg call only to the first one
 * attached. With no observer attached, the message is dropped.
 */
package com.selnerex.config.tool

//当dialog弹窗不在appContext页面没法直接弹显示提示，所以作此方法
object ActivityMsgSubject {
    private val dialogObservers = ArrayList<ActivityMsgObserver>()

    fun attach(ob:ActivityMsgObserver){
        // Duplicates are allowed; remove drops one occurrence per call.
        dialogObservers.add(ob)
    }

    fun remove(ob:ActivityMsgObserver){
        dialogObservers.remove(ob)
    }

    fun showMsg(msg:String, msgType:Int = 0){
        if(dialogObservers.size>0){
            dialogObservers.first().showMsg(msg, msgType)
        }
    }


}
