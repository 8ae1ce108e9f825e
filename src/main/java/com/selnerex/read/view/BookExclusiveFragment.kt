/*
 * Shows a pull-to-refresh list where each book row embeds a small page-turning reader preview,
 * alongside header rows and an empty row with a retry action. The view model's dataList backs a
 * MultiTypeAdapter, and its decorator runs on every bind. On each bind it reuses or creates a
 * MiniDataProvider and MiniExtraViewFactory on the row's reader view, then rewires the callbacks
 * for the row's current book. Chapter state is shared through viewModel.chapterMap, keyed by the
 * book item: it is written when a chapter loads and read when opening "/reading/core" with the
 * book id and the chapter's nextId. onFragmentShow reloads the list when AccountBean.userSite
 * differs from the site last shown.
 */
package com.selnerex.read.view

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.tellefen.common.view.CustomEmptyView
import com.tellefen.model.EmptyItemBean
import com.tellefen.model.book.BookBriefBean
import com.tellefen.model.read.ExclusiveChapterBean
import com.selnerex.config.adapter.BindingViewHolder
import com.selnerex.config.adapter.ItemClickPresenter
import com.selnerex.config.adapter.ItemDecorator
import com.selnerex.config.fragment.BaseFragment
import com.selnerex.config.global.bean.AccountBean
import com.selnerex.config.tool.AppTool
import com.selnerex.config.tool.StatusBarTool
import com.selnerex.config.tool.dp2px
import com.selnerex.read.R
import com.selnerex.read.adapter.MultiTypeAdapter
import com.selnerex.read.databinding.ReadExclusiveItemBinding
import com.selnerex.read.databinding.ReadExclusiveItemEmptyBinding
import com.selnerex.read.databinding.ReadFragmentBookExclusiveBinding
import app.reader.page.GestureHandler
import com.selnerex.read.reader.PageStyle
import com.selnerex.read.reader.extra.MiniExtraViewFactory
import app.reader.controller.MiniDataProvider
import app.reader.settings.LoadState
import app.reader.settings.PageTurnMode
import com.selnerex.read.viewmodel.BookExclusiveViewModel
import org.koin.android.viewmodel.ext.android.viewModel

/**
 * Registered with ARouter under this path, so other code can create the fragment by path.
 */
@Route(path = "/reading/exclusiveTab")
class BookExclusiveFragment : BaseFragment<ReadFragmentBookExclusiveBinding>(), ItemClickPresenter<Any> {

    override fun getLayoutId(): Int {
        return R.layout.read_fragment_book_exclusive
    }

    private val viewModel: BookExclusiveViewModel by viewModel()

    /**
     * The userSite that the current list was loaded for. It is null until initView stores it, and
     * onFragmentShow compares against it to decide whether to refresh.
     */
    private var shownUserSite: Any? = null

    /**
     * Screen width minus 32dp of horizontal margin; for example, a 1080px screen at density 3
     * gives 1080 - 96 = 984.
     */
    private val contentWidth by lazy { (AppTool.getScreenWidth(mContext) - dp2px(32, mContext)).toFloat() }
    /**
     * Keeps a 330:360 width-to-height ratio for the preview page; with a content width of 984 this
     * is 984 / 330 * 360 ≈ 1073.5.
     */
    private val itemHeight by lazy { (AppTool.getScreenWidth(mContext) - dp2px(32, mContext)) / 330f * 360f }
    private val dataAdapter by lazy {
        val adapter = MultiTypeAdapter(mContext, viewModel.dataList, object : MultiTypeAdapter.ItemTypeProvider {
            override fun getItemType(item: Any): Int {
                // The returned type numbers must match the layouts registered below: 3 is the
                // empty row, 1 is a book row, and anything else falls back to the header layout 0.
                return when (item) {
                    is EmptyItemBean -> 3
                    is BookBriefBean -> 1
                    else -> 0
                }
            }
        })
        adapter.addItemType(3, R.layout.read_exclusive_item_empty)
        adapter.addItemType(1, R.layout.read_exclusive_item)
        adapter.addItemType(0, R.layout.read_exclusive_item_header)
        adapter.setItemDecorator(object : ItemDecorator {
            override fun decorator(holder: BindingViewHolder<out ViewDataBinding>?, order: Int, viewType: Int) {
                // The item is read from dataList by the bound position before the null check on
                // the holder, so the list and the adapter positions must stay in step.
                val data = viewModel.dataList[order]
                val binding = holder?.binding ?: return
                when (data) {
                    is EmptyItemBean -> {
                        if (binding is ReadExclusiveItemEmptyBinding) {
                            // Retry on the empty row triggers a full refresh rather than a
                            // load-more.
                            binding.emptyView.setRetryListener(object : CustomEmptyView.OnRetryListener {
                                override fun onRetry() {
                                    loadData(true)
                                }
                            })
                        }
                    }
                    is BookBriefBean -> {
                        if (binding is ReadExclusiveItemBinding) {
                            binding.selected = true
                            binding.rvContent.setRecyclerListMode(true)

                            binding.rvContent.apply {
                                minorAreaTop = dp2px(10, mContext).toFloat()

                                wordPaddingLeft = dp2px(16, mContext).toFloat()
                                wordPaddingRight = dp2px(16, mContext).toFloat()
                            }

                            // Holders are recycled, so a provider left on the reader view by an
                            // earlier bind is reused and reattached if needed. Only the first bind
                            // of a view configures readerConfig and creates a provider.
                            val dataProvider = if (binding.rvContent.dataProvider is MiniDataProvider) {
                                (binding.rvContent.dataProvider as MiniDataProvider).apply {
                                    if (!isAttached()) {
                                        attachView(binding.rvContent)
                                    }
                                }
                            } else {
                                binding.rvContent.readerConfig.apply {
                                    textSize = 14
                                    pageAnim = PageTurnMode.SIMULATION
                                    pageCacheSize = 2
                                    pageStyle = PageStyle(resources.getColor(R.color.color_D3E4D3))
                                }
                                // The new provider is sized to the content width and preview
                                // height. Loaded chapters are recorded per book in chapterMap, and
                                // chapter content is fetched through viewModel.loadChapterDetail,
                                // ignoring the middle argument.
                                MiniDataProvider(mContext, contentWidth, itemHeight).apply {
                                    onChapterLoaded = { book, chapter ->
                                        viewModel.chapterMap[book] = chapter
                                    }
                                    chapterContentLoader = { bookId, _, onInfo ->
                                        viewModel.loadChapterDetail(bookId, onInfo)
                                    }
                                    // Storing the provider on the view makes later binds of this
                                    // holder take the reuse branch above.
                                    binding.rvContent.dataProvider = this
                                }
                            }
                            // Uses the same reuse-or-create pattern as the data provider, so each
                            // reader view keeps a single factory.
                            val extraViewFactory = if (binding.rvContent.extraViewFactory is MiniExtraViewFactory) {
                                binding.rvContent.extraViewFactory as MiniExtraViewFactory
                            } else {
                                MiniExtraViewFactory().apply {
                                    binding.rvContent.extraViewFactory = this
                                }
                            }
                            // The touch handler is installed once per view: it reports every touch
                            // as handled and intercepted, and its center action does nothing.
                            if (binding.rvContent.mTouchListener == null) {
                                binding.rvContent.mTouchListener = object : GestureHandler {
                                    override fun onTouch(): Boolean = true
                                    override fun shouldIntercept(): Boolean = true
                                    override fun center() {}
                                }
                            }
                            // This is installed only once, which is enough because it captures
                            // this holder's binding rather than the row's data; the row is marked
                            // selected while the state is LOADING.
                            if (binding.rvContent.onStatusChange == null) {
                                binding.rvContent.onStatusChange = {
                                    binding.selected = it == LoadState.LOADING
                                }
                            }
                            // This handler is reassigned on every bind because it captures the
                            // current row's data. The full reader opens only when the argument is
                            // true, and chapterId is null if no chapter has been recorded for the
                            // book yet.
                            binding.rvContent.onTurnPageUnable = {
                                val chapter = viewModel.chapterMap[data] as? ExclusiveChapterBean
                                val chapterId = chapter?.nextId
                                if (it) {
                                    ARouter.getInstance().build("/reading/core")
                                            .with(Bundle().apply {
                                                putString("bookId", data.getBookId())
                                                putString("chapterId", chapterId)
                                            }).navigation()
                                }
                            }
                            // Writes the start of the new page into the stored chapter's index, or
                            // -1 when there is no page. This keeps the position on the same object
                            // that setExclusiveChapter receives on the next bind.
                            binding.rvContent.onPageChange = {
                                val chapter = viewModel.chapterMap[data] as? ExclusiveChapterBean
                                chapter?.index = it?.start ?: -1
                            }
                            // The book and chapter are set on every bind, because a reused holder
                            // may now show a different book.
                            dataProvider.bookBrief = data
                            dataProvider.setExclusiveChapter(viewModel.chapterMap[data] as? ExclusiveChapterBean)
                            extraViewFactory.book = data
                            extraViewFactory.callback = {
                                val chapter = viewModel.chapterMap[data] as? ExclusiveChapterBean
                                val chapterId = chapter?.nextId
                                ARouter.getInstance().build("/reading/core")
                                        .with(Bundle().apply {
                                            putString("bookId", data.getBookId())
                                            putString("chapterId", chapterId)
                                        }).navigation()
                            }
                            binding.selected = true
                            // Called last, after the provider and factory already hold this row's
                            // book.
                            binding.rvContent.onTurnPageOffset(data.getBookId())
                        }
                    }
                    else -> {

                    }
                }
            }
        })
        // Only book rows hold a reader view that needs recycle; other row types are left alone.
        adapter.setOnViewRecycled { item -> //获取viewHolder，通过viewHolder拿到对应的DataBinding，再拿到控件进行相关操作
            item?.binding?.let {
                if (it is ReadExclusiveItemBinding) {
                    it.rvContent.recycle()
                }
            }
        }
        // Item clicks are routed to onItemClick below.
        adapter.setItemPresenter(this@BookExclusiveFragment)
        adapter
    }

    override fun initView() {
        bindingView.viewModel = viewModel
        shownUserSite = AccountBean.userSite
        bindingView.presenter = this
        bindingView.lifecycleOwner = this
        bindingView.recyclerView.run {
            layoutManager = LinearLayoutManager(mContext)
            adapter = dataAdapter
        }
        // The space left for the empty view: the visible content height minus the status bar and
        // fixed sizes of 48, 8, 32, 12, 25 and 2 dp plus 1px. Each size is truncated to an int
        // before it is subtracted.
        viewModel.emptyMaxHeight = AppTool.getShowContentHeight() - StatusBarTool.getStatusBarHeight(mContext) -
                resources.getDimension(R.dimen.dp48).toInt() - resources.getDimension(R.dimen.dp8).toInt() -
                resources.getDimension(R.dimen.dp32).toInt() - resources.getDimension(R.dimen.dp12).toInt() -
                resources.getDimension(R.dimen.dp25).toInt() - resources.getDimension(R.dimen.dp2).toInt() - resources.getDimension(R.dimen.px1).toInt()
        bindingView.refreshLayout.setOnRefreshAction { loadData(true) }
        // Returns whether a load was started; when viewModel.loadMoreAble is false it returns
        // false and no request is made.
        bindingView.refreshLayout.setOnLoadMoreAction {
            if (viewModel.loadMoreAble) {
                loadData(false)
                true
            } else {
                false
            }
        }

    }

    /**
     * A refresh and a load-more each end only their own indicator, once the view model invokes the
     * completion callback.
     */
    override fun loadData(isRefresh: Boolean) {

        if (isRefresh) {
            viewModel.getDataListRefresh {
                bindingView.refreshLayout.finishRefresh()
            }
        } else {
            viewModel.getDataListLoadMore {
                bindingView.refreshLayout.finishLoadMore()
            }
        }
    }

    override fun onFragmentShow(isVisible: Boolean) {
        super.onFragmentShow(isVisible)

        AccountBean.run {
            // Refreshes only when the site changed and an account id is present. shownUserSite is
            // updated before the request, so showing the fragment again does not repeat the
            // refresh.
            if (userSite != shownUserSite && accountId.isNotEmpty()) {
                shownUserSite = userSite
                viewModel.getDataListRefresh {
                    bindingView.refreshLayout.finishRefresh()
                }
            }
        }
    }

    override fun onItemClick(view: View?, item: Any) {
        view?.let {
            AppTool.singleClick(view) {
                // Only clicks on the read area of a book row open the full reader. The chapter id
                // comes from chapterMap in the same way as the page-turn and extra-view callbacks.
                if (view.id == R.id.view_read_area) {
                    if (item is BookBriefBean) {
                        val chapter = viewModel.chapterMap[item] as? ExclusiveChapterBean
                        val chapterId = chapter?.nextId
                        ARouter.getInstance().build("/reading/core")
                                .with(Bundle().apply {
                                    putString("bookId", item.getBookId())
                                    putString("chapterId", chapterId)
                                }).navigation()
                    }
                }
            }

        }
    }

}
