/*
 * Request parameters with paging defaults of page 1 and size 6, a style of 17, and a list of book
 * ids that is empty by default.
 */
package com.tellefen.common.network.libraries.request

import com.selnerex.config.base.BaseRequestParams

class BookDetailCancelRequestBean : BaseRequestParams() {

    var preferenceId: Int? = 0

    var pageNum: Int? = 1

    var style: Int? = 17

    var pageSize: Int? = 6

    var bookIds: List<String>? = ArrayList()

}
