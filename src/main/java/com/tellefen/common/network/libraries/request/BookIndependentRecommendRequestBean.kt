/*
 * Request parameters holding a preference id and a book id, both of them non-null.
 */
package com.tellefen.common.network.libraries.request

import com.selnerex.config.base.BaseRequestParams

class BookIndependentRecommendRequestBean : BaseRequestParams(){

    var preferenceId: Int = 0

    var bookId: String = ""

}
