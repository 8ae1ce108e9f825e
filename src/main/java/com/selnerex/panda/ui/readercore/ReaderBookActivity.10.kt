package com.selnerex.panda.ui.readercore

import android.annotation.SuppressLint
import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.drawerlayout.widget.DrawerLayout

import com.alibaba.android.arouter.facade.annotation.Route
import com.tellefen.common.network.LoadingDialog
import com.tellefen.common.network.SubscriberListener
import com.tellefen.common.network.libraries.request.ParagraphChapterNumRequestBean
import com.tellefen.common.network.user.UserHttpClient
import com.tellefen.common.utils.ChapterCacheManager
import com.tellefen.common.utils.manager.DiskLruCacheUtils
import com.tellefen.common.utils.manager.SettingManager
import com.tellefen.common.view.BookReadErrorLayout
import com.tellefen.home.reader.ai.ListenAiPlayer
import com.tellefen.home.reader.event.CloseAiListenEvent
import com.tellefen.model.common.BookMark
import com.tellefen.model.reader.EventCatalogSubscription
import com.tellefen.model.user.UserLoginEventBean
import com.google.android.material.appbar.AppBarLayout
import com.selnerex.config.tool.LogUtils
import com.selnerex.config.tool.RefreshEvent
import com.selnerex.config.tool.UserUtils
import com.selnerex.config.tool.manager.MMKVUserManager
import com.selnerex.panda.R
import com.selnerex.panda.ui.readercore.basemvp.base.BaseMVPActivity
import com.selnerex.panda.ui.readercore.layout.BookReadBottomLayout
import com.selnerex.panda.ui.readercore.loader.PageLoader
import com.selnerex.panda.ui.readercore.utils.DisplayUtils
import com.selnerex.panda.ui.readercore.utils.RomUtils
import com.selnerex.panda.ui.readercore.wapper.SpeechWrapper
import com.selnerex.panda.util.ReadContract
import com.selnerex.panda.util.ReadPresenter
import com.selnerex.panda.view.HomeContract
import com.selnerex.panda.view.dialog.FirstChargeWelfareDialogFragment
import com.selnerex.reading.dialog.BlindBoxSuccessDialog2Fragment

import org.greenrobot.eventbus.Subscribe

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.ThreadMode

@SuppressLint("WrongConstant")
@Route(path = "/app/ReaderBook")
class ReaderBookActivity : BaseMVPActivity<ReadContract.Presenter>(), ReadContract.View,
    View.OnClickListener, HomeContract.RewardView, HomeContract.BaseDialogTwoBtnView
    , HomeContract.ReaderCatalogView, SubscriberListener<Any>, HomeContract.DetailsShareView, ServiceConnection, FirstChargeWelfareDialogFragment.FirstChargeClickListener {
    private var pageLoader: PageLoader? = null

    private var mErrorLayout: BookReadErrorLayout? = null

    private var autoReadBookMenu: View? = null

    private var listenBookMenu: View? = null

    private var loadingDialog: LoadingDialog? = null

    private var mAblTopMenu: AppBarLayout? = null

    private var mMoreEntryFunction: LinearLayout? = null

    private var speechWrapper: SpeechWrapper? = null

    var mBlindBoxSuccessDialog2Fragment: BlindBoxSuccessDialog2Fragment? = null

    @JvmField
    var mStartRead: Boolean = false

    @JvmField
    var mBookId: String = ""
    private var mCurChapterIndex: Int = 1

    @JvmField
    var mCurChapterIndexFlag: Int = 1

    @JvmField
    var mCurChapterId: String? = null

    // The initial value "0" is not empty, so the premium check in the login handler passes even
    // before any chapter is opened.
    @JvmField
    var mCurReadChapterId: String = "0"

    @JvmField
    val commentLoadTime: MutableMap<String, Long> = HashMap()

    override fun showError(contentId: String?, errorCode: Int, String: String?) {
        LogUtils.logd("showError")
        // An error is applied only when the loader's page status is 1 and the failing contentId is
        // the chapter being read now. Errors for any other contentId are logged and dropped.
        if (pageLoader!!.pageStatus == 1
            && TextUtils.equals(contentId, mCurChapterId)
        ) {
            LogUtils.logd("显示错误信息")
            pageLoader!!.chapterError()
            handleBookError(-2)
        }
    }

    override fun showLoading(message: String?) {
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(this)
        }
        if (!loadingDialog!!.isShowing) {
            loadingDialog?.show()
        }
    }

    override fun skipToChapter(readChapterLists: Int, contentId: String) {
        // The index and its flag copy are set together, and mStartRead is reset before the jump.
        mCurChapterIndex = readChapterLists
        mCurChapterIndexFlag = readChapterLists
        mStartRead = false
        mCurChapterId = contentId
        mCurReadChapterId = contentId
        val bookCacheFile =
                ChapterCacheManager.instance?.getChapterFile(mBookId, readChapterLists)
        // A local jump needs both a loader and a cached file for that index. Otherwise the chapter
        // is requested again, with the index sent as a string.
        if (pageLoader != null && null != bookCacheFile) {
            DisplayUtils.gone(mErrorLayout)
            pageLoader?.skipToChapter(readChapterLists, true)
        } else {
            getChapterContent(readChapterLists.toString(), contentId, UserUtils.getUserId())
        }
        val drawerlayout: DrawerLayout? = findViewById(R.id.drawer_layout)
        drawerlayout?.closeDrawer(Gravity.START)
        hideReadBar(true)
    }

    override fun skipToMark(mark: BookMark) {
        pageLoader?.apply {
            skipToMark(mark, true)
            val drawerlayout: DrawerLayout? = findViewById(R.id.drawer_layout)
            drawerlayout?.closeDrawer(Gravity.START)
            hideReadBar(true)
        }
    }

    // The show, toggle and hide methods share the activity's monitor, so they never interleave
    // with each other.
    @Synchronized
    fun showReadBar() {

        // While auto-reading, opening the bar pauses the auto-reader and shows its own menu
        // instead of the normal top and bottom bars. Hiding that menu resumes it.
        if (getAutoReadHelper() != null && getAutoReadHelper()!!.isStarted) {
            getAutoReadHelper()?.pause()
            DisplayUtils.visible(autoReadBookMenu)
            val inAnim = AnimationUtils.loadAnimation(autoReadBookMenu!!.context, R.anim.push_bottom_in)
            autoReadBookMenu!!.startAnimation(inAnim)
        } else {
            showSystemBar()
            DisplayUtils.visible(mAblTopMenu)

            val mBottomMenuView: BookReadBottomLayout ?= findViewById(R.id.llBookReadBottom)
            mBottomMenuView?.apply {
                val isListeningAi =
                        (ListenAiPlayer.instance.getPlayingBookId() == mBookId)
                val isInShelf = SettingManager.getInstance().isInShelf(mBookId)
                // Treated as not a head page when there is no loader or no current page.
                val isHeadPage = pageLoader?.curPage?.isHeadpage ?: false
                show(isListeningAi, isInShelf, isHeadPage)
            }

            findViewById<ImageView>(R.id.ivBookReadBg).visibility = View.VISIBLE
            val inAnim =
                    AnimationUtils.loadAnimation(mBottomMenuView?.context, R.anim.push_top_in)
            mAblTopMenu!!.startAnimation(inAnim)
        }
    }

    @Synchronized
    fun toggleReadBar(num: Boolean) {
        if (DisplayUtils.isVisible(mAblTopMenu)) {
            LogUtils.loge("隐藏菜单")
            hideReadBar(num)
        } else {
            LogUtils.loge("显示菜单")
            showReadBar()
        }
    }

    @Synchronized
    fun hideReadBar(hideSystemUi: Boolean) {
        // Each call closes only the topmost overlay and then returns. The order is the listen
        // menu, then the auto-read menu, then the more-entry panel. The system bar is hidden only
        // when none of these was open.
        if (DisplayUtils.isVisible(listenBookMenu)) {
            DisplayUtils.gone(listenBookMenu)
            animInOrOut(listenBookMenu, false)
            // Closing the listen menu resumes speech, pairing with the pause done when the menu
            // was opened.
            speechWrapper!!.resume()
            return
        }

        if (DisplayUtils.isVisible(autoReadBookMenu)) {
            DisplayUtils.gone(autoReadBookMenu)
            animInOrOut(autoReadBookMenu, false)
            getAutoReadHelper()?.resume()
            return
        }

        if (DisplayUtils.isVisible(mMoreEntryFunction)) {
            DisplayUtils.gone(mMoreEntryFunction)
            return
        }

        if (hideSystemUi) {
            hideSystemBar()
        }
        // When the top menu is already gone this returns before the drawer check, so an open
        // drawer stays open in that case.
        if (DisplayUtils.isGone(mAblTopMenu)) {
            return
        }
        if (findViewById<BookReadBottomLayout>(R.id.llBookReadBottom)?.isShow!!) {
            findViewById<BookReadBottomLayout>(R.id.llBookReadBottom)?.hide()
            findViewById<ImageView>(R.id.ivBookReadBg).visibility = View.GONE
        }
        if (DisplayUtils.isVisible(mAblTopMenu)) {
            DisplayUtils.gone(mAblTopMenu)
            val outAnim =
                    AnimationUtils.loadAnimation(
                            findViewById<BookReadBottomLayout>(R.id.llBookReadBottom)?.context,
                            R.anim.push_top_out
                    )
            mAblTopMenu!!.startAnimation(outAnim)
        }
        val drawerlayout: DrawerLayout? = findViewById(R.id.drawer_layout)
        if (drawerlayout != null && drawerlayout.isDrawerOpen(Gravity.START)) {
            findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawer(Gravity.START)
            return
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshEventBus(userLoginEvent: UserLoginEventBean?) {
        when (userLoginEvent?.loginTag) {
            1000009, 1000010 -> {
                LogUtils.logd("isPremiumVip======" + MMKVUserManager.getInstance().isPremiumVip+ "_mCurReadChapterId===" + mCurReadChapterId)
                // For a premium VIP, this book's cached chapter files and its chapter list are
                // dropped, and the current chapter is requested again. Any other user only has the
                // account info refreshed.
                if (MMKVUserManager.getInstance().isPremiumVip&& !TextUtils.isEmpty(mCurReadChapterId)) {
                    ChapterCacheManager.instance?.deleteBookChapterFile(mBookId)
                    // The disk cache key is "all_simple_chapters@" followed by the book id.
                    DiskLruCacheUtils.remove("all_simple_chapters@$mBookId")
                    mStartRead = false;
                    EventBus.getDefault().post(EventCatalogSubscription().apply {
                        chapterIndex = mCurChapterIndex
                        type = 3
                    })
                    getChapterContent(mCurChapterIndex.toString(), mCurReadChapterId, UserUtils.getUserId())
                } else {
                    UserHttpClient.getInstance().getUserAccountInfo(this, listCompositeDisposable, this, false)
                }
            }
            // Dismisses the blind box dialog only if one was kept.
            10000011 -> {
                mBlindBoxSuccessDialog2Fragment?.dismiss()
            }
        }
    }

    override fun getContentId(): Int {
        return R.layout.reader_booke_activity
    }

    override fun bindPresenter(): ReadContract.Presenter {
        return ReadPresenter("1", mLifeCyclerSubject)
    }

    override fun chargeBtn() {}

    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {

    }

    override fun onServiceDisconnected(name: ComponentName?) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshEventBus(bean: ParagraphChapterNumRequestBean?) {
        LogUtils.logd("---reader_chapter_num", "进来了")
        if (!TextUtils.isEmpty(bean?.bookId)) {
            LogUtils.logd(
                "---reader_chapter_num",
                "进来了bookId=" + bean?.bookId + "---contentId=" + bean?.contentId
            )
            // Keyed by contentId as a string, so a null contentId is stored under "null".
            commentLoadTime[bean?.contentId.toString()] = 0
            getChapterComment(bean?.contentId, mCurChapterIndex.toString())
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshEventBus(refreshEvent: CloseAiListenEvent?) {
       resetListenAiStatus()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshEventBus(refreshEvent: RefreshEvent?) {
        refreshEvent?.apply {
            // Only REFRESH_MY_ACCOUNTINFO is handled. Other refresh events are ignored.
            when (refreshEvent) {
                RefreshEvent.REFRESH_MY_ACCOUNTINFO -> {
                    getUserAccount()
                }
            }
        }
    }

    companion object {
        private fun animInOrOut(v: View?, inOut: Boolean) {
            // On Smartisan ROMs the visibility change made by the caller stays, but it is not
            // animated.
            if (RomUtils.isSmartisan()) {
                return
            }
            v!!.startAnimation(
                    AnimationUtils.loadAnimation(
                            v.context,
                            if (inOut) R.anim.tran_next_in else R.anim.tran_next_out
                    )
            )
        }
    }
}
