/*
 * Prepares a preview of reading-record books for a dialog and reports completion through a
 * callback, which receives true once dataList has been replaced.
 */
package com.selnerex.book.viewmodel

import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData
import com.tellefen.model.FootItemBean
import com.tellefen.model.book.BookBriefBean
import com.selnerex.config.base.BaseViewModel
import com.selnerex.config.tool.init
import com.selnerex.config.tool.replaceAll

class ReadRecordDialogViewModel constructor(
    private val books: ArrayList<BookBriefBean>,
) : BaseViewModel() {

    var dataList = ObservableArrayList<Any>()

    var flag = init(MutableLiveData(), false)

    fun loadPreview(onResult: ((Boolean) -> Unit)) {
        val data = mutableListOf<Any>()
        // Eleven books give ten book items plus one FootItemBean, while exactly ten give ten items
        // and no footer.
        if (books.size > 10) {
            data.addAll(books.subList(0, 10))
            data.add(FootItemBean())
        } else {
            data.addAll(books)
        }
        dataList.replaceAll(data)
        onResult.invoke(true)
    }
}
