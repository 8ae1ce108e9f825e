/*
 * Shows the books for one recommendation. The recommendId and recommendTitle arguments are passed
 * to the Koin-created RecommendDetailListViewModel. initView sets up data binding, the status bar,
 * the RecyclerView and the refresh widget. Pull-to-refresh, the widget's load-more action and a
 * near-the-end scroll check all go through loadData, which asks the view model for data and ends
 * the widget's animation in the result callback. The adapter shows the view model's dataList
 * directly, and item clicks come back through onItemClick.
 */
package com.selnerex.book.view

import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.book.binding.BookNavigator
import com.alibaba.android.arouter.facade.annotation.Route
import com.tellefen.model.EmptyItemBean
import com.tellefen.model.book.BookBriefBean
import com.selnerex.book.R
import com.selnerex.book.adapter.MultiTypeAdapter
import com.selnerex.book.databinding.BookActivityRecommendBookListBinding
import com.selnerex.book.viewmodel.RecommendDetailListViewModel
import com.selnerex.config.activity.BaseNoToolBarActivity
import com.selnerex.config.adapter.ItemClickPresenter
import com.selnerex.config.tool.AppTool
import com.selnerex.config.tool.StatusBarTool
import com.selnerex.config.tool.argument
import com.selnerex.config.tool.showToast
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import org.koin.android.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * <p>
 * 推荐书籍详情页面
 * </p>
 *
 */
@Route(path = "/book/recommendDetailList")
class RecommendDetailListActivity : BaseNoToolBarActivity<BookActivityRecommendBookListBinding>(),
    ItemClickPresenter<Any> {

    override fun getLayoutId(): Int = R.layout.book_activity_recommend_book_list

    /**
     * Lazy, so the arguments are read only on first use, which is when the view model below is
     * created.
     */
    private val recommendId by lazy { argument("recommendId", 0L) }
    private val recommendTitle by lazy { argument("recommendTitle", "") }

    /**
     * Koin hands these two values to the view model's definition in this order, so the order must
     * match that definition's parameters.
     */
    private val viewModel: RecommendDetailListViewModel by viewModel { parametersOf(recommendId, recommendTitle) }

    /**
     * A Kotlin object, so one stateless observer is shared by every instance of the activity, and
     * null messages are ignored.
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

        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .hideBar(BarHide.FLAG_SHOW_BAR)
            .navigationBarColor(R.color.white)
            .statusBarColor(R.color.white)
            .init()

        with(bindingView.rvList) {
            layoutManager = LinearLayoutManager(mContext)
            adapter = dataAdapter
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    val manager = recyclerView.layoutManager
                    if (manager is LinearLayoutManager) {
                        // This returns -1 when no item is fully visible, so with 0 to 2 items the
                        // check below is then true as well.
                        val lastVisibleItem = manager.findLastCompletelyVisibleItemPosition()
                        val totalItemCount = dataAdapter.itemCount
                        // Triggers when the last fully visible row is near the end. With 20 items,
                        // position 17 gives 20 < 21 and loads, and position 15 gives 20 < 19 and
                        // does not. It runs on every scroll event that meets the condition.
                        if (totalItemCount < lastVisibleItem + 4) {
                            loadData(false)
                        }
                    }
                }
            })
        }

        // Height left for the empty-state item: the shown content height minus the status bar
        // height and the toolbar_height dimension.
        viewModel.emptyMaxHeight =
            AppTool.getShowContentHeight() - StatusBarTool.getStatusBarHeight(this) - resources.getDimension(
                R.dimen.toolbar_height
            ).toInt()

        bindingView.refresh.setOnRefreshAction {
            loadData(true)
        }
        bindingView.refresh.setOnLoadMoreAction {
            // Returns true only when the view model allows more pages and a load was started;
            // otherwise the widget gets false.
            return@setOnLoadMoreAction if (viewModel.loadMoreAble) {
                loadData(false)
                true
            } else false

        }
        viewModel.defUI.toastEvent.observe(this, ToastObserver)
    }

    /**
     * @param isRefresh 是否是刷新加载，false为底部加载更多
     */
    override fun loadData(isRefresh: Boolean) {
        // Both branches stop the widget's refresh or load-more animation from the result callback,
        // so it ends once the request reports back.
        if (isRefresh) {
            viewModel.getDataListRefresh(onResult = { bindingView.refresh.finishRefresh() })
        } else {
            viewModel.getDataListLoadMore(onResult = { bindingView.refresh.finishLoadMore() })
        }
    }

    /**
     * 多布局适配器
     */
    private val dataAdapter: MultiTypeAdapter by lazy {
        // Lazy and first touched in initView, after the view model exists. It is given
        // viewModel.dataList itself, so the contents of that list are what the rows show.
        MultiTypeAdapter(this, viewModel.dataList, object : MultiTypeAdapter.ItemViewTypeResolver {
            override fun getItemViewType(item: Any): Int {
                // Each type number returned here must be registered with addItemType below, or
                // that row has no layout.
                return when (item) {
                    is BookBriefBean -> 1 // 布局id：R.layout.book_item_recommend_book
                    is EmptyItemBean -> 3 // 布局id：R.layout.book_item_recommend_empty
                    else -> 5 // 布局id：R.layout.book_item_recommend_separator
                }
            }
        }).apply {
            addItemType(3, R.layout.book_item_recommend_empty)
            addItemType(1, R.layout.book_item_recommend_book)
            addItemType(5, R.layout.book_item_recommend_separator)
            setItemPresenter(this@RecommendDetailListActivity)
        }
    }

    override fun onItemClick(view: View?, item: Any) {
        // A null view is ignored. singleClick wraps the handling, and only the recommended-book
        // view with a BookBriefBean item opens the reader.
        if (view != null) {
            AppTool.singleClick(view) {
                when (view.id) {
                    R.id.view_for_you_recommend_book -> {
                        if (item is BookBriefBean) BookNavigator.openReader(item)
                    }
                }
            }
        }
    }
}
