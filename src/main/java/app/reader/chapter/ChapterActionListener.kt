/*
 * Declares handlers for link clicks, chapter ads and purchases, and an auth check answered through
 * a Boolean callback.
 */
package app.reader.chapter

import com.tellefen.model.read.ChapterBean

interface ChapterActionListener {
    fun onLinkClick(link: String)
    fun onChapterAd(chapter: ChapterBean, callback: () -> Unit)
    fun onChapterBuy(chapter: ChapterBean, buyAll: Boolean, balance: Int)
    fun onCheckAuth(buyUrl: String, callback: (Boolean) -> Unit)
}
