/*
 * Runs the book-city home tab: a ViewPager of tab pages with an indicator strip built from
 * viewModel.tabs, plus a "last read book" panel that slides in from the right edge. The panel's
 * open or closed state lives in viewModel.hasTitle. expandLastBook, collapseLastBook, the scroll
 * observer and the click handlers only set that value, and the hasTitle observer runs the matching
 * 700 ms translationX animation. viewModel.loaded works as a busy flag: the observer sets it when
 * an animation starts, the animation's end clears it, and every trigger is ignored while it is
 * set. Pages and titles are wired only inside viewModel.initData's callback, and read records are
 * fetched again whenever the fragment is shown or a home-page change event arrives.
 */
package com.selnerex.book.view

import android.animation.Animator
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.tellefen.common.base.BaseHomeFragment
import com.tellefen.common.utils.SizeUtils
import com.selnerex.book.R
import com.selnerex.book.adapter.BookCityFragmentPagerAdapter
import com.selnerex.book.databinding.BookFragmentBookCityBinding
import com.selnerex.book.viewmodel.BookCityViewModel
import com.selnerex.config.fragment.BaseDialogFragment
import com.selnerex.config.global.event.OperationEvent
import com.selnerex.config.tool.AppTool
import com.selnerex.config.tool.dp2px
import com.selnerex.config.tool.get
import com.selnerex.config.tool.showToast
import com.selnerex.widget.magicindicator.helper.CommonNavigatorAdapter
import com.selnerex.widget.magicindicator.helper.bind
import com.selnerex.widget.magicindicator.view.CommonNavigator
import com.selnerex.widget.magicindicator.view.ImgPagerIndicator
import com.selnerex.widget.magicindicator.view.PicPagerTitleView
import com.selnerex.widget.magicindicator.view.TxtPagerTitleView
import app.book.binding.BookNavigator
import app.widget.drag.DraggableTouchListener
import d.m.f.e.indicator.IndicatorPageListener
import d.m.f.e.indicator.IndicatorSelectionListener
import org.koin.android.viewmodel.ext.android.viewModel

/**
 * 书城标签页
 */
@Route(path = "/book/book_city_tab_fragment")
class BookCityFragment: BaseHomeFragment<BookFragmentBookCityBinding>() {

    /**
     * Obtained through Koin's viewModel() delegate, so it follows the fragment's lifecycle.
     */
    private val viewModel: BookCityViewModel by viewModel()

    /**
     * Lazy, so it is built on first access. In normal flow that is inside loadData's initData
     * callback, after the tabs have been loaded.
     */
    private val pagerAdapter by lazy { BookCityFragmentPagerAdapter(viewModel.tabs, childFragmentManager) }

    private val navigator by lazy { CommonNavigator(mContext) }

    override fun getLayoutId() = R.layout.book_fragment_book_city

    // 收缩上次阅读
    fun collapseLastBook() {
        // Collapses only when no animation is running, a cover is shown and the panel is open.
        // Setting hasTitle to false makes the observer run the slide-out animation.
        if (!viewModel.loaded
            && viewModel.hasCover.get(true)
            && viewModel.hasTitle.get(true)) {
            viewModel.hasTitle.value = false
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun initView() {
        bindingView.viewModel = viewModel
        bindingView.presenter = this
        bindingView.lifecycleOwner = this
        bindingView.vpTabContent.setScroll(true)
        // Starts the panel one full screen width to the right, the same position the collapse
        // animation ends at, so it begins hidden.
        bindingView.clReadRecord.translationX = AppTool.getScreenWidth().toFloat()
        // 上次阅读书籍箭头拖动
        bindingView.ivLastBookArrowBg.setOnTouchListener(
            DraggableTouchListener(true).apply {
                // Both dragging the arrow and tapping it go through expandLastBook, so this
                // listener can only open the panel and never close it.
                setOnDraggableClickListener(object : DraggableTouchListener.DragCallback {
                    override fun onPositionChanged(view: View, x: Int, y: Int) {
                        expandLastBook()
                    }
                    override fun onClick(view: View) {
                        expandLastBook()
                    }
                })
            }
        )

        // The hasHeader check and the busy flag gate each animation. loaded is set to true before
        // the animator starts, so hasTitle changes made during the 700 ms are ignored until
        // onAnimationEnd resets it.
        viewModel.hasTitle.observe(this, Observer<Boolean> { showTitle ->
            if (!viewModel.loaded && viewModel.hasHeader.get(true)) {
                viewModel.loaded = true
                if (showTitle) {
                    // 展开ui
                    val animator = ObjectAnimator.ofFloat(bindingView.clReadRecord, "translationX", -dp2px(1).toFloat()).apply {
                        // The panel slides to 1 dp left of its layout position, and onAnimationEnd
                        // snaps it to that same offset.
                        duration = 700
                        addListener(object : Animator.AnimatorListener {
                            override fun onAnimationRepeat(animation: Animator) {}

                            override fun onAnimationEnd(animation: Animator) {
                                bindingView.clReadRecord.translationX = SizeUtils.dp2px(-1.0f).toFloat()
                                viewModel.loaded = false
                            }

                            override fun onAnimationCancel(animation: Animator) {
                            }

                            override fun onAnimationStart(animation: Animator) {
                                // The arrow and its background are made visible when the slide-in
                                // starts, so they move in with the panel.
                                bindingView.ivLastBookArrow.visibility = View.VISIBLE
                                bindingView.ivLastBookArrowBg.visibility = View.VISIBLE
                            }
                        })
                    }
                    animator.start()
                } else {
                    // 收缩ui
                    val animator = ObjectAnimator.ofFloat(bindingView.clReadRecord, "translationX", AppTool.getScreenWidth().toFloat()).apply {
                        // The target is the screen width, the same hidden position set in
                        // initView.
                        duration = 700
                        addListener(object : Animator.AnimatorListener {
                            override fun onAnimationRepeat(animation: Animator) {}

                            override fun onAnimationEnd(animation: Animator) {
                                // The arrow is hidden only when the cover was removed, as the
                                // close button does. A plain collapse leaves the arrow on screen
                                // as a handle for opening the panel again.
                                if (!viewModel.hasCover.get(true)) {
                                    bindingView.ivLastBookArrow.visibility = View.INVISIBLE
                                    bindingView.ivLastBookArrowBg.visibility = View.INVISIBLE
                                }
                                viewModel.loaded = false
                            }

                            override fun onAnimationCancel(animation: Animator) {
                            }

                            override fun onAnimationStart(animation: Animator) {
                            }
                        })
                    }
                    animator.start()
                }
            }
        })

        // 滑动收缩上次阅读
        viewModel.bookCityScroll.observe(this, Observer<Boolean> { visible ->
            if (visible) {
                // The panel collapses only when the emitted value is true. false values are
                // ignored.
                collapseLastBook()
            }
        })

        // 首页变化时刷新
        OperationEvent.homePageChanged.observe(this, Observer<Boolean> {
            if (it) {
                onRefreshData()
                // Resets the shared event to false after handling it. LiveData replays its last
                // value to new observers, so without the reset a recreated fragment would refresh
                // again.
                OperationEvent.homePageChanged.setValue(false)
            }
        })
    }

    /**
     * 选中标签页面
     */
    fun selectTabById(id: Long) {
        // -1 means "not found". A non-negative id matches on tab id, and a negative id matches
        // tabs flagged choose. The loop never breaks, so the last match wins. Example: with tabs
        // [A(choose), B(choose)] and id -1, selectIndex ends at 1.
        var selectIndex = -1
        viewModel.tabs.forEachIndexed { index, bean ->
            if ((if (id >= 0) bean.id == id else bean.choose))
                selectIndex = index
        }
        // The range check stops a miss (-1) from changing the current page.
        if (selectIndex in 0..viewModel.tabs.lastIndex)
            bindingView.vpTabContent.currentItem = selectIndex
    }

    // 展开阅读记录书
    fun expandLastBook() {
        // Opens only when idle, a cover exists and the panel is currently closed. The observer
        // then plays the slide-in.
        if (!viewModel.loaded) {
            if (viewModel.hasCover.get(true) && !viewModel.hasTitle.get(true)) {
                viewModel.hasTitle.value = true
            }
        }
    }

    override fun loadData(refresh: Boolean) {
        viewModel.initData {
            // All pager and navigator setup waits for initData's callback, because the tab count
            // and titles come from viewModel.tabs.
            bindingView.vpTabContent.adapter = pagerAdapter
            // Setting the limit to the tab count keeps every tab page alive instead of letting the
            // pager drop pages away from the current one.
            bindingView.vpTabContent.offscreenPageLimit = viewModel.tabs.size
            navigator.adapter = object : CommonNavigatorAdapter() {
                override fun getCount() = viewModel.tabs.size
                override fun getIndicator(context: Context): IndicatorPageListener {
                    // The same image indicator is used for every tab.
                    return ImgPagerIndicator(mContext, R.drawable.ic_tab_choose, 1, dp2px(13, mContext))
                }
                override fun getTitleView(context: Context, index: Int): IndicatorSelectionListener {
                    val bean = viewModel.tabs[index]
                    // 12为图片标题
                    if (bean.tabTitleType == 12) {
                        // A type-12 tab shows images for its selected and unselected states. Every
                        // other type falls through to a text title.
                        return PicPagerTitleView(mContext).apply {
                            mSelectUrl = bean.selectTitle
                            mUnSelectUrl = bean.unSelectTitle
                            setOnClickListener {
                                bindingView.vpTabContent.currentItem = index
                            }
                        }
                    }
                    return TxtPagerTitleView(mContext).apply {
                        verticalAlign = 2
                        text = bean.unSelectTitle
                        textSize = dp2px(17).toFloat()
                        chooseTextSize = dp2px(19).toFloat()
                        verticalAlign = 3
                        indicatorExclusiveHeight = 0
                        // If Color.parseColor rejects the color string, the unselected color falls
                        // back to R.color.text_999.
                        textColor = try {
                            Color.parseColor(bean.unselectColor)
                        } catch (e: Exception) {
                            this@BookCityFragment.resources.getColor(R.color.text_999)
                        }
                        chooseText = bean.selectTitle
                        // The selected color falls back to R.color.text_333 in the same way.
                        chooseColor = try {
                            Color.parseColor(bean.selectColor)
                        } catch (e: Exception) {
                            this@BookCityFragment.resources.getColor(R.color.text_333)
                        }
                        setOnClickListener { bindingView.vpTabContent.currentItem = index }
                    }
                }
            }
            // The navigator is attached and bound to the pager only after its adapter exists, so
            // the strip is built from the loaded tabs.
            bindingView.miTitle.navigator = navigator
            bindingView.miTitle.bind(bindingView.vpTabContent)
            // Passing -1 selects the last tab flagged choose.
            selectTabById(-1L)
            bindingView.vpTabContent.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {
                }
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                }
                override fun onPageSelected(position: Int) {
                    try {
                        val bean = viewModel.tabs[position]
                    } catch (e: Exception) {
                    }
                }
            })
            if (viewModel.tabs.isNotEmpty()) {
                // This runs after selectTabById(-1) and chooses the first tab flagged choose
                // instead. indexOf(null) gives -1 when no tab is flagged, and coerceAtLeast(0)
                // turns that into page 0. Example: with tabs [A(choose), B(choose)], the pager
                // ends on A.
                bindingView.vpTabContent.currentItem = viewModel.tabs.indexOf(viewModel.tabs.firstOrNull {
                    it.choose
                }).coerceAtLeast(0)
            }
        }
    }

    override fun onClick(view: View?) {
        super.onClick(view)
        if (view != null) {
            // Every branch runs inside AppTool.singleClick on the clicked view.
            AppTool.singleClick(view) {
                when (view.id) {
                    // 点击上次阅读, 展开全部记录
                    R.id.iv_read_record -> {
                        // With no records a toast is shown. Otherwise the record list is passed as
                        // the "books" extra to the dialog route. The as? cast means the dialog is
                        // shown only if navigation returns a BaseDialogFragment.
                        if (viewModel.books.isEmpty()) {
                            showToast(getString(R.string.no_reading_record_hint_text))
                        } else {
                            (ARouter.getInstance().build("/book/dialog_read_record").with(Bundle().apply {
                                putParcelableArrayList("books", viewModel.books)
                            }).navigation() as? BaseDialogFragment<*>)?.show(childFragmentManager, "BookCityReadRecordDialog")
                        }
                    }
                    // 上次阅读记录点击
                    R.id.view_last_book_bg -> {
                        // A toast is shown when there is no current book. Otherwise the reader is
                        // opened with it.
                        if (viewModel.currentBook.value == null) {
                            showToast(getString(R.string.no_reading_record_hint_text))
                        } else {
                            viewModel.currentBook.value?.let { BookNavigator.openReader(it) }
                        }
                    }
                    // 上次阅读记录展开/收起
                    R.id.iv_last_book_arrow_bg -> {
                        // Toggles the panel only when idle and a cover is shown. The observer then
                        // plays the matching animation.
                        if (!viewModel.loaded && viewModel.hasCover.get(true)) {
                            viewModel.hasTitle.value = !viewModel.hasTitle.get(true)
                        }
                    }
                    // 去掉上次阅读记录
                    R.id.iv_last_book_close -> {
                        if (!viewModel.loaded && viewModel.hasCover.get(true)) {
                            // hasCover is cleared before hasTitle. That order matters: by the time
                            // the collapse animation started by hasTitle = false ends, hasCover is
                            // already false, so onAnimationEnd also hides the arrow.
                            viewModel.hasCover.value = false
                            viewModel.hasTitle.value = false
                        }
                    }
                }
            }
        }
    }

    // 显示时重刷阅读记录
    override fun onFragmentShow(show: Boolean) {
        super.onFragmentShow(show)
        // Read records are fetched again each time the tab becomes visible. Hiding the tab does
        // nothing here.
        if (show) {
            viewModel.getReadRecord()
        }
    }

    override fun onRefreshData() {
        viewModel.getReadRecord()
        // This uses the lazy pagerAdapter. If it runs before loadData's callback, the adapter is
        // created at that point with whatever viewModel.tabs holds.
        pagerAdapter.refreshData()
    }

    // 书城不用滑动交互
    override fun scrollAnimation(visible: Boolean) {
    }
}
