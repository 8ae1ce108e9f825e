/*
 * Shows recommended books after a book ends, in a cyclic pager inside a scroll view with a header
 * that folds. loadData asks the view model for its list and builds the pager adapter only in the
 * callback, so the pager is wired once the data arrives. Each page change copies the selected book
 * and its cached shelf flag, chapter title and content from the view model's maps into its live
 * values, which the bound layout shows. Scrolling fades in the folded header, and clicks open the
 * reader, move to the next book, or add or remove the current book from the shelf.
 */
package com.selnerex.read.view

import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.databinding.ViewDataBinding
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Route
import com.tellefen.common.utils.JumpHomeActivityUtil
import com.tellefen.model.book.BookBriefBean
import com.tellefen.model.read.BookBean
import com.selnerex.config.activity.BaseNoToolBarActivity
import com.selnerex.config.adapter.BindingViewHolder
import com.selnerex.config.adapter.ItemClickPresenter
import com.selnerex.config.adapter.ItemDecorator
import com.selnerex.config.tool.ActivityMgr
import com.selnerex.config.tool.AppTool
import com.selnerex.config.tool.argument
import com.selnerex.config.tool.dp2px
import com.selnerex.config.tool.showToast
import com.selnerex.read.R
import com.selnerex.read.adapter.BasePagerAdapter
import com.selnerex.read.databinding.ReadActivityBookEndRecommendBinding
import com.selnerex.read.databinding.ReadPageBookEndRecommendBinding
import com.selnerex.read.sundry.ReaderConfigBean
import com.selnerex.read.viewmodel.BookEndRecommendViewModel
import app.book.binding.BookNavigator
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import org.koin.android.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import kotlin.math.abs

@Route(path = "/reading/bookEndRecommend")
class BookEndRecommendActivity : BaseNoToolBarActivity<ReadActivityBookEndRecommendBinding>(),
    ItemClickPresenter<Any> {
    //输入参数
    private val bookInfo: BookBean by lazy { argument<BookBean>("bookInfo", null) }

    /**
     * Status bar height read from the previous activity; the !! throws if no previous activity is
     * recorded when this is first read.
     */
    private val marginTop by lazy {
        ImmersionBar.getStatusBarHeight(ActivityMgr.previousActivity()!!)
    }

    //折叠时的高度
    private val collapsedHeight: Int by lazy {
        // Header height once folded: status bar plus 88 dp converted to pixels.
        marginTop + dp2px(88, this)
    }
    private val expandedHeight: Int by lazy {
        marginTop + dp2px(343, this) + 1
    }


    /**
     * The view model gets the book and the current page style as constructor parameters, so both
     * must be ready when it is first used.
     */
    private val viewModel: BookEndRecommendViewModel by viewModel {
        parametersOf(
            bookInfo,
            ReaderConfigBean.instance.pageStyle
        )

    }

    override fun getLayoutId(): Int = R.layout.read_activity_book_end_recommend

    override fun initView() {
        ImmersionBar.with(this)
                .statusBarDarkFont(!ReaderConfigBean.instance.pageStyle.dark)
                .hideBar(BarHide.FLAG_SHOW_BAR)
                .init()
        bindingView.setViewModel(viewModel)
        bindingView.setPresenter(this)
        bindingView.setLifecycleOwner(this)
        // Passes the status bar height to the view model through pageIndex.
        viewModel.pageIndex = marginTop

        viewModel.defUI.toastEvent.observe(this) {
            it?.let {
                showToast(it)
            }
        }

        // The header fades in once the scroll passes expandedHeight minus twice collapsedHeight.
        // With collapsed 100 and expanded 300 the fade starts at 100: scrollY 150 gives
        // (150-100)/100 = 0.5, and scrollY 200 gives 1.0. Values past that are not capped here.
        bindingView.scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            val alpha = (abs(scrollY) - (expandedHeight - collapsedHeight * 2)).coerceAtLeast(0)
                .toFloat() / (collapsedHeight)
            bindingView.foldBookArea.alpha = alpha
            // isLoading turns true only while the folded header is more than half opaque.
            viewModel.isLoading.value = bindingView.foldBookArea.alpha > 0.5f
        })
    }

    override fun loadData(isRefresh: Boolean) {
        viewModel.getData {
            val adapter = BasePagerAdapter(
                mContext,
                R.layout.read_page_book_end_recommend,
                viewModel.dataList
            )
            // Cyclic paging lets positions run past the list size, which is why the page listener
            // reduces them with the list size.
            adapter.isCyclic = true
            adapter.setItemPresenter(this)
            // Each page's binding gets the shared reader config so pages follow the current
            // reading style.
            adapter.setItemDecorator(object : ItemDecorator {
                override fun decorator(holder: BindingViewHolder<out ViewDataBinding>?, data: Int, position: Int) {
                    (holder?.binding as? ReadPageBookEndRecommendBinding)?.setReaderConfig(
                        ReaderConfigBean.instance
                    )
                }
            })
            bindingView.vpRecommendBook.adapter = adapter

            bindingView.vpRecommendBook.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {

                }

                override fun onPageScrolled(
                    position: Int, positionOffset: Float,
                    positionOffsetPixels: Int,
                ) {
                }

                override fun onPageSelected(position: Int) {
                    // The position is taken modulo the list size: position 7 with 3 books gives
                    // index 1. On an empty list the modulo throws and the index falls back to 0.
                    viewModel.chapterIndex = try {
                        (position) % viewModel.dataList.size
                    } catch (e: Exception) {
                        0
                    }
                    // On an empty list bookInfo keeps its previous value, so the lookups
                    // below use that book's netId.
                    if (!viewModel.dataList
                            .isEmpty()
                    ) viewModel.bookInfo.value =
                        viewModel.dataList
                            .get((position) % (viewModel.dataList.size))
                    // The three maps are keyed by netId; a book with no entry shows as not on the
                    // shelf, with an empty title and empty content.
                    viewModel.inBookShelf.value =
                        (viewModel.chapterLoadedMap[viewModel.bookInfo.value?.netId]
                                ?: false)
                    viewModel.chapterTitle.value =
                        (viewModel.chapterTitleMap[viewModel.bookInfo.value?.netId]
                                ?: "")
                    viewModel.chapterContent.value =
                        (viewModel.chapterContentMap[viewModel.bookInfo.value?.netId]
                                ?: "")
                }


            })
            // Keeps three pages on each side alive so nearby pages are not rebuilt while swiping.
            bindingView.vpRecommendBook.offscreenPageLimit = 3
            // Starting at the adapter's start position selects the first page; a listener added
            // before this assignment can react to that selection.
            bindingView.vpRecommendBook.currentItem =
                (bindingView.vpRecommendBook.adapter as BasePagerAdapter<*>).startPosition
        }
    }


    override fun onClick(v: View?) {
        super.onClick(v)
        if (v != null) {
            AppTool.singleClick(v) {
                when (v.id) {

                    R.id.area_back,
                    R.id.fold_book_back_area,
                    -> {
                        back()
                    }

                    R.id.tv_go_to_book_city -> {
                        //跳转到书城
                        JumpHomeActivityUtil.jumpHomeActivity(1, 2, -1)
                    }

                    // Does nothing until a page has set bookInfo.
                    R.id.fold_book_click_area,
                    R.id.tv_read_whole,
                    -> {
                        viewModel.bookInfo.value?.let {
                            BookNavigator.openReader(it)
                        }
                    }

                    R.id.fold_book_info_change_book,
                    R.id.tv_exchange_book,
                    -> {
                        // Stopping the fling before scrolling to the top keeps a running fling
                        // from scrolling the view away again, so the expanded header is shown for
                        // the next book.
                        bindingView.scrollView.fling(0)
                        bindingView.scrollView.scrollTo(0, 0)
                        bindingView.vpRecommendBook.run {
                            //换下一本
                            currentItem = currentItem + 1
                        }
                    }

                    R.id.fold_book_info_change_add_bookself -> {
                        if (viewModel.bookInfo.value == null) return@singleClick
                        // Only an explicit false adds; a null or true shelf flag removes the book.
                        if (viewModel.bookInfo.value?.inBookShelf == false) {
                            //加入书架
                            viewModel.addBookToBookShelf(viewModel.bookInfo.value!!)
                        } else {
                            viewModel.removeBookFromBookShelf(viewModel.bookInfo.value!!)
                        }

                    }
                }

            }
        }

    }

    /**
     * Handles clicks inside a pager page; items that are not BookBriefBean are ignored.
     */
    override fun onItemClick(v: View?, item: Any) {
        if (v != null) {
            AppTool.singleClick(v) {
                when (v.id) {

                    // Toggles the shelf state of the book on the clicked page, which need not be
                    // the one held in bookInfo.
                    R.id.tv_add_bookshelf -> {
                        if (item is BookBriefBean) {
                            if (item.inBookShelf) {
                                viewModel.removeBookFromBookShelf(item)
                            } else {
                                viewModel.addBookToBookShelf(item)
                            }
                        }
                    }

                    R.id.iv_bg -> {
                        if (item is BookBriefBean)
                            BookNavigator.openReader(item)
                    }
                }

            }
        }
    }
}
