/*
 * Helpers for cache and storage paths, file and directory creation, recursive size and delete
 * walks, size formatting, text-encoding sniffing and byte-range reads of book text files on
 * Android. Path choice runs through getCacheDir, which feeds the user image path, the patch file
 * path and the size walks. ROOT_PATH and RESOURCE_USER_IMAGE_CACHE_PATH are shared object state,
 * filled lazily by getUserIamgePath through initUserStoragePath and then reused on later calls.
 * Almost every method catches its own exceptions and falls back to an empty string, zero, false or
 * null rather than throwing.
 */
package com.tellefen.common.utils

import android.content.Context
import android.os.Environment
import android.text.TextUtils
import com.selnerex.config.tool.ActivityMgr
import com.selnerex.config.tool.LogUtils
import java.io.BufferedInputStream
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.File
import java.io.FileFilter
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.math.BigDecimal
import java.util.Locale

object FileUtils {
    /**
     * Set together with the image path by initUserStoragePath to the path of getCacheDir.
     */
    private var ROOT_PATH: String? = null
    /**
     * Stays null until initUserStoragePath runs with a non-empty user id, so getUserIamgePath
     * keeps retrying until one is available.
     */
    private var RESOURCE_USER_IMAGE_CACHE_PATH: String? = null

    /**
     * Creates the file, first creating any missing ancestor directories through createDir. The
     * absolute path is returned only when the parent already existed; any exception, or a missing
     * parent, gives an empty string.
     */
    @JvmStatic
    fun createFile(file: File): String {
        return try {
            if (file.parentFile.exists()) {
                file.createNewFile()
                file.absolutePath
            } else {
                val parentFile = file.parentFile
                val absolutePath = parentFile.absolutePath
                createDir(absolutePath)
                file.createNewFile()
                ""
            }
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * Prefers the external cache directory when storage is mounted, and falls back to the internal
     * cache directory if reading it throws or storage is absent. If both yield nothing, an entry
     * named reader_cache at the external storage root is created with createNewFile and its path
     * is returned.
     */
    @JvmStatic
    fun createRootPath(context: Context): String {
        var dir = ""
        if (isSdCardAvailable()) {
            try {
                if (context.externalCacheDir != null) {
                    dir = context.externalCacheDir!!.path
                }
            } catch (e: Exception) {
                if (context.cacheDir != null) {
                    dir = context.cacheDir.path
                }
            }
        } else {
            if (context.cacheDir != null) {
                dir = context.cacheDir.path
            }
        }
        return if (TextUtils.isEmpty(dir)) {
            val file = File(Environment.getExternalStorageDirectory(), "reader_cache")
            if (!file.exists()) {
                try {
                    file.createNewFile()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            dir = file.path
            dir
        } else {
            dir
        }
    }

    /**
     * 删除目录,根据参数决定是否删除自己
     *
     * @param dirPath    要删除的目录的文件路径
     * @param deleteSelf true:删除自己，false:不删除自己
     * @return 是否删除成功
     */
    @JvmStatic
    fun deleteFolderFile(dirPath: String, deleteSelf: Boolean): Boolean {
        // Recurses depth-first, so children are removed before their parent is checked for
        // emptiness. The result becomes true once the walk finishes without an exception; the
        // return values of the individual delete() calls are not checked.
        var result = false
        try {
            val file = File(dirPath)
            if (file.isDirectory) {
                for (listFile in file.listFiles()) {
                    deleteFolderFile(listFile.absolutePath, true)
                }
            }
            if (deleteSelf) {
                if (!file.isDirectory) {
                    file.delete()
                } else if (file.listFiles().size == 0) {
                    file.delete()
                }
            }
            result = true
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }

    /**
     * 获取保存本地的file
     */
    @JvmStatic
    fun getCacheDir(context: Context): File {
        // Uses the external cache directory when external storage is mounted or not removable and
        // the directory is available. Otherwise it uses the internal cache directory, or the
        // external storage root if that is also null.
        val cacheDir: String
        cacheDir = if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState() || !Environment.isExternalStorageRemovable()) {
            if (context.externalCacheDir == null) {
                if (context.cacheDir != null) {
                    context.cacheDir.path
                } else {
                    Environment.getExternalStorageDirectory().path
                }
            } else {
                context.externalCacheDir!!.path
            }
        } else {
            context.cacheDir.path
        }
        return File(cacheDir)
    }

    /**
     * Adds up file lengths recursively, and counts an unlistable directory as 0. On an exception
     * the partial sum gathered so far is returned.
     */
    @JvmStatic
    fun getFolderSize(dir: File): Long {
        var size: Long = 0
        try {
            val files = dir.listFiles() ?: return 0
            for (aFileList in files) {
                size += if (aFileList.isDirectory) {
                    getFolderSize(aFileList)
                } else {
                    aFileList.length()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return size
    }

    /**
     * Divides by 1024 step by step and formats at the first unit whose value is below 1024,
     * rounding half-up to two decimals. For example, 1536.0 gives kbsize 1.5, which is under 1024
     * KB, so the result is "1.50KB". 500.0 gives "500.0Byte", and 0.0 gives an empty string.
     */
    @JvmStatic
    fun getFormatSize(size: Double): String {
        var size = size
        val kbsize = size / 1024
        if (kbsize < 1) {
            val formatKbSize: String =
                if (kbsize == 0.0) "" else size.toString() + "Byte"
            return formatKbSize
        }
        val mbsize = kbsize / 1024
        if (mbsize < 1) {
            val bd = BigDecimal(kbsize.toString())
            val formatKbSize =
                bd.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB"
            return formatKbSize
        }
        val gbsize = mbsize / 1024
        if (gbsize < 1) {
            val bd = BigDecimal(mbsize.toString())
            val formatMbSize =
                bd.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB"
            return formatMbSize
        }
        val tbsize = gbsize / 1024
        if (tbsize < 1) {
            val bd = BigDecimal(gbsize.toString())
            val formatGbSize =
                bd.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB"
            return formatGbSize
        }
        size = tbsize
        val bd = BigDecimal(size)
        return bd.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "TB"
    }

    /**
     * The image path is ROOT_PATH/userId/image, and mkdirs creates every missing level; an empty
     * userId leaves the image path null.
     */
    private fun initUserStoragePath(context: Context, userId: String) {
        ROOT_PATH = getCacheDir(context).path
        if (!TextUtils.isEmpty(userId)) {
            RESOURCE_USER_IMAGE_CACHE_PATH = ROOT_PATH + File.separator + userId + File.separator + "image"
            File(RESOURCE_USER_IMAGE_CACHE_PATH).mkdirs()
        }
    }

    /**
     * The string is encoded with Kotlin's default UTF-8. When append is false, any existing
     * content is overwritten.
     */
    @JvmStatic
    fun writeFile(path: String?, str: String, append: Boolean) {
        try {
            val fos = FileOutputStream(path, append)
            fos.write(str.toByteArray())
            fos.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Recursively creates missing ancestors before the directory itself. It returns the absolute
     * path when the parent already existed, and otherwise the dirPath given.
     */
    fun createDir(dirPath: String): String {
        try {
            val file = File(dirPath)
            if (file.parentFile.exists()) {
                file.mkdir()
                return file.absolutePath
            } else {
                val parentFile = file.parentFile
                val absolutePath = parentFile.absolutePath
                createDir(absolutePath)
                file.mkdir()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return dirPath
    }

    // 获取txt编码：“GBK”“UTF-16LE”“UTF-16BE”“UTF-8”
    fun getCharset(path: String?): String {
        // GBK is the result unless a byte order mark or a UTF-8 multi-byte pattern is found, and
        // also when the file is empty or cannot be opened.
        var charset = "GBK" // 默认编码
        val first3Bytes = ByteArray(3)
        var inputStream: BufferedInputStream? = null
        try {
            inputStream = BufferedInputStream(FileInputStream(path))
            // No reset() follows either mark call, so the UTF-8 scan below continues from the
            // fourth byte rather than rereading the first three.
            inputStream.mark(0)
            if (inputStream.read(first3Bytes, 0, 3) == -1) {
                return "GBK"
            }
            var flag = false
            if (first3Bytes[0] == 0xFF.toByte() && first3Bytes[1] == 0xFE.toByte()) {
                charset = "UTF-16LE"
                flag = true
            } else if (first3Bytes[0] == 0xFE.toByte()
                && first3Bytes[1] == 0xFF.toByte()
            ) {
                charset = "UTF-16BE"
                flag = true
            } else if (first3Bytes[0] == 0xEF.toByte()
                && first3Bytes[1] == 0xBB.toByte()
                && first3Bytes[2] == 0xBF.toByte()
            ) {
                charset = "UTF-8"
                flag = true
            }
            inputStream.mark(0)
            var read: Int
            if (!flag) {
                // Bytes below 0x80 just continue the scan, and a valid two-byte UTF-8 sequence
                // also continues. A valid three-byte sequence such as 0xE4 0xB8 0xAD sets UTF-8,
                // while any other lead or continuation pattern stops the scan and keeps GBK. A
                // file of plain ASCII therefore stays GBK.
                while (inputStream.read().also { read = it } != -1) {
                    if (read >= 0xF0) break
                    if (0x80 <= read && read <= 0xBF) {  //单独出现BF以下的，也算是GBK
                        break
                    }
                    if (0xC0 <= read && read <= 0xDF) {
                        read = inputStream.read()
                        if (0x80 <= read && read <= 0xBF) {  //双字节 (0xC0 - 0xDF)
                            continue
                        } else {
                            break
                        }
                    } else if (0xE0 <= read && read <= 0xEF) {
                        read = inputStream.read()
                        if (0x80 <= read && read <= 0xBF) {
                            read = inputStream.read()
                            if (0x80 <= read && read <= 0xBF) {
                                charset = "UTF-8"
                                break
                            }
                        }
                        break
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
        return charset
    }

    /**
     * Only direct children are checked, not subdirectories, and only files whose path ends in
     * download.txt are counted.
     */
    fun getDownloadSize(dir: File): Long {
        var size: Long = 0
        try {
            val files = dir.listFiles() ?: return 0
            for (aFileList in files) {
                if (aFileList.path.endsWith("download.txt")) {
                    size += aFileList.length()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return size
    }

    //7z补丁存放位置
    val patchFilePath: String
        get() = getCacheDir(ActivityMgr.getContext()).path + "/ps7z"

    /**
     * The path getter recomputes from ActivityMgr's context on every access. This method deletes
     * any existing file at that path and creates a fresh empty one, so earlier patch content is
     * discarded.
     */
    fun getPatchFile(): String {
        val patchFile = File(patchFilePath)
        try {
            if (patchFile.exists()) {
                patchFile.delete()
            }
            patchFile.createNewFile()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return patchFile.path
    }

    fun getReadSystem(): String {
        // Reports the free space of external storage in the unit format of getFormatSize.
        val dir = Environment.getExternalStorageDirectory()
        val space = dir.freeSpace.toDouble()
        return getFormatSize(space)
    }

    /**
     * The first call with a known user id creates and caches the directory; later calls return the
     * cached path without touching the file system.
     */
    fun getUserIamgePath(context: Context): String? {
        if (TextUtils.isEmpty(RESOURCE_USER_IMAGE_CACHE_PATH)) {
            val userId = UserUtils.getUserId()
            initUserStoragePath(context, userId)
        }
        return RESOURCE_USER_IMAGE_CACHE_PATH
    }

    /**
     * 判断是否有外部存储设备sdcard
     *
     * @return true | false
     */
    fun isSdCardAvailable(): Boolean {
        // Read-only mounted storage also counts as available.
        var isAvailable = false
        try {
            val status = Environment.getExternalStorageState()
            if (status != null && status.isNotEmpty() && (Environment.MEDIA_MOUNTED == status
                        || Environment.MEDIA_MOUNTED_READ_ONLY == status)
            ) {
                if (Environment.getExternalStorageDirectory() != null) {
                    isAvailable = true
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return isAvailable
    }

    /**
     * Extension matching against this list is done on the lowercased file name, so ".TXT" matches
     * as well.
     */
    private val filters = arrayOf(".txt")

    /**
     * Returns subdirectories plus files ending in a listed extension, or null when the argument is
     * not a directory or cannot be listed.
     */
    fun read(file: File): Array<File>? {
        return if (file.isDirectory) {
            val files = file.listFiles(FileFilter { pathname ->
                if (pathname.isDirectory) {
                    return@FileFilter true
                }
                // 文件
                if (pathname.isFile) {
                    val fileName = pathname.name.lowercase(Locale.getDefault())
                    for (filter in filters) {
                        if (fileName.endsWith(filter)) {
                            return@FileFilter true
                        }
                    }
                    return@FileFilter false
                }
                false
            })
            files
        } else null
    }

    /**
     * begin and size are byte counts, not character counts, and one read call may return fewer
     * than size bytes. The bytes read are decoded as UTF-8; end of file or any exception yields
     * null, and use closes the stream in both cases.
     */
    fun readString(file: File, begin: Int, size: Int): String? {
        try {
            DataInputStream(FileInputStream(file)).use { inputStream ->
                LogUtils.logd("MyBook", "文件总长度：" + file.length())
                val btBuffer = ByteArrayOutputStream()
                inputStream.skip(begin.toLong())
                var len = 0
                val buffer = ByteArray(size)
                len = inputStream.read(buffer, 0, size)
                if (len != -1) {
                    btBuffer.write(buffer, 0, len)
                    val s = btBuffer.toString("UTF-8")
                    LogUtils.logd("MyBook", "begin：$begin")
                    LogUtils.logd("MyBook", "size：$size")
                    return s
                }
                btBuffer.close()
                inputStream.close()
            }
        } catch (e: Exception) {
            LogUtils.logd("MyBook", e.message)
        }
        return null
    }
}
