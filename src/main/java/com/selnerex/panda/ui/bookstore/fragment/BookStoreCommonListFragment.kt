/*
 * Shows a vertical list of books passed in through the fragment arguments and opens the reader
 * when a row's child view is tapped. initView builds the layout manager and the adapter, and it
 * registers this fragment as the child-click listener. initLazyData then copies the serialized
 * book list into that adapter. A tap launches the reader and sends a report event carrying the
 * section, the id and a one-based tab position, all read lazily from the arguments.
 */
package com.selnerex.panda.ui.bookstore.fragment

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.tellefen.common.utils.report.ApplogReportUtils
import com.tellefen.model.bookstore.BookStoreBookListBean
import com.tellefen.model.bookstore.BookStoreCategoryBookListBean
import com.selnerex.panda.R
import com.selnerex.panda.adapter.bookstore.BookStoreCommonListQuickAdapter
import com.selnerex.panda.fishballbase.BaseLazyFragment
import com.selnerex.panda.ui.readercore.ReaderBookActivity
import com.selnerex.panda.util.QuickClickUtils
import kotlinx.android.synthetic.main.bookstore_recyclerview_fragment.view.*

@Route(path = "/app/BookStoreCommonList")
class BookStoreCommonListFragment : BaseLazyFragment(), OnItemChildClickListener {

    // Created in initView and null before then, so every use goes through a safe call.
    var bookStoreCommonListQuickAdapter: BookStoreCommonListQuickAdapter? = null
    var mList: ArrayList<BookStoreBookListBean>? = null
    val mSourceSection by lazy {
        arguments?.getString("sourceSection")
    }
    val mId by lazy {
        // Bundle.getInt yields 0 when the key is absent, so this is null only when there are no
        // arguments at all.
        arguments?.getInt("mId")
    }
    val mFragmentPos by lazy {
        arguments?.getInt("fragmentPos")
    }

    override fun initLazyData() {
        // The list arrives as a Serializable under "listBean". If it is missing, nothing is shown.
        // The adapter is filled only if initView has already created it.
        val bookStoreCommonListBeanList =
            arguments?.getSerializable("listBean") as BookStoreCategoryBookListBean?
        if (bookStoreCommonListBeanList != null) {
            mList = bookStoreCommonListBeanList.bookList
            bookStoreCommonListQuickAdapter?.setList(mList)
        }
    }

    override fun initView() {
        view!!.bookStore_CommonRecyclerView?.layoutManager =
            LinearLayoutManager(context)
        bookStoreCommonListQuickAdapter =
            BookStoreCommonListQuickAdapter(R.layout.bookstore_commonlist_item, null, 0)
        view!!.bookStore_CommonRecyclerView?.adapter =
            bookStoreCommonListQuickAdapter
        // Only taps on this child view reach onItemChildClick.
        bookStoreCommonListQuickAdapter?.addChildClickViewIds(R.id.bookStore_soarItemView)
        bookStoreCommonListQuickAdapter?.setOnItemChildClickListener(this)
    }

    override fun onSuccessful(data: Any?, responseCode: Int, map: Map<*, *>?) {
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The reader launch and the report happen only when isFastClick returns true.
        if (QuickClickUtils.isFastClick()) {
            // The position indexes the adapter's own data, which is the list set in initLazyData.
            val bookItem = bookStoreCommonListQuickAdapter?.data?.get(position)
            if (bookItem != null) {
                val intent =
                    Intent(mContext, ReaderBookActivity::class.java)
                intent.putExtra("book_id", bookItem.bookId)
                // The same mId value is also sent as the report's id.
                intent.putExtra("position", mId)
                mContext?.startActivity(intent)
                // The tab index is reported one-based: a fragmentPos of 0 is sent as 1, and null
                // stays null.
                ApplogReportUtils.instance.bookDetailViewClick(
                    bookItem.bookTitle,
                    bookItem.bookId,
                    bookItem.authorName,
                    bookItem.userId,
                    bookItem.category?.site,
                    bookItem.category?.name,
                    mId,
                    mSourceSection,
                    mFragmentPos?.plus(1)
                )
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun getLayoutId(): Int {
        return R.layout.bookstore_recyclerview_fragment
    }

}
