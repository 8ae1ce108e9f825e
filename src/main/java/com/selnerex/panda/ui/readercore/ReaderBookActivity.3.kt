package com.selnerex.panda.ui.readercore

import android.annotation.SuppressLint
import android.content.Intent
import android.content.ServiceConnection
import android.graphics.Color
import android.os.Build
import android.provider.Settings
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewStub
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import android.widget.TextView
import androidx.drawerlayout.widget.DrawerLayout

import com.alibaba.android.arouter.facade.annotation.Route
import com.tellefen.common.network.libraries.request.AddBookCaseRequestBean
import com.tellefen.common.utils.JsonUtils
import com.tellefen.common.utils.ToastUtils
import com.tellefen.common.utils.manager.SettingManager
import com.tellefen.common.utils.report.ALiSLS
import com.tellefen.common.view.BookReadErrorLayout
import com.tellefen.model.libraries.EventCollection
import com.tellefen.model.libraries.bookdetails.GetUserAccountBean
import com.tellefen.model.libraries.bookdetails.ReadeBookBean
import com.google.android.material.appbar.AppBarLayout
import com.selnerex.config.base.BaseRequestParams
import com.selnerex.config.tool.RefreshEvent
import com.selnerex.config.tool.showChineseToast
import com.selnerex.config.tool.UserUtils
import com.selnerex.config.tool.manager.MMKVUserManager
import com.selnerex.panda.R
import com.selnerex.panda.ui.readercore.basemvp.INetCommCallback
import com.selnerex.panda.ui.readercore.basemvp.base.BaseMVPActivity
import com.selnerex.panda.ui.readercore.loader.PageLoader
import com.selnerex.panda.ui.readercore.page.PageView
import com.selnerex.panda.ui.readercore.style.PageStyles
import com.selnerex.panda.ui.readercore.utils.DisplayUtils
import com.selnerex.panda.ui.readercore.utils.RomUtils
import com.selnerex.panda.ui.readercore.wapper.SpeechWrapper
import com.selnerex.panda.util.ReadContract
import com.selnerex.panda.view.HomeContract
import com.selnerex.panda.view.dialog.FirstChargeWelfareDialogFragment

import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar

import org.greenrobot.eventbus.EventBus

@SuppressLint("WrongConstant")
@Route(path = "/app/ReaderBook")
class ReaderBookActivity : BaseMVPActivity<ReadContract.Presenter>(), ReadContract.View, View.OnClickListener,
    HomeContract.RewardView, HomeContract.BaseDialogTwoBtnView, HomeContract.ReaderCatalogView,
    com.tellefen.common.network.SubscriberListener<Any>,
    HomeContract.DetailsShareView, ServiceConnection, FirstChargeWelfareDialogFragment.FirstChargeClickListener {

    var mCurReadChapterId: String? = "0"
    var mCurChapterId: String? = null
    private var mCurChapterIndex = 1
    var formPosition: Int? = -1
    var readBookBean: ReadeBookBean? = null

    private var flagSystemBar = 0
    var mBookId = ""
    private var mAblTopMenu: AppBarLayout? = null
    private var mPvPage: PageView? = null
    private var mMoreEntryFunction: LinearLayout? = null
    private var mNightModeMask: View? = null
    private var listenBookMenu: View? = null
    private var autoReadBookMenu: View? = null

    private var mErrorLayout: BookReadErrorLayout? = null
    private var speechWrapper: SpeechWrapper? = null

    private var mBookTitle: String? = null
    private var mOldChapterTime: Long = 0
    var pageLoader: PageLoader? = null
    var mStartRead = false

    companion object {
        //菜单进出动画
        private fun animInOrOut(view: View?, enter: Boolean) {
            if (RomUtils.isSmartisan()) {
                return
            }
            view!!.startAnimation(
                AnimationUtils.loadAnimation(
                    view.context,
                    if (enter) R.anim.tran_next_in else R.anim.tran_next_out
                )
            )
        }
    }

    /**
     * Night style takes priority over the page style index, and -1 stands for night. Any index
     * outside 1 to 4, including 0, gets the default text colour.
     */
    private fun getTextThemeColor(): Int {
        val colorIndex =
            if (PageStyles.isNightStyle()) -1 else PageStyles.getCurrentPageStyleIndex()
        return when (colorIndex) {
            -1 -> Color.parseColor("#555556")
            1 -> Color.parseColor("#1E5042")
            2 -> Color.parseColor("#9CAFCE")
            3 -> Color.parseColor("#73445E")
            4 -> Color.parseColor("#606069")
            else -> Color.parseColor("#333333")
        }
    }

    //刷新账户余额
    private fun getUserAccount() {
        val params = BaseRequestParams()
        (mPresenter as ReadContract.Presenter).getUserAccountInfo(params, object : INetCommCallback<String> {
            override fun onError(errorCode: Int, errorMessage: String?) {
                showChineseToast(errorMessage)
            }

            override fun onResponse(o: String?) {
                val bean = if (o != null) JsonUtils.json2Bean(o, GetUserAccountBean::class.java) else null
                // Only code 1 counts as success. A null or unparsable response is ignored without
                // a toast. Both balances are written to SettingManager and MMKVUserManager so both
                // stores hold the same values.
                if (bean != null && bean.code == 1) {
                    SettingManager.getInstance().setArchBalance(bean.source.archBalance)
                    SettingManager.getInstance().setCoinBalance(bean.source.coinBalance)
                    MMKVUserManager.getInstance().saveMbNum(bean.source.coinBalance.toString())
                    MMKVUserManager.getInstance().saveJqNum(bean.source.archBalance.toString())
                    //刷新阅读界面
                    pageLoader?.refreshCion()
                    EventBus.getDefault().post(RefreshEvent.REFRESH_MY_ACCOUNTINFO)
                }
            }
        })
    }

    fun handleBookError(errCode: Int) {
        // A ViewStub can be inflated only once and then leaves the hierarchy. The inflated layout
        // is therefore kept in mErrorLayout and reused for later errors. If the stub is not found,
        // no error view is shown.
        if (mErrorLayout == null) {
            val errorStub = findViewById<ViewStub>(R.id.err_stub)
            if (errorStub != null) {
                val layout = errorStub.inflate()
                mErrorLayout = layout.findViewById(R.id.err_handle_container)
            }
        }

        if (mErrorLayout != null) {
            // The callback is set again on every error, replacing the previous one.
            mErrorLayout!!.setCallback(object : BookReadErrorLayout.ReadErrCallback {
                override fun toNetSetting() {
                    val intent = Intent(Settings.ACTION_WIRELESS_SETTINGS)
                    startActivity(intent)
                }

                override fun toCatalog() {
                    //弹出目录
                    findViewById<DrawerLayout>(R.id.drawer_layout).openDrawer(Gravity.START)
                }

                override fun refreshData() {
                    //初始化并重新从网络加载数据
                    mStartRead = false

                    DisplayUtils.gone(mErrorLayout)
                    readContentByNetOrLocal()
                }

                override fun onTouch() {
                    //显示隐藏
                    hideReadBar(false)
                }

                override fun onQuict() {
                    //返回
                    finish()
                }
            })

            if (mErrorLayout != null)
                mErrorLayout!!.refreshByErrorCode(errCode, "", false)
        }
    }

    @SuppressLint("WrongConstant")
    private fun handleLayerType() {
        val sdkInt = Build.VERSION.SDK_INT
        // Only API levels 11 to 17 draw the page view on a software layer. Level 18 and above keep
        // the default layer type.
        if (sdkInt < 18 && sdkInt >= 11) {
            mPvPage!!.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        }
        // On Smartisan ROMs the window is forced to hardware acceleration. Menu animations are
        // also skipped there, in animInOrOut.
        if (RomUtils.isSmartisan()) {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED
            )
        }
    }

    private fun handlePageChange() {
        // Without a loader, neither the page-change listener nor the touch listener is installed.
        if (pageLoader == null) {
            return
        }
        pageLoader!!.setOnPageChangeListener(ReaderPageChangeListener(this))
        mPvPage?.setTouchListener(object : PageView.TouchListener {
            override fun center() {
                toggleReadBar(true)
            }

            override fun onTouch(): Boolean {
                // hideReadMenu returns true when this tap only closed a menu or showed the bar, so
                // the page must not react to the same tap.
                return !hideReadMenu()
            }

            override fun shouldIntercept(): Boolean {
                // Uses the same rule as onTouch, so a tap that closes a menu is intercepted rather
                // than turning the page.
                return !hideReadMenu()
            }
        })
    }

    /**
     * Synchronized on the activity instance, so calls from several threads run one at a time.
     */
    @Synchronized
    private fun hideReadBar() {
        hideReadBar(false)
    }

    //关闭当前显示的菜单，返回是否消费了本次触摸
    private fun hideReadMenu(): Boolean {
        // The checks run in a fixed order and the first match wins: listen menu, active listening,
        // auto-read menu, running auto-read, more-entry panel, drawer, then top bar. Each branch
        // that closes a paused menu also resumes that menu's playback.
        if (DisplayUtils.isVisible(listenBookMenu)) {
            DisplayUtils.gone(listenBookMenu)
            animInOrOut(listenBookMenu, false)
            speechWrapper!!.resume()
            return true
        }
        // While speech is playing and its menu is hidden, a tap brings back the read bar instead
        // of turning the page.
        if (speechWrapper!!.isListening) {
            showReadBar()
            return true
        }
        if (DisplayUtils.isVisible(autoReadBookMenu)) {
            DisplayUtils.gone(autoReadBookMenu)
            animInOrOut(autoReadBookMenu, false)
            autoReadHelper?.resume()
            return true
        }
        val helper = autoReadHelper
        // A running auto-read is handled like listening: the tap shows the read bar and is
        // consumed.
        if (helper != null && helper.isStarted) {
            showReadBar()
            return true
        }
        if (DisplayUtils.isVisible(mMoreEntryFunction)) {
            DisplayUtils.gone(mMoreEntryFunction)
            return true
        }
        val drawerLayout = findViewById<DrawerLayout>(R.id.drawer_layout)
        if (drawerLayout != null && drawerLayout.isDrawerOpen(Gravity.START)) {
            return false
        }
        val drawer = findViewById<DrawerLayout>(R.id.drawer_layout)
        if (drawer != null && drawer.isDrawerOpen(Gravity.START)) {
            findViewById<DrawerLayout>(R.id.drawer_layout)?.closeDrawer(Gravity.START)
            return true
        }
        // The system bar is hidden before the top menu check, so it is hidden even when the method
        // returns false.
        hideSystemBar()
        if (DisplayUtils.isVisible(mAblTopMenu)) {
            toggleReadBar(true)
            return true
        }
        return false
    }

    private fun hideSystemBar() {
        // flagSystemBar is set to -1 once the bar is hidden, so later taps do not apply the hide
        // again.
        if (flagSystemBar != -1) {
            flagSystemBar = -1
            ImmersionBar.with(this).statusBarDarkFont(false, 0.0f).hideBar(BarHide.FLAG_HIDE_STATUS_BAR).init()
        }
    }

    private fun initChapterContent(sort: String) {
        getChapterContent(sort, mCurChapterId,UserUtils.getUserId())
    }

    private fun initTopMenu() {
        if (Build.VERSION.SDK_INT >= 19) {
            // Below API 19 the panel gets no top padding. From 19 on, it is pushed down by the
            // status bar height plus px_168.
            mMoreEntryFunction!!.setPadding(
                0,
                DisplayUtils.getStatusBarHeight(this) + resources.getDimensionPixelSize(R.dimen.px_168),
                0,
                0
            )
        }
        findViewById<TextView>(R.id.book_details_click).setOnClickListener { }
        refreshTopUI()
    }

    private fun initView() {
        mPvPage = findViewById(2131363190)
        mAblTopMenu = findViewById(2131363188)
        mMoreEntryFunction = findViewById(2131363022)
        mNightModeMask = findViewById(2131363064)
        autoReadBookMenu = findViewById(2131361961)
        listenBookMenu = findViewById(2131362940)
        DisplayUtils.setOnClickListener(this, this, 2131362773, 2131363021, 2131362232, 2131362070, 2131362457)
        DisplayUtils.setScreenBrightness(SettingManager.getInstance().getReadBrightness(), this)
    }

    //加入书架
    private fun joinShelf(showToast: Boolean = true) {
        val request = AddBookCaseRequestBean()
        request.bookId = mBookId
        request.userId = UserUtils.getUserId()
        mPresenter?.addBookCase(request, object :INetCommCallback<String>{
            override fun onResponse(res: String) {
                if (res.startsWith("success")) {
                    if (showToast)
                        ToastUtils.showShort(getString(R.string.main_join_book_shelf_success))
                    SettingManager.getInstance().setInShelf(mBookId, true)

                    // With no title yet, the collection report is deferred through
                    // lazyReportJoinShelf. The shelf flag and refresh events still go out right
                    // away.
                    if (mBookTitle == null || mBookTitle!!.length == 0) {
                        //如果没有获取到书籍名字，就等先进行赋值动作
                        lazyReportJoinShelf = true
                    } else {
                        ALiSLS.getInstance()?.bookCollection(mBookId, mBookTitle)
                    }

                    joinShelfEvent()
                }
            }

            // A failed request changes no shelf state. The failure toast appears only when
            // showToast is set.
            override fun onError(errorCode: Int, errorMessage: String?) {
                if (showToast) {
                    ToastUtils.showShort(getString(R.string.main_join_book_shelf_fail))
                }
            }
        })
    }

    private fun joinShelfEvent() {
        val collection = EventCollection()
        EventBus.getDefault().post(RefreshEvent.REFRESH_MY_BOOKSHELF)
        EventBus.getDefault().post(RefreshEvent.REFRESH_BOOKSHELF_RECORD)
        collection.isCollection = 1
        collection.bookId = mBookId
        EventBus.getDefault().post(collection)
    }

    //上报阅读记录
    private fun notifyServerReadedChapter(readType: Int, isOver: Int, isBookRead: Boolean) {
        // The record is saved before the timer check, so it is stored even when no reading time is
        // reported.
        saveServiceRecord(isOver, isBookRead)
        //还没有开始计时，不上报
        if (mOldChapterTime == 0L) return

        // Example: if timing started at 1,000,000 ms and now is 1,045,000 ms, readDuration is
        // 45,000 ms.
        val readDuration = System.currentTimeMillis() - mOldChapterTime

        // The start is reset to now, so the next report counts only the time since this one.
        mOldChapterTime = System.currentTimeMillis()

        getReadBookBean()
        val book = readBookBean

        if (book != null) {
            val oldChapter = SettingManager.getInstance().getSimpleChapterInfo(mBookId, mCurChapterIndex)
            if (oldChapter != null && !TextUtils.isEmpty(mCurReadChapterId)) {
                val isBuy = SettingManager.getInstance().getIsBuy(mBookId,
                    mCurReadChapterId?.let { it.trim() }, -1)
                val isFree = SettingManager.getInstance().getIsFree(mBookId,
                    mCurReadChapterId?.let { it.trim() })
                //已购买或免费章节才上报
                if (isBuy == 1 || isFree == 1) {
                    ALiSLS.getInstance()
                        ?.bookReader(
                            mBookId,
                            book.bookName!!,
                            oldChapter.contentId ?: "",
                            oldChapter.title!!,
                            book.site.toString(),
                            book.categoryId.toString(),
                            readType.toString(),
                            SettingManager.getInstance().getIsFree(mBookId, mCurReadChapterId).toString(),
                            isOver.toString(),
                            SettingManager.getInstance().getWritingProcess(mBookId).toString(),
                            "0",
                            formPosition.toString(),
                            readDuration.toString()
                        )
                }
            }
        }
    }

    private fun parseData() {
        // With no URI in the intent, the existing extras are parsed as they are.
        val uri = if (intent != null)
            intent.data
        else
            null
        if (uri == null) {
            parseIntent()
            return
        }
        // Opaque URIs such as "mailto:x" have no query to read. The activity finishes unless
        // mBookId is already set.
        if (uri.isOpaque) {
            //opaque--隐蔽的， 不透明的
            if (TextUtils.isEmpty(mBookId)) {
                finish()
            }
        } else {
            // Each non-empty query parameter is copied into the extras as a String, so parseIntent
            // reads deep links and normal launches the same way. For example, "?a=1" becomes extra
            // "a" = "1". putExtra replaces any extra already stored under the same key.
            val names = uri.queryParameterNames
            if (names != null && names.size > 0) {
                for (key in names) {
                    if (!TextUtils.isEmpty(key)) {
                        val value = uri.getQueryParameter(key)
                        if (intent != null) {
                            intent.putExtra(key, value)
                        }
                    }
                }
            }
            parseIntent()
        }
    }
}
