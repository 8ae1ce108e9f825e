/*
 * Keeps chapter text on disk per user and book, and also provides a folder for web novel text
 * files. Read chapters live at root/cache/book/<userId>/<bookId>/<chapter>.txt, and downloads live
 * at <chapter>_download.txt in the same folder. The user segment is left out when no user id is
 * set. Callers share one instance from getInstance. getChapterFile checks an in-memory path map
 * first, then the read file, then the download file, and treats any file of 5 bytes or less as
 * absent. Several getters create the folders or files they name, so even a lookup can leave an
 * empty file behind.
 */
package com.tellefen.common.utils

import android.annotation.TargetApi
import android.os.Environment
import android.text.TextUtils
import com.selnerex.config.tool.ActivityMgr
import com.selnerex.config.tool.LogUtils
import com.selnerex.config.tool.MD5Util
import java.io.File
import java.io.IOException
import java.net.URLDecoder
import java.util.concurrent.ConcurrentHashMap

/**
 * 图书章节缓存
 */
class ChapterCacheManager {

    /**
     * 存储缓存文件内容的根目录
     */
    private var pathData: String? = null
        get() {
            // The root is computed on first access and reused; it is only recomputed while the
            // stored value is empty.
            if (TextUtils.isEmpty(field)) {
                field = FileUtils.createRootPath(ActivityMgr.getContext()) + "/cache"
            }
            return field
        }

    val pathDataTxt: String
        get() {
            // An empty user id drops the user segment, so those books sit directly under the book
            // folder.
            val userId = if (!TextUtils.isEmpty(UserUtils.getUserId())) UserUtils.getUserId() + "/" else ""
            // Creates the folder on every access whenever it is missing.
            val form = File(pathData + "/book/" + userId).also {
                if (!it.exists()) it.mkdirs()
            }
            return pathData + "/book/" + userId
        }

    val webNovelDataTxt: String?
        get() {
            val userId = if (!TextUtils.isEmpty(UserUtils.getUserId())) UserUtils.getUserId() + "/" else ""
            val file: File? =
                if (FileUtils.isSdCardAvailable()) {
                    // This path is built only when FileUtils reports external storage as
                    // available; otherwise the getter returns null.
                    File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/samplereader_web_txt/" + userId).apply {
                        if (!exists()) {
                            try {
                                mkdirs()
                                createNewFile()
                            } catch (e: IOException) {
                                e.printStackTrace()
                            }
                        }
                    }
                } else null
            // Adds a trailing slash so callers can append a file name directly.
            return file?.let { "${it.path}/" }
        }

    /**
     * 章节缓存文件路径，按用户、书籍与章节区分
     */
    private val cacheFile: MutableMap<String?, String?> = ConcurrentHashMap()

    var isCanCache: Boolean = true

    /**
     * Deletes the whole book folder by resolving chapter 1's path only to reach its parent
     * directory. Returns false if that folder is missing or if anything throws.
     */
    fun deleteBookChapterFile(bookId: String): Boolean {
        try {
            val downFilePath = File(getChapterPath(bookId, 1))
            val desFilePath = downFilePath.parentFile
            if (desFilePath != null && desFilePath.exists()) {
                desFilePath.deleteRecursively()
                return true
            }
        } catch (e: Exception) {
            LogUtils.loge("删除章节文件失败")
        }
        return false
    }

    /**
     * 删除某章节文件
     */
    fun deleteBookChapterFile(bookId: String, chapter: Int): Boolean {
        try {
            val chapterPath = File(getChapterPath(bookId, chapter))
            // Returns true as soon as delete is called on an existing file, whatever delete itself
            // returns.
            if (chapterPath.exists()) {
                chapterPath.delete()
                return true
            }
        } catch (e: Exception) {
            LogUtils.loge("删除章节文件失败")
        }
        return false
    }

    /**
     * Goes through getCurDownloadChapterFile, so a missing download file is first passed to
     * FileUtils.createFile and then returned as null by the 5-byte check.
     */
    fun getDownloadChapterFile(bookId: String, chapter: Int): File? =
        getCurDownloadChapterFile(bookId, chapter).takeIf { it.length() > 5 }

    /**
     * Counts the files in the book folder whose path ends with download.txt and whose size exceeds
     * 5 bytes. The method is synchronized on the instance and returns 0 when the folder cannot be
     * listed.
     */
    @Synchronized
    @TargetApi(8)
    fun getBookDownloadNum(bookId: String): Int {
        var count = 0
        try {
            var dir: File = File(pathDataTxt + bookId)
            dir.listFiles()

            val files = dir.listFiles() ?: return 0
            files.forEach {
                if ((it.length() > 5) && (it.path.endsWith("download.txt"))) count++
            }
            return count
        } catch (e: Exception) {
            e.printStackTrace()
            return count
        }
    }

    fun saveDownloadChapterFile(bookId: String, chapter: Int, content: String?) {
        // Creates the download file if missing before writing; null content throws at the !!
        // before any write happens.
        val bookPath = getCurDownloadChapterFile(bookId, chapter).absolutePath
        FileUtils.writeFile(bookPath, content!!, false)
    }

    // 获取网络小说缓存文件路径
    fun getWebNovelPath(url: String): String = "${getInstance().webNovelDataTxt}${getWebNovelFileName(url)}.txt"

    // 获取网络小说名称：txt链接取文件名，否则取链接的MD5
    fun getWebNovelFileName(url: String): String {
        // Example: "dir/my%20book.txt" decodes to "dir/my book.txt", the last slash is at index 3,
        // and the returned name is "my book".
        val decoded: String = URLDecoder.decode(url)
        var lastIndex: Int = decoded.lastIndexOf("/")
        // A slash at index 0, or no slash at all, keeps the whole decoded string. A trailing slash
        // yields an empty name, which is not a .txt name and so falls through to the MD5.
        val fileStr: String = if (lastIndex in 1 until decoded.length) decoded.substring(lastIndex + 1) else decoded
        return if (fileStr.endsWith(".txt") || fileStr.endsWith(".TXT")) fileStr.substring(0, fileStr.length - 4) else  MD5Util.md5(decoded)
    }

    companion object {

        @Volatile
        private var manager: ChapterCacheManager? = null

        /**
         * Passes the chapter file to FileUtils.createFile when it does not exist yet.
         */
        fun getCurChapterFile(bookId: String, chapter: Int): File  = File(getChapterPath(bookId, chapter)).apply {
            if (!exists()) {
                FileUtils.createFile(this)
            }
        }

        /**
         * Both path builders go through the shared instance's pathDataTxt, which also creates the
         * user folder; only the file suffix differs between them.
         */
        fun getDownloadChapterPath(bookId: String, chapter: Int): String =
            "${getInstance().pathDataTxt}${bookId}${File.separator}${chapter}_download.txt"

        fun getChapterPath(bookId: String, chapter: Int): String =
            "${getInstance().pathDataTxt}${bookId}${File.separator}${chapter}.txt"

        fun getCurDownloadChapterFile(bookId: String, chapter: Int): File  = File(getDownloadChapterPath(bookId, chapter)).apply {
            if (!exists()) {
                FileUtils.createFile(this)
            }
        }

        @JvmStatic
        fun getInstance(): ChapterCacheManager {
            // Double-checked locking: the outer check skips the lock once the instance exists, and
            // the inner check stops two threads that both saw null from creating two instances.
            if (manager == null) {
                synchronized(ChapterCacheManager::class.java) {
                    if (manager == null) {
                        manager = ChapterCacheManager()
                    }
                }
            }
            return manager!!
        }
    }

    /**
     * 获取存储章节的文件
     */
    fun getChapterFile(bookId: String?, chapter: Int): File? {
        if (bookId == null || bookId.isEmpty()) {
            return null
        }
        // The key combines user, book and chapter, so switching users never reuses another user's
        // cached path.
        val preferenceKey: String = "user_id_" + UserUtils.getUserId() + "book_id_" + bookId + "chapter_" + chapter

        // A cached path is used only if the file still exists and holds more than 5 bytes;
        // otherwise the entry is dropped and the disk is checked again.
        var curPath: String? = cacheFile[preferenceKey]
        if (!TextUtils.isEmpty(curPath)) {
            val curFile = File(curPath)
            if (curFile.exists() && curFile.length() > 5) {
                return curFile
            } else {
                cacheFile.remove(preferenceKey)
            }
        }
        // The read-chapter file wins over the download file when both have content.
        val nightFile: File? = getCurChapterFile(bookId, chapter)
        if (nightFile != null && nightFile.length() > 5) {
            curPath = nightFile.absolutePath
            cacheFile[preferenceKey] = curPath
            return nightFile
        }

        val downFile: File? = getCurDownloadChapterFile(bookId, chapter)
        if (downFile != null && downFile.length() > 5) {
            curPath = downFile.absolutePath
            cacheFile[preferenceKey] = curPath
            return downFile
        }

        // Reached when both candidates are 5 bytes or less; by now both paths have been passed to
        // FileUtils.createFile if they were missing.
        return null
    }

    /**
     * 存储章节到本地
     */
    fun saveChapterFile(bookId: String, chapter: Int, content: String?) {
        // This is the same path as getChapterFile's first disk candidate, so the next lookup finds
        // a saved chapter there, unless it is 5 bytes or less.
        val bookPath = getCurChapterFile(bookId, chapter).absolutePath
        FileUtils.writeFile(bookPath, content!!, false)
    }
}
