/*
 * A paged reply read through BaseResponse, with the row list as its data.
 */
package com.selnerex.config.tool.network

import com.selnerex.config.base.BaseResponse

/**
 * A page of rows (code 1 is success): current is the page number, pages the page count, total the row count.
 */
open class PageNetResult<T>(
    var code: Int = 0,
    var message: String? = null,
    var rows: ArrayList<T>? = null,
    var total: Int? = null,
    var current: Int = 1,
    var pages: Int = 0
) : BaseResponse<ArrayList<T>> {

    /**
     * Missing rows give a new empty list on each call; that list is not stored in rows.
     */
    override fun data(): ArrayList<T> = rows ?: ArrayList()

    override fun isSuccess(): Boolean = code == 1

    override fun code(): Int = code

    override fun msg(): String = message ?: ""

    /**
     * Page 2 of 3 has more rows; with the default pages of 0 the answer is false.
     */
    fun existSurplusData(): Boolean = current < pages

    fun currentPage(): Int = current
}
