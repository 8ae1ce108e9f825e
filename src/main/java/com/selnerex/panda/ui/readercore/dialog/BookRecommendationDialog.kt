/*
 * Shows a bottom-anchored dialog that lists books recommended for one book and opens the reader on
 * the one the user taps. onViewCreated restores the category and book ids from saved state and
 * attaches the adapter to the list. It then calls initData, which requests recommendations through
 * FileImportHelper with a page size of 3, and initClickListener. The "show today" toggle is copied
 * into isSelected, and onDestroy reads that field to store today's formatted date through
 * MMKVDefaultManager. The close icon only reports "finish" to callBack, so the host decides
 * whether and how to close the dialog.
 */
package com.selnerex.panda.ui.readercore.dialog

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.tellefen.common.network.libraries.request.ReadMikeRequestBean
import com.tellefen.home.dialog.BaseHomeDialogFragment
import com.tellefen.model.libraries.BookInfo
import com.selnerex.config.tool.DateTimeUtils
import com.selnerex.config.tool.manager.MMKVDefaultManager
import com.selnerex.panda.R
import com.selnerex.panda.ui.readercore.ReaderBookActivity
import com.selnerex.panda.ui.readercore.adapter.BookRecommendationAdapter
import com.selnerex.panda.ui.readercore.basemvp.INetCommCallback
import com.selnerex.panda.ui.readercore.basemvp.utils.Utils
import com.selnerex.panda.ui.shelf.helper.FileImportHelper

import kotlinx.android.synthetic.main.book_recommendation_dialog.*

class BookRecommendationDialog(
    var mCategoryId: String = "",
    var mBookId: String = "",
    var callBack: ((String) -> Unit) = {},
) :
    BaseHomeDialogFragment() {

    // Holds the last fetched list. Each response replaces it rather than appending to it.
    private var bookRecommendationList: MutableList<BookInfo>? = null

    // Null until onViewCreated builds it, which is why every use goes through ?.
    private var bookRecommendationAdapter: BookRecommendationAdapter? = null

    // Mirrors the selected state of the "show today" view and is read only in onDestroy.
    private var isSelected = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.book_recommendation_dialog, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Only the toggle state at destruction counts, so turning it on and then off again before
        // closing stores nothing.
        if (isSelected) {
            MMKVDefaultManager.getInstance()
                .setBookRecommendationType(DateTimeUtils.formatDateDay(DateTimeUtils.gainCurrentDate()))
        }
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null) {
            val window = dialog.window
            val params = window?.attributes
            params?.windowAnimations = R.style.AnimBottom //设置动画效果
            // Bottom gravity together with the AnimBottom style anchors the dialog to the lower
            // edge of the screen.
            window?.setGravity(Gravity.BOTTOM)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The bundle is non-null only when the fragment is recreated, and a recreated fragment
        // gets the empty constructor defaults, so the ids come back from here. Each falls back to
        // its current value if its key is absent.
        savedInstanceState?.let {
            mCategoryId = it.getString("category_id", mCategoryId)
            mBookId = it.getString("book_id", mBookId)
        }
        rv_recommendation_list.layoutManager = LinearLayoutManager(context)
        bookRecommendationAdapter = BookRecommendationAdapter(R.layout.book_recommendation_item)
        rv_recommendation_list.adapter = bookRecommendationAdapter
        // Runs after the adapter is assigned, so a response always finds an adapter to fill.
        initData()
        initClickListener()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("category_id", mCategoryId)
        outState.putString("book_id", mBookId)
    }

    private fun initClickListener() {
        // Unless this is a fast repeat click, the host activity is finished and the reader opens on
        // the tapped book. The dialog is dismissed either way.
        bookRecommendationAdapter?.setOnItemClickListener { _, _, position ->
            if (!Utils.isFastClick()) {
                bookRecommendationAdapter?.data?.let {
                    activity?.finish()
                    val intent = Intent(context, ReaderBookActivity::class.java)
                    // position indexes the adapter's current data, so the extra carries the bookId
                    // of the tapped row.
                    intent.putExtra("book_id", it[position].bookId)
                    startActivity(intent)
                }
                dismiss()
            } else {
                dismiss()
            }
        }
        // Flips the view's selected state and copies it into isSelected, keeping the field equal
        // to the view.
        tv_show_today.setOnClickListener { tv_show_today.isSelected = !it.isSelected
            isSelected = tv_show_today.isSelected }
        // Does not dismiss the dialog itself; only the callback is told.
        iv_first_charge_close.setOnClickListener { callBack.invoke("finish") }
    }

    private fun initData() {
        val readMikeRequestBean = ReadMikeRequestBean()
        readMikeRequestBean.book_id = mBookId
        readMikeRequestBean.mid = 88
        readMikeRequestBean.pageSize = "3"

        FileImportHelper.getLastChapterBookRecommend(mContext,
            readMikeRequestBean,
            object : INetCommCallback<List<BookInfo>> {

                override fun onResponse(bookList: List<BookInfo>?) {
                    // Clearing first means a null response empties the list. For example, with 3
                    // books shown and then a null response, the cleared list is passed on and the
                    // adapter shows nothing (null if nothing was ever fetched).
                    bookRecommendationList?.clear()
                    if (bookList != null) {
                        bookRecommendationList = bookList.toMutableList()
                    }
                    bookRecommendationAdapter?.setNewInstance(bookRecommendationList)
                }

                // Errors are ignored, so the dialog keeps whatever list it already had, which is
                // empty on the first load.
                override fun onError(errorCode: Int, errorMessage: String?) {
                }
            })
    }
}
