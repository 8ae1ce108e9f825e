/*
 * Suspends while the view model's repository fetches a count for the book's netId.
 */
package com.selnerex.reading.viewmodel

import com.tellefen.model.read.BookBean

suspend fun fetchBookCount(viewModel: ReadingViewModel, bean: BookBean) =
    viewModel.repository().getBookCount(bean.netId)
