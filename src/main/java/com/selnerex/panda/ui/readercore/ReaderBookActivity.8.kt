package com.selnerex.panda.ui.readercore

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.LinearLayout

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bytedance.applog.tracker.Tracker
import com.tellefen.common.event.ShelfEvent
import com.tellefen.common.network.SubscriberListener
import com.tellefen.common.network.libraries.BookNestHttpClient
import com.tellefen.common.network.user.request.UserRewardBodyRequest
import com.tellefen.common.utils.ChapterCacheManager
import com.tellefen.common.utils.manager.DiskLruCacheUtils
import com.tellefen.common.utils.manager.SettingManager
import com.tellefen.common.utils.report.ALiSLS
import com.tellefen.common.utils.report.ApplogReportUtils
import com.tellefen.home.reader.ai.ListenAiPlayer
import com.tellefen.model.common.BookInfoJavaBean
import com.tellefen.model.common.BookMark
import com.tellefen.model.libraries.bookdetails.ShareBean
import com.tellefen.model.reader.CpEntity
import com.tellefen.model.reader.EventCatalogSubscription
import com.tellefen.model.reader.ReaderChapterContentInfoBean
import com.tellefen.model.read.BookBlindBoxInfoResponseBean
import com.tellefen.model.user.UserAccountInfoOldBean
import com.tellefen.model.user.UserGetFirstChargeBean
import com.tellefen.model.user.UserSurplusReadTimeBean
import com.google.android.material.imageview.ShapeableImageView
import com.selnerex.config.fragment.BaseDialogFragment
import com.selnerex.config.tool.DateTimeUtils
import com.selnerex.config.tool.LogUtils
import com.selnerex.config.tool.RefreshEvent
import com.selnerex.config.tool.showChineseToast
import com.selnerex.config.tool.showToast
import com.selnerex.config.tool.UserUtils
import com.selnerex.config.tool.manager.MMKVUserManager
import com.selnerex.panda.R
import com.selnerex.panda.ad.manager.AdCache
import com.selnerex.panda.ui.main.dialog.ShareBottomDialog
import com.selnerex.panda.ui.readercore.basemvp.INetCommCallback
import com.selnerex.panda.ui.readercore.basemvp.base.BaseMVPActivity
import com.selnerex.panda.ui.readercore.basemvp.presenter.BookListPresenter
import com.selnerex.panda.ui.readercore.controllhelper.ScreenOnHelper
import com.selnerex.panda.ui.readercore.dialog.BookIntroDialogFragment
import com.selnerex.panda.ui.readercore.loader.PageLoader
import com.selnerex.panda.ui.readercore.style.PageStyle
import com.selnerex.panda.ui.readercore.utils.DisplayUtils
import com.selnerex.panda.ui.readercore.utils.RomUtils
import com.selnerex.panda.ui.user.activity.UserMyWalletActivity
import com.selnerex.panda.util.ReadContract
import com.selnerex.panda.view.ActivityUtils
import com.selnerex.panda.view.HomeContract
import com.selnerex.panda.view.dialog.FirstChargeWelfareDialogFragment
import com.selnerex.reading.view.FinishReaderDialogFragment

import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.HashMap
import java.util.concurrent.TimeUnit

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import org.json.JSONObject

@SuppressLint("WrongConstant")
@Route(path = "/app/ReaderBook")
class ReaderBookActivity : BaseMVPActivity<ReadContract.Presenter>(), ReadContract.View,
    View.OnClickListener, HomeContract.RewardView,
    HomeContract.BaseDialogTwoBtnView, HomeContract.ReaderCatalogView,
    SubscriberListener<Any>, HomeContract.DetailsShareView, ServiceConnection,
    FirstChargeWelfareDialogFragment.FirstChargeClickListener {

    private var isFinish = false
    private var is_first = 0
    private var is_over = 0
    private var lazyReportJoinShelf = false
    internal var mBookBlindBoxInfoResponseBean: BookBlindBoxInfoResponseBean? = null
    private var mBookEntity: BookInfoJavaBean? = null
    private var mBookTitle: String? = null
    private var mCpEntity: CpEntity? = null
    internal var mCurChapterPrice = 0
    internal var mShowChapterNum = 0
    internal var mBookId = ""
    /**
     * Chapter indices start at 1.
     */
    private var mCurChapterIndex = 1
    private var mFromType = ""
    internal var mCurReadChapterId: String? = "0"
    private var juquanCost: Int? = 0
    private var miaoCionCost: Int? = 0
    private lateinit var mReceiver: BroadcastReceiver

    private var userSurplusReadTimeBean: UserSurplusReadTimeBean? = null

    private var postReadFinishTimer: CountDownTimer? = null
    /**
     * Set when the finish-reading or first-charge dialog is shown.
     */
    private var showDialog = false


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data != null) {
            // Result codes 4000 and 5000 both jump to the bookmark in "catalogOrder". The cast
            // fails if that extra holds another type.
            if (resultCode == 4000) {
                val bookMark = data.getSerializableExtra("catalogOrder") as BookMark
                skipToMark(bookMark)
            } else if (resultCode == 5000) {
                val bookMark = data.getSerializableExtra("catalogOrder") as BookMark
                skipToMark(bookMark)
            }
        }
        // Request code 10 restores the AI mini player whatever the result code.
        if (requestCode == 10) {
            setListenAiMini()
        }
    }


    override fun onBackPressed() {
        // Back goes through getBack, the same path as the back icon.
        getBack()
    }

    override fun onClick(v: View) {
        Tracker.onClick(v)
        when (v.id) {
            R.id.share -> {
                BookNestHttpClient.getInstance()
                    .shareBook(this, comp, this, 1012, 1, mBookId)
            }
            // The wallet opens only when logged in or when charging without login is allowed.
            // Otherwise login opens with request code 1000009.
            R.id.iv_share -> if (UserUtils.isLogin() || MMKVUserManager.getInstance().noLoginCharge()) {
                UserMyWalletActivity.start(
                    this,
                    ApplogReportUtils.TINGSHU_YM,
                    ApplogReportUtils.YUEBUZU_TC
                )
            } else {
                ActivityUtils.startLoginActivity(this, 1000009)
            }
            R.id.tv_close -> {
                // Hides the extra-entry panel together with the reading bar.
                DisplayUtils.gone(mMoreEntryFunction)
                hideReadBar(true)
            }
            R.id.ting_shu -> {
            }
            R.id.tvRewardOther -> rewardOther()  //打赏
            R.id.iv_back -> getBack()
        }
    }


    private var pageLoader: PageLoader? = null
    private var mMoreEntryFunction: LinearLayout? = null


    internal var mStartRead = false
    private var mAutoReadBook = false //是否自动阅读
    private var mAutoAiListen = false //是否AI听书

    private var mScreenOnHelper: ScreenOnHelper? = null

    //计算读书时长
    private var mOldTime: Long = 0

    private var shareBottomDialog: ShareBottomDialog? = null

    private var mListPresenter: BookListPresenter? = null
    internal var mSeekbarListenerPageCount = 0


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The loading view shows before any content is available.
        showLoading("")
        // Removes every fragment the framework restored from saved state, so dialogs from an
        // earlier instance do not reappear. commitAllowingStateLoss avoids the exception a plain
        // commit throws once state has been saved.
        val beginTransaction = supportFragmentManager.beginTransaction()
        for (fragment in supportFragmentManager.fragments) {
            beginTransaction.remove(fragment)
        }
        beginTransaction.commitAllowingStateLoss()
        // Bound here and unbound in onDestroy.
        ListenAiPlayer.bindActivity(this)
        EventBus.getDefault().register(this)
    }


    override fun onDestroy() {
        // unregisterReceiver throws IllegalArgumentException when the receiver is not registered.
        // That case is swallowed so teardown continues.
        try {
            unregisterReceiver(mReceiver)
        } catch (e: IllegalArgumentException) {
        }
        ListenAiPlayer.unbindActivity(this)
        // The add-to-shelf report is held until the reader closes and sent once here.
        if (lazyReportJoinShelf) {
            val instance = ALiSLS.getInstance()
            instance?.bookCollection(mBookId, mBookTitle)
        }
        super.onDestroy()
        if (pageLoader != null) {
            pageLoader!!.closeBook()
        }
        if (mScreenOnHelper != null) {
            mScreenOnHelper!!.clear()
        }
        if (mListPresenter != null) {
            mListPresenter!!.detachView()
        }
        AdCache.clearCache()
        // Pairs with the register call in onCreate.
        EventBus.getDefault().unregister(this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Starts seekbar page counting over for the new book or chapter.
        mSeekbarListenerPageCount = 0 //滚动条阅读页面清空
        // setIntent must run before parseData so the new extras are the ones read.
        setIntent(intent)
        hideReadBar(true)
        parseData()
        readCurrentChapter()
        val cacheManager = ChapterCacheManager.getInstance()
        val chapterFile = cacheManager
            ?.getChapterFile(mBookId, mCurChapterIndex)
        // The font size is reapplied only when the chapter has no cached file.
        if (chapterFile == null) {
            if (pageLoader != null) {
                pageLoader!!.setTextSize(SettingManager.getInstance().readFontSize)
            }
        }
    }

    fun onPageStyleChange(style: PageStyle?) {
        if (pageLoader != null) {
            pageLoader!!.setPageStyle(style!!, true)
        }
    }

    override fun onPause() {
        super.onPause()
        // The reading position is saved each time the reader leaves the foreground.
        pageLoader!!.saveRecord()
        findViewById<ShapeableImageView>(R.id.cover).clearAnimation()
    }

    override fun onResume() {
        super.onResume()
        handleLayerType()
        // Reading-time measurement restarts from each resume.
        mOldTime = System.currentTimeMillis()
    }


    override fun onStop() {
        super.onStop()
        // The read chapter is reported on every stop unless isFinish is set.
        if (!isFinish) {
            notifyServerReadedChapter(is_first, is_over, true)
        }
    }

    /**
     * A failed first-charge request still finishes through setFinishData. A success shows the
     * welfare dialog instead.
     */
    override fun onFail(error: String, requestCode: Int, params: Map<String, String>?) {
        if (requestCode == 6011) {
            setFinishData()
        }
    }


    override fun onSuccessful(data: Any, requestCode: Int, params: Map<String, String>?) {
        when (requestCode) {
            // Recommendations are applied only when the payload is a list and the page loader
            // exists.
            700003 -> if (data is List<*>) { //独立包章节推荐
                if (pageLoader != null) {
                    pageLoader!!.setMBookIndependentRecommendList(data)
                }
            }
            1012 -> {
                val bean = data as ShareBean
                // The dialog is built from the first share response only. Later responses just
                // show it again.
                if (shareBottomDialog == null) {
                    //分享
                    bean.setBookId(mBookId)
                    shareBottomDialog = ShareBottomDialog(this, this, bean, -1)
                }
                shareBottomDialog!!.show()
            }
            1005 -> { //余额
                val bean = data as UserAccountInfoOldBean
                MMKVUserManager.getInstance().saveUserAccountInfo(bean)
                val mbNum = MMKVUserManager.getInstance().mbNum
                if (pageLoader != null) {
                    //登录状态更新订阅页面验证
                    pageLoader!!.refreshSubscribeInfo()
                }
                // An empty balance counts as insufficient and opens the wallet. For example, price
                // 30 with mbNum "20" opens the wallet, and "30" buys the chapter. A non-numeric
                // mbNum makes toInt throw.
                if (!TextUtils.isEmpty(mbNum)) {
                    if (mCurChapterPrice > mbNum.toInt()) {
                        UserMyWalletActivity.start(this, ApplogReportUtils.READER_YM, ApplogReportUtils.YUEBUZU_TC)
                    } else {
                        if (!TextUtils.isEmpty(mCurReadChapterId)) {
                            tobuyChapter(mCurReadChapterId!!, mCurChapterIndex, 1, SettingManager.getInstance().getSubscribeState(UserUtils.getUserId()))
                        }
                    }
                } else {
                    UserMyWalletActivity.start(this, ApplogReportUtils.READER_YM, ApplogReportUtils.YUEBUZU_TC)
                }
            }
            6008 -> { //剩余阅读时长
                val bean = data as UserSurplusReadTimeBean?
                userSurplusReadTimeBean = bean
                val finish = bean?.isFinish
                // A missing flag and any value other than 1 both show the finish-reading dialog.
                // Only 1 goes straight to setFinishData.
                if (finish == null || finish != 1) {
                    showDialog = true
                    val surplusReadTimeBean = userSurplusReadTimeBean
                    if (surplusReadTimeBean != null) {
                        val dialog = ARouter.getInstance().build("/reading/dialogFinishReader").navigation() as FinishReaderDialogFragment
                        val bundle = Bundle()
                        bundle.putSerializable("surplusReadReward", surplusReadTimeBean)
                        dialog.arguments = bundle
                        // Closing the dialog resumes the same path as the already-finished case.
                        dialog.setResultCallback { setFinishData() }
                        dialog.show(supportFragmentManager, "finishReader")
                    }
                } else {
                    setFinishData()
                }
            }
            6011 -> { //首冲奖励
                val userGetFirstChargeBean = data as? UserGetFirstChargeBean
                if (userGetFirstChargeBean != null) {
                    showDialog = true
                    val firstChargeDialog = FirstChargeWelfareDialogFragment.newInstance(userGetFirstChargeBean)
                    firstChargeDialog.setFirstChargeClickListener(this)
                    firstChargeDialog.show(supportFragmentManager, "FirstChargeWelfare")
                }
            }
            6013 -> {
                // The total duration is Long.MAX_VALUE, so the timer keeps ticking until it is
                // cancelled. The tick interval in milliseconds is parsed from the response, and a
                // non-numeric value throws NumberFormatException.
                postReadFinishTimer = object : CountDownTimer(Long.MAX_VALUE, data.toString().toLong()) {
                    override fun onTick(millisUntilFinished: Long) { }
                    override fun onFinish() { }

                }.start()
            }
            6012 -> { //定时上传阅读时长
                LogUtils.logd("阅读时长上传成功")
            }
            60001 -> { //获得章节内容信息
                if (data is ReaderChapterContentInfoBean) {
                    val result = data.result
                    if (result != null) {
                        val chapterContent = result.data
                        if (chapterContent != null) {
                            val bookInfo = chapterContent.bookInfo
                            if (bookInfo != null) {
                                // Both entities are cached under keys prefixed with the book id. A
                                // null site is sent as 0.
                                mBookEntity = bookInfo
                                //推荐书籍
                                val site = bookInfo.site
                                getIndependentRecommendList(site ?: 0)
                                DiskLruCacheUtils.put(mBookId + "@book_info", chapterContent.bookInfo, true)
                            }
                            val cpInfo = chapterContent.cpInfo
                            if (cpInfo != null) {
                                mCpEntity = cpInfo
                                DiskLruCacheUtils.put(mBookId + "@cp_info", chapterContent.cpInfo, true)
                            }
                            // This reads mCpEntity rather than cpInfo, so a response without cp
                            // info still uses the one kept from an earlier response. The intro
                            // dialog appears only when shelvesTime is present.
                            val cpEntity = mCpEntity
                            if (cpEntity != null) {
                                val shelvesTime = cpEntity.shelvesTime
                                if (shelvesTime != null) {
                                    BookIntroDialogFragment.newInstance(
                                        mBookEntity?.bookIntro,
                                        DateTimeUtils.tempDateSecond(DateTimeUtils.parseDate(shelvesTime)),
                                        cpEntity.originCompany,
                                        cpEntity.targetCompany
                                    ).show(supportFragmentManager, "BookIntroDialogFragment")
                                }
                            }
                        }
                    }
                }
            }
            60005 -> { //根据bookId获得剧情福袋领取章节信息
                // A null response resets mShowChapterNum to 0.
                mBookBlindBoxInfoResponseBean = data as BookBlindBoxInfoResponseBean?
                mShowChapterNum = if (mBookBlindBoxInfoResponseBean != null) mBookBlindBoxInfoResponseBean!!.showChapterNum else 0
            }
        }
    }

    override fun processLogic() {
        super.processLogic()
        // Posts ShelfEvent(6) carrying the book id 1200 ms later on the main thread.
        AndroidSchedulers.mainThread().scheduleDirect(
            {
                val bean = ShelfEvent(6)
                bean.obj = mBookId
                EventBus.getDefault().post(bean)
            }, 1200L, TimeUnit.MILLISECONDS)
        // Readers who arrive through the new-user jump get the book added to the shelf
        // automatically.
        if (mFromType == "NewUserStartJump") { //默认加入书架
            autoJoinShelf()
        }
        processRead()
    }

    // 延迟后在主线程自动开始AI听书或自动阅读
    fun processAutoLogic() {
        // Runs 120 ms later on the main thread.
        AndroidSchedulers.mainThread().scheduleDirect(
            {
                // AI listening takes precedence over auto-reading when both flags are set.
                if (mAutoAiListen) {
                    hideReadBar(true) //隐藏菜单
                    if (speechWrapper != null) {
                        speechWrapper!!.startListen()
                    }
                    hideReadBar(true)
                } else if (mAutoReadBook) {
                    val helper = autoReadHelper
                    helper?.startAutoRead()
                    hideReadBar(true)
                }
            }, 120L, TimeUnit.MILLISECONDS)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshEventBus(subscription: EventCatalogSubscription?) {
        if (subscription != null) {
            // Reloads only when the event targets the chapter on screen and source is 1.
            // mStartRead is cleared before the content is fetched again.
            if (subscription.chapterIndex == mCurChapterIndex && subscription.source == 1) {
                mStartRead = false
                getChapterContent(mCurChapterIndex.toString(), mCurReadChapterId, UserUtils.getUserId())
            }
        }
    }


    override fun rewardBtn(id: Int, age_groups: Int, rewardUid: String, prop_id: Int, num: Int, classId: String, class_type: Int, totalNum: Int) {
        // Records id and age_groups as they arrive, before the request is sent.
        juquanCost = id
        miaoCionCost = age_groups
        val map: MutableMap<String, Int?> = HashMap()
        map["rewardNum"] = totalNum
        map["num"] = num
        val request = UserRewardBodyRequest()
        // The reward target is the stored author id for this book, not the rewardUid argument.
        request.setRewardUid(SettingManager.getInstance().getAuthorId(mBookId))
        request.setPropId(prop_id)
        request.setNum(num)
        request.setClassId(classId)
        request.setClassType(class_type)
        mPresenter!!.saveGiveReward(request, object : INetCommCallback<String?> {
            override fun onResponse(bean: String?) {
                // A null body becomes the text "null", which JSONObject rejects with
                // JSONException.
                val `object` = JSONObject(bean.toString())
                // Code 1 is success: show the result dialog, broadcast an account refresh and
                // reload the balance. Any other code shows the server's message.
                if (`object`.getInt("code") == 1) {
                    val baseDialogFragment = ARouter.getInstance().build("/reading/dialog_reward_successful").navigation() as BaseDialogFragment<*>
                    baseDialogFragment.show(supportFragmentManager, "rewardSuccessful")
                    EventBus.getDefault().post(RefreshEvent.REFRESH_USER_ACCOUNTINFO)
                    getUserAccount()
                } else {
                    showToast(`object`.getString("message"))
                }
            }

            override fun onError(errorCode: Int, msg: String?) {
                showChineseToast(msg)
            }

        })
    }

    companion object {

        private fun animInOrOut(view: View?, isRight: Boolean) {
            // Smartisan ROMs skip the slide animation.
            if (RomUtils.isSmartisan()) {
                return
            }
            val anim = AnimationUtils.loadAnimation(view!!.context, if (isRight) R.anim.tran_next_in else R.anim.tran_next_out)
            view.startAnimation(anim)
        }

    }


}
