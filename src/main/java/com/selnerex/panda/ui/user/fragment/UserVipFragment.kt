/*
 * Runs a membership purchase screen for one of two tiers, picked by the "type" argument: 0 shows
 * the plus tier and any other value shows the premium tier. The tier decides the colors, the
 * rights grid, and which price-list and member-info requests are sent. Results come back through
 * onSuccessful, keyed by request code. They fill the price list, update the shared membership
 * fields in AccountBean, and carry a purchase from order creation through payment to the order
 * check. Taps on a price row or on the bottom button run startZfJump. After a confirmed order or
 * signing, updatePageInfo shows a success dialog and fetches member info again. Visible time is
 * measured between startBrowsing and notifyServeBrowseComplete.
 */
package com.selnerex.panda.ui.user.fragment

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.tellefen.common.comment.UserVipChargeSuccessDialog
import com.tellefen.common.flash.startFlashOrSimpleLogin
import com.tellefen.common.network.user.UserHttpClient
import com.tellefen.common.utils.GlideLoadUtils
import com.tellefen.common.utils.ToastUtils
import com.tellefen.common.utils.UserUtils
import com.tellefen.common.utils.manager.MMKVUserManager
import com.tellefen.common.utils.manager.RefreshConfigManager
import com.tellefen.common.utils.report.ApplogReportUtils
import com.tellefen.common.utils.report.UMStatisticsReportUtils
import com.tellefen.model.user.UserAccountOrderInfoBean
import com.tellefen.model.user.UserCrashBean
import com.tellefen.model.user.UserFragmentBottomBean
import com.tellefen.model.user.UserLoginEventBean
import com.tellefen.model.user.UserMyVipInfoBean
import com.tellefen.model.user.UserSignContractBean
import com.tellefen.model.user.UserVipCenterBean
import com.google.android.material.imageview.ShapeableImageView
import com.google.gson.Gson
import com.selnerex.config.dialog.SingleDialogFragment
import com.selnerex.config.global.bean.AccountBean
import com.selnerex.config.tool.ActivityMgr
import com.selnerex.config.tool.DateTimeUtils
import com.selnerex.config.tool.DeployBean
import com.selnerex.config.tool.RefreshEvent
import com.selnerex.config.tool.aliPayInstalled
import com.selnerex.panda.R
import com.selnerex.panda.adapter.user.UserVipListQuickAdapter
import com.selnerex.panda.adapter.user.UserVipRightsQuickAdapter
import com.selnerex.panda.fishballbase.BaseLazyFragment
import com.selnerex.panda.util.QuickClickUtils
import com.selnerex.panda.view.ActivityUtils
import com.selnerex.panda.view.PaymentHelper
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import com.chad.library.adapter.base.listener.OnItemChildClickListener

import org.greenrobot.eventbus.Subscribe

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.ThreadMode

/**
 * 用户会员中心
 */
class UserVipFragment : BaseLazyFragment(), OnItemChildClickListener,
    PaymentHelper.PaySuccessView, View.OnClickListener {
    var userVipChargeSuccessDialog: UserVipChargeSuccessDialog? = null
    /**
     * This is -1 when the key is absent and null only when there are no arguments. updatePageInfo
     * posts it in a UserLoginEventBean.
     */
    val mVipTag: Int? by lazy { arguments?.getInt("vip_tag", -1) }
    /**
     * Passed, with mFromCard, to the page-view duration report. It is empty when the argument is
     * missing.
     */
    val mFromPage: String by lazy { arguments?.getString("from_page") ?: "" }
    val mFromCard: String by lazy { arguments?.getString("from_card") ?: "" }
    var userMyVipInfoBean: UserMyVipInfoBean? = null//用户会员数据
    var mUserVipRightsAdapter: UserVipRightsQuickAdapter? = null
    var mUserVipListAdapter: UserVipListQuickAdapter? = null
    var mRightsList: MutableList<UserFragmentBottomBean.ListBean>? = null//会员权益数据
    var mVipChargeList: MutableList<UserVipCenterBean?>? = null //会员价格数据
    /**
     * Price of the last tapped row. It is set only in onItemChildClick.
     */
    var mVipChargeMoney: String? = "0"
    var mVipCardType: Int? = 0
    /**
     * Set when a signing request returns. While it is non-null, each onResume asks the server to
     * check the signing. The sign-check success branch clears it.
     */
    var mAgreementNo: String? = null
    /**
     * Filled from the created order. checkOrder sends nothing while this is empty.
     */
    var mOrderId: String? = ""
    /**
     * Selected plan id. It stays null until a row is tapped or the price list arrives with a
     * flagged row, and startZfJump refuses to buy while it is null.
     */
    var mVipId: Int? = null
    /**
     * Reassigned only on the premium tab, so the plus tab keeps 1. It is handed to the list
     * adapter when prices arrive.
     */
    var mVipPreferential: Int = 1
    /**
     * Payment channel, written only by selectPayType: 1 is WeChat and 2 is Alipay. It stays 0
     * until initView selects WeChat.
     */
    var mType: Int? = 0
    /**
     * Read from the "type" argument in initLazyData, so it is 0 before that runs.
     */
    var mVipType: Int? = 0// 0 plus会员  非0超级会员
    /**
     * Holds the coroutine started by the latest local broadcast, which onDestroy cancels.
     */
    var mGlobalLaunch: Job? = null
    private var paymentHelper: PaymentHelper? = null
    /**
     * Start time, in ms, of the current visible session. The value 0 means no session is open, and
     * no report is sent.
     */
    var mOldTime = 0L
    var isFirst = true
    var mLocalBroadcastManager: LocalBroadcastManager? = null // 本地广播
    var payCardView: View? = null
    /**
     * JSON text from resources, parsed into UserFragmentBottomBean to build the plus rights grid.
     */
    val mPlusRightsData: String by lazy {
        getString(R.string.user_vip_plus_rights_data)
    }
    val mPremiumRightsData: String by lazy {
        getString(R.string.user_vip_premium_rights_data)
    }
    private var mWxApi: IWXAPI? = null
    var userAccountOrderInfoBean: UserAccountOrderInfoBean? = null
    var mSelectedVipBean: UserVipCenterBean? = null
    /**
     * Set true when the success dialog's login button is used by someone who is not logged in.
     * While it is true, a premium login event closes the dialog instead of starting a new
     * purchase.
     */
    private var noLoginCharge = false

    /**
     * Registers before the view is built, because unregistering happens only in onDestroy. The
     * isRegistered guard prevents a second registration when the view is recreated.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // 注册EventBus
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * Only REFRESH_VIPHEAD_INFO is handled; other events are ignored. It redraws the header from
     * AccountBean. Then, for users who are logged in or allowed to pay without login, it fetches
     * member info again for the current tier.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshEventBus(event: RefreshEvent?) {
        if (event != null) {
            when (event) {
                RefreshEvent.REFRESH_VIPHEAD_INFO -> {
                    setVipHeadData()
                    if (UserUtils.isLogin()
                        || MMKVUserManager.getInstance().noLoginCharge()
                    ) {
                        if (mVipType != 0) {
                            UserHttpClient.getInstance().getUserPremiumVipInfo(
                                context,
                                listCompositeDisposable,
                                this
                            )
                        } else {
                            UserHttpClient.getInstance().getUserVipInfo(
                                context,
                                listCompositeDisposable,
                                this
                            )
                        }
                    }
                }
                else -> {
                }
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.user_vip_fragment
    }

    /**
     * Reads the tier, then fills the header and the tier-specific parts. After that it shows the
     * content that initView hid.
     */
    override fun initLazyData() {
        mVipType = arguments?.getInt("type", 0)
        setVipHeadData()
        setViewType()
        requireView().findViewById<RelativeLayout>(R.id.userVip_relativeLayouView)?.visibility =
            View.VISIBLE
        // mRightsList is parsed inside setViewType, so this hand-off must follow setViewType or
        // the adapter gets null.
        mUserVipRightsAdapter?.setNewInstance(mRightsList)
    }

    /**
     * Wires the pay card, the local broadcast receiver, both lists and the click listeners. It
     * keeps the content hidden until initLazyData runs.
     */
    override fun initView() {
        mWxApi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID")
        val relativeLayouView: RelativeLayout =
            requireView().findViewById(R.id.userVip_relativeLayouView)
        payCardView = relativeLayouView.findViewById(R.id.userVip_payCardView)
        // Defaults to WeChat Pay (1), marked on the pay card found above (before it, nothing was marked).
        selectPayType(1)
        if (!DeployBean.showPay) {
            payCardView?.visibility = View.GONE
        }
        // Any local broadcast with this action makes mLocalReceiver run an order check for the
        // pending order.
        mLocalBroadcastManager = context?.let { LocalBroadcastManager.getInstance(it) }
        mLocalBroadcastManager?.let {
            val intentFilter = IntentFilter()
            intentFilter.addAction("com.example.broadcasttest.LOCAL_BROADCAST")
            it.registerReceiver(mLocalReceiver, intentFilter)
        }
        requireView().findViewById<RelativeLayout>(R.id.userVip_relativeLayouView)?.visibility =
            View.INVISIBLE
        mUserVipRightsAdapter = UserVipRightsQuickAdapter(R.layout.user_vip_rights_item, null)
        requireView().findViewById<RecyclerView>(R.id.userVip_rightsRecyclerView)?.adapter =
            mUserVipRightsAdapter
        val layoutManager = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.userVip_ChargeRecyclerView)?.layoutManager =
            layoutManager
        mUserVipListAdapter = UserVipListQuickAdapter(R.layout.user_vip_center_charge_item, null)
        requireView().findViewById<RecyclerView>(R.id.userVip_ChargeRecyclerView)?.adapter =
            mUserVipListAdapter
        // Only the shadowLayout inside each price row reports clicks, to onItemChildClick.
        mUserVipListAdapter?.addChildClickViewIds(R.id.shadowLayout_vip_charge_item)
        mUserVipListAdapter?.setOnItemChildClickListener(this)
        payCardView?.findViewById<View>(R.id.userVip_zfbView)?.setOnClickListener(this)
        payCardView?.findViewById<View>(R.id.userVip_wxView)?.setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.userVip_bottomBtn)?.setOnClickListener(this)
        // A header tap opens login only for users who are neither logged in nor allowed to pay
        // without login. For everyone else it does nothing.
        requireView().findViewById<FrameLayout>(R.id.frameLayout_userHead)
            ?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    if (
                        !UserUtils.isLogin()
                        && !MMKVUserManager.getInstance()
                            .noLoginCharge()
                    ) {
                        startFlashOrSimpleLogin(requireContext())
                    }
                }
            })
    }


    /**
     * Lazy, so the single instance registered in initView is the same one unregistered in
     * onDestroy. Each broadcast launches checkOrder in GlobalScope and overwrites mGlobalLaunch
     * with the new job.
     */
    private val mLocalReceiver by lazy {
        object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                mGlobalLaunch = GlobalScope.launch {
                    checkOrder()
                }
            }
        }
    }

    /**
     * Checks mOrderId with goods type "3" for premium or "2" for plus, always passing "1" as the
     * last argument. It does nothing without a context or an order id.
     */
    fun checkOrder() {
        context?.let {
            if (!TextUtils.isEmpty(mOrderId)) {
                UserHttpClient.getInstance().checkOrder(
                    it, listCompositeDisposable, this@UserVipFragment, false, mOrderId,
                    if (mVipType != 0) { //超级会员
                        "3"
                    } else {
                        "2"
                    }
                    , "1"
                )
            }
        }
    }

    /**
     * Records the channel and marks only the matching view as selected: 1 selects WeChat and 2
     * selects Alipay. Any other value clears both, while mType still takes that value.
     */
    private fun selectPayType(payType: Int) {
        mType = payType
        val zfb: View? = payCardView?.findViewById(R.id.userVip_zfbView)
        val wx: View? = payCardView?.findViewById(R.id.userVip_wxView)
        zfb?.isSelected = false
        wx?.isSelected = false
        when (payType) {
            1 -> {
                wx?.isSelected = true
            }
            2 -> {
                zfb?.isSelected = true
            }
        }
    }

    /**
     * The avatar mask and login button are hidden for logged-in or no-login-charge users. The
     * avatar and nickname come from AccountBean, so callers update AccountBean first, as the
     * member-info branch does.
     */
    private fun setUserView() {
        if (UserUtils.isLogin() || MMKVUserManager.getInstance().noLoginCharge()) {
            requireView().findViewById<ShapeableImageView>(R.id.imageView_avatarMask).visibility =
                View.GONE
            requireView().findViewById<TextView>(R.id.textView_LoginBtn).visibility = View.GONE
        } else {
            requireView().findViewById<ShapeableImageView>(R.id.imageView_avatarMask).visibility =
                View.VISIBLE
            requireView().findViewById<TextView>(R.id.textView_LoginBtn).visibility = View.VISIBLE
        }
        GlideLoadUtils.getInstance().glideMyUserHeadLoad(
            context,
            AccountBean.userAvatar,
            requireView().findViewById<ShapeableImageView>(R.id.imageView_userHead)
        )
        requireView().findViewById<TextView>(R.id.textView_userName)?.text =
            AccountBean.userNickname
    }

    /**
     * Header text is taken from AccountBean.memberType. On the premium tab only 2 counts as a
     * member, while on the plus tab any value above 0 does, so a premium member also sees the plus
     * member text. Example: with memberType 1, the premium tab shows the invitation text and the
     * button says continue.
     */
    private fun setVipHeadData() {
        setUserView()
        if (mVipType != 0) { //超级会员
            if (AccountBean.memberType != 2) {
                requireView().findViewById<TextView>(R.id.textView_userVipEndText)?.text =
                    getString(R.string.open_membership_card_enjoy_multiple_privileges)
            } else {
                requireView().findViewById<TextView>(R.id.textView_userVipEndText)?.text =
                    resources.getString(R.string.user_vip_premium_txt)
                // The expiry is written only in the member branches. The non-member branches leave
                // textView_userVipDes as it is.
                requireView().findViewById<TextView>(R.id.textView_userVipDes)?.text =
                    AccountBean.membershipExpiration
            }

        } else {
            if (AccountBean.memberType > 0) {
                requireView().findViewById<TextView>(R.id.textView_userVipEndText)?.text =
                    resources.getString(R.string.user_vip_plus_txt)
                requireView().findViewById<TextView>(R.id.textView_userVipDes)?.text =
                    AccountBean.membershipExpiration
            } else {
                requireView().findViewById<TextView>(R.id.textView_userVipEndText)?.text =
                    getString(R.string.open_membership_card_enjoy_multiple_privileges)
            }
        }
        if (AccountBean.memberType > 0) {
            requireView().findViewById<TextView>(R.id.userVip_bottomBtn)?.text =
                getString(R.string.user_now_continuevip_txt)
        } else {
            requireView().findViewById<TextView>(R.id.userVip_bottomBtn)?.text =
                getString(R.string.user_now_openvip_txt)
        }
    }

    //选择价格
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        mVipId = mVipChargeList?.get(position)?.vipId
        mSelectedVipBean = mVipChargeList?.get(position)
        mVipCardType = mVipChargeList?.get(position)?.vipId
        mVipChargeMoney = mVipChargeList?.get(position)?.price
        if (mVipChargeList?.isNotEmpty() == true) {
            if (position < (mVipChargeList?.size ?: 0)) {
                if (mVipChargeList?.get(position)?.flag != 1) {
                    mVipChargeList?.forEach { bean ->
                        bean?.flag = 0
                    }
                    mVipChargeList?.get(position)?.flag = 1
                    mUserVipListAdapter?.notifyDataSetChanged()
                }
            }
        }
        // Goes on only when isFastClick() returns true. It then reports the row 1-based (position
        // 0 is reported as "1") and starts the purchase, so one tap both selects and buys.
        if (QuickClickUtils.isFastClick()) {
            ApplogReportUtils.instance.modularClick(
                ApplogReportUtils.PAY_BUTTON,
                ApplogReportUtils.VIPCENTER_YM,
                sourceLocation = (position + 1).toString()
            )
            startZfJump()
        }
    }

    /**
     * For pager visibility changes, a session starts when the fragment becomes visible and is
     * reported when it is hidden.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        startBrowsing()
        if (!userVisibleHint) {
            notifyServeBrowseComplete()
        }
    }

    /**
     * The premium tab gets gold colors, an avatar stroke, a 4-column rights grid and the premium
     * price list. The plus tab gets brown colors and a 3-column grid. On both tabs, member info is
     * requested only for users who are logged in or allowed to pay without login, and both
     * requests report back through onSuccessful.
     */
    fun setViewType() {
        if (mVipType != 0) { //超级会员
            requireView().findViewById<TextView>(R.id.userVip_rightsTitle)?.text =
                getString(R.string.user_vip_premium_txt)
            requireView().findViewById<ImageView>(R.id.imageView_vipBg)
                ?.setImageResource(R.drawable.user_vip_premium_bg)
            requireView().findViewById<TextView>(R.id.textView_userName)
                ?.setTextColor(resources.getColor(R.color.color_ECC780))
            requireView().findViewById<TextView>(R.id.textView_userVipEndText)
                ?.setTextColor(resources.getColor(R.color.color_CBB081))
            requireView().findViewById<TextView>(R.id.textView_userVipDes)
                ?.setTextColor(resources.getColor(R.color.color_ECC780))
            requireView().findViewById<ShapeableImageView>(R.id.imageView_userHead)
                ?.setStrokeColorResource(R.color.color_ECC780)
            requireView().findViewById<ShapeableImageView>(R.id.imageView_userHead)
                ?.strokeWidth = resources.getDimensionPixelOffset(R.dimen.px_2).toFloat()
            requireView().findViewById<RecyclerView>(R.id.userVip_rightsRecyclerView)?.layoutManager =
                GridLayoutManager(context, 4)
            mRightsList =
                Gson().fromJson(mPremiumRightsData, UserFragmentBottomBean::class.java)?.list?.toMutableList()
            // 超级会员
            mVipPreferential = UserUtils.getVipPreferential()
            UserHttpClient.getInstance()
                .getPremiumVipChargeList(context, listCompositeDisposable, this, false)
            if (UserUtils.isLogin()
                || MMKVUserManager.getInstance().noLoginCharge()
            ) {
                UserHttpClient.getInstance()
                    .getUserPremiumVipInfo(context, listCompositeDisposable, this)
            }
        } else {
            requireView().findViewById<TextView>(R.id.userVip_rightsTitle)?.text =
                getString(R.string.user_vip_plus_txt)
            requireView().findViewById<ImageView>(R.id.imageView_vipBg)
                ?.setImageResource(R.drawable.user_vip_plus_bg)
            requireView().findViewById<TextView>(R.id.textView_userName)
                ?.setTextColor(resources.getColor(R.color.color_3F2101))
            requireView().findViewById<TextView>(R.id.textView_userVipEndText)
                ?.setTextColor(resources.getColor(R.color.color_674004))
            requireView().findViewById<TextView>(R.id.textView_userVipDes)
                ?.setTextColor(resources.getColor(R.color.color_3F2101))
            requireView().findViewById<RecyclerView>(R.id.userVip_rightsRecyclerView)?.layoutManager =
                GridLayoutManager(context, 3)
            mRightsList =
                Gson().fromJson(mPlusRightsData, UserFragmentBottomBean::class.java)?.list?.toMutableList()

            // 普通会员
            UserHttpClient.getInstance()
                .getPlusVipChargeList(context, listCompositeDisposable, this, false)
            if (UserUtils.isLogin()
                || MMKVUserManager.getInstance()
                    .noLoginCharge()
            ) {
                UserHttpClient.getInstance().getUserVipInfo(context, listCompositeDisposable, this)
            }
        }
    }

    /**
     * The time is recorded only while the user-visible hint is true. onResume calls this as well.
     */
    fun startBrowsing() {
        if (userVisibleHint) {
            mOldTime = System.currentTimeMillis()
        }
    }

    /**
     * The duration is reported in whole seconds using integer division, so 65,400 ms becomes 65.
     * Resetting mOldTime to 0 afterwards stops onStop and a hide from reporting the same session
     * twice.
     */
    fun notifyServeBrowseComplete() {
        if (mOldTime == 0L) {
            return
        }
        val newTime = System.currentTimeMillis()
        val funTabName = if (mVipType != 0) "premiumsvip_tab" else "plusvip_tab"
        ApplogReportUtils.instance.pageViewEndReport(
            "vipcenter_ym",
            funTabName,
            (newTime - mOldTime) / 1000,
            mFromPage,
            mFromCard
        )
        mOldTime = 0L
    }

    //点击支付类型
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.userVip_zfbView -> {
                selectPayType(2)
            }
            R.id.userVip_wxView -> {
                selectPayType(1)
            }
            R.id.userVip_bottomBtn -> {
                if (QuickClickUtils.isFastClick()) {
                    UMStatisticsReportUtils.instance.vipClick(context)
                    ApplogReportUtils.instance.modularClick(
                        ApplogReportUtils.PAY_BUTTON,
                        ApplogReportUtils.VIPCENTER_YM
                    )
                    startZfJump()
                }
            }
        }
    }

    override fun onStop() {
        super.onStop()
        notifyServeBrowseComplete()
    }

    override fun onResume() {
        super.onResume()
        startBrowsing()
        checkCircleSign()
    }

    /**
     * While an agreement number is pending, each return to the screen, for example from the Alipay
     * signing page, asks the server to check the signing.
     */
    private fun checkCircleSign() {
        if (mAgreementNo != null) {
            UserHttpClient.getInstance().checkSign(
                mContext,
                listCompositeDisposable,
                this,
                false,
                mAgreementNo
            )
        }
    }

    /**
     * Unregisters EventBus and the local receiver, and cancels any order-check coroutine that is
     * still running.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        // 解除本地广播
        mLocalBroadcastManager?.unregisterReceiver(mLocalReceiver)
        mLocalBroadcastManager = null
        mGlobalLaunch?.cancel()
    }

    /**
     * Dispatches on the request code. Codes not listed here are ignored.
     */
    override fun onSuccessful(result: Any?, requestCode: Int, map: Map<*, *>?) {
        when (requestCode) {
            5040 -> {// 会员信息
                // Copies the name and avatar into AccountBean, then redraws the user area. The
                // premium tab raises memberType to 2 when isVip is 1 but never lowers it. The plus
                // tab copies isVip unless memberType is already 2. Example: on the plus tab,
                // memberType 0 with isVip 1 becomes 1.
                userMyVipInfoBean = result as UserMyVipInfoBean
                AccountBean.userNickname = userMyVipInfoBean?.userName
                AccountBean.userAvatar = userMyVipInfoBean?.headimgurl
                setUserView()
                if (mVipType != 0) {
                    if (userMyVipInfoBean?.isVip == 1) {
                        AccountBean.memberType = 2
                    }
                    if (!userMyVipInfoBean?.dueTime.isNullOrEmpty()) {
                        AccountBean.membershipExpiration =
                            DateTimeUtils.formateDate(userMyVipInfoBean?.dueTime)
                    }
                } else {
                    if (AccountBean.memberType != 2) {
                        AccountBean.memberType = userMyVipInfoBean?.isVip!!
                    }
                    if (!userMyVipInfoBean?.dueTime.isNullOrEmpty()) {
                        AccountBean.membershipExpiration =
                            DateTimeUtils.formateDate(userMyVipInfoBean?.dueTime)
                    }
                }
                // If isVip is 0, the invitation text is shown. Otherwise the tier text and the
                // stored expiry are shown.
                if (userMyVipInfoBean != null && userMyVipInfoBean?.isVip == 0
                ) {
                    requireView().findViewById<TextView>(R.id.textView_userVipEndText)?.text =
                        getString(R.string.open_membership_card_enjoy_multiple_privileges)
                } else if (mVipType != 0) {
                    requireView().findViewById<TextView>(R.id.textView_userVipEndText)?.text =
                        resources.getString(R.string.user_vip_premium_txt)
                    requireView().findViewById<TextView>(R.id.textView_userVipDes)?.text =
                        AccountBean.membershipExpiration
                } else {
                    requireView().findViewById<TextView>(R.id.textView_userVipEndText)?.text =
                        resources.getString(R.string.user_vip_plus_txt)
                    requireView().findViewById<TextView>(R.id.textView_userVipDes)?.text =
                        AccountBean.membershipExpiration
                }
                RefreshConfigManager.refreshVip = true
            }
            5007 -> {//会员类型
                // Rows whose vipType maps to 3 are kept only while getUserIsMemberSign() returns
                // 0; all other rows are kept. Of the rows flagged 1, the last one becomes the
                // default selection, though the price and card type are not set here.
                mVipChargeList =
                    (result as MutableList<UserVipCenterBean?>).filter { bean -> //会员签约过滤
                        if (UserUtils.getVipType(bean!!.vipType) == 3) {
                            MMKVUserManager.getInstance().getUserIsMemberSign() == 0
                        } else {
                            true
                        }
                    }.toMutableList()
                if (mVipChargeList?.isEmpty() == false) {
                    mVipChargeList?.let { list ->
                        list.forEach { bean ->
                            if (bean?.flag == 1) {
                                mVipId = bean.vipId
                                mSelectedVipBean = bean
                            }
                        }
                    }
                    mUserVipListAdapter?.mVipPreferential = mVipPreferential
                    // If the filtered list is empty, the adapter keeps the rows it already had.
                    mUserVipListAdapter?.setList(mVipChargeList?.filterNotNull())
                }
            }
            5030 -> {//创建订单，根据支付方式拉起支付
                // The order id is kept for later checks. A single PaymentHelper is created and
                // reused. mType 2 starts Alipay and 1 starts WeChat, and any other value starts
                // nothing.
                userAccountOrderInfoBean = result as UserAccountOrderInfoBean
                mOrderId = userAccountOrderInfoBean?.orderId
                if (mType == 2) {// 支付宝
                    if (paymentHelper == null)
                        paymentHelper = PaymentHelper(activity, this)
                    paymentHelper?.startAliPay(userAccountOrderInfoBean)
                } else if (mType == 1) {// 微信支付
                    if (paymentHelper == null)
                        paymentHelper = PaymentHelper(activity, this)
                    paymentHelper?.startWechatPay(userAccountOrderInfoBean)
                }

            }
            5031 -> {//订单检验
                // The fee is parsed to a Float, which is null when the text is not numeric. The
                // method defaults to channel 1 when mType is null. Then the success flow runs.
                val info = result as UserCrashBean
                ApplogReportUtils.instance.paySuccess(
                    info.isFirstRecharge, ApplogReportUtils.VIP_GOODS,
                    mVipId?.toString(),
                    info.totalFee?.toFloatOrNull(),
                    UserUtils.getPayMethod(mType ?: 1), ApplogReportUtils.VIPCENTER_YM
                )
                updatePageInfo()
            }
            5077 -> {//蚂蚁签约返回
                // The agreement number is kept for the onResume check. The signing page opens only
                // for Alipay, which signContract always selects first.
                val userSignContractBean = result as UserSignContractBean
                mAgreementNo = userSignContractBean.agreementNo
                if (mType == 2)
                    startAliSignContract(userSignContractBean)//打开支付宝
            }
            5081 -> {//签约校验
                // Clearing mAgreementNo stops further checks on resume. Then the user is marked as
                // paid and the success flow runs.
                mAgreementNo = null
                MMKVUserManager.getInstance().saveUserIsUserPay(1)
                updatePageInfo()
            }
        }
    }

    override fun onFail(msg: String?, requestCode: Int, map: Map<*, *>?) {
        super.onFail(msg, requestCode, map)
        // A failure on request 5079 reloads the premium price list. Every failure first goes
        // through the base handler.
        if (requestCode == 5079) {
            UserHttpClient.getInstance()
                .getPremiumVipChargeList(context, listCompositeDisposable, this, false)
        }
    }

    /**
     * Checks run in this order: login, plan selected, channel usable, signing plan, signed-member
     * block, then order creation. A user who is not logged in and not allowed to pay without login
     * is sent to login with 1000008 for premium or 1000007 for plus. The login event handler then
     * restarts this method.
     */
    fun startZfJump() {
        if (!UserUtils.isLogin() && !MMKVUserManager.getInstance().noLoginCharge()) {
            var loginType = if (mVipType != 0) {
                noLoginCharge = false
                1000008
            } else {
                1000007
            }
            ActivityUtils.startLoginActivity(
                context,
                loginType
            )
        } else if (mVipId != null) {
            // 仅微信已安装或支付宝时继续
            if (!(mType == 1 && mWxApi?.isWXAppInstalled == true) && mType != 2) {
                if (mType != 0) {
                    ToastUtils.showShort(R.string.wx_no_install_tips) // 显示未安装WX
                }
                return
            }
            // A plan whose vipType maps to 3 is bought by signing an agreement, not by a one-off
            // order.
            if (mSelectedVipBean?.let { //会员是否匹配签约支付
                    UserUtils.getVipType(it.vipType)
                } == 3) {
                signContract()
                return
            } else if (MMKVUserManager.getInstance().getUserIsMemberSign() == 1)//超级会员签约后不能进行buy支付
            {
                val singleDialogFragment = SingleDialogFragment()
                val bundle = Bundle()
                bundle.putString(
                    "content",
                    mContext.resources.getString(R.string.pay_vip_fail_tips)
                )
                singleDialogFragment.arguments = bundle
                singleDialogFragment.show(childFragmentManager, "PayVipDialogFragment")
                return
            }

            //创建订单
            UserHttpClient.getInstance().createOrder(
                context,
                listCompositeDisposable, this@UserVipFragment,
                true,
                UserUtils.getUserId(),
                if (mVipType != 0) {
                    "3"
                } else {
                    "2"
                },
                mType.toString() + "",
                "",
                mVipId
            )
        } else {
            // Reached when logged in but no plan has been chosen yet.
            ToastUtils.showShort(getString(R.string.please_select_prepaid_phone_plans))
        }
    }

    //开始签约任务
    private fun signContract() {
        // Because this forces mType to 2, the Alipay installation check is the one that decides
        // whether signing goes ahead.
        selectPayType(2) // 签约都是ALI
        if (mType == 1 && ActivityMgr.mWxApi?.isWXAppInstalled == false) {//显示未安装WX
            ToastUtils.showShort(getString(R.string.wx_no_install_tips))
            return
        }
        if (mType == 2 && !aliPayInstalled(context)) {//显示未安装ALI
            ToastUtils.showShort(getString(R.string.alipay_no_install_tips))
            return
        }
        // The channel (2 here) and the plan id as text are sent. The result returns the agreement
        // number and URL.
        UserHttpClient.getInstance().signContract(
            mContext,
            listCompositeDisposable,
            this, true, mType ?: 2, mSelectedVipBean?.vipId.toString()
        )
    }

    //蚂蚁签约返回页面
    private fun startAliSignContract(userSignContractBean: UserSignContractBean) {
        // The URL is opened with ACTION_VIEW. A null or empty URL does nothing.
        val formUrl = userSignContractBean.agreementUrl
        if (formUrl?.isNotEmpty() == true) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(formUrl))
            startActivity(intent)
        }
    }

    /**
     * Called back by PaymentHelper after a payment succeeds. It sends the real channel as text, so
     * mType 2 gives "2", whereas the broadcast-driven checkOrder always sends "1".
     */
    override fun zfbPaySuccess() {
        UserHttpClient.getInstance().checkOrder(
            context, listCompositeDisposable, this, false, mOrderId,
            if (mVipType != 0) {//超级
                "3"
            } else {
                "2"
            }
            , "" + mType
        )
    }

    /**
     * 刷新界面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshEventBus(userLoginEventBean: UserLoginEventBean) {
        // Tag 1000007 restarts the purchase when a channel is chosen. Tag 1000008 does the same
        // unless noLoginCharge is set, in which case the success dialog is closed instead.
        when (userLoginEventBean.loginTag) {
            1000007 -> {//plus
                if (mType != 0) {
                    startZfJump()
                }
            }
            1000008 -> {//premium
                if (mType != 0 && !noLoginCharge) {
                    startZfJump()
                } else {
                    userVipChargeSuccessDialog?.cancel()
                }
            }
        }
    }

    /**
     * Saves the bought and paid flags. For premium it sets memberType to 2 and posts a login event
     * with mVipTag. It then shows the success dialog, switches the button to continue and fetches
     * member info again.
     */
    private fun updatePageInfo() {
        MMKVUserManager.getInstance().saveUserIsBuyVip(1)
        MMKVUserManager.getInstance().saveUserIsUserPay(1)
        var dialogTitle = ""
        if (mVipType != 0) {
            AccountBean.memberType = 2
            EventBus.getDefault().post(UserLoginEventBean(mVipTag!!))
            if (AccountBean.memberType != 2) {
                dialogTitle =
                    resources.getString(R.string.user_vipopen_premium_txt)
            } else {
                dialogTitle =
                    resources.getString(R.string.user_vipcontinue_premium_txt)
            }
            setChargeSuccessDialog(dialogTitle)
        } else {
            // memberType has not been refreshed yet here, so any earlier membership selects the
            // continue title.
            if (AccountBean.memberType > 0) {
                dialogTitle = resources.getString(R.string.user_vipcontinue_plus_txt)
            } else {
                dialogTitle = resources.getString(R.string.user_vipopen_plus_txt)
            }
            setChargeSuccessDialog(dialogTitle)
        }
        requireView().findViewById<TextView>(R.id.userVip_bottomBtn)?.text =
            getString(R.string.user_now_continuevip_txt)
        if (mVipType != 0) { //超级会员
            UserHttpClient.getInstance()
                .getUserPremiumVipInfo(context, listCompositeDisposable, this)
        } else {
            UserHttpClient.getInstance().getUserVipInfo(context, listCompositeDisposable, this)
        }
    }

    /**
     * The dialog is created once and reused, and it is skipped if there is no context. Its login
     * button sets noLoginCharge and opens login for the current tier. The premium login event that
     * follows then closes this dialog rather than buying again.
     */
    fun setChargeSuccessDialog(dialogTitle: String) {
        if (userVipChargeSuccessDialog == null)
            userVipChargeSuccessDialog = context?.let { UserVipChargeSuccessDialog(it) }
        mVipType?.let { vipType ->
            userVipChargeSuccessDialog?.setDialogViewData(dialogTitle, vipType)
        }
        userVipChargeSuccessDialog?.show()
        userVipChargeSuccessDialog?.loginBtnClick = {
            if (!UserUtils.isLogin()) {
                noLoginCharge = true
                ActivityUtils.startLoginActivity(context,
                    if (mVipType != 0) 1000008
                    else 1000007
                )
            }
        }
    }
}
