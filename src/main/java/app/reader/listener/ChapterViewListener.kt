/*
 * Reports chapter content and loading state to a view. Only onDismiss has to be implemented, since
 * the other methods default to doing nothing.
 */
package app.reader.listener

interface ChapterViewListener {
    fun onStateChanged(showLoad: Boolean) {}
    fun onDismiss()
    fun onChapterContent(content: String?, prefetch: Boolean, currChapter: Boolean) {}
    fun onChapterUpdate(content: String, prefetch: Boolean, currChapter: Boolean) {}
}
