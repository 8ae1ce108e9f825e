/*
 * Downloads files from URLs into the web-novel data directory and keeps one JSON DownloadFileInfo
 * record per URL in a per-user MMKV store. startFileDownload builds a FileDownloader queue set
 * once and enqueues each URL. The queue listener's callbacks go through handleProgress,
 * handleCompleted and handlePaused, which rewrite the record's download_status (0 pending, 1
 * progressing, 2 completed, 3 error, 4 paused) and then notify the registered DownloadListeners.
 * When FileDownloader reports an error and a target path resolves, the URL is fetched again with
 * OkHttp and streamed to the file on a pool thread, with results posted back to the main thread.
 * taskStates carries pause and cancel flags from callers into that streaming loop.
 */
package com.renmelio.ksgb.fastread.doudou.ui.bookshelf.download.manager

import android.text.TextUtils
import com.tellefen.common.utils.ChapterCacheManager
import com.tellefen.common.utils.JsonUtils
import com.tellefen.common.utils.ToastUtils
import com.tellefen.model.search.DownloadFileInfo
import com.selnerex.config.tool.LogUtils
import com.selnerex.config.tool.MD5Util
import com.selnerex.config.tool.ThreadPoolUtil
import com.selnerex.config.tool.UserUtils
import com.selnerex.panda.ApplicationContext
import com.selnerex.panda.R
import com.selnerex.panda.ui.shelf.listener.DownloadListener
import com.selnerex.panda.ui.shelf.livedatabus.CustomLiveDataBus
import com.liulishuo.filedownloader.FileDownloadListener
import com.liulishuo.filedownloader.FileDownloader
import com.liulishuo.filedownloader.util.FileDownloadUtils
import com.tencent.mmkv.MMKV
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadQueueSet
import io.reactivex.android.schedulers.AndroidSchedulers
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.CookieHandler
import java.net.CookieManager
import java.net.CookiePolicy
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentMap
import kotlin.jvm.internal.Ref
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

/**
 * Singleton reached through currentInstance; the private constructor leaves currentInstance as the
 * only way to build one.
 */
class WebDownloadManager private constructor() {
    /**
     * Keys are download URLs and values are DownloadFileInfo serialized with FastJson. The user id
     * in the MMKV id gives each user a separate set of records.
     */
    private val store = MMKV.mmkvWithID("web_download_" + UserUtils.getUserId())
    /**
     * Created lazily by startFileDownload and reused afterwards. Until then enqueueDownload's safe
     * calls do nothing.
     */
    private var queueSet: FileDownloadQueueSet? = null
    /**
     * Created lazily and shared by the fallback download in downloadByOkHttp and the length probe
     * in handleProgress.
     */
    private var httpClient: OkHttpClient? = null
    /**
     * Notified in the order they were added; addListener rejects a listener that is already
     * present.
     */
    val listeners = mutableListOf<DownloadListener>()
    /**
     * Counts finished content-length probe requests per URL, both failures and responses. Counts 0
     * to 3 still allow a probe; at 4 or more, handleProgress returns before saving or broadcasting
     * anything.
     */
    val retryCounts: MutableMap<String?, Int> = mutableMapOf()
    /**
     * Written by ResponseCallback and removeDownload and read on every chunk by the streaming loop
     * on a pool thread. The map is concurrent because those callers run on different threads.
     */
    val taskStates: ConcurrentMap<String?, TaskState> = ConcurrentHashMap()

    /**
     * The paused and cancelled flags are polled by FileWriteTask once per chunk read.
     */
    class TaskState(private val url: String?, var paused: Boolean, var cancelled: Boolean)

    @Synchronized
    fun addListener(listener: DownloadListener) {
        // The contains check keeps one listener from getting each event twice.
        if (!listeners.contains(listener)) listeners.add(listener)
    }
    @Synchronized
    fun removeListener(listener: DownloadListener) {
        listeners.remove(listener)
    }

    /**
     * Does nothing when the names cannot be resolved: the URL is null or empty, or the data
     * directory is unavailable. The task is tagged with the MD5 of the URL and written to the
     * resolved full path.
     */
    fun enqueueDownload(url: String?) {
        if (resolveFileNames(url).isNotEmpty()) {
            // Index 1 of the resolved list is the full .txt path; index 0 is only the display
            // name.
            val task = FileDownloader.getImpl().create(url).setTag(MD5Util.md5(url)).setPath(resolveFileNames(url)[1])
            queueSet?.downloadSequentially(task)
            queueSet?.start()
        }
    }

    /**
     * With cancelFile set, the stored record supplies the final path, the temp path and the
     * download id to remove. For that reason the record is read before the store entry is deleted
     * below.
     */
    fun removeDownload(url: String?, cancelFile:Boolean = false) {
        if (cancelFile) {
            val info = readFileInfo(url)
            // FileDownloader is set up here before getImpl is used.
            FileDownloader.setup(ApplicationContext.context())
            if (info != null) {
                val downloadId = info.download_id
                File(info.file_path).delete()
                File(info.file_tmp_path).delete()
                FileDownloader.getImpl().clear(downloadId, info.file_path)
            }
        }
        store.removeValueForKey(url)
        // A running OkHttp stream sees this flag on its next chunk and stops writing. It then ends
        // through StopTask, which reports nothing to listeners.
        taskStates[url]?.cancelled = true
    }

    /**
     * Pauses every FileDownloader task and clears the singleton. The next currentInstance call
     * builds a new manager, store and queue set.
     */
    fun releaseDownloader() {
        FileDownloader.setup(ApplicationContext.context())
        FileDownloader.getImpl().pauseAll()
        instance = null
    }

    /**
     * OkHttp callback for the fallback download. OkHttp invokes it on its own thread, so every
     * listener-facing result is posted to the main thread.
     */
    inner class ResponseCallback(private val task: BaseDownloadTask?, private val url: String?, private val filePath: String?) : Callback {
        override fun onFailure(call: Call, e: IOException) {
            AndroidSchedulers.mainThread().scheduleDirect(FailureTask(e))
        }

        /**
         * Main-thread wrapper that marks the record as error (status 3) and notifies listeners.
         */
        inner class FailureTask(private val e: Throwable?) : Runnable {
            override fun run() {
                handleError(task, e)
            }
        }

        /**
         * A non-2xx reply closes its body and becomes an error carrying "HTTP <code>". A
         * successful reply is written to disk by a pool task.
         */
        override fun onResponse(call: Call, response: Response) {
            if (!response.isSuccessful) {
                response.body()?.close()
                AndroidSchedulers.mainThread().scheduleDirect(FailureTask(IOException("HTTP " + response.code())))
                return
            }
            // A fresh state replaces any earlier one for this URL, so a cancel or pause set before
            // the response arrived is discarded.
            taskStates[url] = TaskState(url, false, false)
            ThreadPoolUtil.instance.addTask(FileWriteTask(response))
        }

        /**
         * Streams the whole body into filePath in chunks, posting byte progress after each write.
         * The loop ends on completion, pause, cancel, end of stream or an exception.
         */
        inner class FileWriteTask(private val response: Response) : Runnable {
            override fun run() {
                // Each read takes at most 2,097,152 bytes.
                val buf = ByteArray(2 * 1024 * 1024)
                val inputStream = response.body()?.byteStream()
                var bytesRead = 0
                var fos: FileOutputStream? = null
                try {
                    // OkHttp gives -1 here when the length is unknown. A null body makes the !!
                    // throw, and that lands in the catch below as a file error.
                    val totalSize = response.body()!!.contentLength()
                    // Opened without append, so an existing file is truncated and the download
                    // starts again from byte 0.
                    fos = FileOutputStream(File(filePath))
                    var soFarBytes = 0L
                    var over = true
                    // The lambda stores each read count in bytesRead, so the post-loop check can
                    // see whether the stream hit its end (-1).
                    while ({ bytesRead = inputStream?.read(buf) ?: 0; bytesRead }() != -1) {
                        // The check runs after a read and before its write, so the chunk just read
                        // is dropped. The loop exits with over still true, which also queues a
                        // StopTask after the pause report.
                        if (taskStates[url]?.paused == true) {
                            AndroidSchedulers.mainThread().scheduleDirect(ProgressUpdateTask(soFarBytes, bytesRead))
                            break
                        }
                        if (taskStates[url]?.cancelled == true) {
                            break
                        }
                        fos.write(buf, 0, bytesRead)
                        soFarBytes += bytesRead.toLong()
                        LogUtils.logi("web_import", "downloadByOkHttp progress id:${task?.id} fileName:${task?.filename} $soFarBytes  $totalSize")
                        // Used only for the log. With 1,048,576 of 4,194,304 bytes it gives 25;
                        // with an unknown length (-1) it comes out negative.
                        val progress = (soFarBytes * 1f / totalSize * 100).let { if (it > Int.MAX_VALUE) Int.MAX_VALUE else it.toInt() }
                        LogUtils.logi("web_import", "downloadByOkHttp progress id:${task?.id} fileName:${task?.filename} $progress%")
                        AndroidSchedulers.mainThread().scheduleDirect(ByteProgressTask(soFarBytes, totalSize))
                        // Completion needs a known positive length that the written byte count
                        // matches exactly. With an unknown length (-1) the loop ends only at end
                        // of stream, and completion is reported after the loop.
                        if (soFarBytes == totalSize && totalSize > 0) {
                            AndroidSchedulers.mainThread().scheduleDirect(CompletedTask())
                            // Clearing over keeps the code after the loop from sending a second
                            // completion or a StopTask.
                            over = false
                            break
                        }
                    }
                    // This is the unknown-length case reaching end of stream. A known length that
                    // the stream ends short of, or a length of 0, skips this branch and falls
                    // through to StopTask.
                    if (over && bytesRead == -1 && totalSize < 0) {
                        AndroidSchedulers.mainThread().scheduleDirect(CompletedTask())
                        over = false
                    }
                    if (over) {
                        // Pause, cancel and a short stream all end here and only drop the task
                        // state; no listener hears of it.
                        AndroidSchedulers.mainThread().scheduleDirect(StopTask())
                    }
                } catch (e: Throwable){
                    AndroidSchedulers.mainThread().scheduleDirect(FileErrorTask(e))
                } finally{
                    // Errors while flushing or closing are ignored and do not change the reported
                    // outcome.
                    try {
                        fos?.flush();
                        inputStream?.close();
                        fos?.close();
                    } catch (ex: Exception) {
                    }
                }
            }

            /**
             * Marks the record completed (status 2) through the same path FileDownloader's
             * completed callback uses.
             */
            inner class CompletedTask : Runnable {
                override fun run() {
                    handleCompleted(task)
                }
            }

            /**
             * Drops the task state before reporting, so a later retry starts without stale flags.
             */
            inner class FileErrorTask(private val e: Throwable?) : Runnable {
                override fun run() {
                    taskStates.remove(url)
                    handleError(task, e)
                }
            }

            inner class StopTask : Runnable {
                override fun run() {
                    taskStates.remove(url)
                }
            }

            /**
             * Hands listeners a percentage in the soFarBytes slot, not a byte count as
             * FileDownloader's progress does. For 3,145,728 of 6,291,456 bytes they get 50 and
             * 6291456. A total above Int.MAX_VALUE is cut to its low 32 bits by toInt.
             */
            inner class ByteProgressTask(private val soFarBytes: Long, private val totalBytes: Long) : Runnable {
                override fun run() {
                    val computedProgress = (soFarBytes * 1f / totalBytes * 100).let { if (it > Int.MAX_VALUE) Int.MAX_VALUE else it.toInt() }
                    broadcastProgress(task, computedProgress.toInt(), totalBytes.toInt())
                }
            }

            /**
             * Reports the pause with the bytes written so far, capped at Int.MAX_VALUE. The size
             * of the dropped chunk goes in the totalBytes slot. The flag is then reset, and the
             * StopTask queued after this removes the whole entry.
             */
            inner class ProgressUpdateTask(private val soFarBytes: Long, private val bytesRead: Int) : Runnable {
                override fun run() {
                    if (soFarBytes > Int.MAX_VALUE) {
                        handlePaused(task, Int.MAX_VALUE, bytesRead)
                    }else{
                        handlePaused(task, soFarBytes.toInt(), bytesRead)
                    }
                    taskStates[url]?.paused = false
                }
            }
        }
    }

    /**
     * Fallback used from the queue listener's error callback. The request is queued asynchronously
     * and handled by ResponseCallback.
     */
    fun downloadByOkHttp(url: String?, filePath: String?, task: BaseDownloadTask?) {
        LogUtils.logi("web_import", "downloadByOkHttp id:${task?.id} fileName:${task?.filename} ")
        if (httpClient == null) {
            httpClient = OkHttpClient()
        }
        // Asking for identity encoding keeps contentLength equal to the bytes actually written,
        // which the completion check in FileWriteTask compares against.
        val request = Request.Builder()
            .url(url)
            .addHeader("Accept-Encoding", "identity")
            .build()
        httpClient?.newCall(request)?.enqueue(ResponseCallback(task, url, filePath))
    }

    /**
     * cl is a fallback content length for when FileDownloader reports 0 in pending. The listener
     * captures it only on the call that creates the queue set; later calls reuse that listener, so
     * their cl is not used.
     */
    fun startFileDownload(url: String?, cl:Long) {
        FileDownloader.setup(ApplicationContext.context())
        if (queueSet == null) {
            val queueTarget = object : FileDownloadListener() {
                // Writes a new status-0 record for the URL, replacing any earlier one, before
                // notifying listeners. This way listeners that read the store already find it.
                override fun pending(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {
                    LogUtils.logi(
                        "web_import", "id:${task?.id}" +
                                " fileName:${task?.filename}" +
                                " pending-- totalBytes:${totalBytes}" +
                                " soFarBytes:${soFarBytes}"
                    )
                    val jsonInfo = DownloadFileInfo();
                    jsonInfo.url = task?.url
                    // For example, totalBytes 0 with cl 1,500,000 stores 1,500,000; any other
                    // totalBytes is stored as reported.
                    jsonInfo.content_length = if(totalBytes.toLong() == 0L) cl else totalBytes.toLong()
                    // Throws if the task is null, before anything is stored.
                    jsonInfo.download_id = task?.id!!
                    jsonInfo.download_status = 0
                    val files = resolveFileNames(task?.url)
                    if (files.isNotEmpty()) {
                        jsonInfo.file_name = files[0]
                        jsonInfo.file_path = files[1]
                        // This temp path is the one removeDownload deletes together with the final
                        // file.
                        jsonInfo.file_tmp_path = FileDownloadUtils.getTempPath(jsonInfo.file_path)
                        jsonInfo.enter_time = System.currentTimeMillis()
                        store.putString(jsonInfo.url, JsonUtils.bean2JsonByFastJson(jsonInfo))
                        for (listener in listeners) {
                            listener.pending(task, soFarBytes, totalBytes)
                        }
                    } else {
                        // Calls this listener's own error, which resolves the names again. If they
                        // are still empty, listeners receive an error with a null throwable.
                        error(task, null)
                    }
                }

                override fun progress(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {
                    handleProgress(task, soFarBytes, totalBytes)
                }

                override fun completed(task: BaseDownloadTask?) {
                    handleCompleted(task)
                }

                override fun paused(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {
                    handlePaused(task, soFarBytes, totalBytes)
                }

                // An error from FileDownloader is not reported while a target path resolves: the
                // URL is downloaded again with OkHttp. The record's error status is written only
                // if that fallback fails.
                override fun error(task: BaseDownloadTask?, e: Throwable?) {
                    if (resolveFileNames(task?.url).isNotEmpty()) {
                        downloadByOkHttp(
                            task?.url,
                            resolveFileNames(task?.url)[1],
                            task
                        )
                    } else {
                        for (listener in listeners) {
                            listener.error(task, e)
                        }
                    }
                }

                override fun warn(task: BaseDownloadTask?) {
                    LogUtils.logi("web_import", "id:${task?.id}" +
                                " fileName:${task?.filename} warn--")
                    for (listener in listeners) {
                        listener.warn(task)
                    }
                }
            }
            // Every later startFileDownload call only enqueues into this same queue set and
            // listener.
            queueSet = FileDownloadQueueSet(queueTarget)
            // FileDownloader retries a task once before error fires and the OkHttp fallback
            // starts.
            queueSet?.setAutoRetryTimes(1)

        }
        enqueueDownload(url)
    }

    /**
     * Looks up the URL's record; a missing key is parsed from the empty default.
     */
    fun readFileInfo(url: String?): DownloadFileInfo? {
        val jsonInfo = store.getString(url, "")
        return JsonUtils.json2BeanByFastJson(jsonInfo ?: "", DownloadFileInfo::class.java)
    }

    /**
     * Returns [display name, full .txt path], or an empty list when the URL is null or empty or
     * the data directory is unavailable. Names from a stored record take priority over ones
     * derived from the URL.
     */
    fun resolveFileNames(url: String?): List<String> {
        if (url == null || url.isEmpty())
            return ArrayList()
        val files = ArrayList<String>()
        val finalInfo: DownloadFileInfo? = readFileInfo(url)
        var filePath = ChapterCacheManager.getInstance().getWebNovelPath(url)
        var fileName = ChapterCacheManager.getInstance().getWebNovelFileName(url)

        if (finalInfo != null) {
            filePath = finalInfo.file_path.toString()
            fileName = finalInfo.file_name.toString()
        }
        // If a file already exists, the name gets a suffix. "Book" becomes "Book(2)" and "Book(2)"
        // becomes "Book(3)"; "Book(x)" stays as it is because x is not all digits.
        if (File(filePath).exists()) {
            val fileNameTail = fileName.indexOf(")")
            val fileNameHead = fileName.indexOf("(")
            // Uses the first "(" and the first ")"; a suffix is bumped only when that ")" is the
            // last character. "A(1)B(2)" fails this test and becomes "A(1)B(2)(2)".
            if (fileNameTail > 0 && fileNameHead >= 0 && fileNameTail == fileName.length - 1) {
                val duplicationNumber = fileName.substring(fileNameHead + 1, fileName.length - 1)
                val realfileName = fileName.substring(0, fileNameHead)
                if (TextUtils.isDigitsOnly(duplicationNumber)) {
                    fileName = "$realfileName(${duplicationNumber.toInt() + 1})"

                }
            } else {
                fileName = "$fileName(2)"
            }
        }
        val datafile = ChapterCacheManager.getInstance().webNovelDataTxt
        // An empty data directory shows a permission toast and returns the empty list, which
        // callers treat as "cannot download".
        if (datafile == null || datafile.isEmpty()) {
            ToastUtils.showShort(R.string.file_down_fail_please_open_permission)
        } else {
            files.add(fileName)
            // The full path is always rebuilt from the data directory and the name, not from the
            // stored file_path.
            files.add(ChapterCacheManager.getInstance().webNovelDataTxt + fileName + ".txt")
        }
        return files
    }

    /**
     * Callers pass either byte counts or, from ByteProgressTask, a percentage; listeners get
     * whichever was passed.
     */
    fun broadcastProgress(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {
        for (listener in listeners) {
            listener.progress(task, soFarBytes, totalBytes)
        }
    }

    /**
     * Second content-length probe, run with HttpURLConnection on a single-task pool while
     * handleProgress has no length. It also installs a process-wide default CookieManager that
     * accepts all cookies.
     */
    private inner class ContentLengthTask(
        val task: BaseDownloadTask?,
        val info: DownloadFileInfo?,
        val soFarBytes: Int,
        val ref: Ref.IntRef
    ) : Runnable {
        override fun run() {
            var input: InputStream?
            CookieHandler.setDefault(CookieManager(null, CookiePolicy.ACCEPT_ALL))

            val url = URL(task?.url)
            val urlConnection = url.openConnection()
            urlConnection.setRequestProperty("Accept-Encoding", "identity")
            urlConnection.setRequestProperty("Charset", "UTF-8")
            urlConnection.doOutput = true

            val httpURLConnection = urlConnection as HttpURLConnection
            try {
                input = httpURLConnection.inputStream
                // The response code and length are read only when the stream already reports
                // available bytes; otherwise the probe ends with no update.
                if (input.available() != 0) {
                    val code = httpURLConnection.responseCode
                    LogUtils.logi(
                        "web_import", "acquire contentlength id:${task?.id}" +
                                " fileName:${task?.filename}" +
                                " ---totalsize---:${httpURLConnection.contentLength}" +
                                "  ---code---:${code}"
                    )
                    // Only a 200 with a positive length updates the record. contentLength is an
                    // Int here, so a size it cannot fit comes back as -1 and is ignored.
                    if (code == 200 && httpURLConnection.contentLength > 0) {
                        val length = httpURLConnection.contentLength.toLong()
                        // Runs on the main thread. It writes the length into the shared info
                        // object and stores it. The broadcast total is ref.element, which still
                        // holds the non-positive totalBytes from handleProgress.
                        AndroidSchedulers.mainThread().scheduleDirect {
                            info?.content_length = length
                            store.putString(task?.url, JsonUtils.bean2JsonByFastJson(info))
                            broadcastProgress(task, soFarBytes, ref.element)
                        }
                    }
                }
                input.close()
            } catch (e: Exception) {
                AndroidSchedulers.mainThread().scheduleDirect(ContentLengthErrorTask(e))
            }
        }

        /**
         * Probe failures change nothing; a later progress call starts another probe while the
         * stored length stays non-positive.
         */
        inner class ContentLengthErrorTask(private val e: Throwable?) : Runnable {

            override fun run() {
                //do nothing
            }

        }
    }

    /**
     * Returns every parseable record. Completed ones (status 2) are kept only while their file
     * exists and is non-empty; otherwise their store entry is deleted. Unparseable entries are
     * skipped but left in the store.
     */
    fun queryAll(): List<DownloadFileInfo> {
        val allKeys = store.allKeys()
        val downlist = mutableListOf<DownloadFileInfo>()
        if (allKeys != null) {
            for (allKey in allKeys) {
                val jsonInfo = store.getString(allKey, "")
                if (!TextUtils.isEmpty(jsonInfo)) {
                    val info = JsonUtils.json2BeanByFastJson(jsonInfo, DownloadFileInfo::class.java)
                    if (info != null) {
                        if (info.download_status == 2) {
                            val file = File(info.file_path)
                            if (file.exists() && file.length() > 0L)
                                downlist.add(info)
                            else
                                store.removeValueForKey(info.url)
                        } else {
                            downlist.add(info)
                        }
                    }
                }
            }
        }
        // The comparator returns 0 for every pair, and this sort is stable, so the list keeps the
        // order in which allKeys listed the records.
        downlist.sortWith(queryAllComparator)
        return downlist.toList()
    }

    /**
     * Marks the record as progressing (status 1) with the current byte count and then broadcasts.
     * A positive totalBytes becomes the stored length. Otherwise the stored length is used, capped
     * at Int.MAX_VALUE: totalBytes -1 with 5,000,000 stored broadcasts 5,000,000. If nothing
     * usable is stored, two probes are started and totalBytes is broadcast as it is.
     */
    fun handleProgress(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {
        val jsonInfo = store.getString(task?.url, "")
        // The guard also prevents an integer division by zero in the percentage.
        if (totalBytes > 0) LogUtils.logi(
            "web_import", "id:${task?.id}" +
                    " fileName:${task?.filename}" +
                    " progress--${soFarBytes * 100 / totalBytes}% ${task?.url}"
                    + " jsonInfo:${jsonInfo}"
        )
        val info = JsonUtils.json2BeanByFastJson(jsonInfo, DownloadFileInfo::class.java)
        info?.download_status = 1
        info?.current_length = soFarBytes.toLong()
        // Held in a Ref so the same value can be handed to ContentLengthTask.
        val ref = Ref.IntRef()
        ref.element = totalBytes
        if (totalBytes > 0) {
            info?.content_length = totalBytes.toLong()
        } else {
            if ((info?.content_length ?: 0L) <= 0L) {
                if (httpClient == null) {
                    httpClient = OkHttpClient()
                }
                // The limit is read before the request is sent, and counts only rise when earlier
                // requests finish. Several probes can therefore be in flight before the limit is
                // reached.
                if ((retryCounts[task?.url] ?: 0) > 3) return
                // A full GET whose only use is the response's contentLength; a length of 0 or more
                // is saved on the main thread.
                httpClient?.newCall(
                    Request.Builder()
                        .url(task?.url)
                        .addHeader("Accept-Encoding", "identity")
                        .addHeader("Charset", "UTF-8")
                        .build()
                )?.enqueue(object : Callback {
                    override fun onFailure(call: Call, e: IOException) {
                        val count = retryCounts[task?.url] ?: 0
                        retryCounts[task?.url] = count + 1
                    }

                    override fun onResponse(call: Call, response: Response) {
                        val count = retryCounts[task?.url] ?: 0
                        retryCounts[task?.url] = count + 1
                        if (response.isSuccessful) {
                            val length: Long = response.body()?.contentLength()!!
                            if (length >= 0) {
                                AndroidSchedulers.mainThread().scheduleDirect {
                                    info?.content_length = length
                                    store.putString(task?.url, JsonUtils.bean2JsonByFastJson(info))
                                    broadcastProgress(task, soFarBytes, totalBytes)
                                }
                            }
                        }
                    }
                })
                // Runs alongside the OkHttp probe; whichever finishes later writes the final
                // length into the same info object.
                ThreadPoolUtil.instance.addSingleTask(ContentLengthTask(task, info, soFarBytes, ref))
            } else {
                ref.element =
                    if ((info?.content_length ?: 0L) > Int.MAX_VALUE) Int.MAX_VALUE else info?.content_length?.toInt()
                        ?: 0
            }
        }
        // This write happens before either probe finishes, so a probe result later overwrites it
        // with the length filled in.
        store.putString(task?.url, JsonUtils.bean2JsonByFastJson(info))
        broadcastProgress(task, soFarBytes, ref.element)
    }

    /**
     * Marks the record completed (status 2), notifies listeners and posts "download" on the
     * "web_downloaded" bus. The failure toast appears only when the stored length gives 0 (for
     * example no record, or a stored length of 0), and completion is recorded anyway. A negative
     * stored length gives a negative total here and no toast.
     */
    fun handleCompleted(task: BaseDownloadTask?) {
        var totalBytes = 0
        val jsonInfo = store.getString(task?.url, "")
        if (!TextUtils.isEmpty(jsonInfo)) {

            val info = JsonUtils.json2BeanByFastJson(jsonInfo, DownloadFileInfo::class.java)
            if (info != null) {
                totalBytes =
                    if (info.content_length > Int.MAX_VALUE) Int.MAX_VALUE else info.content_length.toInt()
            }
        }
        if (totalBytes == 0) {
            ToastUtils.showShort(R.string.download_failed);
        }
        LogUtils.logi("web_import", "id:${task?.id}" +
                " fileName:${task?.filename} " +
                "completed--jsonInfo:${jsonInfo}" +
                " path:${task?.path}")
        if (!TextUtils.isEmpty(jsonInfo)) {

            val info = JsonUtils.json2BeanByFastJson(jsonInfo, DownloadFileInfo::class.java)
            if (info != null) {
                info.download_status = 2
                // A missing length is filled first from current_length, then from the file's size
                // on disk. A record with 0 and 0 and an existing 2,400,000-byte file ends with
                // 2,400,000.
                if (info.content_length <= 0) {
                    info.content_length = info.current_length
                    if (info.content_length <= 0 && !TextUtils.isEmpty(info.file_path)) {
                        info.content_length = File(info.file_path).length()
                    }
                }
                store.putString(task?.url, JsonUtils.bean2JsonByFastJson(info))
            }
        }
        for (listener in listeners) {
            listener.completed(task)
        }
        val data = CustomLiveDataBus.get().with("web_downloaded", String::class.java)
        data?.postValue("download")//下载完成回调
    }

    /**
     * Writes status 3 to the URL's record before notifying listeners.
     */
    fun handleError(task: BaseDownloadTask?, e: Throwable?) {
        val jsonInfo = store.getString(task?.url, "")
        LogUtils.logi("web_import", "id:${task?.id}" +
                " fileName:${task?.filename} " +
                "error--${e?.message}")
        val info = JsonUtils.json2BeanByFastJson(jsonInfo, DownloadFileInfo::class.java)
        info?.download_status = 3
        store.putString(task?.url, JsonUtils.bean2JsonByFastJson(info))
        for (listener in listeners) {
            listener.error(task, e)
        }
    }

    /**
     * Writes status 4; the log is skipped when totalBytes is not positive, which avoids dividing
     * by zero.
     */
    fun handlePaused(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {
        val jsonInfo = store.getString(task?.url, "")
        if (totalBytes > 0) LogUtils.logi("web_import", "id:${task?.id}" +
                " fileName:${task?.filename} " +
                "paused--${soFarBytes * 100 / totalBytes}% jsonInfo:${jsonInfo}")
        val info = JsonUtils.json2BeanByFastJson(jsonInfo, DownloadFileInfo::class.java)
        info?.download_status = 4
        store.putString(task?.url, JsonUtils.bean2JsonByFastJson(info))
        for (listener in listeners) {
            listener.paused(task, soFarBytes, totalBytes)
        }
    }

    companion object {
        /**
         * Treats every pair as equal, so queryAll's sort leaves the order unchanged.
         */
        private val queryAllComparator: Comparator<DownloadFileInfo> =
            Comparator { _, _ ->
                0
            }
        /**
         * Cleared by releaseDownloader, so a later currentInstance call builds a new manager.
         */
        private var instance: WebDownloadManager? = null

        /**
         * Builds the instance on first use, checking inside a lock on the class so that concurrent
         * first calls create only one.
         */
        fun currentInstance(): WebDownloadManager? {
            if (instance == null) {
                synchronized(WebDownloadManager::class.java) {
                    if (instance == null) {
                        instance = WebDownloadManager()
                    }
                }
            }
            return instance
        }
    }
}
