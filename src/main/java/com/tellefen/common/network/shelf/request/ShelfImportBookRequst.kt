/*
 * Request parameters with a non-null id and net name, plus a nullable list of ImportRequstInfo
 * entries.
 */
package com.tellefen.common.network.shelf.request

import com.tellefen.model.shelf.ImportRequstInfo
import com.selnerex.config.base.BaseRequestParams

class ShelfImportBookRequst : BaseRequestParams(){

    var id: Int = 0

    var net_name: String = ""

    var localBookList: List<ImportRequstInfo>? = null

}
