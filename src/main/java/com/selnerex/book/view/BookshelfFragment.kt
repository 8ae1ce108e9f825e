/*
 * Shows the bookshelf tab as a three-column RecyclerView over viewModel.dataList. Each item's
 * class picks a view type, and each view type maps to its own layout. onItemClick routes taps by
 * the clicked view's id and the item's type to ARouter screens, the reader, or the home activity.
 * Switching the title tabs writes 302 or 303 into viewModel.tabTypeType, whose observer rebuilds
 * the book items. Showing the fragment or pulling to refresh calls viewModel.initData, whose
 * callback ends the refresh indicator. Long-pressing a book of the bookshelf or read-record show
 * type opens the matching list screen with that book preselected.
 */
package com.selnerex.book.view

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.tellefen.common.base.BaseHomeFragment
import com.tellefen.common.utils.JumpHomeActivityUtil
import com.tellefen.model.book.BookBriefBean
import com.tellefen.model.book.BookShelfTitleBean
import com.tellefen.model.book.BookshelfEmptyBean
import com.tellefen.model.book.TopRecommendBean
import com.tellefen.model.read.BookBean
import com.selnerex.book.R
import com.selnerex.book.adapter.MultiTypeAdapter
import com.selnerex.book.databinding.BookFragmentBookshlefBinding
import com.selnerex.book.databinding.BookItemBookshelfTabBookBinding
import com.selnerex.book.viewmodel.BookshelfViewModel
import com.selnerex.config.adapter.BindingViewHolder
import com.selnerex.config.adapter.ItemClickPresenter
import com.selnerex.config.adapter.ItemLongClickPresenter
import com.selnerex.config.tool.ActivityMgr
import com.selnerex.config.tool.AppTool
import com.selnerex.config.tool.showToast
import app.book.binding.BookNavigator
import org.koin.android.viewmodel.ext.android.viewModel

@Route(path = "/book/bookshelf_tab_fragment")
class BookshelfFragment : BaseHomeFragment<BookFragmentBookshlefBinding>(),
    ItemClickPresenter<Any>, ItemLongClickPresenter<Any> {

    private val viewModel by viewModel<BookshelfViewModel>()

    /**
     * Built lazily on first use, from initView, so viewModel and its dataList exist by then.
     */
    private val dataAdapter by lazy {
        // Falls back to the current activity when the fragment has no context; the !! throws if
        // there is none either.
        MultiTypeAdapter(context ?: ActivityMgr.currentActivity()!!, viewModel.dataList,
            object : MultiTypeAdapter.ItemViewTypeResolver {
                // Anything not matched here, including a null-free but unknown item class, gets
                // BOOKSHELF_ITEM_UNKNOWN and is bound to the bottom layout.
                override fun getItemViewType(item: Any): Int {
                    return when (item) {
                        is TopRecommendBean -> BOOKSHELF_ITEM_TOP_RECOMMEND
                        is BookShelfTitleBean -> BOOKSHELF_ITEM_TITLE_TYPE
                        is BookBriefBean -> BOOKSHELF_ITEM_BOOK_BRIEF
                        is BookshelfEmptyBean -> BOOKSHELF_ITEM_BOOKSHELF_EMPTY
                        else -> BOOKSHELF_ITEM_UNKNOWN
                    }
                }
            }).apply {
            // The trailing 3 is passed for every type except book briefs and matches the grid's
            // span count of 3.
            addViewTypeToLayoutMap(
                BOOKSHELF_ITEM_TOP_RECOMMEND,
                R.layout.book_item_bookshelf_tab_top_recommend,
                3
            )

            addViewTypeToLayoutMap(
                BOOKSHELF_ITEM_TITLE_TYPE,
                R.layout.book_item_bookshelf_tab_title,
                3
            )

            addViewTypeToLayoutMap(BOOKSHELF_ITEM_BOOK_BRIEF,
                R.layout.book_item_bookshelf_tab_book)

            addViewTypeToLayoutMap(
                BOOKSHELF_ITEM_BOOKSHELF_EMPTY,
                R.layout.book_item_bookshelf_tab_bookshelf_empty,
                3
            )

            addViewTypeToLayoutMap(
                BOOKSHELF_ITEM_UNKNOWN,
                R.layout.book_item_bookshelf_tab_bottom,
                3)

            // Taps on bound items are delivered to onItemClick with the tapped view and its list
            // item.
            setItemPresenter(this@BookshelfFragment)

            // position indexes viewModel.dataList, the same list handed to the adapter, so
            // the two must stay in step.
            setItemDecorator { viewHolder: BindingViewHolder<out ViewDataBinding>?, position: Int, i: Int ->
                val listItem = viewModel.dataList.get(position)
                // Long-click handling is attached only to book briefs that are bound with the book
                // item layout; all other rows keep none.
                if (viewHolder?.binding != null && listItem is BookBriefBean) {
                    val binding = viewHolder.binding
                    if (binding is BookItemBookshelfTabBookBinding) {
                        // Returning false for other show types leaves the long press unconsumed;
                        // bookshelf and read-record books consume it.
                        binding.clickArea.setOnLongClickListener {v ->
                            when(listItem.showType) {
                                BookBean.SHOW_TYPE_BOOKSHELF, BookBean.SHOW_TYPE_READ_RECORD -> onItemLongClick(v, listItem)
                                else -> return@setOnLongClickListener false
                            }
                            true
                        }
                    }
                }
            }
        }
    }

    override fun scrollAnimation(needAnimation: Boolean) {

    }

    override fun getLayoutId() = R.layout.book_fragment_bookshlef

    /**
     * Handles taps on the fragment's own layout; only the sign-in area leads anywhere.
     */
    override fun onClick(v: View?) {
        super.onClick(v)
        v ?: return
        AppTool.singleClick(v) {
            when(v.id) {
                R.id.area_sign -> {
                    ARouter.getInstance().build("/app/userSignIn")
                        .navigation();
                }
            }

        }
    }

    /**
     * Reloads each time the tab becomes visible, not only on first display.
     */
    override fun onFragmentShow(showFragment: Boolean) {
        super.onFragmentShow(showFragment)
        if (showFragment) {
            loadData(true)
        }
    }

    /**
     * A single shared observer; null messages are ignored.
     */
    private object ToastObserver : Observer<String?> {
        override fun onChanged(t: String?) {
            t?.let { showToast(it) }
        }
    }

    override fun initView() {
        bindingView.viewModel = viewModel
        bindingView.presenter = this
        bindingView.lifecycleOwner = this
        bindingView.recyclerView.apply {
            // Three columns, matching the 3 passed for the full-width item types above.
            layoutManager = GridLayoutManager(mContext, 3)
            adapter = dataAdapter
        }
        bindingView.refreshLayout.setOnRefreshAction {
            loadData(true)
        }
        // Tied to this fragment's lifecycle, so toasts stop when the fragment's lifecycle ends.
        viewModel.defUI.toastEvent.observe(this, ToastObserver)
        // Any new tabTypeType value triggers refreshBookItems, including the values written in
        // onItemClick; the value itself is not read here.
        viewModel.tabTypeType.observe(this, Observer<Int> { t ->
            viewModel.refreshBookItems()
        })
    }

    override fun onItemClick(view: View?, item: Any) {
        view ?: return
        AppTool.singleClick(view) {
            when(view.id) {

                R.id.cl_recommend_area -> {
                    if (item is TopRecommendBean) {
                        val extra = Bundle()
                        extra.putParcelableArrayList("books", viewModel.recommendLists)
                        ARouter.getInstance().build("/book/fotYourRecommendList")
                            .with(extra)
                            .navigation()
                    }
                }

                R.id.cl_read_time_area -> {
                    if (item is TopRecommendBean) {
                        ARouter.getInstance().build("/userCenter/ReadingGiveCoins")
                            .navigation()
                    }
                }

                // Acts only when 303 is not already chosen, so re-tapping the active tab does not
                // rebuild the list. Both the title item and the LiveData are updated.
                R.id.view_read_record_click_area -> {
                    if (item is BookShelfTitleBean &&
                        item.chooseTabType != 303) {
                        item.chooseTabType = 303
                        viewModel.tabTypeType.value =
                            303
                    }
                }

                // Same as the read-record tab, with 302 for the bookshelf.
                R.id.view_bookshelf_click_area -> {
                    if (item is BookShelfTitleBean &&
                        item.chooseTabType != 302) {
                        item.chooseTabType = 302
                        viewModel.tabTypeType.value =
                            302
                    }
                }

                // Opens the list for the current tab in type 1. Only 303 leads to the read record;
                // any other value, including an unset one, leads to the bookshelf.
                R.id.view_edit_click_area -> {
                    if (item is BookShelfTitleBean) {
                        when (viewModel.tabTypeType.value) {
                            303 -> ARouter.getInstance()
                                .build("/book/readRecordList")
                                .with(Bundle().apply { putInt("type", 1) })
                                .navigation()
                            else -> ARouter.getInstance()
                                .build("/book/bookshelfList")
                                .with(Bundle().apply { putInt("type", 1) })
                                .navigation()
                        }
                    }
                }

                R.id.tv_bookshelf_empty -> {
                    if (item is BookshelfEmptyBean) {
                        JumpHomeActivityUtil.jumpHomeActivity(1, 2, -1)
                    }
                }

                // Show types not listed below do nothing on tap.
                R.id.view_bookshelf_tab_book -> {
                    if (item is BookBriefBean) {
                        when (item.showType) {
                            BookBean.SHOW_TYPE_BOOKSHELF,
                            BookBean.SHOW_TYPE_READ_RECORD -> BookNavigator.openReader(item)
                            BookBean.SHOW_TYPE_BOOKSHELF_MORE -> {
                                ARouter.getInstance().build("/book/bookshelfList")
                                    .with(Bundle().apply { putInt("type", 0) })
                                    .navigation()
                            }
                            BookBean.SHOW_TYPE_BOOKSHELF_ADD -> {
                                JumpHomeActivityUtil.jumpHomeActivity(1, 2, -1)
                            }
                            BookBean.SHOW_TYPE_READ_RECORD_MORE -> {
                                ARouter.getInstance().build("/book/readRecordList")
                                    .with(Bundle().apply { putInt("type", 0) })
                                    .navigation()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * isRefresh is ignored; every call reruns initData, and its callback ends the refresh
     * indicator even when no pull started it.
     */
    override fun loadData(isRefresh: Boolean) {
        viewModel.initData {
            bindingView.refreshLayout.finishRefresh()
        }
    }

    /**
     * For show types 302 and 303, opens the matching list in type 1 with selectIds holding only
     * this book's netId; other show types and view ids do nothing.
     */
    override fun onItemLongClick(view: View?, item: Any) {
        view ?: return
        AppTool.singleClick(view) {
                when(view.id) {

                    R.id.view_bookshelf_tab_book -> {
                        if (item is BookBriefBean) {
                            when (item.showType) {
                                302 ->
                                    ARouter.getInstance().build("/book/bookshelfList")
                                        .with(Bundle().apply {
                                            putStringArrayList("selectIds", arrayListOf<String>(item.netId))
                                            putInt("type", 1)
                                        })
                                        .navigation()
                                303 ->
                                    ARouter.getInstance().build("/book/readRecordList")
                                        .with(Bundle().apply {
                                            putStringArrayList("selectIds", arrayListOf<String>(item.netId))
                                            putInt("type", 1)
                                        })
                                        .navigation()
                            }
                        }
                    }
                }
            }
    }

    /**
     * The values only need to be distinct, because the resolver and addViewTypeToLayoutMap pair
     * each one with its own layout.
     */
    companion object {
        // View types of the bookshelf list
        private const val BOOKSHELF_ITEM_TOP_RECOMMEND = 1
        private const val BOOKSHELF_ITEM_TITLE_TYPE = 2
        private const val BOOKSHELF_ITEM_BOOK_BRIEF = 3
        private const val BOOKSHELF_ITEM_BOOKSHELF_EMPTY = 6
        private const val BOOKSHELF_ITEM_UNKNOWN = 8
    }

}
