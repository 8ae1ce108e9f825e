/*
 * Adapter between the update library's HTTP interface and RetrofitClient.okHttpClient. Version
 * checks go through enqueue, which delivers the body text or an error, and APK downloads stream to
 * disk with progress. Active downloads are kept in downloads by URL so cancelDownload can reach
 * them, and all callbacks run on OkHttp's background threads.
 */
package com.selnerex.config.tool

import com.selnerex.config.tool.network.RetrofitClient
import com.xuexiang.xupdate.proxy.IUpdateHttpService
import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.HttpUrl
import okhttp3.Request
import okhttp3.Response
import java.io.File
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap

/**
 * XUpdate's HTTP work (version check requests and the APK download) on the app's OkHttp client.
 */
class OKHttpUpdateHttpService : IUpdateHttpService {

    private val downloads = ConcurrentHashMap<String, Call>()

    override fun asyncGet(url: String, params: MutableMap<String, Any>, callback: IUpdateHttpService.Callback) {
        // Parameters become query parameters through toString. A url that cannot be parsed throws
        // here, straight to the caller, before any callback runs.
        val builder = HttpUrl.get(url).newBuilder()
        params.forEach { (k, v) -> builder.addQueryParameter(k, v.toString()) }
        enqueue(Request.Builder().url(builder.build()).build(), callback)
    }

    override fun asyncPost(url: String, params: MutableMap<String, Any>, callback: IUpdateHttpService.Callback) {
        // Sent form-encoded, each value written with toString.
        val body = FormBody.Builder().apply { params.forEach { (k, v) -> add(k, v.toString()) } }.build()
        enqueue(Request.Builder().url(url).post(body).build(), callback)
    }

    override fun download(url: String, path: String, fileName: String, callback: IUpdateHttpService.DownloadCallback) {
        // onStart fires on the calling thread, before the request exists.
        callback.onStart()
        val call = RetrofitClient.okHttpClient.newCall(Request.Builder().url(url).build())
        // Registered before enqueue, so a cancel can find the call at once.
        downloads[url] = call
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                downloads.remove(url)
                callback.onError(e)
            }

            override fun onResponse(call: Call, response: Response) {
                try {
                    // The body is checked first and then the status; either failure lands in the
                    // catch and so in onError.
                    val body = response.body() ?: throw IOException("empty body")
                    if (!response.isSuccessful) throw IOException("HTTP " + response.code())
                    val total = body.contentLength()
                    val file = File(path, fileName)
                    file.parentFile?.mkdirs()
                    body.byteStream().use { input ->
                        file.outputStream().use { output ->
                            val buffer = ByteArray(8192)
                            var done = 0L
                            while (true) {
                                val n = input.read(buffer)
                                if (n < 0) break
                                output.write(buffer, 0, n)
                                done += n
                                // Progress is reported only when the length is known
                                // (contentLength is -1 when it is not): 4096 of 16384 bytes
                                // reports 0.25.
                                if (total > 0) callback.onProgress(done.toFloat() / total, total)
                            }
                        }
                    }
                    callback.onSuccess(file)
                } catch (e: Exception) {
                    callback.onError(e)
                } finally {
                    // Runs after success and error alike, so the map entry and the connection are
                    // released on every path.
                    downloads.remove(url)
                    response.close()
                }
            }
        })
    }

    override fun cancelDownload(url: String) {
        // A canceled call still reaches onFailure, which reports onError.
        downloads.remove(url)?.cancel()
    }

    private fun enqueue(request: Request, callback: IUpdateHttpService.Callback) {
        RetrofitClient.okHttpClient.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) = callback.onError(e)

            override fun onResponse(call: Call, response: Response) {
                response.use {
                    // A missing body counts as "". response.use closes the response after the
                    // callback.
                    if (it.isSuccessful) callback.onSuccess(it.body()?.string() ?: "")
                    else callback.onError(IOException("HTTP " + it.code()))
                }
            }
        })
    }
}
