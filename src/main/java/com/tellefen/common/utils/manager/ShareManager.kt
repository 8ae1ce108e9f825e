/*
 * Forwards share requests to the ShareInterface set by init; until init runs, show does nothing.
 */
package com.tellefen.common.utils.manager

import android.content.Context
import com.tellefen.model.libraries.bookdetails.ShareBean

object ShareManager {
    var callBack: ShareInterface? = null

    //必须初始化
    fun init(interfaceImpl: ShareInterface) {
        // A later call replaces the earlier implementation.
        callBack = interfaceImpl
    }

    fun show(mContext: Context, bean: ShareBean?, setting: (position: Int) -> Unit) {
        if (callBack != null) {
            callBack!!.show(mContext, bean,setting)
        }
    }
}
