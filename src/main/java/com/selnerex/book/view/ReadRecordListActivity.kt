/*
 * Shows the full reading-record list with an edit mode for selecting, deleting and shelving books.
 * The route arguments "type" and "selectIds" parameterise the view model, and the adapter renders
 * its dataList, choosing a layout by item class. The editMode value is the switch: 0 means
 * browsing and 1 means editing, and its observer toggles pull-to-refresh and tells the view model
 * to enter or leave edit mode. In browsing mode a row tap opens the reader, and in edit mode it
 * flips that row's selection. Data is reloaded on every onResume and on pull-to-refresh.
 */
package com.selnerex.book.view

import android.view.View

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.facade.annotation.Route
import com.tellefen.model.EmptyItemBean
import com.tellefen.model.FootItemBean
import com.tellefen.model.TopItemBean
import com.tellefen.model.book.BookBriefBean
import com.selnerex.book.R
import com.selnerex.book.adapter.MultiTypeAdapter
import com.selnerex.book.databinding.BookActivityReadRecordListBinding
import com.selnerex.book.databinding.BookItemReadRecordListBookBinding
import com.selnerex.book.viewmodel.ReadRecordViewModel
import com.selnerex.config.activity.BaseNoToolBarActivity
import com.selnerex.config.adapter.BindingViewHolder
import com.selnerex.config.adapter.ItemClickPresenter
import com.selnerex.config.adapter.ItemDecorator
import com.selnerex.config.adapter.ItemLongClickPresenter
import com.selnerex.config.tool.AppTool
import com.selnerex.config.tool.argument
import com.selnerex.config.tool.get

import app.book.binding.BookNavigator

import org.koin.android.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

@Route(path = "/book/readRecordList")
class ReadRecordListActivity : BaseNoToolBarActivity<BookActivityReadRecordListBinding>(),
    ItemClickPresenter<Any>, ItemLongClickPresenter<Any> {

    /**
     * Read as an Int with a default of 0 and widened to Long. The record dialog navigates here
     * with type 0.
     */
    private val type: Long by lazy { argument("type", 0).toLong() }
    /**
     * Defaults to an empty list when the caller passes no ids.
     */
    private val selectIds: ArrayList<String> by lazy {
        argument("selectIds", ArrayList<String>())
    }

    /**
     * Koin passes type and selectIds in that order, so both lazy arguments are resolved before the
     * view model exists.
     */
    private val viewModel: ReadRecordViewModel by viewModel {
        parametersOf(type, selectIds)
    }

    override fun getLayoutId(): Int {
        return R.layout.book_activity_read_record_list
    }

    override fun initView() {
        bindingView.viewModel = viewModel
        bindingView.presenter = this
        bindingView.lifecycleOwner = this
        bindingView.recyclerView.run {
            layoutManager = LinearLayoutManager(mContext)
            adapter = dataAdapter
        }
        // The callback given to initData stops the refresh indicator once loading ends.
        bindingView.refreshLayout.setOnRefreshAction {
            viewModel.initData {
                bindingView.refreshLayout.finishRefresh()
            }
        }
        // View-model messages go through the shared observer, which ignores null strings.
        viewModel.defUI.toastEvent.observe(this, ToastObserver)
        // Pull-to-refresh is disabled while in edit mode
        viewModel.editMode.observe(
            this,
            Observer { mode ->
                if (mode == 1) {
                    // Refresh is turned off before the view model switches modes, so the list is
                    // not reloaded while rows are being selected.
                    bindingView.refreshLayout.setPullDownRefreshEnable(false)
                    viewModel.enterEditMode()
                } else {
                    bindingView.refreshLayout.setPullDownRefreshEnable(true)
                    viewModel.exitEditMode()
                }
            })
    }

    /**
     * The base class handles the click first; every branch then runs at most once per burst
     * through singleClick.
     */
    override fun onClick(view: View?) {
        super.onClick(view)
        if (view != null) {
            AppTool.singleClick(view) {
                when (view.id) {
                    R.id.view_back_area -> {
                        back()
                    }

                    R.id.view_edit_area -> {
                        // Any mode other than 0 is set back to 0, so the button toggles between 0
                        // and 1.
                        if (viewModel.editMode.get(0) == 0) {
                            viewModel.editMode.value = 1
                        } else {
                            viewModel.editMode.value = 0
                        }
                    }

                    R.id.tv_choose_all -> {
                        viewModel.toggleSelectAll()
                    }

                    R.id.tv_delete -> {
                        viewModel.deleteBooks()
                    }
                }
            }
        }
    }

    /**
     * A row tap opens the reader only in mode 0. Otherwise it flips the item's own selected flag,
     * and the count is recomputed afterwards so that it includes this change.
     */
    override fun onItemClick(view: View?, item: Any) {
        if (view != null) {
            AppTool.singleClick(view) {
                when (view.id) {
                    R.id.view_book_area -> {
                        if (item is BookBriefBean) {
                            if (viewModel.editMode.get(0) == 0) {
                                BookNavigator.openReader(item)
                            } else {
                                item.selected = !item.selected
                                viewModel.updateSelectedCount()
                            }
                        }
                    }

                    // The shelf button works in both modes and picks add or remove from the item's
                    // current inBookShelf flag.
                    R.id.tv_bookshelf -> {
                        if (item is BookBriefBean) {
                            if (item.inBookShelf) {
                                viewModel.removeFromBookshelf(item)
                            } else {
                                viewModel.addToBookshelf(item)
                            }
                        }
                    }

                }
            }
        }
    }

    /**
     * A long press only acts while browsing. It switches to edit mode and selects the pressed row,
     * so one gesture both starts editing and marks the first book. In edit mode a long press does
     * nothing.
     */
    override fun onItemLongClick(view: View?, item: Any) {
        if (view != null) {
            AppTool.singleClick(view) {
                when (view.id) {
                    R.id.view_book_area -> {
                        if (item is BookBriefBean) {
                            if (viewModel.editMode.get(0) == 0) {
                                viewModel.editMode.value = 1
                                item.selected = !item.selected
                                viewModel.updateSelectedCount()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Left empty; loading runs through initData in onResume and in the refresh action.
     */
    override fun loadData(isRefresh: Boolean) {
    }

    /**
     * Uses the view model's list directly, so any item class outside the four listed falls back to
     * type 5 and the separator layout.
     */
    private val dataAdapter: MultiTypeAdapter by lazy {
        MultiTypeAdapter(this, viewModel.dataList, object : MultiTypeAdapter.ItemViewTypeResolver {
            override fun getItemViewType(item: Any): Int {
                return when (item) {
                    is EmptyItemBean -> 3
                    is BookBriefBean -> 1
                    is TopItemBean -> 0
                    is FootItemBean -> 2
                    else -> 5
                }
            }
        }).apply {
            addItemType(3, R.layout.book_item_read_record_list_empty)
            addItemType(1, R.layout.book_item_read_record_list_book)
            addItemType(0, R.layout.book_item_bookshlef_list_title)
            addItemType(2, R.layout.book_item_bookshlef_list_bottom)
            addItemType(5, R.layout.book_item_bookshlef_list_separator)
            setItemPresenter(this@ReadRecordListActivity)
            // Long-click handling is wired here per bound row, only for book items inflated with
            // the book-row binding. The listener returns true to consume the press so no plain
            // click follows.
            setItemDecorator(object : ItemDecorator {
                override fun decorator(
                    holder: BindingViewHolder<out ViewDataBinding>?,
                    position: Int,
                    viewType: Int
                ) {
                    // Looks the item up by adapter position, which assumes adapter positions and
                    // dataList indices stay aligned.
                    val item = viewModel.dataList[position]
                    holder?.binding?.let { binding ->
                        if (item is BookBriefBean && binding is BookItemReadRecordListBookBinding) {
                            binding.clickArea.setOnLongClickListener(object :
                                View.OnLongClickListener {
                                override fun onLongClick(view: View?): Boolean {
                                    onItemLongClick(view, item)
                                    return true
                                }

                            })
                        }
                    }
                }
            })
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads every time the screen returns to the front, for example after the reader closes,
        // and passes no completion callback.
        viewModel.initData()
    }
}
