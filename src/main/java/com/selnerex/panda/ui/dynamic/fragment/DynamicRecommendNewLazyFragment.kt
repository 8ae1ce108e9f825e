/*
 * Shows a two-column staggered feed of dynamic posts, loaded page by page. When a userId argument
 * is present it loads that user's posts; otherwise it loads the recommendation feed. setData
 * requests page mPageNum with a page size of 20, and results come back through onSuccessful or
 * onFail, dispatched by code. setAdapterData then takes the paging state from the response and
 * either replaces or appends rows. Refresh, retry and the REFRESH_DYNAMIC_LIST event restart at
 * page 1, while load-more advances only while pages remain. Like state is updated in place either
 * from the like request's tag or from an EventBus DynamicRecommendBean.
 */
package com.selnerex.panda.ui.dynamic.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.tellefen.common.network.Environment
import com.tellefen.common.network.dynamic.DynamicHttpClient
import com.tellefen.common.network.user.UserHttpClient
import com.tellefen.common.utils.JsonUtils
import com.tellefen.common.utils.ToastUtils
import com.tellefen.common.view.CustomEmptyView
import com.tellefen.common.view.PeriscopeLayout
import com.tellefen.model.dynamic.DynamicRecommendBean
import com.tellefen.model.home.MainListDataBean
import com.tellefen.model.user.UserAccountInfoOldBean
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.selnerex.config.tool.RefreshEvent
import com.selnerex.config.tool.manager.MMKVDefaultManager
import com.selnerex.config.tool.manager.MMKVUserManager
import com.selnerex.panda.R
import com.selnerex.panda.adapter.dynamic.DynamicRecommendQuickNewAdapter
import com.selnerex.panda.fishballbase.CustomLazyFragment
import com.selnerex.panda.richeditor.utils.LogUtil
import com.selnerex.panda.ui.dynamic.activity.DynamicDetailsActivity
import com.selnerex.panda.ui.readercore.ReaderBookActivity
import com.selnerex.panda.ui.user.activity.UserPersonalHomeActivity
import com.selnerex.panda.util.QuickClickUtils
import com.selnerex.widget.refresh.MySmartRefreshLayout
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import org.greenrobot.eventbus.Subscribe
import java.lang.reflect.Type
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.ThreadMode

class DynamicRecommendNewLazyFragment : CustomLazyFragment() {
    companion object {
        /**
         * Holds the most recently created instance: newInstance overwrites it and onDestroy sets
         * it back to null.
         */
        @SuppressLint("StaticFieldLeak")
        private var fragment: DynamicRecommendNewLazyFragment? = null
        /**
         * Packs the arguments that initLazyData reads later; if "action" is absent there, it
         * defaults to 1.
         */
        fun newInstance(
            action: Int,
            userId: String?
        ): DynamicRecommendNewLazyFragment {
            fragment = DynamicRecommendNewLazyFragment()
            val bundle = Bundle()
            bundle.putInt("action", action)
            bundle.putString("userId", userId)
            fragment!!.arguments = bundle
            return fragment!!
        }
    }

    private var dynamicRecommendQuickAdapter //列表适配器
            : DynamicRecommendQuickNewAdapter? = null
    /**
     * Set to the adapter's data list in setAdapterData, so the like handlers change the same rows
     * the adapter shows; it is null until a page has arrived.
     */
    private var mRecommendList //列表数据
            : MutableList<DynamicRecommendBean>? = null
    private var mAction = 0
    private var mUserId: String? = null
    /**
     * Total row count from the last response; zero switches the empty view to its no-data tip.
     */
    private var mTotal = 0

    /**
     * Replaced by the response's current page in setAdapterData, and set to 1 by refresh, retry,
     * refresh events and failures tagged 4001.
     */
    private var mPageNum = 0
    /**
     * Total page count from the last response; it stays 0 until one arrives, so load-more before
     * that only marks no more data.
     */
    private var mPages = 0

    override fun getLayoutId(): Int {
        return R.layout.dynamic_base_fragment_list
    }

    override fun initView() {
        // Two vertical columns; GAP_HANDLING_NONE stops the layout manager from moving items
        // between spans to close gaps.
        val layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        layoutManager.gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE
        requireView().findViewById<RecyclerView>(R.id.recyclerView_baseList).layoutManager =
            layoutManager
        // The adapter is created only once, so a recreated view reattaches the rows that were
        // already loaded.
        if (dynamicRecommendQuickAdapter == null) {
            dynamicRecommendQuickAdapter =
                DynamicRecommendQuickNewAdapter(R.layout.dynamic_recommend_new_item, null)
        }
        requireView().findViewById<RecyclerView>(R.id.recyclerView_baseList).adapter =
            dynamicRecommendQuickAdapter
        val recyclerView = requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout_baseList)
        recyclerView.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            @SuppressLint("RestrictedApi")
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // For example, with mPageNum 2 and mPages 5, page 3 is requested; at 5 of 5 the
                // footer is told there is no more data.
                if (mPageNum < mPages) {
                    mPageNum++
                    setData()
                } else {
                    // The same view id is read as MySmartRefreshLayout so its footer can be
                    // reached.
                    val forceFinisRefresh = requireView().findViewById<MySmartRefreshLayout>(
                        R.id.smartRefreshLayout_baseList
                    )
                    if (forceFinisRefresh != null) {
                        forceFinisRefresh.finishLoadMore()?.refreshFooter?.setNoMoreData(true)
                    }
                }
            }

            // Page 1 makes setAdapterData replace the list rather than append to it.
            override fun onRefresh(refreshLayout: RefreshLayout) {
                mPageNum = 1
                setData()
            }
        })
        // A retry on the empty view calls onRetry.
        val customEmptyView = requireView().findViewById<CustomEmptyView>(R.id.customEmptyView)
        if (customEmptyView != null) {
            customEmptyView.setRetryListener(this)
        }

        //RecyclerView滚动监听隐藏显示内容
        requireView().findViewById<RecyclerView>(R.id.recyclerView_baseList).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The callback fires only when the scroll direction changes: the first downward
                // scroll reports false, and later downward scrolls do nothing until an upward
                // scroll reports true. Without a callback the flag stays unchanged.
                if (dy > 0 && isShowOrHide) {
                    if (scrollMain != null) {
                        isShowOrHide = false
                        scrollMain!!(false)
                    }
                } else if (dy < 0 && !isShowOrHide) {
                    if (scrollMain != null) {
                        isShowOrHide = true
                        scrollMain!!(true)
                    }
                }
            }
        })
    }

    override fun getScrollTarget(): View? {
        return requireView().findViewById<RecyclerView>(R.id.recyclerView_baseList)!!
    }

    private var scrollMain: ((Boolean) -> Unit)? = null
    private var isShowOrHide = true // 当前状态，显示或者隐藏

    /**
     * Smoothly scrolls the list back to its first item.
     */
    fun scrollTop() {
        if (requireView().findViewById<RecyclerView>(R.id.recyclerView_baseList) != null) {
            requireView().findViewById<RecyclerView>(R.id.recyclerView_baseList).smoothScrollToPosition(0)
        }
    }

    /**
     * Returns this so the call can be chained after newInstance.
     */
    fun setMainFragmentScrollListener(scrollMain: ((Boolean) -> Unit)? = null): DynamicRecommendNewLazyFragment {
        this.scrollMain = scrollMain
        return this
    }

    /**
     * Requests data only when arguments were supplied; the mode (user list or recommend feed)
     * follows from the userId read here.
     */
    override fun initLazyData() {
        if (arguments != null) {
            val bundle = arguments
            if (bundle != null) {
                mAction = bundle.getInt("action", 1)
                mUserId = bundle.getString("userId")
            }
            setData()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * A non-empty userId selects the user's personal list; otherwise the recommendation list is
     * requested. Both use page mPageNum and size 20, and both report back to this fragment's
     * onSuccessful and onFail.
     */
    private fun setData() {
        if (!TextUtils.isEmpty(mUserId)) {
            UserHttpClient.getInstance().getPersonalDynamicList(
                context, listCompositeDisposable, this, false, mPageNum, 20, mUserId
            )
        } else {
            DynamicHttpClient.getInstance().getNewRecommendList(
                context, listCompositeDisposable, this, false, mPageNum, 20
            )
        }
    }

    /**
     * Fallback that shows the list cached as JSON in MMKV. An empty cache is skipped, and the
     * TypeToken keeps the generic row type so Gson can build DynamicRecommendBean rows.
     */
    private fun setDefalutData() {
        val dynamicRecommendData: String? = MMKVDefaultManager.getInstance().getDynamicRecommendData()
        if (!TextUtils.isEmpty(dynamicRecommendData)) {
            val listType: Type =
                object : TypeToken<MainListDataBean<DynamicRecommendBean>?>() {}.getType()
            val gson = Gson()
            val mDynamicRecommendList =
                gson.fromJson<MainListDataBean<DynamicRecommendBean>?>(dynamicRecommendData, listType)
            if (null != mDynamicRecommendList) {
                setAdapterData(mDynamicRecommendList)
            }
        }
    }

    /**
     * Closes whichever of the header or footer is running, then shows the message. For the list
     * code 4001 it resets to page 1 and shows the cached list instead.
     */
    override fun onFail(message: String?, code: Int, tag: Map<*, *>?) {
        val customEmptyView =
            requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout_baseList)
        if (customEmptyView != null) {
            customEmptyView.closeHeaderOrFooter()
        }
        ToastUtils.showShort(message)
        if (code == 4001) {//动态推荐列表
            mPageNum = 1
            setDefalutData()
        }
    }

    @SuppressLint("RestrictedApi")
    override fun onSuccessful(response: Any?, code: Int, tag: Map<*, *>?) {
        if (requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout_baseList) != null) {
            requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout_baseList)
                .closeHeaderOrFooter()
        }
        LogUtil.v("PRETTYLOGGER--NET", requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout_baseList).state.toString())
        if (!TextUtils.isEmpty(JsonUtils.bean2Json(response))) {
            // A list page: paging state and rows are applied, and the footer is reopened for
            // further loads.
            if (code == 4001) {//动态推荐列表
                val dynamicRecommendList =
                    response as MainListDataBean<DynamicRecommendBean>
                setAdapterData(dynamicRecommendList)
                requireView().findViewById<MySmartRefreshLayout>(R.id.smartRefreshLayout_baseList)
                    .finishLoadMore().refreshFooter!!.setNoMoreData(false)
            } else if (code == Environment.DYNAMIC_LIKE) {
                // The tag carries the position and count sent with setLikeData, and the shown
                // count becomes that count plus one, for example 7 becomes 8.
                tag?.let {
                    val position = it["position"] as Int
                    val likeNum = it["likeNum"] as Int
                    mRecommendList!![position].isLike = 1
                    mRecommendList!![position].likeNum = likeNum + 1
                    // The same list is passed back in and then fully redrawn so the changed row
                    // updates.
                    dynamicRecommendQuickAdapter!!.setNewInstance(mRecommendList)
                    dynamicRecommendQuickAdapter!!.notifyDataSetChanged()
                    requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout_baseList)
                        .finishLoadMore().refreshFooter!!.setNoMoreData(false)
                }
            } else if (code == Environment.MAIN_USER_ACCOUNT_INFO) {
                // Stores the account info returned for that request.
                MMKVUserManager.getInstance()
                    .saveUserAccountInfo(response as UserAccountInfoOldBean)
                requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout_baseList)
                    .finishLoadMore().refreshFooter!!.setNoMoreData(false)
            }
        }
    }

    /**
     * Retrying from the empty view restarts at page 1.
     */
    override fun onRetry() {
        mPageNum = 1
        setData()
    }

    ///设置适配器数据
    private fun setAdapterData(dynamicRecommendList: MainListDataBean<DynamicRecommendBean>) {
        mTotal = dynamicRecommendList.total
        mPageNum = dynamicRecommendList.current//当前页码
        mPages = dynamicRecommendList.pages //总页数
        if (mTotal == 0) {//总条数
            requireView().findViewById<CustomEmptyView>(R.id.customEmptyView).setNoDataTip(
                getString(R.string.no_dynamic_mile_text),
                R.drawable.user_dynamic_work_empty_icon
            )
        } else {
            requireView().findViewById<CustomEmptyView>(R.id.customEmptyView).hide()
        }
        if (mPageNum == 1) {
            dynamicRecommendQuickAdapter?.setList(dynamicRecommendList.rows)
        } else {
            dynamicRecommendQuickAdapter?.addData(dynamicRecommendList.rows)
        }
        mRecommendList = dynamicRecommendQuickAdapter?.data

        //列表点击事件
        dynamicRecommendQuickAdapter?.addChildClickViewIds(
            R.id.circleImageView_userHead,
            R.id.cv_item_view_bag,
            R.id.v_choice_like,
            R.id.cv_bookView
        )
        dynamicRecommendQuickAdapter?.setOnItemChildClickListener { adapter, view, pos ->
            when (view.id) {
                R.id.circleImageView_userHead -> {
                    // In a user's list, rows without catUser are ignored; the recommendation feed
                    // opens the profile even then.
                    if (!TextUtils.isEmpty(mUserId)) {
                        if (null == mRecommendList!![pos].catUser) {
                            return@setOnItemChildClickListener
                        }
                    }
                    val intent =
                        Intent(context, UserPersonalHomeActivity::class.java)
                    intent.putExtra("mHeadBean", mRecommendList!![pos].catUser)
                    startActivity(intent)
                }
                // Opens the details screen only when QuickClickUtils.isFastClick returns true.
                R.id.cv_item_view_bag -> if (QuickClickUtils.isFastClick()) {
                    val intent =
                        Intent(context, DynamicDetailsActivity::class.java)
                    // Stores the row index on the item; refreshEventBus later uses the pos of an
                    // incoming bean to find the row to update.
                    mRecommendList!![pos].pos = pos
                    intent.putExtra(
                        "dynamicId",
                        mRecommendList!![pos].dynamicId
                    )
                    startActivity(intent)
                }
                R.id.v_choice_like -> {
                    // The heart animation plays on every tap, but the like request is sent only if
                    // the row is not already liked. Its position and count come back in the
                    // success tag.
                    val periscopeLayout = adapter.getViewByPosition(
                        pos,
                        R.id.periscopeLayout_likeIcon
                    ) as PeriscopeLayout//红心动画效果
                    periscopeLayout.addHeart()
                    if (mRecommendList != null && mRecommendList!![pos].isLike != 1) {
                        DynamicHttpClient.getInstance().setLikeData(
                            context,
                            listCompositeDisposable,
                            this,
                            false,
                            mRecommendList!![pos].dynamicId,
                            pos,
                            mRecommendList!![pos].likeNum
                        )
                    }
                }
                R.id.cv_bookView -> if (QuickClickUtils.isFastClick()) {
                    val intent =
                        Intent(mContext, ReaderBookActivity::class.java)
                    // The book id is sent as a string by concatenation.
                    intent.putExtra(
                        "book_id", "" + mRecommendList!![pos].bookId
                    )
                    startActivity(intent)
                }
            }
        }
    }

    /**
     * 动态点赞返回刷新
     *
     * @param dynamicRecommendBean 数据实体
     */
    @SuppressLint("NotifyDataSetChanged")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshEventBus(dynamicRecommendBean: DynamicRecommendBean) {
        // Applies only events with refreshType 0 whose pos is a valid index. Unlike the request
        // path, likeNum is copied from the event rather than incremented.
        if (dynamicRecommendBean.refreshType == 0 && mRecommendList != null && dynamicRecommendBean.pos in mRecommendList!!.indices) {
            mRecommendList!![dynamicRecommendBean.pos].isLike = 1
            mRecommendList!![dynamicRecommendBean.pos].likeNum = dynamicRecommendBean.likeNum
            dynamicRecommendQuickAdapter!!.setList(mRecommendList)
        }
    }

    override fun onResume() {
        super.onResume()
        // The lazy-loaded flag makes the first load happen only once, on the first resume.
        if (!isLazyDataLoaded()) {
            setLazyDataLoaded(true)
            initLazyData()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The registration check avoids registering twice when the view is created again;
        // unregistration happens in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the shared static reference held by the companion object.
        if (fragment != null) {
            fragment = null
        }
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshEventBus(refreshEvent: RefreshEvent?) {
        if (refreshEvent == null) {
            return
        }
        when (refreshEvent) {
            RefreshEvent.REFRESH_DYNAMIC_LIST -> {
                mPageNum = 1
                setData()
            }
            else ->
                return
        }
    }
}
