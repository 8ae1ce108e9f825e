/*
 * Wraps book-related repository requests and reports each outcome through a caller-supplied
 * callback whose first argument is true on failure. Every method hands launchOnlyResult three
 * lambdas: the repository request, a success handler that receives the result, and an error
 * handler that reads errMsg. The repository is the only shared state. Chapter content is the one
 * result converted before it reaches the caller.
 */
package com.tellefen.home.viewmodel

import app.api.book.BookRepository
import com.tellefen.common.utils.AesEncryptUtils
import com.tellefen.model.libraries.bookdetails.ShareBean
import com.selnerex.config.base.BaseViewModel

class ListenAiViewModel(private val repository: BookRepository) : BaseViewModel() {


    /**
     * On failure the callback gets a null bean, and the error message is dropped, unlike the other
     * methods.
     */
    fun shareBook(type: Int, id: String, onResult: (isFail: Boolean, ShareBean?) -> Unit) {
        launchOnlyResult(
            { repository.getShareInfo(type, id) },
            {
                onResult(false, it)
            },
            {
                onResult(true, null)
            }
        )

    }

    /**
     * The repository call receives type before commentId, the reverse of this method's parameter
     * order.
     */
    fun addCommentLike(commentId: Int, type: Int, onResult: (isFail: Boolean, String?) -> Unit) {
        launchOnlyResult(
            { repository.addCommentLike(type, commentId) },
            {
                // Success carries no value here; only the error path passes a string, taken from
                // errMsg.
                onResult(false, null)
            },
            {
                onResult(true, it.errMsg)
            }

        )
    }

    fun delBookCase(bookId: List<String>, onResult: (isFail: Boolean, String?) -> Unit) {
        launchOnlyResult(
            { repository.removeBookCase(bookId) },
            {
                onResult(false, null)
            },
            {
                onResult(true, it.errMsg)

            }
        )
    }

    fun addBookCase(mBookId: String, onResult: (isFail: Boolean, String?) -> Unit) {
        launchOnlyResult(
            { repository.addBookCase(mBookId) },
            {
                onResult(false, null)
            },
            {
                onResult(true, it.errMsg)

            }
        )
    }

    /**
     * The request is getBookCommentList, and its raw result is passed to the callback typed as
     * Any.
     */
    fun listenAiParagraphList(
        bookId: String,
        num: Int,
        contentId: String,
        pageSize: Int,
        onResult: (isFail: Boolean, Any?) -> Unit
    ) {
        launchOnlyResult(
            { repository.getBookCommentList(bookId, num, contentId, pageSize) },
            {
                onResult(false, it)
            },
            {
                onResult(true, it.errMsg)

            }
        )
    }

    fun getChapterContent(
        bookId: String,
        contentId: String,
        onResult: (isFail: Boolean, Any?) -> Unit
    ) {
        launchOnlyResult(
            { repository.getChapterContent(bookId, contentId) },
            {
                // The response goes through AesEncryptUtils.getChapterBean first, so callers get
                // the converted chapter object rather than the raw response.
                onResult(false, AesEncryptUtils.getChapterBean(it))
            },
            {
                onResult(true, it.errMsg)

            }
        )
    }

    /**
     * The repository's second argument is always 0 here.
     */
    fun getSimpleChapterList(mBookId: String, onResult: (isFail: Boolean, Any?) -> Unit) {
        launchOnlyResult(
            { repository.getChapterList(mBookId, 0) },
            {
                onResult(false, it)
            },
            {
                onResult(true, it.errMsg)

            }
        )
    }
}
