/*
 * Carries one page of a paged result: the rows plus size, total, current page and page count, each
 * nullable.
 */
package com.tellefen.model

import com.tellefen.model.common.BaseBean
import java.util.ArrayList

/**
 * 分页
 */
class PagingResponseBean<T>(): BaseBean() {
    val size: Int? = null
    val total: Int? = null
    val current: Int? = null
    val rows: ArrayList<T>? = null
    val pages: Int? = null
}
