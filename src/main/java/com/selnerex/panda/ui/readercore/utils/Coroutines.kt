/*
 * Coroutine helpers for the reader: one handler that logs failures, shortcuts that switch to the
 * IO or main dispatcher, and fragment launches that can replace an earlier job by tag.
 */
package com.selnerex.panda.ui.readercore.utils

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.selnerex.config.tool.LogUtils
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.WeakHashMap

/**
 * Logs an uncaught coroutine failure instead of letting it end the app.
 */
@get:JvmName("coroutineErrorHandler")
val coroutineErrorHandler = CoroutineExceptionHandler { _, throwable ->
    LogUtils.loge("coroutine error: $throwable")
}

fun getCoroutineErrorHandler(): CoroutineExceptionHandler = coroutineErrorHandler

suspend fun <T> withIo(block: suspend CoroutineScope.() -> T): T = withContext(Dispatchers.IO, block)

suspend fun <T> withMain(block: suspend CoroutineScope.() -> T): T = withContext(Dispatchers.Main, block)

/**
 * Fragments are weak keys, so the tag map of a fragment that is no longer referenced can be
 * collected.
 */
private val taggedJobs = WeakHashMap<Fragment, MutableMap<String, Job>>()

/**
 * Runs block off the main thread while the fragment lives. A job started with a tag cancels the
 * fragment's earlier job of the same tag.
 */
fun Fragment.launch(tag: String? = null, block: suspend CoroutineScope.() -> Unit): Job {
    // The job runs on Dispatchers.IO inside lifecycleScope, so it is cancelled when the fragment's
    // lifecycle is destroyed. Its failures go to the logging handler.
    val job = lifecycleScope.launch(Dispatchers.IO + coroutineErrorHandler, block = block)
    if (tag != null) {
        val jobs = taggedJobs.getOrPut(this) { mutableMapOf() }
        // put returns the job previously stored under the tag, and cancelling it leaves only the
        // newest job per tag running. Cancelling a job that has already finished has no effect.
        jobs.put(tag, job)?.cancel()
    }
    return job
}
