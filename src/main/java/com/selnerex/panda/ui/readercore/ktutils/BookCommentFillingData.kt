/*
 * Walks the list carried by a result and passes each entry, with that same result and an optional
 * index, to the per-item overload, one call per entry in list order; both entry points are static
 * so Java callers can reach them.
 */
package com.selnerex.panda.ui.readercore.ktutils

import com.tellefen.common.network.libraries.request.ReadBookCommentBean
import com.selnerex.panda.ui.readercore.basemvp.bean.BaseResult
import com.renmelio.common.fastread.doudou.common.net.exception.InvalidDataException

class BookCommentFillingData {


    companion object {
        @JvmStatic
        @Throws(InvalidDataException::class)
        fun fillingData(dateRet: BaseResult<out List<ReadBookCommentBean?>>?, index: Int?) {

            // A null result or a null data list skips the loop without error, and null entries
            // inside the list are still passed along.
            dateRet?.data()?.apply {
                for (i in 0 until this.size) {
                    fillingData(dateRet, this[i], index)
                }
            }

        }


        @JvmStatic
        fun fillingData(dataRet: BaseResult<*>?, currentItem: ReadBookCommentBean?, index: Int?) {
        }
    }
}
