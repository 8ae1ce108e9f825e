/*
 * A Kotlin extension on a nullable comment-list result that forwards to the static list walker
 * with an index, and throws RuntimeException when the receiver itself is null.
 */
@file:JvmName("BookCommentFillingDataKt")

package com.selnerex.panda.ui.readercore.ktutils

import com.tellefen.common.network.libraries.request.ReadBookCommentBean
import com.selnerex.panda.ui.readercore.basemvp.bean.BaseResult
import com.renmelio.common.fastread.doudou.common.net.exception.InvalidDataException

@Throws(InvalidDataException::class)
fun BaseResult<List<ReadBookCommentBean?>>?.fillingData(index: Int) {
    this?.run {
        BookCommentFillingData.fillingData(this, index)
    } ?: throw(RuntimeException("BaseResult is null"))
}
