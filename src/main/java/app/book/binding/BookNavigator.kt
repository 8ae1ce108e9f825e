/*
 * Opens the reading screen through the ARouter route "/reading/core", passing the book's netId as
 * the "bookId" extra. A null bean does nothing.
 */
package app.book.binding

import android.os.Bundle
import com.alibaba.android.arouter.launcher.ARouter
import com.tellefen.model.book.BookBriefBean

object BookNavigator {

    /**
     * 跳转到阅读页面
     */
    @JvmStatic
    fun openReader(bean: BookBriefBean?) {
        bean?.let {
            ARouter.getInstance()
                .build("/reading/core")
                .with(Bundle().apply {
                    putString("bookId", it.netId)
                })
                .navigation()
        }
    }
}
