/*
 * Top-level helpers that turn book events into a flat list of alternating key and value strings
 * and pass every one to the vararg mobclickReportBook. That function skips null or empty book ids
 * and otherwise asks SettingManager for the book's report info. The map overload flattens its
 * entries into the same pair list, and the list exposure helpers add a one-based position for each
 * item.
 */
package com.selnerex.panda.ui.readercore.utils

import android.annotation.SuppressLint

import com.tellefen.common.utils.manager.SettingManager
import com.tellefen.model.libraries.BookInfo

fun mobclickReportBook(eventKey: String, bookId: String?, map: Map<String, String>) {
    // Each entry becomes two consecutive strings, so a map {a=1, b=2} yields a, 1, b, 2 in the
    // map's iteration order before being spread into the vararg.
    mobclickReportBook(eventKey, bookId, *(map.flatMap { listOf(it.key, it.value) }).toTypedArray())
}

@SuppressLint("CheckResult")
fun mobclickReportBook(eventKey: String, bookId: String?, vararg params: String) {
    // Null or empty ids stop here, so no helper in this file reaches SettingManager without a
    // non-empty id.
    if (bookId.isNullOrEmpty()) {
        return
    }
    SettingManager.getInstance().getBookReportInfo(bookId)
}

fun mobclickReportBookExposure(list: List<BookInfo?>?, vararg params: String) {
    mobclickReportBookExposure(list, 0, *params)
}

fun mobclickReportBookExposure(list: List<BookInfo?>?, offset: Int, vararg params: String) {
    if (list != null) {
        // Null items are skipped but still use up an index, so with offset 10 the third item is
        // reported at location 13 even if the second was null.
        list.forEachIndexed { index, bookInfo ->
            bookInfo?.run {
                mobclickReportBook(
                    "UM_Event_NovelExposure", bookId,
                    "UM_Key_ExposureLocation", (index + 1 + offset).toString(),
                    *params
                )
            }
        }
    }
}

fun mobclickReportBookExposure(bookId: String?, vararg params: String) {
    mobclickReportBook("UM_Event_NovelExposure", bookId, *params)
}

@SuppressLint("CheckResult")
fun mobclickReportBookComment(bookId: String?, vararg params: String) {
    mobclickReportBook(
        "UM_Event_NovelComment", bookId,
        "UM_Key_ContentForm", "novel",
        *params
    )
}

fun mobclickReportBookAddMark(bookId: String?) {
    mobclickReportBook(
        "UM_Event_BookMark", bookId,
        "UM_Key_ContentForm", "novel"
    )
}

@SuppressLint("CheckResult")
fun mobclickReportBookJoinShelf(bookId: String?) {
    mobclickReportBook(
        "UM_Event_BookShelf", bookId,
        "UM_Key_ContentForm", "novel"
    )
}

fun mobclickReportBookListen(bookId: String?, vararg params: String) {
    mobclickReportBook(
        "UM_Event_ListenNovelClick", bookId,
        "UM_Key_ListenNovelForm", "ai",
        *params
    )
}

fun mobclickReportBookListenExit(bookId: String?, duration: String, vararg params: String) {
    mobclickReportBook(
        "UM_Event_ListenNovel", bookId,
        "UM_Key_ListenNovelForm", "ai",
        "UM_Key_Duration", duration,
        *params
    )
}
