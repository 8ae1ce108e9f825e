/*
 * Maps a jump's type to an ARouter route; each route string must match the path its target page
 * registers.
 */
package com.selnerex.config.tool

import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter
import com.tellefen.model.JumpInfoBean

/**
 * Opens the page a server-configured jump (a book-city banner) names: a web page, a book in the
 * reader (info "bookId[,…]"), the "mine" home tab or the VIP page. Other types do nothing.
 */
fun jump(info: JumpInfoBean, context: Context) {
    when (info.type) {
        JumpInfoBean.H5 -> ARouter.getInstance().build("/app/CommentWeb").withString("webUrl", info.info).navigation(context)
        JumpInfoBean.BOOK_DETAIL, JumpInfoBean.BOOK_READER -> {
            // Only the text before the first comma is the id: "123,7" opens book 123. Empty info
            // gives an empty id, and then nothing opens.
            val bookId = info.info.split(",")[0]
            if (bookId.isNotEmpty()) ARouter.getInstance().build("/reading/core").withString("bookId", bookId).navigation(context)
        }
        JumpInfoBean.MINE -> ARouter.getInstance().build("/home/Home").withInt("flag", 3).navigation(context)
        JumpInfoBean.VIP -> ARouter.getInstance().build("/app/userVip").navigation(context)
    }
}
