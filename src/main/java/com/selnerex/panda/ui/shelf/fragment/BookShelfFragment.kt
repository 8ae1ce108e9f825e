/*
 * Runs the bookshelf tab: a three-column grid of shelf books, a recommendation marquee, the
 * sign-in state and today's reading time, all filled from UserHttpClient callbacks that arrive in
 * onSuccessful or onFail keyed by an Environment code. A load starts in setRequestUrl. The
 * local-file list response, whether it succeeds or fails, requests the remote shelf while
 * isRefreshShelf is true, so the local entry can sit at index 0 of mBookList ahead of the remote
 * books. EventBus events re-run parts of this chain, and the visibility callbacks time how long
 * the page stays visible and report it in seconds.
 */
package com.selnerex.panda.ui.shelf.fragment

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.tellefen.common.network.Environment
import com.tellefen.common.network.user.UserHttpClient
import com.tellefen.common.utils.JsonUtils
import com.tellefen.common.utils.JumpHomeActivityUtil
import com.tellefen.common.utils.report.ApplogReportUtils
import com.tellefen.common.utils.report.UMStatisticsReportUtils
import com.tellefen.common.view.CustomEmptyView
import com.tellefen.home.util.BannerJumpUtils
import com.tellefen.model.libraries.bookdetails.ReadeBookBean
import com.tellefen.model.shelf.LocalBookInfoBean
import com.tellefen.model.user.UserBookShelfBean
import com.tellefen.model.user.UserGetAssignOpenRecommendBean
import com.tellefen.model.user.UserSignInfoBean
import com.selnerex.config.tool.AppTool
import com.selnerex.config.tool.RefreshEvent
import com.selnerex.config.tool.showToast
import com.selnerex.panda.R
import com.selnerex.panda.adapter.user.UserMyBookShelfQuickAdapter
import com.selnerex.panda.fishballbase.BaseFragment
import com.selnerex.panda.ui.dynamic.activity.DynamicPhotoPickerActivity
import com.selnerex.panda.ui.libraries.activity.SignInActivity
import com.selnerex.panda.ui.readercore.LocalTxtBookReaderActivity
import com.selnerex.panda.ui.readercore.ReaderBookActivity
import com.selnerex.panda.ui.shelf.activity.ShelfImportBookActivity
import com.selnerex.panda.ui.shelf.activity.ShelfLocalFileActivity
import com.selnerex.panda.ui.shelf.dialog.ShelfImportLocalFileDialog
import com.selnerex.panda.ui.user.activity.UserBookShelfEditActivity
import com.selnerex.panda.ui.user.activity.work.UserBookShelfListActivity
import com.selnerex.panda.util.QuickClickUtils
import com.selnerex.panda.view.HomeContract
import com.selnerex.panda.view.MarqueeView
import com.selnerex.panda.view.ObservableScrollView
import com.selnerex.widget.refresh.MySmartRefreshLayout
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Receives BookShelfView callbacks from the adapter and HTTP client, pull-to-refresh, and adapter
 * child clicks; its EventBus registration lasts from onCreate to onDestroy.
 */
@Route(path = "/app/main_bookcase")
class BookShelfFragment : BaseFragment(), HomeContract.BookShelfView, OnRefreshListener, OnItemChildClickListener {
    /**
     * Built only when null in initView, so the same adapter and its data survive a recreated view.
     */
    var userMyBookShelfQuickAdapter: UserMyBookShelfQuickAdapter? = null
    /**
     * Set only by a failed remote shelf request and cleared by any success; it decides whether the
     * empty view's retry reloads everything or jumps to the home screen.
     */
    var isFail = false
    /**
     * Remote shelf books exactly as last received, without the local entry or the trailing item;
     * the edit screen receives this list.
     */
    var userBookList: ArrayList<UserBookShelfBean>? = null
    /**
     * When false, a local-file list response updates only the local entry and does not go on to
     * request the remote shelf.
     */
    private var isRefreshShelf = true//是否刷新书架
    /**
     * Last value passed to scrollMain; starting at true means the first downward scroll sends
     * false.
     */
    var isShowOrHide = true
    /**
     * JSON of the last successful local-file list, handed to the import dialog and to the
     * local-file edit screen.
     */
    var localBookJson: String = ""
    var mLocalBookList: List<LocalBookInfoBean>? = null
    /**
     * List bound to the adapter: the local entry if any files exist, then the remote books, then
     * one UserBookShelfBean(false) when anything is present. With 2 local files and 4 remote books
     * it holds 6 items.
     */
    var mBookList: MutableList<UserBookShelfBean>? = ArrayList()
    var scrollMain: ((Boolean) -> Unit)? = null// 书架滑动通知，所属的首页

    var mTopList: List<UserGetAssignOpenRecommendBean>? = null//跑马灯
    var mMarqueeViewList: ArrayList<String>? = null//展示跑马灯文字
    /**
     * Kept index-aligned with mMarqueeViewList, so a marquee position selects the matching bean.
     */
    var mMarqueeViewIdList: ArrayList<UserGetAssignOpenRecommendBean>? = null//保留跑马灯ID
    var shelfImportLocalFileDialog: ShelfImportLocalFileDialog? = null
    val REQUESR_USER_BOOK_EDIT_CODE = 500
    /**
     * True until the first onResume, which always fetches the reading time; later resumes fetch
     * only while the fragment is not hidden.
     */
    var isFirstRead: Boolean? = true

    /**
     * Copy of the last onHiddenChanged value, read by onResume; startBrowsing uses the fragment's
     * own isHidden() instead.
     */
    var isHidden: Boolean? = false

    /**
     * Zero means no visit is being timed, so notifyServeBrowseComplete reports nothing; it is
     * reset to zero after each report.
     */
    var mOldTime: Long = 0 //上一记录的时间

    override fun getLayoutId(): Int {
        return R.layout.shelf_fragment
    }

    /**
     * Ignores negative or out-of-range positions, so a marquee index that no longer matches the
     * list does nothing.
     */
    private fun marqueeViewJump(position: Int) {
        if (mMarqueeViewIdList == null || position < 0 || position >= mMarqueeViewIdList!!.size)
            return
        val bean = mMarqueeViewIdList?.get(position)
        if (bean != null) {
            BannerJumpUtils.getInstance().jumpByType(bean.jumpId, bean.jumpUrl, bean.imgUrl, "", null)
        }
    }

    /**
     * 设置请求URL
     */
    private fun setRequestUrl() {
        // Set before the local-file request so that its response continues to the remote shelf
        // request.
        isRefreshShelf = true
        // The remote shelf is not requested here; it follows from this call's onSuccessful or
        // onFail branch, so the local entry is known before setBookShelfData builds the list.
        UserHttpClient.getInstance().getShelfLocalBookList(context, listCompositeDisposable, this,false)
        UserHttpClient.getInstance().getUserSignInfo(context, listCompositeDisposable, this)
        // The marquee result goes to setBookShelfTopData.
        UserHttpClient.getInstance().getUserBookShelfTop(context, listCompositeDisposable, this,false, 1, 10)
    }

    override fun initView() {
        requireView().findViewById<RecyclerView>(R.id.recyclerView_bookShelf).apply {
            layoutManager = GridLayoutManager(this@BookShelfFragment.context, 3)
            if (userMyBookShelfQuickAdapter == null) {
                // The adapter receives this fragment as its callback target for the book, add and
                // local-file clicks handled below.
                userMyBookShelfQuickAdapter = UserMyBookShelfQuickAdapter(-1, null, false, this@BookShelfFragment)
            }
            this.adapter = userMyBookShelfQuickAdapter
        }

        (userMyBookShelfQuickAdapter)?.addChildClickViewIds(R.id.bookIconView)
        (userMyBookShelfQuickAdapter)?.setOnItemChildClickListener(this)

        requireView().findViewById<ImageView>(R.id.shelf_readRecordIcon).setOnClickListener {
            //跳转阅读记录
            startActivity(UserBookShelfListActivity::class.java)
        }
        requireView().findViewById<ImageView>(R.id.shelf_searchViewIcon).setOnClickListener {
            val intent = Intent(activity, ShelfImportBookActivity::class.java)
            intent.putExtra("search_source", "shujia")
            startActivity(intent)
            ApplogReportUtils.instance.modularClick(ApplogReportUtils.SEARCH_BUTTON,ApplogReportUtils.SHUJIA_YM)
        }

        requireView().findViewById<CustomEmptyView>(R.id.customEmptyView).setRetryListener(object : CustomEmptyView.OnRetryListener {
            override fun onRetry() {
                // After a remote shelf failure the retry re-runs the full request chain;
                // otherwise, as for an empty shelf, it sends the user to the home screen.
                if (isFail) {
                    setRequestUrl()
                } else {
                    context?.let {
                        JumpHomeActivityUtil.jumpHomeActivity(1, BannerJumpUtils.getHomeJumpType(), -1)
                    }
                }
            }
        })

        //上下滑动监听
        requireView().findViewById<ObservableScrollView>(R.id.scrollView_bookShelf).apply {
            this.setOnScollChangedListener(object : ObservableScrollView.OnScollChangedListener {
                override fun onScrollChanged(scrollView: ObservableScrollView, x: Int, y: Int, oldX: Int, oldY: Int) {
                    // y grows as content scrolls toward the bottom. With y=120, oldY=100 and
                    // isShowOrHide true, the flag becomes false and scrollMain(false) runs once;
                    // further downward steps change nothing until an upward move sends true.
                    if (y > oldY && isShowOrHide) {
                        isShowOrHide = false
                        scrollMain?.let {
                            it.invoke(false)
                        }
                    } else if (y < oldY && !isShowOrHide) {
                        isShowOrHide = true
                        scrollMain?.let {
                            it.invoke(true)
                        }
                    }

                }
            })
        }

        requireView().findViewById<MySmartRefreshLayout>(R.id.smartRefreshLayout_shelfList).apply {
            // Only pull-to-refresh is enabled; it re-runs setRequestUrl through onRefresh.
            this.setEnableLoadMore(false)
            this.setOnRefreshListener(this@BookShelfFragment)
        }

        // The first reading-time request; onResume and onHiddenChanged request it again later.
        UserHttpClient.getInstance().getUserReadTimeEveryday(context, listCompositeDisposable, this, Environment.USER_READ_TIME_EVERYDAY)

        requireView().findViewById<ImageView>(R.id.shelf_leftTopBg)?.apply {
            this.setOnClickListener {
                startActivity(SignInActivity::class.java)
            }
        }
        requireView().findViewById<ImageView>(R.id.shelf_rightTopBg)?.apply {
            this.setOnClickListener {
                startActivity(SignInActivity::class.java)
            }
        }
        requireView().findViewById<MarqueeView>(R.id.marqueeView_bookTitle)?.apply {
            this.setOnItemClickListener(object : MarqueeView.OnItemClickListener {
                override fun onItemClick(position: Int, textView: View?) {
                    marqueeViewJump(position)
                }
            })
        }

        //没有内容时布局的高度
        requireView().findViewById<FrameLayout>(R.id.customEmptyView).apply {
            // The empty view is at least as tall as the screen is wide.
            this.minimumHeight = AppTool.getScreenWidth()
        }
        requireView().findViewById<ImageView>(R.id.marqueeView_bookCenterIcon).setOnClickListener {
            if (mMarqueeViewIdList != null) {
                try {
                    // The marquee's current position picks the jump target; any exception from the
                    // lookup is swallowed, so the tap then does nothing.
                    var position = (requireView().findViewById<MarqueeView>(R.id.marqueeView_bookTitle)!!).position
                    marqueeViewJump(position)
                } catch (e: Exception) {
                }
            }
        }
    }

    override fun initData() {
        // Starts the same request chain that pull-to-refresh and retry use.
        setRequestUrl()
        context?.let {
            UMStatisticsReportUtils.instance.payViewClick("ShuJia_ym",it!!)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered here and unregistered in onDestroy, so events still arrive while only the
        // view is destroyed; refreshEventBus checks the adapter before requesting.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        setRequestUrl()
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (view) {
            requireView().findViewById<ImageView>(R.id.shelf_readRecordIcon) -> {
                startActivity(UserBookShelfListActivity::class.java)
            }
        }
    }

    /**
     * 书架添加书籍
     */
    override fun addBookClick(addBtnType: Int) {
        // Type 1 opens the photo picker for a single image with request code 1102; any other type
        // sends the user to the home screen.
        if (addBtnType == 1) {
            val intent = Intent(context, DynamicPhotoPickerActivity::class.java)
            intent.putExtra("isheadcrop", 2)
            intent.putExtra("allcheckImageSize", 1)//允许选择数量
            startActivityForResult(intent, 1102)
        } else {
            context?.let {
                JumpHomeActivityUtil.jumpHomeActivity(1, BannerJumpUtils.getHomeJumpType(), -1)
            }
        }
    }

    /**
     * 书籍点击
     */
    override fun bookClick(position: Int) {
        // Continues only when QuickClickUtils.isFastClick() returns true; a null list, -1 and
        // positions past the end are ignored.
        if (QuickClickUtils.isFastClick()) {
            val mBookListTemp = mBookList ?: return
            if (position != -1) {
                if (position < mBookListTemp.size) {
                    val readeBookBean = ReadeBookBean()
                    // Author and title are copied only when non-empty, so the report bean
                    // otherwise keeps its own defaults.
                    if (!TextUtils.isEmpty(mBookListTemp.get(position).authorName)) {
                        readeBookBean.authorName = mBookListTemp.get(position).authorName
                    }
                    readeBookBean.authorId = mBookListTemp.get(position).userId

                    if (!TextUtils.isEmpty(mBookListTemp.get(position).bookTitle)) {
                        readeBookBean.bookName = mBookListTemp.get(position).bookTitle
                    }
                    // A null site or category id is reported as 0.
                    readeBookBean.site = mBookListTemp.get(position).category.site ?: 0

                    readeBookBean.categoryId = mBookListTemp.get(position).category.categoryId ?: 0

                    val intentBook = Intent(context, ReaderBookActivity::class.java)
                    // Book id and chapter are sent as strings.
                    intentBook.putExtra("book_id", mBookListTemp.get(position).bookId.toString() + "")
                    intentBook.putExtra("book_title", mBookListTemp.get(position).bookTitle)
                    intentBook.putExtra("from_type", "UserBookShelfActivity")//来自书架activity
                    intentBook.putExtra("content_id", mBookListTemp.get(position).contentId)//内容Id
                    intentBook.putExtra("position", 3)
                    intentBook.putExtra("order", mBookListTemp.get(position).readChapter.toString() + "")
                    intentBook.putExtra("auto_ai_listen", "")
                    intentBook.putExtra("auto_read_book", "false")
                    intentBook.putExtra("read_book_report_bean",readeBookBean)
                    startActivity(intentBook)
                }
            }
        }
    }

    /**
     * 长按书籍管理
     */
    override fun bookLongClick(position: Int) {
        if (position != -1) {
            val intent = Intent(context, UserBookShelfEditActivity::class.java)
            // The edit screen receives the remote-only list together with the adapter position
            // that was long-pressed.
            intent.putParcelableArrayListExtra("bookJson", userBookList)
            intent.putExtra("bookdelpos", position)

            startActivityForResult(intent, REQUESR_USER_BOOK_EDIT_CODE)
        }
    }

    /**
     * 多本书的点击回影
     * @param localBookList 本地TXT文档
     */
    override fun localBookManyClick(localBookList: List<LocalBookInfoBean>) {
        context?.let {
            // The dialog is created once and reused; each call refreshes its JSON and book list.
            if (shelfImportLocalFileDialog == null) {
                shelfImportLocalFileDialog = ShelfImportLocalFileDialog(it)
            }
            shelfImportLocalFileDialog?.setLocalBookJson(localBookJson)
            shelfImportLocalFileDialog?.setImportBookList(localBookList)
        }
    }

    /**
     * 本地单本书的点击回影
     */
    override fun localBookOneClick(localBookInfoBean: LocalBookInfoBean) {
        // Opens the local reader with the file path, saved reading progress, file type and local
        // id.
        val intent = Intent(mContext, LocalTxtBookReaderActivity::class.java)
        intent.putExtra("book_path", localBookInfoBean.address)
        intent.putExtra("book_read_spend", localBookInfoBean.spend)
        intent.putExtra("book_type", localBookInfoBean.fileType)
        intent.putExtra("book_local_id", localBookInfoBean.id)
        startActivity(intent)
    }

    /**
     * 单本的长按回影
     */
    override fun localBookOneLongClick() {
        // Nothing opens until a local-file list has been received, so the edit screen never gets
        // an empty JSON.
        if (!TextUtils.isEmpty(localBookJson)) {
            val intent = Intent(activity, ShelfLocalFileActivity::class.java)
            intent.putExtra("localbookJson", localBookJson)
            intent.putExtra("localbookdelpos", 0)
            intent.putExtra("localbookEdit", true)
            startActivity(intent)
        }
    }

    override fun onFail(msg: String?, code: Int, additional: Map<*, *>?) {
        // Any failure ends a running pull-to-refresh before the error is shown.
        requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout_shelfList)?.closeHeaderOrFooter()
        showToast(msg)
        when (code) {
            Environment.SHELF_LOCAL_BOOK_LIST_CODE -> {
                // A failed local-file request still continues the chain, so the remote shelf loads
                // even without local files.
                if (isRefreshShelf) {
                    UserHttpClient.getInstance().getUserBookShelf(context, listCompositeDisposable, this,false)
                }
            }
            Environment.USER_BOOK_SHELF -> {
                // The list is emptied and the empty view shows the failure, making retry reload
                // everything.
                isFail = true
                userMyBookShelfQuickAdapter?.setList(null)
                requireView().findViewById<CustomEmptyView>(R.id.customEmptyView)?.setFailView(msg)
            }
            else -> {

            }
        }
    }

    override fun onSuccessful(data: Any?, code: Int, additional: Map<*, *>?) {
        requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout_shelfList)?.closeHeaderOrFooter()
        isFail = false
        // Applies to every code: a response whose JSON form is empty changes nothing beyond
        // stopping the refresh and clearing isFail.
        if (TextUtils.isEmpty(JsonUtils.bean2Json(data))) return
        when (code) {
            Environment.USER_BOOK_SHELF -> {
                setBookShelfData(data)
            }
            Environment.SHELF_LOCAL_BOOK_LIST_CODE -> {
                if (data != null) {
                    localBookJson = JsonUtils.bean2Json(data)
                    // First load, or an empty list: any current items are cleared and a local
                    // entry is placed at the front when files exist.
                    if (mLocalBookList == null || mBookList?.size == 0) {
                        mLocalBookList = data as MutableList<LocalBookInfoBean>?
                        if (mLocalBookList != null && !mLocalBookList!!.isEmpty()) {
                            //创建清理管理书籍栏目
                            mBookList?.clear()
                            // A single shelf item stands for all local files.
                            val userBookShelfBean = UserBookShelfBean(mLocalBookList)
                            mBookList?.add(0, userBookShelfBean)
                            userMyBookShelfQuickAdapter?.setList(mBookList)
                        }
                    } else {
                        // Later loads: no files removes an existing local entry; files with no
                        // local entry at the front insert one; otherwise the front entry is
                        // replaced.
                        mLocalBookList = data as MutableList<LocalBookInfoBean>?
                        if (mLocalBookList == null || mLocalBookList!!.isEmpty()) {
                            // No local files remain, so the old local entry is dropped from the
                            // front, if the list starts with one.
                            if (mBookList?.size!! > 0 && mBookList?.get(0)?.localBookList?.isNotEmpty() == true) {
                                mBookList?.removeAt(0)
                                userMyBookShelfQuickAdapter?.notifyDataSetChanged()
                            } else {
                                userMyBookShelfQuickAdapter?.setList(mBookList)
                            }
                        } else if (mBookList?.get(0)?.localBookList == null || mBookList?.get(0)?.localBookList!!.size <= 0) {
                            //刷新管理书籍栏目
                            val userBookShelfBean = UserBookShelfBean(mLocalBookList)
                            // Inserted at 0 so the remote books keep their order behind it.
                            mBookList?.add(0, userBookShelfBean)
                            userMyBookShelfQuickAdapter?.setList(mBookList)
                        } else {
                            val userBookShelfBean = UserBookShelfBean(mLocalBookList)
                            // Replacing rather than inserting keeps a single local entry at the
                            // front.
                            mBookList?.set(0, userBookShelfBean)
                            userMyBookShelfQuickAdapter?.setList(mBookList)
                        }
                    }
                }
                // Only the full chain goes on to the remote shelf; REFRESH_LOCAL_FILE_LIST stops
                // here.
                if (isRefreshShelf) {
                     UserHttpClient.getInstance().getUserBookShelf(context, listCompositeDisposable, this,false)
                }
            }
            Environment.USER_BOOK_SHELF_TOP -> {
                setBookShelfTopData(data)
            }
            Environment.USER_SIGN_INFO -> {
                val signInfoBean = data as UserSignInfoBean
                requireView().findViewById<TextView?>(R.id.textView_signTextNum)?.apply {
                    // Unsigned shows "0" with the day unit; signed with signNum 5 shows "5"
                    // followed by the unit.
                    this.text = (if (signInfoBean.isSign == 0) "0" else signInfoBean.signNum.toString()) + this@BookShelfFragment.getString(R.string.main_unit_day)
                }

                // Unsigned takes the first icon; a signed user with isMendSign 1 takes the third;
                // any other signed state takes the second.
                if (signInfoBean.isSign == 0) {
                    requireView().findViewById<ImageView?>(R.id.textView_signTextState)?.apply {
                        this.setImageResource(R.drawable.shelf_sign_state1)
                    }
                } else if (signInfoBean.isMendSign == 1) {
                    requireView().findViewById<ImageView?>(R.id.textView_signTextState)?.apply {
                        this.setImageResource(R.drawable.shelf_sign_state3)
                    }
                } else {
                    requireView().findViewById<ImageView?>(R.id.textView_signTextState)?.apply {
                        this.setImageResource(R.drawable.shelf_sign_state2)
                    }
                }
            }
            Environment.USER_READ_TIME_EVERYDAY -> {
                requireView().findViewById<TextView>(R.id.textView_shelfReadNum)?.apply {
                    // The response is shown as returned, without formatting.
                    this.text = data.toString()
                }
            }
            else -> {

            }
        }
    }

    /**
     * EventBus接收数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshEventBus(refreshEvent: RefreshEvent?) {
        when (refreshEvent) {
            RefreshEvent.REFRESH_MY_BOOKSHELF -> {//本地书籍列表刷新
                // The full chain: local files, then the remote shelf.
                isRefreshShelf = true
                if (userMyBookShelfQuickAdapter != null) {
                    UserHttpClient.getInstance().getShelfLocalBookList(context, listCompositeDisposable, this,false)
                }
            }
            RefreshEvent.REFRESH_LOCAL_FILE_LIST -> {
                // Only the local entry is refreshed; the remote shelf is not requested.
                isRefreshShelf = false
                if (userMyBookShelfQuickAdapter != null) {
                    UserHttpClient.getInstance().getShelfLocalBookList(context, listCompositeDisposable, this,false)
                }
            }
            // Only the sign-in badge is refreshed.
            RefreshEvent.REFRESH_SIGN_STATE -> UserHttpClient.getInstance().getUserSignInfo(context, listCompositeDisposable, this)
            else -> {

            }
        }
    }

    /**
     * 设置书架列表数据
     */
    fun setBookShelfData(data: Any?) {
        // The list is rebuilt from scratch on every remote shelf response, keeping the local entry
        // from the last local-file load.
        mBookList?.clear()
        userBookList = data as ArrayList<UserBookShelfBean>
        // Local entry first, then remote books; with 1 local entry and 4 books the list holds 5
        // items before the trailing one.
        if (mLocalBookList != null && !mLocalBookList!!.isEmpty()) {
            val userBookShelfBean = UserBookShelfBean(mLocalBookList)
            mBookList?.add(0, userBookShelfBean)
        }
        if (userBookList != null && !userBookList!!.isEmpty()) {
            mBookList?.addAll(userBookList!!)
        }
        // Zero items shows the no-books tip with no trailing item; otherwise the empty view hides
        // and one UserBookShelfBean(false) is appended at the end.
        if (mBookList != null && mBookList!!.size == 0) {
            requireView().findViewById<CustomEmptyView>(R.id.customEmptyView)?.apply {
                setNoDataTip(getString(R.string.look_books_text), R.drawable.user_book_empty_icon , R.color.color_3385FD)
            }
        } else {

            requireView().findViewById<CustomEmptyView>(R.id.customEmptyView)?.apply {
                hide()
            }
            mBookList?.add(UserBookShelfBean(false))
        }
        // The adapter is given the same mBookList instance that the local-file branch later
        // changes in place.
        userMyBookShelfQuickAdapter?.setNewInstance(mBookList)
        userMyBookShelfQuickAdapter?.notifyDataSetChanged()
    }

    /**
     * 上方跑马灯
     */
    fun setBookShelfTopData(data: Any?) {
        // The response is sent through JSON into a typed list.
        mTopList = JsonUtils.json2ArrayByFastJson(JsonUtils.bean2Json(data), UserGetAssignOpenRecommendBean::class.java)
        if (mMarqueeViewList == null) {
            mMarqueeViewList = ArrayList()
        }
        mMarqueeViewList?.clear()
        if (mMarqueeViewIdList == null) {
            mMarqueeViewIdList = ArrayList()
        }
        mMarqueeViewIdList?.clear()
        if (mTopList != null && !mTopList!!.isEmpty()) {
            // Iterates a copy so that null items can be removed from mTopList during the loop;
            // nulls are skipped, keeping the text and bean lists aligned.
            for (item in mTopList!!.toList()) {
                if (item == null) {
                    (mTopList as MutableList<UserGetAssignOpenRecommendBean>).remove(item)
                    continue
                }
                mMarqueeViewList?.add(item.info)
                mMarqueeViewIdList?.add(item)
            }
        }
        // The marquee row shows only when at least one text exists and is hidden otherwise.
        if (mMarqueeViewList != null && mMarqueeViewList!!.size > 0) {
            requireView().findViewById<RelativeLayout>(R.id.bookShelf_marqueeView)?.apply {
                this.visibility = View.VISIBLE
            }
            requireView().findViewById<MarqueeView?>(R.id.marqueeView_bookTitle)?.apply {
                this.startWithList(mMarqueeViewList)
            }
        } else {
            requireView().findViewById<RelativeLayout>(R.id.bookShelf_marqueeView)?.apply {
                this.visibility = View.GONE
            }
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        isHidden = hidden
        // Shown again after the first resume: reading time is requested.
        if (!hidden && !isFirstRead!!) {
            UserHttpClient.getInstance().getUserReadTimeEveryday(context, listCompositeDisposable, this, Environment.USER_READ_TIME_EVERYDAY)
        }
        // When shown, startBrowsing starts timing; when hidden it does nothing and the visit just
        // ended is reported.
        startBrowsing()
        if (isHidden()) {//view是否隐藏
            notifyServeBrowseComplete()
        }

    }

    override fun onResume() {
        super.onResume()
        // After the first resume, reading time is requested only while the fragment is not hidden.
        if (!isFirstRead!!) {
            if (!isHidden!!) {
                UserHttpClient.getInstance().getUserReadTimeEveryday(context, listCompositeDisposable, this, Environment.USER_READ_TIME_EVERYDAY)
                isFirstRead = false
            }
        } else {
            UserHttpClient.getInstance().getUserReadTimeEveryday(context, listCompositeDisposable, this, Environment.USER_READ_TIME_EVERYDAY)
            isFirstRead = false
        }
        startBrowsing()
    }

    override fun onStop() {
        super.onStop()
        // Leaving the screen ends the current visit; with no timing running nothing is reported.
        notifyServeBrowseComplete()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * 统计浏览开始时间（计算浏览时常）
     */
    fun startBrowsing() {
        // Timing starts only while visible, so a hidden fragment never starts a visit.
        if (!isHidden()) {
            //view不隐藏状态
            //View当前可见
            mOldTime = System.currentTimeMillis()
        }
    }

    /**
     * 统计浏览结束时间
     */
    fun notifyServeBrowseComplete() {
        if (mOldTime == 0L) {
            return
        }
        // Elapsed milliseconds; 65,400 ms is reported as 65, since the division by 1000 drops the
        // remainder.
        val mCurrentTime = System.currentTimeMillis() - mOldTime

        ApplogReportUtils.instance.pageViewEndReport("quanzi_ym", null, mCurrentTime / 1000)
        mOldTime = 0
    }
}
