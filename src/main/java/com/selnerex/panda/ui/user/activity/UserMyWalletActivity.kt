/*
 * Runs the wallet screen, which shows coin balances and a grid of charge items, lets the user pick
 * pay type 1 or 2 and charge either their own account or another user's, and starts the payment.
 * initData asks for user info while isFirst is true, so setHeadData takes the first result as the
 * user's own profile and requests the charge list. onSuccessful then fills the grid and preselects
 * item 0. A tap on a tile or the pay text runs startPay, which creates an order (or signs a
 * contract for itemType 2). The order result goes to paymentHelper, and zfbPaySuccess or
 * LocalReceiver later calls checkOrder, whose confirm branch ends in updatePageInfo.
 * mUserAccountChargeBean, mPayType, mChargeUserId, mOrderId and mAgreementNo carry the state
 * between these callbacks, and back presses go through startCountdown, which may show a
 * limited-time offer dialog instead of finishing.
 */
package com.selnerex.panda.ui.user.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.annotation.Route
import com.bytedance.applog.tracker.Tracker
import com.tellefen.common.comment.UserVipChargeSuccessDialog
import com.tellefen.common.network.Environment
import com.tellefen.common.network.user.UserHttpClient
import com.tellefen.common.utils.report.ApplogReportUtils
import com.tellefen.model.user.UserAccountChargeBean
import com.tellefen.model.user.UserAccountInfoOldBean
import com.tellefen.model.user.UserAccountOrderInfoBean
import com.tellefen.model.payment.UserCoinAndVipRechargeBean
import com.tellefen.model.user.UserCountdownPreferentialBean
import com.tellefen.model.user.UserCrashBean
import com.tellefen.model.user.UserLoginEventBean
import com.tellefen.model.user.UserPersonalHomeHeadBean
import com.tellefen.model.user.UserSignContractBean
import com.tellefen.usercenter.dialog.LimitedTimePreferentialDialogFragment
import com.tellefen.usercenter.dialog.MoneyChargeSuccessDialog1Fragment
import com.tellefen.usercenter.dialog.MoneyChargeSuccessDialog2Fragment
import com.selnerex.config.adapter.decoration.ItemDividerDecoration
import com.selnerex.config.dialog.SingleDialogFragment
import com.selnerex.config.global.bean.AccountBean
import com.selnerex.config.global.event.OperationEvent
import com.selnerex.config.tool.ActivityMgr
import com.selnerex.config.tool.DateTimeUtils
import com.selnerex.config.tool.DeployBean
import com.selnerex.config.tool.RefreshEvent
import com.selnerex.config.tool.SoftKeyboardUtils
import com.selnerex.config.tool.ToastUtils1
import com.selnerex.config.tool.UserUtils
import com.selnerex.config.tool.aliPayInstalled
import com.selnerex.config.tool.showToast
import com.selnerex.config.tool.manager.MMKVDefaultManager
import com.selnerex.config.tool.manager.MMKVUserManager
import com.selnerex.panda.ApplicationContext
import com.selnerex.panda.R
import com.selnerex.panda.adapter.user.UserChargeQuickAdapter
import com.selnerex.panda.fishballbase.BaseActivity
import com.selnerex.panda.ui.user.dialog.UserChargeBottomDialog
import com.selnerex.panda.util.QuickClickUtils
import com.selnerex.panda.view.ActivityUtils
import com.selnerex.panda.view.HomeContract
import com.selnerex.panda.view.PaymentHelper
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

import kotlinx.android.synthetic.main.user_my_wallet_activity.*

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Describe: 我的钱包
 */
@Route(path = "/app/MyWallet")
class UserMyWalletActivity : BaseActivity<Any?>(), OnRefreshListener, HomeContract.PaySuccessView, HomeContract.UserChargeView, View.OnClickListener {

    /**
     * Built on first use, with this activity passed as both constructor arguments; it is first
     * needed when an order result arrives in onSuccessful.
     */
    val paymentHelper: PaymentHelper by lazy {
        PaymentHelper(this, this)
    }

    /**
     * 1 marks the wx views and 2 the zfb views; selectPayType sets it. It stays 0 until initView
     * calls selectPayType(1), and it is sent as a string to createOrder and checkOrder.
     */
    var mPayType = 0
    /**
     * Start of the current visit in milliseconds, taken in onResume. 0 means nothing is being
     * timed, so notifyServeBrowseComplete reports at most once per resume.
     */
    private var mOldTime: Long = 0
    /**
     * Set once the limited-time dialog has been shown. After that, startCountdown finishes on the
     * next back press instead of showing the dialog again.
     */
    private var mShowDialog: Boolean = false

    //充值类型有 图书币、会员
    var mList: List<UserAccountChargeBean>? = null
    /**
     * The charge item currently selected; its itemType (1, 2 or 3) picks the branch in startPay.
     * It is null until the charge list arrives, and startPay only toasts while it is null.
     */
    var mUserAccountChargeBean: UserAccountChargeBean? = null
    /**
     * Account that the order is placed for: the user's own id by default, replaced by another
     * user's id after a successful lookup in setHeadData.
     */
    var mChargeUserId: String? = null
    var mMyHeadBean: UserPersonalHomeHeadBean? = null
    var mOtherHeadBean: UserPersonalHomeHeadBean? = null
    /**
     * Set when a sign contract response arrives and cleared in branch 5081. While it is non-null,
     * every onResume calls checkSign again.
     */
    var mAgreementNo: String? = null

    private var moneyChargeSuccessDialog2Fragment: MoneyChargeSuccessDialog2Fragment? = null
    /**
     * True only from initData until the first head result. setHeadData uses it to tell the user's
     * own profile from another user's.
     */
    var isFirst: Boolean = false
    var userAccountOrderInfoBean: UserAccountOrderInfoBean? = null
    /**
     * Taken from the order response and sent by checkOrder from both zfbPaySuccess and
     * LocalReceiver.
     */
    var mOrderId: String? = null
    var userChargeQuickAdapter: UserChargeQuickAdapter? = null
    var userChargeBottomDialog: UserChargeBottomDialog? = null
    private var userVipChargeSuccessDialog: UserVipChargeSuccessDialog? = null
    /**
     * Read from the launch extras in beforeSetContentView and passed to the page view start and
     * end reports.
     */
    var fromPage:String? = null
    var fromCard:String? = null

    /**
     * The receiver is registered in initView and unregistered in onDestroy, so it is only active
     * while the screen exists.
     */
    var mLocalBroadcastManager: LocalBroadcastManager? = null
    var mLocalReceiver: LocalReceiver? = null

    companion object {
        /**
         * Null sources become empty strings, so both extras are always present for
         * beforeSetContentView.
         */
        fun start(context: Context, fromPage: String?,fromCard: String?) {
            val starter = Intent(context, UserMyWalletActivity::class.java).apply {
                putExtra("from_page", fromPage ?: "")
                putExtra("from_card", fromCard ?: "")
            }
            context.startActivity(starter)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.user_my_wallet_activity
    }

    /**
     * The extras are read here, before the layout, so initView's page view report already has
     * fromPage and fromCard.
     */
    override fun beforeSetContentView(savedInstanceState: Bundle?) {
        super.beforeSetContentView(savedInstanceState)
        val intent = intent
        fromPage = intent.getStringExtra("from_page")
        fromCard = intent.getStringExtra("from_card")
    }

    override fun initView() {
        // This registration is paired with the unregister in onDestroy; refreshEventBus receives
        // login events only between the two.
        EventBus.getDefault().register(this)
        //我的钱包
        ApplogReportUtils.instance.pageViewCenterReport(ApplogReportUtils.MONEYBAG_YM,"",fromPage,fromCard)

        setTitleRightContent(
            R.drawable.main_black_back_icon,
            getString(R.string.my_wallet),
            getString(R.string.record), R.color.color_999999
        )

        // The pay method card is hidden unless the stored flag is exactly 1.
        if (MMKVUserManager.getInstance().userIsShowPay != 1){
            userVip_payCardView.visibility = View.GONE
        }

        limitedTimePreferentialFv.showCloseView(false)
        // Tiles are laid out in two columns, and the decoration adds spacing between them.
        recyclerView_charge.addItemDecoration(ItemDividerDecoration(15, 0, 2))
        recyclerView_charge?.layoutManager = GridLayoutManager(this, 2, RecyclerView.VERTICAL, false)
        userChargeQuickAdapter = UserChargeQuickAdapter(null)
        recyclerView_charge?.adapter = userChargeQuickAdapter
        // Any local broadcast with this action makes LocalReceiver run checkOrder for the current
        // mOrderId.
        mLocalBroadcastManager = LocalBroadcastManager.getInstance(this)
        val intentFilter = IntentFilter()
        intentFilter.addAction("com.example.broadcasttest.LOCAL_BROADCAST")
        mLocalReceiver = LocalReceiver()
        mLocalBroadcastManager?.registerReceiver(mLocalReceiver!!, intentFilter)

        //倒计时限制
        if (MMKVUserManager.getInstance().userIsCoinDiscount == 1 && MMKVDefaultManager.getInstance().limitedTimePreferentialDate != DateTimeUtils.formatDateDay(DateTimeUtils.gainCurrentDate()) ){
            // The entry count grows by one on each visit while the coin discount flag is 1 and the
            // offer has not been dated today. startCountdown needs at least 2, so the second such
            // visit is the first where back can show the offer.
            DeployBean.enterMyWalletCount ++
        }

        // Pay type 1 is the default selection on every launch.
        selectPayType(1)
        userVip_zfbView.setOnClickListener(this)
        userVip_wxView.setOnClickListener(this)
        textView_chargeFeedback.setOnClickListener(this)
        textView_chargeToFriend.setOnClickListener(this)
        textView_chargeCancle.setOnClickListener(this)
        textView_payText.setOnClickListener(this)

        //我的钱包
        smartRefreshLayout_myWallet.setEnableLoadMore(false)
        smartRefreshLayout_myWallet.setOnRefreshListener(this)
        limitedTimePreferentialFv.setOnClickListener(this)


        // Per the inline comment, 0 means the offer has been claimed, so the balance is reloaded.
        // settingEggsFloatFv then hides the float for any value of 0 or less and restarts the
        // countdown for positive values.
        OperationEvent.preferentialChanged.observe(this,Observer<Long>{
            if (it == 0L){//领取完成
                //领取完了可刷新金币数量
                UserHttpClient.getInstance().getUserAccountInfo(this,listCompositeDisposable,this,false)
            }
            settingEggsFloatFv(it)
        })
    }

    override fun initData() {
        // Set before getUserInfo so that the first USER_INFO result is handled as the user's own
        // profile.
        isFirst = true
        UserHttpClient.getInstance().getUserInfo(this@UserMyWalletActivity, listCompositeDisposable, this@UserMyWalletActivity, false, "")

        //倒计时
        if (MMKVUserManager.getInstance().userIsCoinDiscount == 1 && MMKVDefaultManager.getInstance().limitedTimePreferentialPayDate != DateTimeUtils.formatDateDay(
                DateTimeUtils.gainCurrentDate()
            )){
            // The countdown is only requested when the discount flag is 1 and the stored pay date
            // differs from today's formatted date.
            UserHttpClient.getInstance().getCountdown(this,listCompositeDisposable,this,false)
        }

        // An empty cached mbNum triggers a server fetch. Otherwise the balances come from
        // AccountBean without a request.
        if (TextUtils.isEmpty(MMKVUserManager.getInstance().mbNum)) {
            //从后台获取余额
            UserHttpClient.getInstance().getUserAccountInfo(
                this@UserMyWalletActivity,
                listCompositeDisposable,
                this@UserMyWalletActivity,
                false
            )

        } else {
            textView_miaoCoin?.text = AccountBean.sbBalance
            textView_orangeVoucher?.text = AccountBean.ybbBalance
        }
    }

    override fun back() {
        // Title back follows the same path as the system back key, so either may show the offer
        // dialog instead of finishing.
        startCountdown()
    }

    override fun onClick(v: View?) {
        // Reports the click to the tracker before the view id is dispatched.
        Tracker.onClick(v)
        when (v?.id) {
            R.id.textView_payText -> {
                ApplogReportUtils.instance.modularClick(ApplogReportUtils.PAY_BUTTON,ApplogReportUtils.MONEYBAG_YM)
                startPay()
            }
            R.id.limitedTimePreferentialFv -> showEggsDialog(false)
            R.id.userVip_wxView -> {
                selectPayType(1)
            }
            R.id.userVip_zfbView -> {
                selectPayType(2)
            }
            //给Ta充值
            R.id.textView_chargeToFriend -> {
                // Items of itemType 2 or 3 cannot be charged to another user. For any other type
                // the bottom dialog is created once, reused, and answers through chargeToFriend or
                // chargeToMe.
                if (mUserAccountChargeBean?.itemType == 3 || mUserAccountChargeBean?.itemType  == 2){
                    showToast(getString(R.string.no_pay_friend_vip))
                }else{
                    if (userChargeBottomDialog == null) {
                        userChargeBottomDialog = UserChargeBottomDialog(this, this)
                    }
                    userChargeBottomDialog!!.show()
                }
            }
            //给自己充值
            R.id.textView_chargeCancle -> {
                chargeToMe()
            }
            //反馈
            R.id.textView_chargeFeedback -> {
                // The feedback flag picks which of the two feedback screens opens.
                if (MMKVUserManager.getInstance().userIsFeedBack == 1){
                    startActivity(UserMyFeedBackActivity::class.java)
                }else{
                    startActivity(UserHelpFeedBackActivity::class.java)
                }
            }
        }
    }

    //选择支付方式
    private fun selectPayType(payType: Int) {
        // Both icons are cleared before one is selected, so a value other than 1 or 2 leaves
        // neither selected.
        mPayType = payType
        imageView_zfbView?.isSelected = false
        imageView_wxView?.isSelected = false
        when (payType) {
            1 -> imageView_wxView?.isSelected = true
            2 -> imageView_zfbView?.isSelected = true
        }
    }

    //发起支付
    private fun startPay() {
        QuickClickUtils.isFastClick()
        // A payment needs both a target account and a selected item. Otherwise the toast names
        // what is missing: no item gives the select tip, and an item without an account gives the
        // account tip.
        if (!TextUtils.isEmpty(mChargeUserId) && mUserAccountChargeBean != null) {
            when (mUserAccountChargeBean?.itemType) {
                //图书币
                1 -> bookCurrencyCreateOrder("1", mUserAccountChargeBean?.rechargeId?.toString() + "", -1)
                3 -> {
                    // When the member sign flag is 1, a notice dialog is shown and no order is
                    // created.
                    if (MMKVUserManager.getInstance().userIsMemberSign == 1) {
                        val fragment = SingleDialogFragment()
                        fragment.arguments = Bundle().apply {
                            putString("content", resources.getString(R.string.pay_vip_fail_tips))
                        }
                        fragment.show(supportFragmentManager, "PayVipDialogFragment")
                        return
                    }
                    // Other VIP items send account type "3", an empty item id and the item's
                    // vipId.
                    bookCurrencyCreateOrder("3", "", mUserAccountChargeBean!!.vipId)
                }
                // itemType 2 goes through signContract instead of an order.
                2 -> signContract()
            }
            return
        }
        if (mUserAccountChargeBean == null) {
            ToastUtils1.showShort(getString(R.string.no_select_book_currency_recharge_tips))
        } else {
            ToastUtils1.showShort(getString(R.string.please_input_topup_account))
        }
    }

    /***图书币充值或开通会员**/
    private fun bookCurrencyCreateOrder(
        userAccountType: String?,
        itemId: String?,
        vipId: Int
    ) {

        // Only pay type 1 checks whether the app is installed, and a null mWxApi skips that check.
        if (mPayType == 1) {
            val mWxApi = ActivityMgr.mWxApi
            if (mWxApi != null && !mWxApi.isWXAppInstalled) {
                //未安装微信
                ToastUtils1.showShort(getString(R.string.wx_no_install_tips))
                return
            }
        }
        //创建订单
        UserHttpClient.getInstance().createOrder(
            this@UserMyWalletActivity,
            listCompositeDisposable,
            this@UserMyWalletActivity,
            true,
            mChargeUserId,
            userAccountType,
            mPayType.toString(),
            itemId,
            vipId
        )

    }

    /**
     * 请求成功回调
     */
    override fun onSuccessful(result: Any?, requestId: Int, map: Map<*, *>?) {
        // Each branch casts result to the bean that the request returns; a branch receiving
        // another type would throw ClassCastException.
        when (requestId) {
            //查询用户账户信息-图书币和会员信息
            Environment.MAIN_USER_ACCOUNT_INFO -> {
                // Ends the pull-to-refresh started by onRefresh; this branch also serves the
                // non-refresh balance loads.
                smartRefreshLayout_myWallet.closeHeaderOrFooter()
                val accountInfo = result as UserAccountInfoOldBean

                // The account info is stored first, and the views then show the mbNum and jqNum
                // values read back from storage.
                MMKVUserManager.getInstance().saveUserAccountInfo(accountInfo)
                val textView_miaoCoin = this.findViewById<TextView>(R.id.textView_miaoCoin)
                textView_miaoCoin?.text = "" + MMKVUserManager.getInstance().getMbNum()
                //越帮币
                val textView_orangeVoucher = this.findViewById<TextView>(R.id.textView_orangeVoucher)
                textView_orangeVoucher?.text = "" + MMKVUserManager.getInstance().getJqNum()
            }
            5008 -> {

                val bean = result as UserCoinAndVipRechargeBean

                // VIP items are added first, but only when the show coin VIP flag or the user
                // payed flag is 1. Recharge items always follow.
                val mData: MutableList<UserAccountChargeBean> =
                    ArrayList<UserAccountChargeBean>().apply {
                        //月季VIP开关
                        if (MMKVUserManager.getInstance().userIsShowCoinVip == 1 || MMKVUserManager.getInstance().userIsUserPayed ==1){

                            bean.coinVipList?.forEach {
                                // Each VIP item gets a local recharge type derived from its
                                // numeric vipType.
                                it.localRechargeType = UserUtils.getVipType(it.vipType.toInt())
                            }

                            bean.coinVipList?.filter {
                                it.localRechargeType != 2 || MMKVUserManager.getInstance().userIsMemberSign == 0
                            }

                            MMKVUserManager.getInstance()
                            bean.coinVipList?.let { addAll(it) }
                        }

                        // The recharge list goes through a Gson round trip into
                        // UserAccountChargeBean objects, so both kinds of item share one class in
                        // the grid.
                        bean.coinRechargesList?.let { addAll(Gson().fromJson<List<UserAccountChargeBean>>(Gson().toJson(it), object : TypeToken<List<UserAccountChargeBean>>() {}.type)) }
                    }

                    // mList is the same instance that is sorted and handed to the adapter, so
                    // click positions index it directly.
                    this.mList = mData

                // Sorted ascending by sort in place, for example sort values 3, 1, 2 become 1, 2,
                // 3. The sort also reorders mList, since both names point to one list.
                if (mData.size > 1) {
                    mData.sortBy {
                        it.sort
                    }
                }


                // An empty list leaves the adapter and the current selection unchanged.
                if (mData.size > 0) {
                    //第一个是默认选中的
                    val mounthBean = mData[0]
                    // The first item after sorting becomes both the highlighted tile and
                    // mUserAccountChargeBean.
                    mounthBean.selected = true
                    userChargeQuickAdapter?.setNewData(mData)
                    this.mUserAccountChargeBean = mData[0]
                    //给条目中的子控件设置点击事件
                    userChargeQuickAdapter?.addChildClickViewIds(R.id.constraintLayout_chargeView)
                    // A tap clears every selected flag, selects position i, stores it and reports
                    // it 1-based (i = 0 reports "1"). It then calls startPay at once, so tapping a
                    // tile starts payment.
                    userChargeQuickAdapter?.setOnItemChildClickListener { adapter, view, i ->
                        for (it in mList!!) {
                            it.selected = false
                        }
                        mList!![i].selected = true
                        userChargeQuickAdapter?.notifyDataSetChanged()
                        this.mUserAccountChargeBean = mList!![i]
                        ApplogReportUtils.instance.modularClick(ApplogReportUtils.PAY_BUTTON,ApplogReportUtils.MONEYBAG_YM,sourceLocation = (i+1).toString())
                        startPay()

                    }


                }
            }

            5077 -> {
                val bean = result as UserSignContractBean
                // The agreement number is kept so that onResume can poll checkSign after the user
                // returns from the signing page.
                mAgreementNo = bean.agreementNo

                when (mPayType) {
                    1 -> startWxSignContract(bean)
                    2 -> startAliSignContract(bean)
                }
            }
            //获取图书币订单状态
            5030 -> {
                // The order id is kept for the later checkOrder, and the pay type chooses which
                // helper method pays it.
                userAccountOrderInfoBean = result as UserAccountOrderInfoBean
                mOrderId = userAccountOrderInfoBean?.orderId

                when (mPayType) {
                    1 -> paymentHelper.startWechatPay(userAccountOrderInfoBean!!)
                    2 -> paymentHelper.startAliPay(userAccountOrderInfoBean!!)
                }
            }
            //确认订单状态
            5031 -> {
                val bean = result as UserCrashBean
                // itemType 3 reports the vipId as a VIP goods and saves the bought VIP flag. Every
                // other type reports the rechargeId as a coin goods.
                if (mUserAccountChargeBean?.itemType == 3) {
                    uploadPaySuccess(bean,mUserAccountChargeBean?.vipId.toString(),ApplogReportUtils.VIP_GOODS)
                    MMKVUserManager.getInstance().saveUserIsBuyVip(1)
                } else {
                    uploadPaySuccess(bean,mUserAccountChargeBean?.rechargeId?.toString(),ApplogReportUtils.COIN_GOODS)
                }
                MMKVUserManager.getInstance().saveUserIsUserPay(1)
                updatePageInfo()
            }
            5081 -> {
                // Clearing the number stops the checkSign calls in onResume. The three saved flags
                // mark the user as paid, VIP and signed.
                mAgreementNo = null
                MMKVUserManager.getInstance().saveUserIsBuyVip(1)
                MMKVUserManager.getInstance().saveUserIsUserPay(1)
                MMKVUserManager.getInstance().saveUserIsMemberSign(1)
                updatePageInfo()
            }
            //查询自己或别人信息
            Environment.USER_INFO, Environment.USER_INFO_BYNAME -> {
                // Both own and other lookups go through setHeadData, which tells them apart with
                // isFirst.
                setHeadData(result)
            }
            //倒计时
            6016 -> {
                val countdownPreferentialBean = result as UserCountdownPreferentialBean
                // A null surplusTime counts as 0, which hides the countdown float.
                settingEggsFloatFv(countdownPreferentialBean.surplusTime?:0L)
            }
            5084 -> {
                //确认订单状态
                val bean = result as UserCrashBean
                if (mUserAccountChargeBean?.itemType == 3) {
                    uploadPaySuccess(bean,mUserAccountChargeBean?.vipId.toString(),ApplogReportUtils.VIP_GOODS)
                    MMKVUserManager.getInstance().saveUserIsBuyVip(1)
                } else {
                    uploadPaySuccess(bean,mUserAccountChargeBean?.rechargeId?.toString(),ApplogReportUtils.COIN_GOODS)
                }
                MMKVUserManager.getInstance().saveUserIsUserPay(1)
                updatePageInfo()
            }
        }
    }

    /**
     *
     * 回调失败
     *
     */
    override fun onFail(errorCode: String?, requestId: Int, map: Map<*, *>?) {
        // Only order creation and another-user lookup failures get handling; other failures are
        // ignored here.
        when (requestId) {
            5030 -> {
                ToastUtils1.showShort(getString(R.string.user_create_order_tips))
            }
            //查询别人信息
            Environment.USER_INFO_BYNAME -> {
                if (map != null) {
                    // The error code is taken from the map as an Int. Only 0 resets the target
                    // back to the user's own account, with the same steps as chargeToMe.
                    val errCode = map["errorCode"] as Int
                    if (errCode == 0){
                        ToastUtils1.showShort(getString(R.string.input_acount_error_tips))
                        textView_chargeTitle?.text = getString(R.string.main_book_money_charge_txt)
                        coinTipsTv.visibility = View.VISIBLE
                        textView_chargeUserName?.text = ""
                        textView_chargeCancle?.visibility = View.GONE
                        mChargeUserId = UserUtils.getUserId()
                        mMyHeadBean?.let {
                            mChargeUserId = it.userId.toString()
                        }
                    }
                }
            }
        }
    }

    //修改帐号从别人账号改成自己账号
    override fun chargeToMe() {
        // Restores the own-account title, tip and empty name, hides the cancel link, and resets
        // the target to UserUtils' id, or to the own head bean's id once it is loaded.
        textView_chargeTitle?.text = getString(R.string.main_book_money_charge_txt)
        coinTipsTv.visibility = View.VISIBLE
        textView_chargeUserName?.text = ""
        textView_chargeCancle?.visibility = View.GONE
        mChargeUserId = UserUtils.getUserId()
        mMyHeadBean?.let {
            mChargeUserId = it.userId.toString()
        }
    }

    //给他人充值
    override fun chargeToFriend(userId: String?) {
        // A blank account only shows a toast. Otherwise the lookup result arrives in setHeadData,
        // with isFirst already false, so it is treated as another user.
        if (!TextUtils.isEmpty(userId))
            UserHttpClient.getInstance().getUserInfoByName(
                this@UserMyWalletActivity,
                listCompositeDisposable,
                this@UserMyWalletActivity,
                false,
                userId
            )
        else
            ToastUtils1.showShort(getString(R.string.input_topup_account_error_tips))
    }

    private fun signContract() {
        // The zfb option is selected first, so the contract is requested with pay type 2 and the
        // zfb install check applies.
        selectPayType(2)

        if (mPayType == 1) {
            val mWxApi = ActivityMgr.mWxApi
            if (mWxApi != null && !mWxApi.isWXAppInstalled) {
                //未安装微信
                ToastUtils1.showShort(getString(R.string.wx_no_install_tips))
                return
            }
        }

        if (mPayType == 2 && !aliPayInstalled(this@UserMyWalletActivity)) {
            //未安装支付宝
            ToastUtils1.showShort(getString(R.string.alipay_no_install_tips))
            return
        }
        // The selected item's vipId is sent as a string, together with the current pay type.
        UserHttpClient.getInstance().signContract(
            this@UserMyWalletActivity,
            listCompositeDisposable,
            this@UserMyWalletActivity,
            true,
            mPayType,
            mUserAccountChargeBean?.vipId.toString()
        )

    }

    private fun startWxSignContract(bean: UserSignContractBean) {
    }

    //跳转支付宝
    private fun startAliSignContract(bean: UserSignContractBean) {

        // Opens the agreement url in an external viewer when it is non-empty. On return, onResume
        // polls checkSign with mAgreementNo.
        bean.agreementUrl?.let {
            if (!TextUtils.isEmpty(it)) {
                val uri = Uri.parse(it)
                val intent = Intent(Intent.ACTION_VIEW, uri)
                startActivity(intent)
            }
        }
    }

    override fun zfbPaySuccess() {
        // Asks the server to confirm the stored order. The confirm result lands in onSuccessful
        // and ends in updatePageInfo.
        UserHttpClient.getInstance().checkOrder(
            this@UserMyWalletActivity,
            listCompositeDisposable,
            this@UserMyWalletActivity,
            false,
            mOrderId,
            getOrderType(),
            "" + mPayType
        )

    }

    /**
     * itemType 3 maps to "3" and every other value, including null, to "1"; for example itemType 2
     * gives "1".
     */
    private fun getOrderType(): String {
        var orderType = "1"
        when (mUserAccountChargeBean?.itemType) {
            //图书币
            1 -> orderType = "1"
            3 -> orderType = "3"
        }
        return orderType
    }

    /**
     * The first result is the user's own profile: it is saved, becomes the charge target and
     * triggers the charge list request. Later results are another user's profile and switch the
     * title and target to that user.
     */
    private fun setHeadData(result: Any?) {
        //自己
        if (isFirst) {
            // The charge list is requested only here on start, so the grid appears after the own
            // profile loads.
            UserHttpClient.getInstance()
                .getAccountChargeList(this, listCompositeDisposable, this, true)
            mMyHeadBean = result as UserPersonalHomeHeadBean
            textView_chargeTitle?.text = getString(R.string.main_book_money_charge_txt)
            coinTipsTv.visibility = View.VISIBLE
            textView_chargeUserName?.text = ""
            textView_chargeCancle?.visibility = View.GONE
            mChargeUserId = UserUtils.getUserId()
            mMyHeadBean?.let {
                MMKVUserManager.getInstance().saveUserInfo(it)
                mChargeUserId = it.userId.toString()
            }
        }else {
            // A null result for another user only shows a toast; the return skips the reset of
            // isFirst, which is already false on this path.
            if (result == null){
                ToastUtils1.showShort(getString(R.string.query_account_failed_retry_tips))
                return
            }
            //别人
            mOtherHeadBean = result as UserPersonalHomeHeadBean?
            if (mOtherHeadBean != null) {
                textView_chargeTitle?.text = getString(R.string.main_book_charge_num_txt)
                coinTipsTv.visibility = View.GONE
                textView_chargeUserName?.text = mOtherHeadBean!!.userName
                textView_chargeCancle?.visibility = View.VISIBLE
                mChargeUserId = mOtherHeadBean!!.userId.toString()
                // The keyboard is hidden after a successful lookup, since the account was typed in
                // the bottom dialog.
                SoftKeyboardUtils.hideSoftKeyboard(this@UserMyWalletActivity)
            } else {
                ToastUtils1.showShort(getString(R.string.query_account_failed_retry_tips))

            }
        }
        // Cleared after the first result, so every later USER_INFO result is handled as another
        // user.
        isFirst = false
    }

    private fun setVipSuccessDialog(content:String){
        // The dialog is created once and reused; its text is set before every show, and its login
        // button opens login with request 1000008 only when the user is logged out.
        if (userVipChargeSuccessDialog == null) {
            userVipChargeSuccessDialog = UserVipChargeSuccessDialog(this)
        }
        userVipChargeSuccessDialog?.setDialogViewData(content,1)
        userVipChargeSuccessDialog?.show()
        userVipChargeSuccessDialog?.loginBtnClick = {
            if (!UserUtils.isLogin()) ActivityUtils.startLoginActivity(this, 1000008)
        }
    }

    /**
     * Pull-to-refresh reloads only the balance; the balance branch in onSuccessful closes the
     * header.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        //刷新
        UserHttpClient.getInstance().getUserAccountInfo(this, listCompositeDisposable, this, false)
    }

    /***交易刷新接口**/
    private fun updatePageInfo() {
        //会员|充值图书币被刷新数据

        svWalletHome.scrollTo(0,0)

        // Coin purchases (itemType 1) show the first success dialog when logged in, and otherwise
        // the second one, whose login code 10000012 is the one refreshEventBus waits for. Other
        // types show the VIP dialog with open or continue text and post a head info refresh.
        if (UserUtils.isLogin()){
             if (mUserAccountChargeBean?.itemType == 1) {
                 MoneyChargeSuccessDialog1Fragment().show(supportFragmentManager,"MoneyChargeSuccessDialog1Fragment")
             }else{
                 val content = if (!MMKVUserManager.getInstance().isPremiumVip) {
                     resources.getString(R.string.user_vipopen_premium_txt)
                 } else {
                     resources.getString(R.string.user_vipcontinue_premium_txt)
                 }
                 setVipSuccessDialog(content)
                 EventBus.getDefault().post(RefreshEvent.REFRESH_MY_HEADINFO)
             }
        }else{
            if (mUserAccountChargeBean?.itemType == 1) {
                moneyChargeSuccessDialog2Fragment = MoneyChargeSuccessDialog2Fragment()
                moneyChargeSuccessDialog2Fragment?.loginBtnClick = {
                    //未登录  跳转去验证
                    if (!UserUtils.isLogin())
                    ActivityUtils.startLoginActivity(
                        moneyChargeSuccessDialog2Fragment?.context,
                        10000012
                    )
                }
                moneyChargeSuccessDialog2Fragment?.show(supportFragmentManager,"MoneyChargeSuccessDialog2Fragment")
            }else{
                val content = if (!MMKVUserManager.getInstance().isPremiumVip) {
                    resources.getString(R.string.user_vipopen_premium_txt)
                } else {
                    resources.getString(R.string.user_vipcontinue_premium_txt)
                }
                setVipSuccessDialog(content)
                EventBus.getDefault().post(RefreshEvent.REFRESH_MY_HEADINFO)
            }
        }

        // The balance is reloaded only when the user charged their own account, while the charge
        // list is always reloaded.
        if (UserUtils.getUserId() == mChargeUserId){
            UserHttpClient.getInstance().getUserAccountInfo(this, listCompositeDisposable, this, false)
        }
        UserHttpClient.getInstance().getAccountChargeList(this, listCompositeDisposable, this, true)

    }

    /**
     *
     * 上报支付成功接口
     */
    private fun uploadPaySuccess(bean:UserCrashBean,id:String?,goodsId:String){
        // totalFee is parsed to a float, and a non-numeric value is sent as null.
        ApplogReportUtils.instance.paySuccess(
            bean.isFirstRecharge,
            goodsId,
            id,
            bean.totalFee?.toFloatOrNull(),
            UserUtils.getPayMethod(mPayType),
            ApplogReportUtils.MONEYBAG_YM
        )
    }

    override fun onResume() {
        super.onResume()
        // Starts timing this visit and checks any pending contract signing each time the screen
        // comes back.
        mOldTime = System.currentTimeMillis()
        checkCircleSign()
    }

    override fun onStop() {
        super.onStop()
        // Reports the visit length whenever the screen stops being visible.
        notifyServeBrowseComplete()
    }

    fun notifyServeBrowseComplete() {
        if (mOldTime == 0L) return
        // The visit length is reported in whole seconds, for example 4500 ms is reported as 4.
        val endTime = System.currentTimeMillis() - mOldTime
        ApplogReportUtils.instance.pageViewEndReport(ApplogReportUtils.MONEYBAG_YM,"",(endTime / 1000),fromPage,fromCard)
        // Reset so that a second onStop without a new onResume reports nothing.
        mOldTime = 0
    }

    private fun checkCircleSign() {
        if (mAgreementNo != null) {
            UserHttpClient.getInstance().checkSign(this,listCompositeDisposable,this,false,mAgreementNo)
        }
    }


    override fun onBackPressed() {
        // super is not called, so startCountdown alone decides whether the screen finishes.
        startCountdown()
    }

    override fun onRightClick(view: View) {
        // Opens the record screen with pos 0.
        startActivity(Intent(this, UserWalletRecordActivity::class.java).putExtra("pos",0))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Tears down what initView set up: the bottom dialog's views, the local receiver and the
        // EventBus registration.
        userChargeBottomDialog?.clearView()
        mLocalReceiver?.let {
            if (mLocalBroadcastManager != null){
                mLocalBroadcastManager!!.unregisterReceiver(it)
            }
        }
        if (mLocalBroadcastManager != null){
            mLocalBroadcastManager = null
        }
        EventBus.getDefault().unregister(this)
    }

    //从钱包登录成功后刷新
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshEventBus(useEvent: UserLoginEventBean) {
        // Only logins started from the second success dialog (tag 10000012) close it and reload
        // the balance and charge list.
        if (useEvent.loginTag == 10000012) {
            moneyChargeSuccessDialog2Fragment?.dismiss()
            UserHttpClient.getInstance()
                .getUserAccountInfo(this, listCompositeDisposable, this, false)
            UserHttpClient.getInstance()
                .getAccountChargeList(this, listCompositeDisposable, this, true)
        }
    }

    /**
     * Every broadcast with the registered action starts checkOrder, using whatever mOrderId and
     * pay type are current at that moment.
     */
    inner class LocalReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            UserHttpClient.getInstance().checkOrder(
                this@UserMyWalletActivity,
                listCompositeDisposable,
                this@UserMyWalletActivity,
                false,
                mOrderId,
                getOrderType(),
                "" + mPayType
            )
        }
    }

    //触发领取金币过程
    private fun startCountdown(){
        // Each check finishes the screen, so the dialog appears only when all pass: not shown yet,
        // float hidden, at least 2 entries, balance under 20, discount flag 1, offer not dated
        // today, not premium VIP. For example, a balance of 35 finishes at once.
        if (mShowDialog){
            finish()
            return
        }
        if (limitedTimePreferentialFv.visibility == View.VISIBLE){
            finish()
            return
        }
        if (DeployBean.enterMyWalletCount < 2) {
            finish()
            return
        }
        if (AccountBean.sbBalance.toDouble() >= 20){
            finish()
            return
        }
        if (MMKVUserManager.getInstance().userIsCoinDiscount != 1) {
            finish()
            return
        }
        if (MMKVDefaultManager.getInstance().limitedTimePreferentialDate == DateTimeUtils.formatDateDay(DateTimeUtils.gainCurrentDate())) {
            finish()
            return
        }
        if (MMKVUserManager.getInstance().isPremiumVip){
            finish()
            return
        }
        showEggsDialog(true)
    }

    private fun showEggsDialog(eggsRestart:Boolean){
        // Marks the dialog as shown, so the next back press simply finishes.
        mShowDialog = true
        LimitedTimePreferentialDialogFragment().apply {
            arguments = Bundle().apply {
                // true when opened from back, false when the float view is tapped.
                putBoolean("eggsRestart",eggsRestart)
            }
        }.show(supportFragmentManager,"LimitedTimePreferential")

    }

    private fun settingEggsFloatFv(surplusTime:Long){
        // A positive value clears the entry count and starts the float countdown in milliseconds,
        // for example 90 becomes 90000. Zero or less hides the float.
        if (surplusTime > 0){
            DeployBean.enterMyWalletCount = 0
            limitedTimePreferentialFv.startCountDown(surplusTime * 1000L)
        }else if (surplusTime <= 0){
            limitedTimePreferentialFv.visibility = View.GONE
        }
    }
}
