/*
 * Shows a list of recommended books passed in through the "books" extra, plus separator rows,
 * under a white status and navigation bar. The view model receives that list when created, fills
 * dataList when loadData calls refreshData, and handles adding to the bookshelf. Tapping a book
 * opens it in the reader.
 */
package com.selnerex.book.view

import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.book.binding.BookNavigator
import com.alibaba.android.arouter.facade.annotation.Route
import com.tellefen.model.book.BookBriefBean
import com.selnerex.book.R
import com.selnerex.book.adapter.MultiTypeAdapter
import com.selnerex.book.databinding.BookActivityForYouRecommendBinding
import com.selnerex.book.viewmodel.ForYouRecommendViewModel
import com.selnerex.config.activity.BaseNoToolBarActivity
import com.selnerex.config.adapter.ItemClickPresenter
import com.selnerex.config.tool.AppTool
import com.selnerex.config.tool.argument
import com.selnerex.config.tool.showToast
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import org.koin.android.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

@Route(path = "/book/fotYourRecommendList")
class ForYouRecommendActivity
    : BaseNoToolBarActivity<BookActivityForYouRecommendBinding>(), ItemClickPresenter<Any> {

    // Empty list when the extra is absent; being lazy, it is read only when the view model is
    // first created.
    private val books: ArrayList<BookBriefBean> by lazy { argument("books", arrayListOf()) }

    private val viewModel: ForYouRecommendViewModel by viewModel { parametersOf(books) }


    // View types: 1 book, 5 separator
    private val dataAdapter by lazy {
        // Only book beans get type 1; every other item uses the separator layout under type 5, so
        // both numbers must match the addItemType calls below.
        MultiTypeAdapter(
            this,
            viewModel.dataList,
            object : MultiTypeAdapter.ItemViewTypeResolver {
                override fun getItemViewType(item: Any): Int {
                    if (item is BookBriefBean)
                        return 1
                    return 5
                }

            }).apply {
            addItemType(1, R.layout.book_item_recommend_book)
            addItemType(5, R.layout.book_item_recommend_separator)
            setItemPresenter(this@ForYouRecommendActivity)
        }
    }

    private val toastObserver = Observer<String> {
        it?.let { message -> showToast(message) }
    }

    override fun getLayoutId(): Int = R.layout.book_activity_for_you_recommend

    override fun initView() {
        bindingView.setViewModel(viewModel)
        bindingView.setPresenter(this)
        bindingView.setLifecycleOwner(this)
        // Status and navigation bars both take the white color resource, with dark status-bar text
        // so it stays visible on white.
        val white = R.color.white
        ImmersionBar.with(this).statusBarDarkFont(true).hideBar(BarHide.FLAG_SHOW_BAR)
            .navigationBarColor(white)
            .statusBarColor(white)
            .init()
        bindingView.rvList.apply {
            layoutManager = LinearLayoutManager(mContext)
            adapter = dataAdapter
        }
        viewModel.defUI.toastEvent.observe(this, toastObserver)

    }

    override fun loadData(isRefresh: Boolean) {
        // Loading is left to refreshData; the adapter draws from viewModel.dataList.
        viewModel.refreshData()
    }

    override fun onClick(view: View?) {
        super.onClick(view)
        view?.apply {
            // Clicks pass through AppTool.singleClick and then dispatch on the view id; ids not
            // listed are ignored.
            AppTool.singleClick(this) {
                when (view.id) {
                    R.id.view_back_area -> back()
                    R.id.tv_add_bookshelf -> viewModel.addToBookshelf()
                }
            }
        }
    }

    override fun onItemClick(view: View?, item: Any) {
        view?.apply {
            AppTool.singleClick(this) {
                when (view.id) {
                    // Only taps on the book card holding a BookBriefBean open the reader;
                    // separator rows and other ids do nothing.
                    R.id.view_for_you_recommend_book -> if (item is BookBriefBean) {
                        BookNavigator.openReader(item)
                    }
                }
            }
        }
    }
}
