/*
 * A paged reply read through BasePageRepository, which adds a total and a more-pages flag to the
 * usual code, message and data.
 */
package com.selnerex.config.tool.network

import com.selnerex.config.base.BasePageRepository

/**
 * A page of rows that says whether more remain (current page below the page count).
 */
class PagingNetResult<T>(
    var code: Int = 0,
    var message: String? = null,
    var rows: ArrayList<T>? = null,
    var total: Int = 0,
    var current: Int = 1,
    var pages: Int = 0
) : BasePageRepository<ArrayList<T>> {

    override fun data(): ArrayList<T> = rows ?: ArrayList()

    override fun isSuccess(): Boolean = code == 1

    override fun code(): Int = code

    override fun msg(): String = message ?: ""

    /**
     * Current 2 of 3 pages gives true; current 3 of 3 gives false.
     */
    override fun existSurplusData(): Boolean = current < pages

    override fun total(): Int = total
}
