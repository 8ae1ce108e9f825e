/*
 * Adds a keyed launch for BookData and keeps the current BookData for the process. An empty key
 * launches untracked, while any other key replaces and cancels the job last started under it in
 * the same scope. createBookData destroys the instance held before and then builds and stores a
 * new one.
 */
package com.selnerex.panda.ui.readercore.data

import android.content.Intent
import com.selnerex.panda.fishballbase.BaseActivity
import com.renmelio.books.fastread.doudou.module.reader.data.TxtBookData
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

private val singleCoroutineMap = ConcurrentHashMap<CoroutineScope, ConcurrentHashMap<String, Job>>()

fun BookData.launch(
    singleCoroutineKey: String,
    block: suspend CoroutineScope.(BookData) -> Unit
) {
    val bookData = this
    val bookBlock: suspend CoroutineScope.() -> Unit = { block(this, bookData) }
    if (singleCoroutineKey.isEmpty()) {
        launch(block = bookBlock)
    } else {
        var map = singleCoroutineMap[this]
        if (map == null) {
            // Removes this scope's map once its Job completes; with no Job in the context, nothing
            // is registered.
            coroutineContext[Job]?.invokeOnCompletion { singleCoroutineMap.remove(this) }
            map = ConcurrentHashMap()
            // If two callers build a map at the same time, putIfAbsent keeps one and the other
            // caller adopts it.
            val old = singleCoroutineMap.putIfAbsent(this, map)
            if (old != null) {
                map = old
            }
        }
        synchronized(map) {
            val job = launch(block = bookBlock)
            map.put(singleCoroutineKey, job)?.cancel()
            // The two-argument remove deletes only if this job is still stored, so a cancelled job
            // cannot drop its replacement.
            job.invokeOnCompletion { map.remove(singleCoroutineKey, job) }
        }
    }
}

/**
 * 当前正在运行的阅读器资料对象。
 */
private val bookDataRef = AtomicReference<BookData>(null)

fun createBookData(bookReaderActivity: BaseActivity<Any>, intent: Intent): BookData {
    val last = bookDataRef.get()
    last?.destroy()
    return TxtBookData(bookReaderActivity)
        .apply { parseIntent(intent) }
        .also { bookDataRef.lazySet(it) }
}

fun BookData?.isOurBook(): Boolean {
    return this != null && this.bookType == BookDataConst.EXTRA_BOOK_TYPE_NET
}
