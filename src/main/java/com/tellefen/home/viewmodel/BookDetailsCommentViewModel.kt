/*
 * Sends a book detail screen's comment actions to the repository: listing comments, liking,
 * listing replies, posting and hiding. Each method wraps one repository call in launchOnlyResult
 * and reports through the same three-argument callback. On success that is false, 0 and the
 * untyped result. On failure it is true, the error code and the error message. Nothing is stored
 * between calls, so the methods can run in any order.
 */
package com.tellefen.home.viewmodel

import app.api.book.BookRepository
import com.selnerex.config.base.BaseViewModel

class BookDetailsCommentViewModel(private val repository:BookRepository) :BaseViewModel(){


    /**
     * 剧评/帖子评论列表
     */
    fun getCommentLists(mBookId:String,dynamicType:Int,commentType:Int,sortType:Int,pageNo:Int,
                        onResult: (isError:Boolean, code: Int, data: Any?) -> Unit){
        // The data argument holds the repository result on success but the error message string on
        // failure, so callers must check isError before casting it.
        launchOnlyResult(
            block = {
                repository.getBookComments(mBookId,dynamicType,commentType,sortType,pageNo)
            },
            success = {
                onResult(false,0,it)
            },
            error = {
                onResult(true,it.code,it.errMsg)
            })
    }

    /**
     * 评论点赞
     */
    fun setCommentLikeData(commentId:String,followType:Int,cancelStatus:Int,repostId:Int,
                           onResult: (isError: Boolean, code: Int, data: Any?) -> Unit){
        // The second argument to likeComment is always 1 here; callers choose only followType,
        // cancelStatus and repostId.
        launchOnlyResult(
            block = {
                repository.likeComment(commentId,1,followType,cancelStatus,repostId)
            },
            success = {
                onResult(false,0,it)
            },
            error = {
                onResult(true,it.code,it.errMsg)
            })
    }

    fun getDynamicReplyList(parentId:String,replyId:Int,sortType:Int,op:Int,
                            onResult: (isError: Boolean, code: Int, data: Any?) -> Unit){
        // Page size is fixed at 10 and the last argument at 2; op and sortType pass through
        // unchanged.
        launchOnlyResult(
            block = {
                repository.getCommentReplies(parentId,replyId,sortType,10,op,2)
            },
            success = {
                onResult(false,0,it)
            },
            error = {
                onResult(true,it.code,it.errMsg)
            })
    }


    fun addDynamicComment(dynamicId:String?,pCommentId:String?,content:String?,
                          dynamicType:Int,commentGroupId:Int,
                          onResult: (isError: Boolean, code: Int, data: Any?) -> Unit){
        // A null dynamicId goes out as an empty string through orEmpty, while a null pCommentId or
        // content goes through as null; the second and third arguments are always an empty string
        // and null.
        launchOnlyResult(
            block = {
                repository.postComment(pCommentId,"",null,dynamicId.orEmpty(),content,2,dynamicType,commentGroupId)
            },
            success = {
                onResult(false,0,it)
            },
            error = {
                onResult(true,it.code,it.errMsg)
            })
    }
    fun delDynamicComment(commentId:String,replyType:Int,
                          onResult: (isError: Boolean, code: Int, data: Any?) -> Unit){
        launchOnlyResult(
            block = {
                repository.hideComment(commentId,replyType)
            },
            success = {
                onResult(false,0,it)
            },
            error = {
                onResult(true,it.code,it.errMsg)
            })
    }

}
