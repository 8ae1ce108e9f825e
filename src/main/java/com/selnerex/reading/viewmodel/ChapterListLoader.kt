/*
 * Fetches a book's chapter list on the IO dispatcher, passes it to the callback, then saves it in
 * a child coroutine.
 */
package com.selnerex.reading.viewmodel

import com.tellefen.model.read.BookBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ChapterListLoader<T>(
    private val viewModel: ReadingViewModel,
    private val bean: BookBean,
    private val onLoaded: (List<T>) -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // withContext suspends until the repository returns, then resumes on the caller's context.
        val list = withContext(Dispatchers.IO) { viewModel.repository().getChapterList(bean) }
        // onLoaded runs before the save is launched, so the callback receives chapters not yet
        // stored.
        @Suppress("UNCHECKED_CAST")
        onLoaded(list as List<T>)
        // Store the loaded chapters without blocking the caller
        scope.launch { viewModel.repository().saveChapterList(bean, list) }
    }
}
