/*
 * Shows a bookshelf whose rows come from viewModel.dataList, mixing title, book, footer,
 * empty-shelf and separator items in one RecyclerView. The view model, built from the "type" and
 * "selectIds" extras, owns the list and editState, and the activity turns clicks into view model
 * calls. In editState 0 (normal), tapping a book opens the reader. In editState 1 (edit), taps
 * toggle selection, pull-to-refresh is off, and select-all and delete apply. Books reload on every
 * onResume and on pull-to-refresh.
 */
package com.selnerex.book.view

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.book.binding.BookNavigator
import com.alibaba.android.arouter.facade.annotation.Route
import com.tellefen.common.utils.JumpHomeActivityUtil
import com.tellefen.model.EmptyItemBean
import com.tellefen.model.FootItemBean
import com.tellefen.model.TopItemBean
import com.tellefen.model.book.BookBriefBean
import com.selnerex.book.R
import com.selnerex.book.adapter.MultiTypeAdapter
import com.selnerex.book.databinding.BookActivityBookshlefListBinding
import com.selnerex.book.databinding.BookItemBookshlefListBookBinding
import com.selnerex.book.viewmodel.BookshelfListViewModel
import com.selnerex.config.activity.BaseNoToolBarActivity
import com.selnerex.config.adapter.BindingViewHolder
import com.selnerex.config.adapter.ItemClickPresenter
import com.selnerex.config.adapter.ItemDecorator
import com.selnerex.config.adapter.ItemLongClickPresenter
import com.selnerex.config.tool.AppTool
import com.selnerex.config.tool.argument
import com.selnerex.config.tool.get
import com.selnerex.config.tool.showToast
import org.koin.android.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

@Route(path = "/book/bookshelfList")
class BookshelfListActivity
    : BaseNoToolBarActivity<BookActivityBookshlefListBinding>(), ItemClickPresenter<Any>, ItemLongClickPresenter<Any> {

    // Read from the "type" extra with 0 as default; being lazy, it is read only when the view
    // model is first created.
    private val typeId: Long by lazy { argument("type", 0).toLong() }

    // Empty list when the "selectIds" extra is absent; handed with typeId to the view model's
    // constructor parameters.
    private val selectedIds: ArrayList<String> by lazy { argument("selectIds", arrayListOf()) }

    private val viewModel: BookshelfListViewModel by viewModel { parametersOf(typeId, selectedIds) }

    // View types: 0 title, 1 book, 2 bottom, 3 empty, 5 separator
    private val dataAdapter by lazy {
        // Each number the resolver returns must match a layout registered below; any item that is
        // not an empty, book, title or footer bean falls through to 5 and is drawn as a separator.
        MultiTypeAdapter(
            this,
            viewModel.dataList,
            object : MultiTypeAdapter.ItemViewTypeResolver {
                override fun getItemViewType(item: Any): Int {
                    if (item is EmptyItemBean)
                        return 3
                    if (item is BookBriefBean)
                        return 1
                    if (item is TopItemBean)
                        return 0
                    if (item is FootItemBean)
                        return 2
                    return 5
                }

            }).apply {
            addItemType(3, R.layout.book_item_bookshlef_list_empty)
            addItemType(1, R.layout.book_item_bookshlef_list_book)
            addItemType(0, R.layout.book_item_bookshlef_list_title)
            addItemType(2, R.layout.book_item_bookshlef_list_bottom)
            addItemType(5, R.layout.book_item_bookshlef_list_separator)
            setItemPresenter(this@BookshelfListActivity)
            // Runs for each bound row; for book items using the book binding it attaches a
            // long-press listener that forwards to onItemLongClick and returns true, so the press
            // is consumed and no ordinary click follows it.
            setItemDecorator(
                object : ItemDecorator {
                    override fun decorator(
                        holder: BindingViewHolder<out ViewDataBinding>?,
                        position: Int,
                        type: Int
                    ) {
                        // The item is looked up by position in the same list the adapter was built
                        // on, so both must stay in step.
                        val item = viewModel.dataList[position]
                        holder?.binding?.apply {
                            if (item is BookBriefBean) {
                                if (this is BookItemBookshlefListBookBinding) {
                                    itemView.setOnLongClickListener(View.OnLongClickListener {
                                        onItemLongClick(it, item)
                                        return@OnLongClickListener true
                                    })
                                }
                            }
                        }
                    }

                })
        }
    }

    private val toastObserver = Observer<String> {
        it?.let { message -> showToast(message) }
    }

    override fun getLayoutId(): Int = R.layout.book_activity_bookshlef_list

    override fun initView() {
        bindingView.setViewModel(viewModel)
        bindingView.setPresenter(this)
        bindingView.setLifecycleOwner(this)
        bindingView.recyclerView.apply {
            layoutManager = LinearLayoutManager(mContext)
            adapter = dataAdapter
        }
        // The refresh indicator is stopped only from loadBooks' callback, so it stays visible
        // until that callback runs.
        bindingView.refreshLayout.setOnRefreshAction {
            viewModel.loadBooks {
                bindingView.refreshLayout.finishRefresh()
            }
        }
        viewModel.defUI.toastEvent.observe(this, toastObserver)

        // Value 1 disables pull-down refresh and shows the checkboxes; any other value re-enables
        // refresh and resets book states, on every change including the one made by a long press.
        viewModel.editState.observe(this, Observer {
            //0 正常模式，1编辑模式
            if (it == 1) {
                bindingView.refreshLayout.setPullDownRefreshEnable(false)
                viewModel.showEditCheckboxes()
            } else {
                bindingView.refreshLayout.setPullDownRefreshEnable(true)
                viewModel.resetBookStates()
            }
        })
    }

    // Nothing loads here; the list is fetched in onResume.
    override fun loadData(isRefresh: Boolean) {
    }

    override fun onClick(view: View?) {
        super.onClick(view)
        view?.apply {
            AppTool.singleClick(this) {
                when (view.id) {
                    R.id.view_back_area -> back()
                    R.id.view_edit_area -> {
                        // Toggles between 0 and 1; any value other than 0 returns to normal mode.
                        if (viewModel.editState.get(0) == 0) {
                            viewModel.editState.value = 1
                        } else {
                            viewModel.editState.value = 0
                        }
                    }
                    R.id.tv_choose_all -> viewModel.toggleSelectAll()
                    R.id.tv_delete -> viewModel.deleteBooks()
                }
            }
        }
    }

    override fun onItemClick(view: View?, item: Any) {
        view?.apply {
            AppTool.singleClick(this) {
                when (view.id) {
                    R.id.tv_bookshelf_empty -> if (item is EmptyItemBean) {
                        JumpHomeActivityUtil.jumpHomeActivity(1, 2, -1)
                    }

                    R.id.view_book_area -> if (item is BookBriefBean) {
                        if (viewModel.editState.get(0) == 0) {//正常模式
                            BookNavigator.openReader(item)
                        } else {//编辑模式,可勾选
                            // The selected flag is flipped on the item in place, and
                            // updateSelectedCount must follow so the shown count matches the
                            // flags.
                            item.selected = !item.selected
                            viewModel.updateSelectedCount()
                        }
                    }
                }
            }
        }
    }

    // Acts only for a view with id view_book_area, a book item and normal mode; in edit mode a
    // long press does nothing.
    override fun onItemLongClick(view: View?, item: Any) {
        view?.apply {
            AppTool.singleClick(this) {
                when (view.id) {
                    R.id.view_book_area -> if (item is BookBriefBean) {
                        if (viewModel.editState.get(0) == 0) {
                            // With the activity active, LiveData delivers this value to the
                            // editState observer at once, so showEditCheckboxes runs before this
                            // book is toggled and counted.
                            viewModel.editState.value = 1
                            item.selected = !item.selected
                            viewModel.updateSelectedCount()
                        }
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Covers both the first load and every later return to the foreground.
        viewModel.loadBooks()

    }
}
