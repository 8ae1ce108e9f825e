/*
 * Fixed string keys held in a companion object, read as LiveDataBusConstants.SIGN_IN without any
 * instance.
 */
package com.selnerex.panda.ui.shelf.livedatabus

interface LiveDataBusConstants {

    companion object {
        const val SIGN_IN = "signin"
        const val TASK_LIST = "task_list"


        /**
         * 刚下载完成的网络书籍
         */
        const val WEB_DOWNLOADED = "web_downloaded"
    }

}
