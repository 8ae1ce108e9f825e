/*
 * Lets the reader push playback state, chapter content, errors, completion and progress to a
 * listener as these events happen.
 */
package app.reader.listener

interface ChapterLoadListener {

    fun onPlayPause()
    fun onPlayResume()
    fun onContentLoaded(chapterName: String, hasPrevious: Boolean, hasNext: Boolean)
    fun onContentUpdated(content: String, hasPrevious: Boolean, hasNext: Boolean)
    fun onPlayStart()
    fun onError(code: Int, message: String?)
    fun onComplete()
    fun onProgress(progress: Double?)

}
