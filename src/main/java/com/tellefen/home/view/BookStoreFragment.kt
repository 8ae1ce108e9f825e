/*
 * Hosts the book store screen: a pager of store tabs under an image or text tab strip, a floating
 * reading-record icon, and a panel offering to resume recent reading. initView binds the layout,
 * builds the pager and tab strip, and starts with no tabs; loadData then fills the view model's
 * tab list from the server, or from a JSON copy kept in MMKV, and refreshes both pager and strip.
 * Reading records load on first tap of the record icon or when an EventBus refresh event arrives,
 * and feed a dialog. Scroll callbacks from child pages slide the record icon aside and collapse
 * the resume panel.
 */
package com.tellefen.home.view

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import app.reader.home.dialog.ReadRecordDialog
import app.reader.home.view.ReadOpenView
import d.m.f.e.indicator.IndicatorPageListener
import d.m.f.e.indicator.IndicatorSelectionListener
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.tellefen.common.base.BaseHomeFragment
import com.tellefen.common.utils.JsonUtils
import com.tellefen.common.utils.SizeUtils
import com.tellefen.common.utils.ToastUtils
import com.tellefen.common.utils.report.ApplogReportUtils
import com.tellefen.common.view.MyImageView
import com.tellefen.home.R
import com.tellefen.home.databinding.BookstoreFragmentBinding
import com.tellefen.home.viewmodel.BookStoreViewModel
import com.tellefen.model.bookstore.BookStoreTabBean
import com.tellefen.model.user.UserReadRecordBean
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.selnerex.config.tool.ActivityMgr
import com.selnerex.config.tool.AppTool
import com.selnerex.config.tool.RefreshEvent
import com.selnerex.config.tool.manager.MMKVDefaultManager
import com.selnerex.widget.magicindicator.helper.CommonNavigatorAdapter
import com.selnerex.widget.magicindicator.view.CommonNavigator
import com.selnerex.widget.magicindicator.view.ImgPagerIndicator
import com.selnerex.widget.magicindicator.view.TxtPagerTitleView
import com.kuke.hires.hires.adapter.BookStoreViewPageAdapter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.android.viewmodel.ext.android.viewModel

@Route(path = "/home/main_book_city")
class BookStoreFragment : BaseHomeFragment<BookstoreFragmentBinding>(){

    private val viewModel: BookStoreViewModel by viewModel()
    /**
     * Created on first access, which is in setTabViewPager; the adapter gets its pages from the
     * view model's pageLiveData and keeps them in the child fragment manager.
     */
    private val pageAdapter by lazy {
        BookStoreViewPageAdapter(viewModel.pageLiveData,childFragmentManager)
    }
    /**
     * Despite the name, running this brings the record icon back to full opacity and its resting
     * position.
     */
    private val hideRunnable by lazy { Runnable { animateRecordIcon(true) } }
    /**
     * True when a record load was started by a tap on the record icon, false when it was started
     * by an event; it decides whether an empty result shows a toast.
     */
    private var recordRefreshing = false
    /**
     * Null means records were never fetched; an empty list means they were fetched and none exist.
     * The click handler treats these two cases differently.
     */
    var readRecords:ArrayList<UserReadRecordBean>? = null
    private var navigator:CommonNavigator? = null
    var readOpenView:ReadOpenView? = null
    /**
     * Starts at 1 to match the index that selectTab falls back to; onPageSelected keeps it
     * current.
     */
    var currentTabIndex:Int? = 1
    /**
     * Built on first use, so no dialog exists until records arrive or the icon is tapped.
     */
    private val readRecordDialog by lazy { ReadRecordDialog(mContext) }


    /**
     * Reports whether the pager's index 1 is the visible page.
     */
    override fun getIsVivaCurrentPage(): Boolean = currentTabIndex == 1

    override fun getLayoutId(): Int = R.layout.bookstore_fragment

    fun getMCommonNavigator(): CommonNavigator? = navigator

    override fun initView() {
        bindingView.viewModel = viewModel
        bindingView.presenter = this
        bindingView.lifecycleOwner = this

        readOpenView = ReadOpenView(bindingView.frameLayoutLibiaryReadOpenView)

        ApplogReportUtils.instance.pageViewCenterReport(ApplogReportUtils.SHUGUAN_YM,ApplogReportUtils.CATEGORY_TAB)
        setTabViewPager()
    }

    /**
     * Runs two independent requests, for the tab list and for the latest reading record, then
     * refreshes the resume panel without waiting for either.
     */
    override fun loadData(refresh: Boolean) {
        viewModel.getBookStoreTabList { showRefresh, tabList ->
            if (!showRefresh && tabList != null){
                if (viewModel.mBookStoreTabList.isNullOrEmpty().not()){
                    // The tab list is stored as JSON so setDefalutData can rebuild the tabs when a
                    // later load fails.
                    MMKVDefaultManager.getInstance().saveBookStoreTabData(JsonUtils.bean2JsonByFastJson(viewModel.mBookStoreTabList))
                    selectTab(-1)
                    // A limit equal to the tab count keeps every tab page alive once it has been
                    // created, so moving between tabs does not rebuild pages.
                    bindingView.bookstoreViewPager.offscreenPageLimit = viewModel.mBookStoreTabList.size
                    pageAdapter.notifyDataSetChanged()
                    getMCommonNavigator()?.notifyDataSetChanged()
                }
            }else{
                // Fall back to the cached tabs when nothing could be loaded
                if (viewModel.mBookStoreTabList.isNullOrEmpty()){
                    setDefalutData()
                }
            }
        }

        viewModel.getUserReadLatelyRecordList { showRefresh, bean ->
            if (!showRefresh && bean != null) readOpenView?.setRecordData(bean)
            else{
                // Both null and a refreshing state reach this branch; only a finished load that
                // returned nothing shows the toast.
                if (!showRefresh && bean == null){
                    ToastUtils.showShort(getString(R.string.no_reading_record_hint_text))
                }
            }
        }

        readOpenView?.refresh()
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        if (v != null) {
            // AppTool.singleClick wraps the handler, so the block runs only through that helper.
            AppTool.singleClick(v){
                when (v.id) {
                    R.id.bookStore_recordIcon -> {
                        // Marks this load as user-triggered, so an empty result shows a toast.
                        recordRefreshing = true
                        // First tap fetches from the server; later taps reuse the cached list and
                        // show the dialog or a toast.
                        if (readRecords == null){
                            loadReadRecords()
                        }else{
                            if (readRecords.isNullOrEmpty().not()){
                                readRecordDialog.show()
                            }else{
                                ToastUtils.showShort(getString(R.string.no_reading_record_hint_text))
                            }
                        }
                    }

                    R.id.bookStore_searchIcon -> {
                        ARouter.getInstance().build("/app/ShelfImportBook")
                            .withString("search_source","shuguan").navigation(mContext)
                        ApplogReportUtils.instance.modularClick(ApplogReportUtils.SEARCH_BUTTON,ApplogReportUtils.SHUGUAN_YM)
                    }

                    R.id.activityIv ->{
                        ARouter.getInstance().build("/userCenter/Activities").navigation(mContext)
                    }

                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration here is paired with the unregister in onDestroy, so refreshEventBus
        // receives events only during the fragment's lifetime.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            readOpenView?.dismiss()
        }
        // Passes the visibility change on to the pager's current page.
        notifyPageHidden(hidden)
    }

    override fun onStop() {
        super.onStop()
        // isAppBackground is a nullable function; it is only invoked when present. Going to the
        // background collapses the resume panel, while any other stop dismisses it.
        val isBack = ActivityMgr.isAppBackground
        if (isBack != null && isBack()) {
            readOpenView?.collapse()
        } else {
            readOpenView?.dismiss()
        }
    }

    override fun onUserSite() {
        // Forwards the call to each child fragment that is a BaseHomeFragment; other fragments are
        // skipped.
        viewModel.fragmentList.forEach {
            if (it is BaseHomeFragment<*>) it.onUserSite()
        }
    }

    private fun loadReadRecords(){
        // Only the first page of 20 records is requested; the total count is passed to the dialog
        // with the rows.
        viewModel.getUserReadRecordList(page = 1, pageSize = 20){ showRefresh, readRecordList ->
            if (!showRefresh){
                if (readRecordList != null){
                    readRecords = readRecordList.rows as ArrayList<UserReadRecordBean>
                    // The dialog is filled only when the server reports a positive total and rows
                    // are present; an empty result shows a toast only on a user tap, while a null
                    // response always shows one.
                    if (readRecordList.total > 0 && readRecords.isNullOrEmpty().not()){
                        readRecords?.let {
                            readRecordDialog.setRecords(it,recordRefreshing,readRecordList.total)
                        }
                    }else{
                        if (recordRefreshing) ToastUtils.showShort(getString(R.string.no_reading_record_hint_text))
                    }
                }else{
                    ToastUtils.showShort(getString(R.string.no_reading_record_hint_text))
                }
            }
        }
    }

    /**
     * Delivered on the main thread, so the view and dialog updates below run there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshEventBus(refreshEvent: RefreshEvent?) {
        refreshEvent?.let {
            when (it) {
                RefreshEvent.REFRESH_BOOKSTORE_RECORD -> {
                    // A null adapter means setTabViewPager has not run yet, so the event is
                    // ignored; otherwise records reload silently, since recordRefreshing is
                    // cleared.
                    if (bindingView.bookstoreViewPager.adapter != null){
                        recordRefreshing = false
                        try {
                            loadReadRecords()
                        } catch (e: Exception) {
                        }
                    }
                }

                RefreshEvent.REFRESH_BOOKSHELF_RECORD ->{
                    if (bindingView.bookstoreViewPager.adapter != null){
                        recordRefreshing = false
                        try {
                            loadReadRecords()
                        } catch (e: Exception) {
                        }
                    }
                }

                else -> {
                }

            }
        }
        bindingView.activityIv.visibility = View.GONE
    }

    /**
     * Asks the pager's adapter for the fragment at the current position and tells it whether the
     * store is hidden; nothing happens unless the adapter is a FragmentStatePagerAdapter.
     */
    fun notifyPageHidden(hidden: Boolean) {
        val viewPager = bindingView.bookstoreViewPager
        val adapter = viewPager.adapter
        if (adapter is FragmentStatePagerAdapter){
            val item = adapter.instantiateItem(viewPager, viewPager.currentItem)
            if (item is BaseHomeFragment<*>) item.onHiddenSate(hidden)
        }
    }

    /**
     * An upward scroll moves the record icon aside and collapses the resume panel; a downward
     * scroll schedules the icon's return. Both are skipped while the panel is showing.
     */
    override fun scrollAnimation(isUp: Boolean) {
        if (isUp){
            if (readOpenView?.isShowing() != true) animateRecordIcon(false)
            readOpenView?.setScrolling(true)
            readOpenView?.collapse()
        }else{
            if (readOpenView?.isShowing() != true) {
                // This schedules the record icon to slide back in 2000 ms after a downward scroll,
                // but only while readOpenView is not showing.
                bindingView.activityIv.postDelayed(hideRunnable, 2000)
            }
            readOpenView?.setScrolling(false)
        }
    }

    private fun setDefalutData() {
        // Restores the tab list from the JSON that loadData saved and refreshes the pager and
        // strip the same way a server load does.
        val tabStringData = MMKVDefaultManager.getInstance().bookStoreTabData
        if(tabStringData.isNullOrEmpty().not()){
            // The TypeToken keeps the generic element type, so Gson builds BookStoreTabBean
            // objects rather than plain maps.
            val type = object : TypeToken<ArrayList<BookStoreTabBean?>?>() {}.type
            val dataList =
                Gson().fromJson<ArrayList<BookStoreTabBean>>(MMKVDefaultManager.getInstance().bookStoreTabData,type)
            if (dataList.isNullOrEmpty().not()){
                viewModel.updateTabs(dataList)
                selectTab(-1)
                bindingView.bookstoreViewPager.offscreenPageLimit = viewModel.mBookStoreTabList.size
                pageAdapter.notifyDataSetChanged()
                getMCommonNavigator()?.notifyDataSetChanged()
            }
        }
    }


    override fun setTabId(tabId: Int, bookStatus: Int) {
        // While the pager shows index 2, requests to switch tab are ignored.
        if (bindingView.bookstoreViewPager.currentItem !=2) selectTab(tabId)
    }

    fun setTabViewPager(){
        // The adapter is attached before the navigator is built. At that point the tab list is
        // usually still empty, so the selectTab call at the end of this method has no effect until
        // data arrives.
        bindingView.bookstoreViewPager.setScroll(true)
        bindingView.bookstoreViewPager.adapter = pageAdapter
        navigator = CommonNavigator(mContext)
        navigator?.let { it ->
            it.adapter = object : CommonNavigatorAdapter() {
                override fun getCount(): Int {
                    // The count is read from the view model on every call, so
                    // navigator.notifyDataSetChanged picks up the newly loaded tabs.
                    return if (viewModel.mBookStoreTabList.isNullOrEmpty().not()){
                        viewModel.mBookStoreTabList.size
                    }else{
                        0
                    }
                }

                override fun getTitleView(context: Context?, index: Int): IndicatorSelectionListener {
                    val tabItem = viewModel.mBookStoreTabList[index]
                    // A tab name type of 1 draws the title from image URLs; any other value draws
                    // plain text.
                    if (tabItem.getTabNameType() == 1){
                        val imgTitleView = MyImageView(context)
                        tabItem.getUnselectTabName()?.let {
                            imgTitleView.setUnSelectUrl(it)
                        }
                        tabItem.selectTabName?.let {
                            imgTitleView.setSelectUrl(it)
                        }
                        imgTitleView.setOnClickListener {
                            bindingView.bookstoreViewPager.setCurrentItem(index)
                        }
                        return imgTitleView
                    }else{
                        val titleView = TxtPagerTitleView(mContext)
                        titleView.setText(tabItem.selectTabName ?: "")
                        titleView.setTextSize(SizeUtils.dp2px(17f))
                        if (TextUtils.isEmpty(tabItem.getUnselectColor())) {
                            titleView.setTextColor(resources.getColor(R.color.color_333333))
                        } else {
                            titleView.setChooseColor(Color.parseColor(tabItem.getUnselectColor() ?: ""))
                        }
                        // Without a colour from the server, the selected colour falls back to the
                        // app's blue resource.
                        if (TextUtils.isEmpty(tabItem.getSelectColor())) {
                            titleView.setChooseColor(resources.getColor(R.color.color_3385FD))
                        } else {
                            titleView.setChooseColor(Color.parseColor(tabItem.getSelectColor() ?: ""))
                        }

                        titleView.setOnClickListener {
                            bindingView.bookstoreViewPager.setCurrentItem(index)
                        }
                        return titleView
                    }
                }

                override fun getIndicator(context: Context?): IndicatorPageListener {
                    return ImgPagerIndicator(mContext,R.drawable.bookstore_indicator_icon)
                }
            }
            bindingView.magicIndicator.navigator = navigator
            // The indicator is not linked to the pager in any other way, so every scroll and
            // selection event is forwarded by hand.
            bindingView.bookstoreViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {
                    bindingView.magicIndicator.onPageScrollStateChanged(state)
                }

                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                    bindingView.magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
                }

                override fun onPageSelected(position: Int) {
                    bindingView.magicIndicator.onPageSelected(position)
                    reportTabView(position)
                    // The resume panel collapses only on a real change of tab, not when the same
                    // index is selected again.
                    if (currentTabIndex != position) readOpenView?.collapse()
                    currentTabIndex = position
                }
            })

            selectTab(-1)
        }
    }


    /**
     * Analytics are sent only for indices 0 to 2; other tabs report nothing.
     */
    fun reportTabView(position: Int){
        when (position) {
            0 -> {
                ApplogReportUtils.instance.pageViewCenterReport(ApplogReportUtils.SHUGUAN_YM,ApplogReportUtils.ZHUANSHU_TAB)
            }

            1 -> {
                ApplogReportUtils.instance.pageViewCenterReport(ApplogReportUtils.SHUGUAN_YM,ApplogReportUtils.CHANGDU_TAB)
            }

            2 -> {
                ApplogReportUtils.instance.pageViewCenterReport(ApplogReportUtils.SHUGUAN_YM,ApplogReportUtils.XIANMIAN_TAB)
            }
        }
    }

    // An id of -1 selects the tab flagged as default; without a match the second tab is used
    private fun selectTab(id: Int){
        // Example: for tabs with ids 5, 7 and 9, selectTab(9) finds the third tab and sets index
        // 2. When nothing matches, the default of 1 stays.
        var currentIndex = 1
        if (viewModel.mBookStoreTabList.isNullOrEmpty().not()){
            val tabItem = viewModel.mBookStoreTabList.find { (id == -1 && it.isDefault() == 1) || it.getId() == id }
            tabItem?.let {
                currentIndex = viewModel.mBookStoreTabList.indexOf(tabItem)
            }
        }
        // The bounds check also covers an empty list, where the default index 1 would be out of
        // range.
        if (viewModel.mBookStoreTabList.isNullOrEmpty().not() && currentIndex >= 0 && currentIndex < viewModel.mBookStoreTabList.size){
            bindingView.bookstoreViewPager.setCurrentItem(currentIndex)
        }
    }

    private fun animateRecordIcon(isShow: Boolean) {
        bindingView.activityIv.apply {
            if (isShow) {
                animate().alpha(1f).translationX(0f).setDuration(500).start()
            } else {
                // Cancels any pending return of the icon, so an earlier downward scroll cannot
                // bring it back during this upward scroll.
                removeCallbacks(hideRunnable)
                // Half the icon's width: an icon 120 px wide slides 60 px to the right and fades
                // to 30% opacity over 500 ms.
                val hideDistance = (width * 1 / 2).toFloat()
                animate().alpha(0.3f).translationX(hideDistance).setDuration(500).start()
            }
        }
    }
}
