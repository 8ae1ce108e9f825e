/*
 * Stores strings and Gson-serialized objects in a size-bounded disk LRU cache under a diskCache
 * folder. A synchronized getter opens the cache lazily, using the context from ActivityMgr, and
 * keeps it in sDiskLruCache. Every read and write first touches that getter and then works on the
 * field. Keys are hashed with MD5Util.md5 before use, and each entry holds a single value at index
 * 0. Opening the cache also records the folder path in sCacheDir, which clear depends on.
 */
package com.tellefen.common.utils.manager

import android.content.Context
import android.os.Environment
import com.bumptech.glide.disklrucache.DiskLruCache
import com.tellefen.common.utils.JsonUtils
import com.google.gson.Gson
import com.selnerex.config.tool.ActivityMgr
import com.selnerex.config.tool.MD5Util
import com.selnerex.config.tool.ThreadPoolUtil
import java.io.BufferedWriter
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStreamWriter
import java.lang.reflect.Type

object DiskLruCacheUtils {
    private const val DIR_NAME = "diskCache"
    /**
     * 1024 * 1024 * 500 = 524,288,000 bytes, the maximum total size passed to DiskLruCache.open.
     */
    private const val MAX_COUNT = 1024 * 1024 * 500
    /**
     * Each entry holds one value, which is why reads use getString(0) and writes use getFile(0).
     */
    private const val DEFAULT_VALUE_COUNT = 1
    private const val DEFAULT_APP_VERSION = 1
    private var sCacheDir: String? = null
    private var sDiskLruCache: DiskLruCache? = null

    private val diskLruCache: DiskLruCache?
        @Synchronized get() {
            if (sDiskLruCache != null) {
                return sDiskLruCache
            }
            try {
                sDiskLruCache = DiskLruCache.open(
                    getDiskCacheDir(
                        ActivityMgr.getContext(),
                        DIR_NAME
                    ), DEFAULT_APP_VERSION, DEFAULT_VALUE_COUNT, MAX_COUNT.toLong()
                )
            } catch (e: IOException) {
                e.printStackTrace()
            }

            return sDiskLruCache
        }

    //清除所有缓存
    fun clear() {
        // Does nothing until the directory path has been computed, which happens the first time
        // the cache is opened or getDiskCacheDir is called.
        if (sCacheDir == null) {
            return
        }
        val dir = File(sCacheDir)
        if (!dir.exists() || !dir.isDirectory) {
            return
        }
        val files = dir.listFiles()
        if (files != null) {
            for (file in files) {
                file.delete()
            }
        }
    }

    //获取String类型的缓存数据
    operator fun get(key: String?): String? {
        // Evaluated only for its side effect of opening the cache.
        diskLruCache
        val diskLruCache = sDiskLruCache ?: return null
        try {
            val snapShot = diskLruCache.get(MD5Util.md5(key))
            if (snapShot != null) {
                return snapShot.getString(0)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // A miss or a read error yields an empty string, while null means the cache could not be
        // opened. getArray and the typed get return null for a miss instead.
        return ""
    }

    //获取list数据
    fun <T> getArray(key: String?, classOfT: Class<T>?): List<T>? {
        diskLruCache
        val diskLruCache = sDiskLruCache ?: return null
        try {
            val snapShot = diskLruCache.get(MD5Util.md5(key))
            if (snapShot != null) {
                // JsonUtils turns the stored JSON into a list of classOfT elements.
                return JsonUtils.json2ArrayByFastJson(snapShot.getString(0), classOfT)
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }

        return null
    }

    //获取相应文件夹下面的相应文件
    fun getDiskCacheDir(context: Context?, uniqueName: String): File? {
        if (context == null) {
            return null
        }
        var cachePath: String?
        try {
            cachePath =
                if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState() || !Environment.isExternalStorageRemovable()) {
                    context.externalCacheDir?.path ?: Environment.getExternalStorageDirectory().path
                } else {
                    context.cacheDir.path
                }
        } catch (e: Exception) {
            e.printStackTrace()
            cachePath = context.cacheDir.path
        }

        // The path is stored in sCacheDir as a side effect, so the last call decides what clear
        // deletes. Example: with the cache dir at /x/cache and uniqueName diskCache, the result is
        // /x/cache/diskCache.
        sCacheDir = cachePath + File.separator + uniqueName
        return File(sCacheDir!!)
    }

    operator fun <T> get(key: String?, classOfT: Class<T>?): T? {
        diskLruCache
        val diskLruCache = sDiskLruCache ?: return null
        try {
            val snapShot = diskLruCache.get(MD5Util.md5(key))
            if (snapShot != null) {
                // Only IOException is caught here, so a JSON parse error reaches the caller.
                return Gson().fromJson(snapShot.getString(0), classOfT)
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }

        return null
    }

    /**
     * Takes a Type, so generic targets such as a parameterized list can be read back.
     */
    operator fun <T> get(key: String?, t: Type?): T? {
        diskLruCache
        val diskLruCache = sDiskLruCache ?: return null
        try {
            val snapShot = diskLruCache.get(MD5Util.md5(key))
            if (snapShot != null) {
                return Gson().fromJson(snapShot.getString(0), t)
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }

        return null
    }

    //生成缓存
    fun put(key: String?, value: String?) {
        diskLruCache
        if (sDiskLruCache == null) {
            return
        }
        var editor: DiskLruCache.Editor? = null
        var bw: BufferedWriter? = null
        try {
            //根据key获取edit实体类
            editor = sDiskLruCache!!.edit(MD5Util.md5(key))
            // edit returns null while another edit on the same key is still open, and in that case
            // the value is dropped without notice.
            if (editor == null) {
                return
            }
            //根据Editor获取相应的输出流
            val os = FileOutputStream(editor.getFile(0))
            bw = BufferedWriter(OutputStreamWriter(os))
            bw.write(value)
            bw.flush()
            // Commit publishes the written file for this key and replaces any earlier value; on
            // failure, abort discards the partial write.
            editor.commit()
        } catch (e: Exception) {
            e.printStackTrace()
            if (editor != null) {
                try {
                    editor.abort()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } finally {
            if (bw != null) {
                try {
                    bw.close()
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        }
    }

    /**
     * 存储obj，内部会自动转换成json字符串
     * @param key
     * @param obj
     */
    fun put(key: String?, obj: Any?) {
        // Gson serializes obj to JSON first. An argument statically typed as String resolves to
        // the String overload instead and is stored unquoted.
        put(key, Gson().toJson(obj))
    }

    /**
     * 移除硬盘中的缓存
     * @param key
     */
    fun remove(key: String?): Boolean {
        diskLruCache
        if (sDiskLruCache != null) {
            try {
                // Any error, including a failed open, yields false, just as a missing key does.
                return sDiskLruCache!!.remove(MD5Util.md5(key))
            } catch (e: Throwable) {
            }

        }
        return false
    }

    //生成缓存
    fun put(key: String?, obj: Any?, async: Boolean) {
        if (async) {
            // Returns at once and the write happens later on the pool, so an immediate get may
            // still return the old value.
            ThreadPoolUtil.instance.addTask(Runnable { put(key, obj) })
        } else {
            put(key, obj)
        }
    }

    /**
     * 生成缓存
     * @param key
     * @param value    缓存的字符串
     * @param async    是否开启子线程
     */
    fun put(key: String?, value: String?, async: Boolean) {
        if (async) {
            // Works like the object variant but stores value as given, without JSON encoding.
            ThreadPoolUtil.instance.addTask(Runnable { put(key, value) })
        } else {
            put(key, value)
        }
    }
}
