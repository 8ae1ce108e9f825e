/*
 * Shows a follow feed made of a horizontal strip of followed users above a two-column staggered
 * grid of their posts, with pull-to-refresh and paged load-more. getData sends two requests: the
 * user follow list (page 1, size 10) and the post list (page mPage, size 10). Results come back
 * through onSuccessful or onFail, keyed by the Environment code, and are routed to
 * setFollowHeadData or setFollowDynamicData. isRefresh decides whether a post response replaces
 * the grid or is appended to it, and the server's total gates further load-more requests. EventBus
 * events and onResume trigger reloads, and the outer scroll direction is reported to a
 * caller-supplied callback.
 */
package com.selnerex.panda.ui.dynamic.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.tellefen.common.network.Environment
import com.tellefen.common.network.dynamic.DynamicHttpClient
import com.tellefen.common.network.user.UserHttpClient
import com.tellefen.common.utils.JsonUtils
import com.tellefen.common.view.CustomEmptyView
import com.tellefen.common.view.PeriscopeLayout
import com.tellefen.model.dynamic.DynamicFollowHeadBean
import com.tellefen.model.dynamic.DynamicRecommendBean
import com.tellefen.model.home.MainListDataBean
import com.selnerex.config.tool.RefreshEvent
import com.selnerex.config.tool.UserUtils
import com.selnerex.panda.R
import com.selnerex.panda.adapter.dynamic.DynamicFollowHeadQuickAdapter
import com.selnerex.panda.adapter.dynamic.DynamicRecommendQuickNewAdapter
import com.selnerex.panda.fishballbase.BaseLazyFragment
import com.selnerex.panda.ui.dynamic.activity.DynamicDetailsActivity
import com.selnerex.panda.ui.dynamic.dialog.PublishCommentBottomDialog
import com.selnerex.panda.ui.user.activity.UserPersonalHomeActivity
import com.selnerex.panda.util.QuickClickUtils
import com.selnerex.panda.view.ObservableScrollView
import com.selnerex.widget.refresh.MySmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Implements OnRetryListener so that the empty view's retry action lands in onRetry.
 */
class DynamicFollowNewFragment : BaseLazyFragment(), CustomEmptyView.OnRetryListener {
    /**
     * Created only once, in initView, because of the null check, so it survives the view being
     * recreated while this instance lives.
     */
    private var dynamicFollowQuickAdapter: DynamicRecommendQuickNewAdapter? = null

    //关注数据
    private var mFollowList: MutableList<DynamicRecommendBean> = mutableListOf()
    /**
     * 1-based page index of the post list; every reload path resets it to 1, and only onLoadMore
     * increments it.
     */
    private var mPage = 1
    /**
     * When true, the next DYNAMIC_FOLLOW_LIST response replaces mFollowList instead of appending
     * to it; it is cleared after each post response.
     */
    private var isRefresh = false

    /**
     * Last value sent to scrollMain, so the callback fires once per change of scroll direction
     * rather than on every scroll event.
     */
    private var isShowOrHide = true

    //头像数据
    private var mFollowHeadList: MutableList<DynamicFollowHeadBean>? = null
    private var dynamicFollowHeadQuickAdapter: DynamicFollowHeadQuickAdapter? = null
    /**
     * Total post count reported by the server. Example with 23 posts: page 1 gives size 10 < 23
     * and page 2 gives 20 < 23, so both load more; after page 3 the size is 23, which is not < 23,
     * so the footer shows no more data.
     */
    private var mTotal = 0

    override fun getLayoutId(): Int {
        return R.layout.dynamic_follow_fragment
    }

    @SuppressLint("RestrictedApi")
    override fun initView() {
        //推荐头数据
        requireView().findViewById<RecyclerView>(R.id.recyclerView_followHead).visibility = View.INVISIBLE
        // The strip starts INVISIBLE and only becomes VISIBLE or GONE once the user follow list
        // arrives.
        requireView().findViewById<RecyclerView>(R.id.recyclerView_followHead).layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        if (dynamicFollowHeadQuickAdapter == null) {
            dynamicFollowHeadQuickAdapter = DynamicFollowHeadQuickAdapter(R.layout.dynamic_follow_head_item, null)
        }
        requireView().findViewById<RecyclerView>(R.id.recyclerView_followHead).adapter = dynamicFollowHeadQuickAdapter
        //关注数据
        val staggeredGridLayoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        // Lets the staggered layout move items between the two columns to close gaps, for example
        // after a full data reset.
        staggeredGridLayoutManager.gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS
        requireView().findViewById<RecyclerView>(R.id.recyclerView_follow).layoutManager = staggeredGridLayoutManager
        if (dynamicFollowQuickAdapter == null) {
            dynamicFollowQuickAdapter = DynamicRecommendQuickNewAdapter(R.layout.dynamic_recommend_new_item, null)
        }
        requireView().findViewById<RecyclerView>(R.id.recyclerView_follow).adapter = dynamicFollowQuickAdapter
        //下拉
        requireView().findViewById<MySmartRefreshLayout>(R.id.smartRefreshLayout_baseList).setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                mPage = 1
                isRefresh = true
                getData(false)
            }
        })
        requireView().findViewById<MySmartRefreshLayout>(R.id.smartRefreshLayout_baseList).setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Load-more is allowed only while the empty view is hidden, meaning
                // setFollowDynamicData saw a non-zero total; otherwise the footer is closed as
                // having no more data.
                if (requireView().findViewById<CustomEmptyView>(R.id.customEmptyView).emptyStatus == CustomEmptyView.STATUS_HIDE) {
                    if (mFollowList.size < mTotal) {
                        mPage++
                        DynamicHttpClient.getInstance().getNewFollowList(context, listCompositeDisposable, this@DynamicFollowNewFragment, false, mPage, 10, UserUtils.getUserId())
                    } else {
                        requireView().findViewById<MySmartRefreshLayout>(R.id.smartRefreshLayout_baseList).finishLoadMore().refreshFooter!!.setNoMoreData(true)
                    }
                } else {
                    requireView().findViewById<MySmartRefreshLayout>(R.id.smartRefreshLayout_baseList).finishLoadMore().refreshFooter!!.setNoMoreData(true)
                }
            }
        })
        requireView().findViewById<CustomEmptyView>(R.id.customEmptyView).setRetryListener(this)

        //监听scrollView_follow的滚动变化
        requireView().findViewById<ObservableScrollView>(R.id.scrollView_follow).setOnScollChangedListener { scrollView, x, y, ox, oy ->
            if (y > oy && isShowOrHide) {
                if (scrollMain != null) {
                    isShowOrHide = false
                    scrollMain!!.invoke(false)
                }
            } else if (y < oy && !isShowOrHide) {
                if (scrollMain != null) {
                    isShowOrHide = true
                    scrollMain!!.invoke(true)
                }
            }
        }
    }

    /**
     * First load; onResume calls it once, when the lazy-load flag is still unset.
     */
    override fun initLazyData() {
        //请求数据
        getData(false)
    }

    private var mPublishCommentBottomDialog: PublishCommentBottomDialog? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // onCreateView can run again for the same instance, and EventBus throws if a subscriber
        // registers twice; the matching unregister is in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshEventBus(dynamicRecommendBean: DynamicRecommendBean) {
        // refreshType 0 marks the item at the bean's pos as liked with the given count. pos
        // indexes mFollowList directly, so it must still match the current list.
        if (dynamicRecommendBean.refreshType == 0) {
            mFollowList[dynamicRecommendBean.pos].isLike = 1
            mFollowList[dynamicRecommendBean.pos].likeNum = dynamicRecommendBean.likeNum
            // Hands the same list object to the adapter and then redraws every row.
            dynamicFollowQuickAdapter?.setNewInstance(mFollowList)
            dynamicFollowQuickAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * 请求数据
     */
    private fun getData(isShowDialog: Boolean) {
        // Forcing isRefresh means the post response always replaces the grid; both requests share
        // listCompositeDisposable.
        isRefresh = true
        //用户关注列表
        UserHttpClient.getInstance().getUserFollowList(context, listCompositeDisposable, this, false, 1, 10, UserUtils.getUserId())
        //动态列表
        DynamicHttpClient.getInstance().getNewFollowList(context, listCompositeDisposable, this, isShowDialog, mPage, 10, UserUtils.getUserId())
    }

    override fun onDestroy() {
        super.onDestroy()
        mPublishCommentBottomDialog?.clearView()
        // Clears the static reference held by the companion object.
        if (fragment != null) {
            fragment = null
        }
        EventBus.getDefault().unregister(this)
    }

    /**
     * 关注动态数据
     */
    private fun setFollowDynamicData(bean: MainListDataBean<DynamicRecommendBean>) {
        mTotal = bean.total
        // A total of zero shows the no-data tip, and anything else hides the empty view;
        // onLoadMore checks the empty view's status.
        if (mTotal == 0) {
            requireView().findViewById<CustomEmptyView>(R.id.customEmptyView).setNoDataTip(getString(R.string.no_dynamic_mile_text), R.drawable.user_dynamic_work_empty_icon)
        } else {
            requireView().findViewById<CustomEmptyView>(R.id.customEmptyView).hide()
        }
        if (isRefresh) {
            // On refresh, the response's rows list itself becomes mFollowList; rows that are not a
            // MutableList give an empty list.
            mFollowList = (bean.rows as? MutableList<DynamicRecommendBean>) ?: mutableListOf()
            dynamicFollowQuickAdapter!!.setList(mFollowList)
        } else {
            // When the adapter holds mFollowList itself, as it does after a setNewInstance call,
            // the addData below already extends it, and adding here as well would duplicate rows.
            if (dynamicFollowQuickAdapter!!.data !== mFollowList) {
                mFollowList.addAll(((bean.rows as? MutableList<DynamicRecommendBean>) ?: mutableListOf()))
            }
            dynamicFollowQuickAdapter!!.addData(bean.rows as MutableList<DynamicRecommendBean>)
        }
        isRefresh = false
        // Runs on every post response, so the click listener is set again each time and the latest
        // one replaces the earlier.
        dynamicFollowQuickAdapter!!.addChildClickViewIds(R.id.circleImageView_userHead, R.id.cv_item_view_bag, R.id.v_choice_like)
        dynamicFollowQuickAdapter!!.setOnItemChildClickListener { adapter, view, pos ->
            when (view.id) {
                R.id.circleImageView_userHead -> {
                    //跳转个人中心
                    if (QuickClickUtils.isFastClick()) {
                        // The user home screen opens only when the post carries catUser, which is
                        // passed as the "mHeadBean" extra.
                        if (mFollowList[pos].catUser != null) {
                            val intent = Intent(context, UserPersonalHomeActivity::class.java)
                            intent.putExtra("mHeadBean", mFollowList[pos].catUser)
                            startActivity(intent)
                        }
                    }
                }
                R.id.cv_item_view_bag -> {
                    //跳转详情
                    if (QuickClickUtils.isFastClick()) {
                        val intent = Intent(context, DynamicDetailsActivity::class.java)
                        // Records the item's grid index on the bean before opening the details
                        // screen with only its dynamicId.
                        mFollowList[pos].pos = pos
                        intent.putExtra("dynamicId", mFollowList[pos].dynamicId)
                        startActivity(intent)
                    }
                }
                R.id.v_choice_like -> {
                    // The heart animation plays on every tap, but a like request is sent only when
                    // the item is not yet liked. pos and the current likeNum go with the request
                    // so that the success map can echo them back.
                    val periscopeLayout = (adapter.getViewByPosition(pos, R.id.periscopeLayout_likeIcon)) as PeriscopeLayout?
                    periscopeLayout?.addHeart()
                    //点赞
                    if (mFollowList[pos].isLike != 1) {
                        DynamicHttpClient.getInstance().setLikeData(context, listCompositeDisposable, this, false, mFollowList[pos].dynamicId, pos, mFollowList[pos].likeNum)
                    }
                }
            }
        }
    }

    /**
     * 用户列表
     */
    private fun setFollowHeadData(bean: MainListDataBean<DynamicFollowHeadBean>) {
        mFollowHeadList = bean.rows
        // The strip is shown when the list has entries and is GONE when it is null or empty; the
        // list is replaced as a whole, not merged.
        if ((mFollowHeadList?.size ?: 0) > 0) {
            requireView().findViewById<RecyclerView>(R.id.recyclerView_followHead).visibility = View.VISIBLE
        } else {
            requireView().findViewById<RecyclerView>(R.id.recyclerView_followHead).visibility = View.GONE
        }
        dynamicFollowHeadQuickAdapter?.setNewInstance(mFollowHeadList)
        dynamicFollowHeadQuickAdapter?.addChildClickViewIds(R.id.linearLayout_followHeadView)
        dynamicFollowHeadQuickAdapter?.setOnItemChildClickListener { adapter, view, position ->
            val intent = Intent(context, UserPersonalHomeActivity::class.java)
            // The user id is passed as a string extra named "mUserId".
            intent.putExtra("mUserId", mFollowHeadList?.get(position)?.userId + "")
            startActivity(intent)
        }
    }

    override fun onFail(message: String?, code: Int, map: Map<*, *>?) {
        if (requireView().findViewById<MySmartRefreshLayout>(R.id.smartRefreshLayout_baseList) != null) {
            requireView().findViewById<MySmartRefreshLayout>(R.id.smartRefreshLayout_baseList).closeHeaderOrFooter()
        }
        // Only a post-list failure clears the grid, hides the strip and shows the fail view with
        // the message; other codes just close the header and footer.
        if (code == Environment.DYNAMIC_FOLLOW_LIST) {
            requireView().findViewById<RecyclerView>(R.id.recyclerView_followHead).visibility = View.GONE
            dynamicFollowQuickAdapter?.setList(null)
            requireView().findViewById<CustomEmptyView>(R.id.customEmptyView).setFailView(message)
        }
    }

    @SuppressLint("RestrictedApi")
    override fun onSuccessful(obj: Any?, code: Int, map: Map<*, *>?) {
        if (requireView().findViewById<MySmartRefreshLayout>(R.id.smartRefreshLayout_baseList) != null) {
            requireView().findViewById<MySmartRefreshLayout>(R.id.smartRefreshLayout_baseList).closeHeaderOrFooter()
        }
        // Responses whose JSON form from JsonUtils.bean2Json is empty are dropped after the header
        // and footer have been closed.
        if (!TextUtils.isEmpty(JsonUtils.bean2Json(obj))) {

            when (code) {
                Environment.DYNAMIC_FOLLOW_LIST -> {
                    setFollowDynamicData(obj as MainListDataBean<DynamicRecommendBean>)
                    // Clearing the no-more flag re-enables the footer; onLoadMore sets it again
                    // once the list reaches mTotal.
                    requireView().findViewById<MySmartRefreshLayout>(R.id.smartRefreshLayout_baseList).finishLoadMore().refreshFooter!!.setNoMoreData(false)
                }

                Environment.MAIN_USER_FOLLOW -> {
                    setFollowHeadData(obj as MainListDataBean<DynamicFollowHeadBean>)
                    requireView().findViewById<MySmartRefreshLayout>(R.id.smartRefreshLayout_baseList).finishLoadMore().refreshFooter!!.setNoMoreData(false)
                }

                Environment.DYNAMIC_LIKE -> {
                    if (map != null) {
                        // The map carries the position and the like count that were sent with
                        // setLikeData. Example: likeNum 7 was sent, so the item now shows 8.
                        val position = map["position"] as Int
                        val likeNum = map["likeNum"] as Int
                        mFollowList[position].isLike = 1
                        mFollowList[position].likeNum = likeNum + 1
                        dynamicFollowQuickAdapter!!.setNewInstance(mFollowList)
                        dynamicFollowQuickAdapter!!.notifyDataSetChanged()
                    }
                    requireView().findViewById<MySmartRefreshLayout>(R.id.smartRefreshLayout_baseList).finishLoadMore().refreshFooter!!.setNoMoreData(false)
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshEventBus(eventType: RefreshEvent?) {
        eventType?.let {
            when (eventType) {
                RefreshEvent.REFRESH_CHANGE_FOLLOW -> {
                    // Only marks a follow change here; the actual reload waits for the next
                    // onResume.
                    isChange = true
                }

                RefreshEvent.REFRESH_DYNAMIC_LIST -> {  //刷新关注动态列表
                    mPage = 1
                    isRefresh = true
                    // Reloads page 1 of posts only, not the follow strip.
                    DynamicHttpClient.getInstance().getNewFollowList(context, listCompositeDisposable, this, false, mPage, 10, UserUtils.getUserId())
                }

                RefreshEvent.REFRESH_LOGIN_FOLLOW_LIST -> {
                    // The adapter exists only after initView has run, so the reload is skipped
                    // before the view is built.
                    if (dynamicFollowQuickAdapter != null) {
                        //刷新动态首页
                        mPage = 1
                        isRefresh = true
                        getData(false)
                    }
                }
                else -> {}
            }
        }
    }

    //重新加载
    override fun onRetry() {
        //刷新动态首页
        mPage = 1
        // A retry reloads both the strip and page 1 of posts.
        isRefresh = true
        getData(false)
    }

    /**
     * Set by REFRESH_CHANGE_FOLLOW and consumed and cleared on the next onResume.
     */
    private var isChange = false
    override fun onResume() {
        super.onResume()
        // The first resume performs the lazy load and marks it as done; later resumes reload only
        // when isChange is set. isChange is cleared in both cases.
        if (!isLazyDataLoaded()) {
            setLazyDataLoaded(true)
            //刷新动态首页
            mPage = 1
            isRefresh = true
            initLazyData()
        } else if (isChange) {
            //刷新动态首页
            mPage = 1
            isRefresh = true
            getData(false)
        }
        isChange = false
    }


    fun scrollTop() {
        if (requireView().findViewById<RecyclerView>(R.id.recyclerView_follow) != null) {
            // Smooth-scrolls the post grid back to its first item.
            requireView().findViewById<RecyclerView>(R.id.recyclerView_follow).smoothScrollToPosition(0)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    //滑动监听器
    private var scrollMain: ((Boolean) -> Unit)? = null

    /**
     * Returns this so the call can be chained after newInstance(); passing null removes the
     * callback.
     */
    fun setMainFragmentScrollListener(scrollMain: ((Boolean) -> Unit)? = null): DynamicFollowNewFragment {
        this.scrollMain = scrollMain
        return this
    }

    //获取实例
    companion object {
        /**
         * Holds the most recently created instance: every newInstance call builds a new fragment
         * and overwrites the reference, and onDestroy sets it back to null.
         */
        @SuppressLint("StaticFieldLeak")
        private var fragment: DynamicFollowNewFragment? = null
        fun newInstance(): DynamicFollowNewFragment {
            fragment = DynamicFollowNewFragment()
            return fragment!!
        }
    }

}
