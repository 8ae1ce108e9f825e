/*
 * Callback that receives a message text and an integer type code.
 */
package com.selnerex.config.tool

interface ActivityMsgObserver {
    open fun showMsg(msg:String, msgType:Int)
}
