/*
 * Shows one book-city tab as a vertical list whose rows are the objects in the view model's
 * dataList, each row class mapped to its own layout. A decorator then fills in the nested widgets
 * that plain data binding leaves empty: a banner, a rank pager, a two-column grid, a horizontal
 * category strip and a pager with dot indicators. Scrolling near the end, pull-to-refresh and
 * load-more all go through loadData, which asks the view model for data and then ends the refresh
 * layout's spinner. Clicks are dispatched by view id to a recommend list, a category page or the
 * reader.
 */
package com.selnerex.book.view

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.databinding.ObservableArrayList
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.tellefen.common.base.BaseHomeFragment
import com.selnerex.book.adapter.SingleTypeAdapter
import com.tellefen.model.banner.BannerBean
import com.tellefen.model.book.BookBriefBean
import com.tellefen.model.book.CategoryBean
import com.tellefen.model.recommend.BookCity1With3BookBean
import com.tellefen.model.recommend.BookCity2ColumnsBookBean
import com.tellefen.model.recommend.BookCity3Multiple1BookBean
import com.tellefen.model.recommend.BookCity3Multiple2BookBean
import com.tellefen.model.recommend.BookCityBannerBean
import com.tellefen.model.recommend.BookCityCategoryBean
import com.tellefen.model.recommend.BookCityFooterBean
import com.tellefen.model.recommend.BookCityRankBean
import com.tellefen.model.recommend.BookCityRankPageBean
import com.tellefen.model.recommend.BookCityRecommendItemBean
import com.tellefen.model.recommend.BookCityTitleBean
import app.book.binding.BookNavigator
import com.selnerex.book.R
import com.selnerex.book.adapter.MultiPagerAdapter
import com.selnerex.book.adapter.MultiTypeAdapter
import com.selnerex.book.databinding.BookFragmentBookCityModuleBinding
import com.selnerex.book.databinding.BookItemBookCity2ColumnsBinding
import com.selnerex.book.databinding.BookItemBookCity3Multiple1Binding
import com.selnerex.book.databinding.BookItemBookCityBannerBinding
import com.selnerex.book.databinding.BookItemBookCityCategoriesBinding
import com.selnerex.book.databinding.BookItemBookCityRankBinding
import com.selnerex.book.viewmodel.BookCityModuleViewModel
import com.selnerex.config.adapter.BindingViewHolder
import com.selnerex.config.adapter.ItemClickPresenter
import com.selnerex.config.adapter.ItemDecorator
import com.selnerex.config.global.bean.AccountBean
import com.selnerex.config.global.event.OperationEvent
import com.selnerex.config.tool.ActivityMgr
import com.selnerex.config.tool.AppTool
import com.selnerex.config.tool.StatusBarTool
import com.selnerex.config.tool.argument
import com.selnerex.config.tool.image.ImageLoadConfig
import com.selnerex.config.tool.jump
import com.youth.banner.loader.ImageLoader
import com.youth.banner.listener.OnBannerListener
import org.koin.android.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * 书城总内容-fragment
 */
@Route(path = "/book/book_city_module_tab")
class BookCityModuleFragment : BaseHomeFragment<BookFragmentBookCityModuleBinding>(), ItemClickPresenter<Any> {
    companion object StaticParams {

    }

    /**
     * Looked up lazily under the key "tabId" with 0L as fallback, and handed to the view model
     * below, so each tab's view model is built for its own id.
     */
    private val tabId: Long by lazy {
        argument("tabId", 0L)
    }

    /**
     * The Koin delegate resolves the view model on first use and passes tabId as its definition
     * parameter, which forces tabId to be read at that moment.
     */
    private val viewModel: BookCityModuleViewModel by viewModel {
        parametersOf(tabId)
    }

    override fun getLayoutId(): Int {
        return R.layout.book_fragment_book_city_module
    }

    override fun initView() {
        bindingView.viewModel = viewModel
        bindingView.presenter = this
        // With a lifecycle owner set, lifecycle-aware observables used in the layout update while
        // this fragment is active.
        bindingView.lifecycleOwner = this

        val rvList = bindingView.recyclerView
        rvList.layoutManager = LinearLayoutManager(mContext)
        // This first read builds the lazy adapter around viewModel.dataList, so the list and the
        // view model must be ready by now.
        rvList.adapter = dataAdapter
        rvList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                when (newState) {
                    // Both the idle and the dragging state report a scroll event, and the settling
                    // state does not; onScrolled below reports it again on every scroll step.
                    RecyclerView.SCROLL_STATE_IDLE, RecyclerView.SCROLL_STATE_DRAGGING -> {
                        OperationEvent.initiateBookCityScroll()
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                OperationEvent.initiateBookCityScroll()
                val layoutManager = recyclerView.layoutManager
                if (layoutManager is LinearLayoutManager) {
                    val lastVisiblePosition = layoutManager.findLastCompletelyVisibleItemPosition()
                    // This check runs on every scroll step, so loadData(false) can be asked for
                    // several times in a row. Example: with 20 items and item 16 the last fully
                    // visible, 20 < 20 is false; at item 17, 20 < 21 starts a load. If no item is
                    // fully visible the position is -1, so a load starts only when fewer than 3
                    // items are loaded.
                    if (dataAdapter.itemCount < (lastVisiblePosition + 4)) {
                        loadData(false)
                    }

                    // Both base-class flags must be true. The first/last visible positions include
                    // rows that are only partly on screen.
                    if (visible && initVisible) {
                        viewModel.collectRecommendNames(layoutManager.findFirstVisibleItemPosition(), layoutManager.findLastVisibleItemPosition())
                    }
                }
            }
        })
        // The empty-state height is the content height minus the status bar and four fixed
        // dimensions, each converted to pixels and truncated on its own. Example at density 3:
        // 2000 - 60 - 144 - 75 - 39 - 54 = 1628 px.
        viewModel.emptyMaxHeight = AppTool.getShowContentHeight() - StatusBarTool.getStatusBarHeight(mContext) - resources.getDimension(R.dimen.dp48).toInt() - resources.getDimension(R.dimen.dp25).toInt() - resources.getDimension(R.dimen.dp13).toInt() - resources.getDimension(R.dimen.dp18).toInt()

        bindingView.refreshLayout.setOnRefreshAction {
            loadData(true)
        }
        bindingView.refreshLayout.setOnLoadMoreAction {
            // Returns true only when the view model allows more pages and a load has been started.
            // Otherwise it returns false to the refresh layout.
            if (viewModel.loadMoreAble) {
                loadData(false)
                true
            } else {
                false
            }
        }
    }

    /**
     * Rows take the fragment's context, or the current activity if the fragment is detached; the
     * !! throws when neither exists. The resolver takes the first matching class in order, and any
     * class not listed, such as a plain string, falls to type 11, the empty layout.
     */
    private val dataAdapter: MultiTypeAdapter by lazy {
        MultiTypeAdapter(context ?: ActivityMgr.currentActivity()!!, viewModel.dataList, object : MultiTypeAdapter.ItemViewTypeResolver {
            override fun getItemViewType(item: Any): Int {
                return when (item) {
                    is BookCityBannerBean -> {
                        1
                    }
                    is BookCityCategoryBean -> {
                        2
                    }
                    is BookCity1With3BookBean -> {
                        3
                    }
                    is BookCityRankBean -> {
                        4
                    }
                    is BookCity3Multiple1BookBean -> {
                        5
                    }
                    is BookCity3Multiple2BookBean -> {
                        6
                    }
                    is BookCity2ColumnsBookBean -> {
                        7
                    }
                    is BookCityTitleBean -> {
                        8
                    }
                    is BookBriefBean -> {
                        9
                    }
                    is BookCityFooterBean -> {
                        10
                    }
                    else -> {
                        11
                    }
                }
            }
        }).also {
            // Each number registered here must match the number the resolver above returns for the
            // same row class.
            it.addItemType(1, R.layout.book_item_book_city_banner)
            it.addItemType(2, R.layout.book_item_book_city_categories)
            it.addItemType(3, R.layout.book_item_book_city_1_with_3)
            it.addItemType(4, R.layout.book_item_book_city_rank)
            it.addItemType(5, R.layout.book_item_book_city_3_multiple_1)
            it.addItemType(6, R.layout.book_item_book_city_3_multiple_2)
            it.addItemType(7, R.layout.book_item_book_city_2_columns)
            it.addItemType(8, R.layout.book_item_book_city_list_title)
            it.addItemType(9, R.layout.book_item_book_city_list_item)
            it.addItemType(10, R.layout.book_item_book_city_list_footer)
            it.addItemType(11, R.layout.book_item_book_city_empty)
            it.itemPresenter = this
            // Runs for each bound row and looks the item up in viewModel.dataList by position,
            // which matches the adapter only because the adapter was built on that same list.
            // Every rebind creates the nested adapters and listeners anew.
            it.itemDecorator = object : ItemDecorator {
                override fun decorator(holder: BindingViewHolder<out ViewDataBinding>?, position: Int, offset: Int) {
                    val item = viewModel.dataList[position]
                    val binding = holder?.binding ?: return
                    when (item) {
                        is BookCityBannerBean -> {
                            if (binding is BookItemBookCityBannerBinding) {
                                // Only BannerBean entries are loaded, center-cropped with a banner
                                // placeholder. Auto-play turns every 5000 ms, and start() is
                                // called again on each bind.
                                binding.bannerView.setImages(item.banners).setImageLoader(object : ImageLoader() {
                                    override fun displayImage(context: Context?, data: Any?, imageView: ImageView) {
                                        if (data is BannerBean) {
                                            com.selnerex.config.tool.image.ImageLoader.glideInstance.load(imageView, data.path, ImageLoadConfig.Builder().setCropType(ImageLoadConfig.CropType.CENTER_CROP).placeholder(R.drawable.img_placeholder_banner).build())
                                        }
                                    }
                                }).setDelayTime(5000).isAutoPlay(true).start()
                                binding.bannerView.setOnBannerListener(object : OnBannerListener {
                                    override fun OnBannerClick(position: Int) {
                                        // The click position indexes the same banners list given
                                        // to setImages, and the jump uses that banner's jumpInfo.
                                        jump((item.banners[position] as BannerBean).jumpInfo, mContext)
                                    }
                                })
                            }
                        }
                        is BookCityRankBean -> {
                            if (binding is BookItemBookCityRankBinding) {
                                // Rank pages use view type 1 and anything else uses type 3, the
                                // empty page. These are registered with the factors 0.91F and
                                // 0.09F, and clicks inside the pages come back to this fragment.
                                binding.bookPager.adapter = MultiPagerAdapter(mContext, item.pages, object : MultiPagerAdapter.ViewTyper {
                                    override fun getViewType(item: Any): Int {
                                        return when (item) {
                                            is BookCityRankPageBean -> {
                                                1
                                            }
                                            else -> {
                                                3
                                            }
                                        }
                                    }
                                }).also {
                                    it.putPage(1, R.layout.book_page_book_rank, 0.91F)
                                    it.putPage(3, R.layout.book_page_book_empty, 0.09F)
                                    it.itemPresenter = this@BookCityModuleFragment
                                }
                            }
                        }
                        is BookCity2ColumnsBookBean -> {
                            if (binding is BookItemBookCity2ColumnsBinding) {
                                // Each bind builds a fresh list and a two-column grid, and adds
                                // the books only after the adapter is attached to that list.
                                val observableList = ObservableArrayList<Any>()
                                binding.bookList.layoutManager = GridLayoutManager(binding.bookList.context, 2)
                                binding.bookList.adapter = SingleTypeAdapter(binding.bookList.context
                                        ?: ActivityMgr.currentActivity()!!, R.layout.book_item_book_city_2_columns_item, observableList).also {
                                    it.setItemPresenter(this@BookCityModuleFragment)
                                }
                                observableList.addAll(item.books)
                            }
                        }
                        is BookCityCategoryBean -> {
                            if (binding is BookItemBookCityCategoriesBinding) {
                                val observableList = ObservableArrayList<Any>()
                                binding.categoriesList.layoutManager = LinearLayoutManager(binding.categoriesList.context, LinearLayoutManager.HORIZONTAL, false)
                                binding.categoriesList.adapter = MultiTypeAdapter(binding.categoriesList.context
                                        ?: ActivityMgr.currentActivity()!!, observableList, object : MultiTypeAdapter.ItemViewTypeResolver {
                                    override fun getItemViewType(item: Any): Int {
                                        return when (item) {
                                            is CategoryBean -> {
                                                1
                                            }
                                            else -> {
                                                3
                                            }
                                        }
                                    }
                                }).also {
                                    it.addItemType(1, R.layout.book_item_book_city_categories_item)
                                    it.addItemType(3, R.layout.book_item_book_city_categories_empty)
                                    it.itemPresenter = this@BookCityModuleFragment
                                }
                                // An empty string is placed at each end; the resolver turns it
                                // into type 3, the empty layout. Example: 5 categories give 7
                                // items: "", c1 to c5, "".
                                observableList.add("")
                                observableList.addAll(item.categories)
                                observableList.add("")
                            }
                        }
                        is BookCity3Multiple1BookBean -> {
                            if (binding is BookItemBookCity3Multiple1Binding) {
                                // Earlier dots are cleared first so a reused row does not gather
                                // extra ones. Each book gets one dot, and only the first dot
                                // starts selected.
                                val observableList = ArrayList<Any>()
                                binding.indicators.removeAllViews()
                                item.books.forEachIndexed { index, book ->
                                    observableList.add(book)
                                    val indicatorChild = View.inflate(context, R.layout.bookcity_3_multiple_1_indicator_item, null)
                                    val imageView = indicatorChild.findViewById<ImageView>(R.id.iv_oval_indicator)
                                    if (index == 0) {
                                        imageView.isSelected = true
                                    }
                                    binding.indicators.addView(indicatorChild)
                                }


                                // The page list is filled before the adapter is made. Book pages
                                // use type 1, and no layout is registered for type 3.
                                binding.vp3Multiple1.adapter = MultiPagerAdapter(mContext, observableList, object : MultiPagerAdapter.ViewTyper {
                                    override fun getViewType(item: Any): Int {
                                        return when (item) {
                                            is BookBriefBean -> {
                                                1
                                            }
                                            else -> {
                                                3
                                            }
                                        }
                                    }
                                }).also {
                                    it.putPage(1, R.layout.book_page_book_3_multiple_1)
                                    it.itemPresenter = this@BookCityModuleFragment
                                }

                                // A set listener replaces the one from the row's previous bind, so
                                // only this item's books drive the dots.
                                binding.vp3Multiple1.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                                    override fun onPageScrollStateChanged(state: Int) {
                                    }

                                    // Marks only the dot whose index equals the new page. This
                                    // works because the dots were built from the same item.books
                                    // list in this bind, one per book.
                                    override fun onPageSelected(position: Int) {
                                        item.books.forEachIndexed { index, _ ->
                                            val childAt = binding.indicators.getChildAt(index).findViewById<ImageView>(R.id.iv_oval_indicator)
                                            childAt.isSelected = (index == position)
                                        }
                                    }

                                    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                                    }
                                })
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Nothing happens here when the base class asks for the hide/show animation.
     */
    override fun scrollAnimation(hide: Boolean) {

    }

    /**
     * Refresh and load-more each call their own view model method; the callback, run after the
     * load, ends the matching spinner on the refresh layout.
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

    override fun onRefreshData() {
        loadData(true)
    }

    override fun onFragmentShow(isShow: Boolean) {
        super.onFragmentShow(isShow)
        if (isShow) {
            val accountBean = AccountBean
            // Reloads only when a logged-in account (non-empty accountId) has a site different
            // from the one the view model last used. The new site is stored before the refresh,
            // and the list jumps back to the top once the data arrives.
            if (accountBean.userSite != viewModel.userSite && accountBean.accountId.isNotEmpty()) {
                viewModel.userSite = AccountBean.userSite
                viewModel.getDataListRefresh {
                    bindingView.recyclerView.scrollToPosition(0)
                    bindingView.refreshLayout.finishRefresh()
                }
            } else {
                // The exposed names are replaced by those of the rows on screen, so they count
                // again each time the tab is shown.
                val layoutManager = bindingView.recyclerView.layoutManager
                if (layoutManager is LinearLayoutManager) {
                    viewModel.collectRecommendNames(layoutManager.findFirstVisibleItemPosition(), layoutManager.findLastVisibleItemPosition())
                }
            }
        }
    }

    override fun onItemClick(view: View?, item: Any) {
        view?.run {
            // The click runs through AppTool.singleClick, and each branch checks the item's class,
            // so an id paired with the wrong item type does nothing.
            AppTool.singleClick(this) {
                when (id) {
                    R.id.view_book_city_more_click_area -> {
                        if (item is BookCityRecommendItemBean) {
                            // The recommend list is opened with its id and title under the keys
                            // "recommendId" and "recommendTitle".
                            ARouter.getInstance().build("/book/recommendDetailList").with(Bundle().apply {
                                putLong("recommendId", item.recommendId)
                                putString("recommendTitle", item.recommendName)
                            }).navigation()
                        }
                    }
                    R.id.view_book_city_category_click_area -> {
                        if (item is CategoryBean) {
                            // The category's preference is passed as "type" and its id, converted
                            // to Int, as "id".
                            ARouter.getInstance().build("/home/CategoryContent").withInt("type", item.preference).withInt("id", item.id.toInt()).navigation()
                        }
                    }
                    // Every book cell in the 1-with-3, 2-column, 3-multiple, plain list and rank
                    // rows opens the reader for its BookBriefBean.
                    R.id.view_book_city_1_with_3_book1_click_area, R.id.view_book_city_1_with_3_book2_click_area, R.id.view_book_city_1_with_3_book3_click_area, R.id.view_book_city_1_with_3_book4_click_area,
                    R.id.view_book_city_2_columns_book_click_area,
                    R.id.view_book_city_3_multiple_2_book1_click_area, R.id.view_book_city_3_multiple_2_book2_click_area, R.id.view_book_city_3_multiple_2_book3_click_area
                    , R.id.view_book_city_3_multiple_2_book4_click_area, R.id.view_book_city_3_multiple_2_book5_click_area, R.id.view_book_city_3_multiple_2_book6_click_area
                    , R.id.view_book_city_book_click_area,
                    R.id.view_book_city_3_multiple_1_book_click_area,
                    R.id.view_book_city_rank_book1_click_area,
                    R.id.view_book_city_rank_book2_click_area,
                    R.id.view_book_city_rank_book3_click_area -> {
                        if (item is BookBriefBean) {
                            BookNavigator.openReader(item)
                        }
                    }
                }
            }
        }
    }
}
