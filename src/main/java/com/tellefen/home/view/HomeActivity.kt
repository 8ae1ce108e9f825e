/*
 * Hosts the app's four bottom tabs as routed fragments and reacts to launch intents, event-bus
 * messages and startup checks. On each load it removes every fragment the manager holds and
 * rebuilds the four tabs, in some cases only after a preference is saved, then opens tab 1. Next
 * it replays intent extras and checks for an app update; the member-discount check runs only after
 * that step. Message types from the event bus or from a "messageBean" extra share handleMessage,
 * which either opens a screen or forces a new login. The fields bookCityTabId,
 * bookCityRankingTabId, intentConsumed and pendingNotifyCheck carry state between onNewIntent,
 * loadData, switchFragment, back and onResume.
 */
package com.tellefen.home.view

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.chuanglan.shanyan_sdk.OneKeyLoginManager
import com.tellefen.common.base.BaseHomeActivity
import com.tellefen.common.base.BaseHomeFragment
import com.tellefen.common.comment.UploadDialog
import com.tellefen.common.flash.initShanYanSDK
import com.tellefen.common.flash.startFlashOrSimpleLogin
import com.tellefen.common.network.user.UserHttpClient
import com.selnerex.config.tool.manager.MMKVDefaultManager
import com.tellefen.common.utils.manager.MMKVUserManager
import com.tellefen.common.utils.report.ApplogReportUtils
import com.tellefen.common.utils.report.UMStatisticsReportUtils
import com.tellefen.home.R
import com.tellefen.home.databinding.HomeActivityBinding
import com.tellefen.home.dialog.FinishAppDialogFragment
import com.tellefen.home.dialog.GetNewBenefitsDialogFragment
import com.tellefen.home.dialog.MemberLimitDiscountsDialogFragment
import com.tellefen.home.reader.ListenPlayAiMini
import com.tellefen.home.reader.ai.ListenAiPlayer
import com.tellefen.home.reader.event.CloseAiListenEvent
import com.tellefen.home.util.BannerJumpUtils
import com.tellefen.home.viewmodel.HomeViewModel
import com.tellefen.model.user.MessageBean
import com.tellefen.model.user.UserGetAssignOpenRecommendBean
import com.tellefen.model.user.UserMsgReadBean
import com.selnerex.config.dialog.SelectDialogFragment
import com.selnerex.config.fragment.ShadowDialogFragment
import com.selnerex.config.global.bean.AccountBean
import com.selnerex.config.global.event.OperationEvent
import com.selnerex.config.tool.AppTool
import com.selnerex.config.tool.DateTimeUtils
import com.selnerex.config.tool.DeployBean
import com.selnerex.config.tool.NewPeopleEvent
import com.selnerex.config.tool.NotificationsCheckUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.android.viewmodel.ext.android.viewModel

@Route(path = "/home/Home")
class HomeActivity : BaseHomeActivity<HomeActivityBinding>() {

    // 从 intent 的 bookstoreTabid / bookstoreRankingInTabid1 获取
    private var bookCityTabId = -1
    /**
     * Paired with bookCityTabId and only forwarded when bookCityTabId is not -1, so a ranking id
     * on its own has no effect.
     */
    private var bookCityRankingTabId = -1
    // 存储新人礼状态
    private var newPeopleStatus : Int? = 0

    /**
     * Set when the first-run notification step runs; the next onResume that finds notifications
     * enabled reports the push setting once and clears it, which covers a user coming back from
     * system settings.
     */
    private var pendingNotifyCheck = false
    /**
     * Set by onNewIntent after it has handled the extras itself, so the next loadData skips
     * handleIntentExtras; loadData resets it to false each time, so only one run is skipped.
     */
    private var intentConsumed = false
    /**
     * Holds the bundle given to onCreate; it is assigned before super.onCreate, so it is already
     * set while the base class sets up.
     */
    private var savedInstanceState: Bundle? = null

    /**
     * Koin resolves HomeViewModel lazily, so the instance is created on the first getViewModel
     * call.
     */
    private val viewModelLazy: HomeViewModel by viewModel()
    private fun getViewModel(): HomeViewModel {
        return viewModelLazy
    }

    /**
     * 支付宝账号绑定提示弹窗
     */
    private fun showAccountBoundDialog() {
        // A dialog with only a confirm button, since showCancelBtn is false; select dismisses it
        // only on a true result.
        SelectDialogFragment().apply {
            showCancelBtn = false
            arguments = bundleOf(
                "title" to mContext.getString(R.string.main_protrol_tips_txt),
                "content" to mContext.getString(R.string.alipay_bound_accounts_text),
                "confirm" to mContext.getString(R.string.determine)
            )
            select = { if (it) dismiss() }
        }.show(supportFragmentManager, "activityDialog")
    }

    /**
     * The value is taken in seconds and the float view gets milliseconds, e.g. 90 becomes 90000. A
     * positive value also resets DeployBean.enterMyWalletCount, zero hides the float, and a
     * negative value leaves the view unchanged.
     */
    fun updateLimitedTimeCountdown(time: Long) {
        if (time > 0) {
            DeployBean.enterMyWalletCount = 0L
            bindingView.limitedTimePreferentialFv.startCountDown(time * 1000)
        } else if (time == 0L) {
            bindingView.limitedTimePreferentialFv.isVisible = false
        }
    }

    /**
     * The route result is cast to ShadowDialogFragment and shown; it is reached by tapping the
     * countdown float.
     */
    private fun showLimitedTimeDialog() {
        (ARouter.getInstance().build("/userCenter/LimitedTimePreferential")
            .navigation() as ShadowDialogFragment<*>)
            .show(supportFragmentManager, "LimitedTimePreferential")
    }

    /**
     * On success the conduct data is cached in MMKVUserManager first. The discount dialog is
     * considered only for a user with isPaid 0 and isReadPayChapter 1; all other combinations stop
     * here.
     */
    private fun checkPayChapterStatus(){
        getViewModel().getUserConduct { error, data ->
            if (!error && data != null) {
                MMKVUserManager.getInstance().saveUserConduct(data)
                if (data.isPaid == 0 && data.isReadPayChapter == 1) {
                    checkMemberLimitDiscounts()
                }
            }
        }
    }

    /**
     * Runs on the main thread and hands the message to handleMessage, the same path that the
     * "messageBean" intent extra takes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun EventBusMessage(event: MessageBean?) {
        handleMessage(event!!)
    }

    /**
     * fragments[1] is the book city fragment that initFragments adds, so this expects a load to
     * have built the list. On tab 1, when that fragment reports getIsVivaCurrentPage, the exit
     * dialog is shown: "jump" opens the sign-in route and "cancel" finishes the activity.
     */
    override fun back() {
        val bookFragment = fragments[1] as BaseHomeFragment<*>
        if (previousTab == 1 && bookFragment.getIsVivaCurrentPage()){
            FinishAppDialogFragment.newInstance(1).apply {
                callback = {
                    when(it){
                        "jump"->{
                            ARouter.getInstance().build("/app/userSignIn")
                                .withString("dynamicId", it)
                                .navigation(this@HomeActivity.mContext)
                        }
                        "cancel"->{
                            this@HomeActivity.finish()
                        }
                    }

                }
            }.show(supportFragmentManager, "FinishApp")
        }else{
            // Any other back press returns to the book city tab instead of leaving, and tab ids
            // from the last intent are applied again.
            switchFragment(1)
        if (bookCityTabId != -1) {
                bookFragment.setTabId(
                    bookCityTabId,
                    bookCityRankingTabId
                )
            }
        }

    }

    /**
     * Container into which the base class places the tab fragments.
     */
    override fun getFragmentId(): Int {
        return R.id.fl_home
    }

    override fun getLayoutId(): Int {
        return R.layout.home_activity
    }

    override fun initMiniAi() {
        ListenPlayAiMini.showPopupAt(this)
    }


    @SuppressLint("ClickableViewAccessibility")
    override fun initView() {
        // presenter is this activity, so the layout's tab click bindings reach onClick; the
        // lifecycle owner lets the binding observe the view model's LiveData.
        bindingView.viewModel = getViewModel()
        bindingView.presenter = this
        bindingView.lifecycleOwner = this
        // The binding hands on only the tabs' clicks; the countdown float's reaches onClick here.
        bindingView.limitedTimePreferentialFv.setOnClickListener(this)
        // Paired with the unregister in onDestroy; the EventBusMessage overloads below are the
        // subscribers.
        EventBus.getDefault().register(this)
        ListenAiPlayer.bindToLifecycle(this, false)
        OneKeyLoginManager.getInstance().setDebug(true)
        initShanYanSDK(this)
        // Creates the mini-player popup and stops and dismisses it straight away.
        ListenPlayAiMini.showPopupAt(this).stopAndDismiss()
        // Copies userSite and userInGroup from the global AccountBean into the base class fields.
        with(AccountBean) {
            this@HomeActivity.userSite = userSite
            this@HomeActivity.userInGroup = userInGroup
        }
    }

    @SuppressLint("CheckResult")
    override fun loadData(isRefresh: Boolean) {
        // With isSkip, the fragments are rebuilt only after the default preference is saved.
        // Otherwise they are rebuilt at once.
        if (intent.getBooleanExtra("isSkip", false)) {
            getViewModel().saveUserPreference {
                resetFragments()
            }
        } else {
            resetFragments()
        }
        // Skipped once after onNewIntent has already handled the extras.
        if(intent != null && !intentConsumed) {
            intent?.let{ handleIntentExtras(it) }
        }
        intentConsumed = false
        // An error goes straight to the pay-chapter check. A versionNumber that is non-zero and
        // above the installed code, with notes and URL, shows UploadDialog, and the check then
        // waits for the dialog's close callback. Example: installed 120, server 121 shows the
        // dialog; server 120 checks at once. Data that is null without an error triggers no check
        // at all.
        getViewModel().getNewsAppVersion { error, data ->
            if (error) {
                checkPayChapterStatus()
            }else if (data != null) {
                if (data.versionNumber != 0 && data.versionNumber > AppTool.getCurrentVersionCode()) {
                    if (data.notes.isNullOrEmpty() || data.realeseUrl.isNullOrEmpty()) {
                        checkPayChapterStatus()
                        return@getNewsAppVersion
                    }
                    val uploadDialog = UploadDialog(this@HomeActivity)
                    uploadDialog.setDialogCallback(object : UploadDialog.DialogCallback {
                        override fun close() {
                            checkPayChapterStatus()
                        }
                    })
                    uploadDialog.show()
                    uploadDialog.setDownLoadContent(
                        data.notes, data.realeseUrl,
                        data.isForceUpgrade, data.versions
                    )
                    return@getNewsAppVersion
                }
                checkPayChapterStatus()
            }
        }
        //获取限时优惠弹窗活动倒计时
        if (MMKVUserManager.getInstance().userIsCoinDiscount == 1 &&
            MMKVDefaultManager.getInstance().limitedTimePreferentialPayDate !=
            DateTimeUtils.formatDateDay(DateTimeUtils.gainCurrentDate())
        ) {
            // Requested only for a coin-discount user whose stored pay date differs from today's
            // formatted date; surplusTime is passed on as seconds.
            getViewModel().getCountdown { error, data ->
                if (!error && data?.surplusTime != null) {
                    updateLimitedTimeCountdown(data.surplusTime!! )
                }
            }
        }


        // requestNotificationPermission clears the flag only when notifications are off. When they
        // are already on, the flag stays set, so each load marks pendingNotifyCheck again and
        // onResume reports again.
        if (MMKVDefaultManager.getInstance().firstNotifyShow) {
            requestNotificationPermission()
            pendingNotifyCheck = true
        }

    }

    /**
     * The scroll argument is not used; the nav bar is always moved back to translation 0, so it
     * stays in view.
     */
    override fun mainScroll(scroll: Boolean) {
        bindingView.rlNav.apply {
            animate().translationY(0f)
        }
    }

    /**
     * super.onClick runs first; singleClick then throttles repeated taps before the id decides
     * between tabs 0–3 and the limited-time dialog.
     */
    override fun onClick(v: View?) {
        super.onClick(v)
        v?.let {
            AppTool.singleClick(it) {
                when (it.id) {
                    R.id.ll_tab_bookshelf -> switchFragment(0)
                    R.id.ll_tab_bookcity -> switchFragment(1)
                    R.id.ll_tab_rank -> switchFragment(2)
                    R.id.ll_tab_mine -> switchFragment(3)
                    R.id.limitedTimePreferentialFv -> showLimitedTimeDialog()
                }
            }
        }
    }


    /**
     * Stores the bundle before super.onCreate so it exists while the base class initialises.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        this.savedInstanceState = savedInstanceState
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters after super.onDestroy; any event posted in between still reaches this
        // instance.
        EventBus.getDefault().unregister(this)
    }

    /**
     * Both tab ids are overwritten on every new intent, and a missing extra resets them to -1.
     * They are set before switchFragment, so flag=1 with bookstoreTabid=5 opens book city on tab
     * 5. The extras are then handled here, and intentConsumed stops loadData from repeating them.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent?.let {
            val flag = it.getIntExtra("flag", -1)
            bookCityTabId= it.getIntExtra("bookstoreTabid", -1)
            bookCityRankingTabId= it.getIntExtra("bookstoreRankingInTabid1", -1)
            if (flag!=-1) {
                switchFragment(flag)
            }
            intentConsumed = true
            handleIntentExtras(it)
        }

    }

    /**
     * The order of the list (0 bookshelf, 1 book city, 2 category, 3 mine) must match the
     * positions used in switchFragment, onClick and back. The tab image and text lists are
     * appended in the same order.
     */
    private fun initFragments() {
        fragments.clear()
        val bookTabFragment = ARouter.getInstance().build("/book/bookshelf_tab_fragment").navigation() as Fragment
        val bookCityFragment = ARouter.getInstance().build("/book/book_city_tab_fragment").navigation() as Fragment
        val categoryFragment = ARouter.getInstance().build("/home/main_category").navigation() as Fragment
        val mineFragment = ARouter.getInstance().build("/userCenter/main_mine").navigation() as Fragment
        fragments.add(bookTabFragment)
        fragments.add(bookCityFragment)
        fragments.add(categoryFragment)
        fragments.add(mineFragment)

        tabImageVeiws.add(bindingView.ivTabBookshelf)
        tabImageVeiws.add(bindingView.ivTabBookcity)
        tabImageVeiws.add(bindingView.ivTabRank)
        tabImageVeiws.add(bindingView.ivTabMine)
        tabTextViews.add(bindingView.tvBookshelf)
        tabTextViews.add(bindingView.tvBookcity)
        tabTextViews.add(bindingView.tvRank)
        tabTextViews.add(bindingView.tvMine)
        // Called on each rebuild, so the observers are added again every time the fragments are
        // reset.
        observeOperationEvents()
    }
    /**
     * Shows the prompt only when notifications are off. On confirm it opens the app's notification
     * settings.
     */
    fun requestNotificationPermission() {
        if (!NotificationsCheckUtil.areNotificationsEnabled(this)) {
            showDialog(
                R.string.open_notification_permissions_in_notification_text,
                { result ->
                    if (result) {
                        // 跳转打开通知权限设置界面
                        val intent   = Intent()
                        // From Android 8.0 the package goes in the platform's APP_PACKAGE extra;
                        // older versions read "app_package" and "app_uid".
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
// Android 8.0以上
                            intent.action="android.settings.APP_NOTIFICATION_SETTINGS"
                            intent.putExtra("android.provider.extra.APP_PACKAGE", getPackageName())
                        }else{
                            intent.action="android.settings.APP_NOTIFICATION_SETTINGS"
                            intent.putExtra("app_package", getPackageName())
                            intent.putExtra("app_uid", getApplicationInfo().uid)
                        }
                        startActivity(intent)
                    }
                },
                R.string.main_protrol_tips_txt,
                R.string.to_set_up_text,
                R.string.main_cancel_txt
            )
            // Saved right after the dialog is shown, whatever the user picks, so the prompt
            // appears once.
            MMKVDefaultManager.getInstance().saveFirstNotifyShow(false)
        }
    }

    override fun onResume() {
        super.onResume()
        bindingView.rlNav.apply {
            animate().translationY(0f)
        }
        // The result of updatePushSetting is ignored; clearing the flag keeps later resumes from
        // reporting again.
        if (pendingNotifyCheck && NotificationsCheckUtil.areNotificationsEnabled(this)) {
            getViewModel().updatePushSetting(){_,_->

            }
            pendingNotifyCheck = false // 重置标志，防止重复上报
        }
    }

    /**
     * 显示领取新人礼弹窗
     */
    private fun showNewUserBenefits() {
        // A null status is passed on as -1. Reports are sent for statuses 0, 1 and 2; any other
        // status shows the dialog without a report.
        GetNewBenefitsDialogFragment.newInstance(newPeopleStatus?:-1)
            .show(supportFragmentManager, "GetNewBenefits")
        // 打点：新人礼领取
        if(newPeopleStatus==0){
            ApplogReportUtils.instance.welfareGet("coin", "newuser_gift", "38")
        }else if(newPeopleStatus == 1){
            ApplogReportUtils.instance.welfareGet("coin", "newuser_gift", "68")
            ApplogReportUtils.instance.welfareGet("yubaibai", "newuser_gift", "888")
        }else if(newPeopleStatus == 2){
            ApplogReportUtils.instance.welfareGet("coin", "newuser_gift", "98")
            ApplogReportUtils.instance.welfareGet("vipdays", "newuser_gift", "3")
        }
    }
    /**
     * The reports run before super.switchFragment, so previousTab still holds the old tab; e.g.
     * my_ym is reported only when arriving from another tab. For tab 1, pending tab ids are
     * forwarded before the tab is shown.
     */
    override fun switchFragment(pos: Int) {

        when (pos) {
            0 -> {
                ApplogReportUtils.instance.pageViewCenterReport("shujia_ym", "", null, null)
                if(previousTab!=0) {
                    ApplogReportUtils.instance.pageViewCenterReport("shujia_ym", null, null, null)
                }
            }
            1 -> {
                if(bookCityTabId != -1) {
                    val bookFragment: Fragment = fragments[1]
                    if(bookFragment is BaseHomeFragment<*>){
                        bookFragment.setTabId(bookCityTabId,bookCityRankingTabId)
                    }
                }
                UMStatisticsReportUtils.instance.bottomNaviClick("bottom_shuguan", this)
                UMStatisticsReportUtils.instance.pageViewClickReport("shuguan_ym","jingxuan", this)
            }
            2 -> {
                UMStatisticsReportUtils.instance.bottomNaviClick("bottom_category", this)
                UMStatisticsReportUtils.instance.pageViewClickReport(ApplogReportUtils.CATEGORY_YM, "", this)
            }
            3 -> {
                UMStatisticsReportUtils.instance.bottomNaviClick("bottom_wode", this)
                UMStatisticsReportUtils.instance.pageViewClickReport("wode_ym", "", this)
                if(previousTab!=3) {
                    ApplogReportUtils.instance.pageViewCenterReport("my_ym", null, null, null)
                }
            }

        }

        super.switchFragment(pos)
    }

    /**
     * Maps 0–3 to themselves and anything else to -1.
     */
    override fun getTabIndex(event: Int): Int {
        return when (event) {
            0 -> 0
            1 -> 1
            2 -> 2
            3 -> 3
            else -> -1
        }
    }

    /**
     * 会员限时折扣弹窗
     */
    private fun checkMemberLimitDiscounts(){
        // A missing response, gift or discount counts as 0, so the dialog appears only for a
        // non-zero discount without error.
        getViewModel().getMemberLimitDiscounts { error, data ->
            if (!error && (data?.vipGift?.discount ?: 0f) != 0f) {
                MemberLimitDiscountsDialogFragment()
                    .show(this.supportFragmentManager, "MemberLimitDiscountsDialog")
            }
        }
    }

    /**
     * 重置碎片状态
     */
    private fun resetFragments(){
        // Removes every fragment the manager holds, including any dialog fragment shown through
        // it. commitAllowingStateLoss lets this run even after state was saved. The list is then
        // rebuilt and tab 1 is opened.
        val beginTransaction: FragmentTransaction = supportFragmentManager.beginTransaction()
        for (fragment in supportFragmentManager.fragments) {
            beginTransaction.remove(fragment)
        }
        beginTransaction.commitAllowingStateLoss()
        initFragments()
        switchFragment(1)
    }

    /**
     * 用户操作监听
     */
    private fun observeOperationEvents() {
        with(OperationEvent) {
            // Bound to this activity's lifecycle; a null value becomes 0, which hides the
            // countdown float.
            preferentialChanged.observe(this@HomeActivity, Observer<Long> {
                updateLimitedTimeCountdown(it ?: 0L)
            })
            userLoginChanged.observe(this@HomeActivity, Observer<Int> {
                // A login change makes UserHttpClient fetch the user conduct again.
                UserHttpClient.getInstance().getUserConduct(this@HomeActivity)
            })
        }
    }

    /**
     * 处理消息类型
     */
    private fun handleMessage(event: MessageBean) {
        // Types 1–11 open the message center on a page: 1,2 → 3; 3,4 → 0; 5–9 → 1; 10,11 → 2.
        // Types 12, 13, 17 and 24 open the reader with classId as bookId. Types 19, 20, 21 and 23
        // force a new login with their own text. Any type not listed, such as 14, does nothing.
        when (event.type) {
            1, 2 -> {
                ARouter.getInstance().build("/app/MessageCenter")
                    .withInt("pos", 3).navigation(mContext)
            }
            3, 4 -> {
                ARouter.getInstance().build("/app/MessageCenter")
                    .withInt("pos", 0).navigation(mContext)
            }
            5, 6, 7, 8, 9 -> {
                ARouter.getInstance().build("/app/MessageCenter")
                    .withInt("pos", 1).navigation(mContext)
            }
            10, 11 -> {
                ARouter.getInstance().build("/app/MessageCenter")
                    .withInt("pos", 2).navigation(mContext)
            }
            12, 13, 17, 24 -> {
                ARouter.getInstance().build("/reading/core")
                    .with(Bundle().apply {
                        putString("bookId", event.classId)
                    })
                    .navigation()
            }
            16 -> {
                ARouter.getInstance().build("/app/userSignIn")
                    .withString("dynamicId", event.classId).navigation(mContext)
            }
            18 -> {
                ARouter.getInstance().build("/app/userVip")
                    .navigation(mContext)
            }
            19 -> {
                val content = getString(R.string.mobile_number_bound_other_accounts_text)
                showLoginRequiredDialog(content)
            }
            20 -> {
                val content = getString(R.string.vx_bound_other_accounts_text)
                showLoginRequiredDialog(content)
            }
            21 -> {
                val content = getString(R.string.qq_bound_other_accounts_text)
                showLoginRequiredDialog(content)
            }
            22 -> showAccountBoundDialog()
            23 -> {
                val content = getString(R.string.account_log_on_other_devices_text)
                showLoginRequiredDialog(content)
            }
        }
    }

    /**
     * 显示需要重新登录的弹窗
     */
    private fun showLoginRequiredDialog(content: String) {
        // Stored user info is cleared before the dialog appears, so the local session is gone
        // whether or not the user picks to log in.
        MMKVUserManager.getInstance().clearAllUserInfo()
        UserHttpClient.getInstance().getUserCheck(this@HomeActivity)
        showDialog(content, { result ->
            if (result)startFlashOrSimpleLogin(mContext, "", 1)
        }, R.string.main_protrol_tips_txt, R.string.to_log_in_text, R.string.main_cancel_txt)
    }

    /**
     * 处理跳转的一些操作
     */
    private fun handleIntentExtras(intent: Intent) {
        (intent.getSerializableExtra("jumps") as UserGetAssignOpenRecommendBean?)?.let { data->
            BannerJumpUtils.getInstance().jumpByType(data.jumpId,data.jumpUrl, data.imgUrl,"","")
        }
        (intent.getSerializableExtra("messageBean") as MessageBean?)?.let { data->
            handleMessage(data)
        }
    }

    /**
     * 已读消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun EventBusMessage(msgReadBean: UserMsgReadBean) {
        // The red dot shows only when isRead is 1.
        bindingView.imageViewMsgPoint.isVisible = msgReadBean.isRead == 1
    }

    /**
     * 新人礼设置
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun EventBusMessage(newPeopleEvent: NewPeopleEvent) {
        // Stored first because showNewUserBenefits reads the field to choose the dialog and the
        // reports.
        newPeopleStatus=newPeopleEvent.status
        showNewUserBenefits()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun EventBusMessage(event: CloseAiListenEvent) {
    }
}
