/*
 * Runs a wallet top-up page that lists coin packages and membership plans in a two-column grid,
 * lets the user pick WeChat or Alipay, and drives the payment round trip. A tap on a plan marks it
 * in viewModel.dataList, stores it in selectedCharge and calls pay. Depending on buyType, pay goes
 * to startRecharge, which creates an order and hands it to a payment SDK, or to startSignContract,
 * which opens an agreement URL. Success reaches submitOrder through the Alipay callback or through
 * the broadcast caught by LocalReceiver; submitOrder verifies the order, and onChargeSuccess shows
 * a dialog and reloads. Most taps are gated on viewModel.loading reading true, and back navigation
 * may be intercepted by a limited-time offer dialog.
 */
package com.tellefen.payment.activity

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.GridLayoutManager

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.selnerex.read.adapter.MultiTypeAdapter
import com.tellefen.common.comment.UserVipChargeSuccessDialog
import com.tellefen.common.flash.startFlashOrSimpleLogin
import com.tellefen.common.network.LoadingDialog
import com.tellefen.common.utils.PaymentHelper
import com.tellefen.common.utils.ToastUtils
import com.tellefen.common.utils.UserUtils
import com.tellefen.common.utils.copy
import com.tellefen.common.utils.toMoney
import com.tellefen.common.utils.toOldMoney
import com.selnerex.config.tool.manager.MMKVDefaultManager
import com.tellefen.common.utils.manager.MMKVUserManager
import com.tellefen.common.utils.manager.RefreshConfigManager
import com.tellefen.model.payment.UserAccountChargeBean
import com.tellefen.model.user.UserCrashBean
import com.tellefen.model.user.UserLoginEventBean
import com.tellefen.model.user.UserSignContractBean
import com.tellefen.payment.PaymentSubject
import com.tellefen.payment.R
import com.tellefen.payment.databinding.WalletActivityBinding
import com.tellefen.payment.databinding.WalletCoinItemBinding
import com.tellefen.payment.databinding.WalletVipItemBinding
import com.tellefen.payment.fragment.MoneyChargeSuccessDialog1Fragment
import com.tellefen.payment.fragment.MoneyChargeSuccessDialog2Fragment
import com.tellefen.payment.viewmodel.WalletModel
import com.selnerex.config.activity.BaseNoToolBarActivity
import com.selnerex.config.adapter.BindingViewHolder
import com.selnerex.config.adapter.ItemClickPresenter
import com.selnerex.config.adapter.ItemDecorator
import com.selnerex.config.adapter.decoration.ItemDividerDecoration
import com.selnerex.config.dialog.SingleDialogFragment
import com.selnerex.config.global.bean.AccountBean
import com.selnerex.config.global.event.OperationEvent
import com.selnerex.config.tool.ActivityMgr
import com.selnerex.config.tool.AppTool
import com.selnerex.config.tool.DateTimeUtils
import com.selnerex.config.tool.DeployBean
import com.selnerex.config.tool.aliPayInstalled
import com.selnerex.config.tool.get
import com.selnerex.config.tool.showToast

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.android.viewmodel.ext.android.viewModel

/**
 * Registered under an ARouter path so other modules open this screen by path; the activity is its
 * own presenter for both view clicks and grid item clicks.
 */
@Route(path = "/payment/MyWallet")
class WalletActivity : BaseNoToolBarActivity<WalletActivityBinding>(),
    ItemClickPresenter<Any> {
    /**
     * The manager and the receiver instance are both kept so unregisterReceiver can remove exactly
     * the receiver that registerReceiver added.
     */
    private var localBroadcastManager: LocalBroadcastManager? = null
    private var localReceiver: LocalReceiver? = null
    /**
     * Payment channel, where 1 is WeChat and 2 is Alipay, as selectPayType highlights them and
     * startRecharge dispatches on them; initView sets it to 1.
     */
    private var payType = 0
    private var lastResumeTime = 0L
    /**
     * Set once the limited-time dialog has been shown, after which handleBack just finishes
     * instead of offering it again.
     */
    private var limitedTimeShown = false
    /**
     * Agreement number from a successful signContract call; while it is non-null, each onResume
     * asks the server whether the contract has been signed.
     */
    private var agreementNo: String? = null
    private var vipSuccessDialog: UserVipChargeSuccessDialog? = null
    /**
     * Held so that a later login event can dismiss the success dialog shown to a guest after a
     * coin purchase.
     */
    private var moneyChargeDialog: MoneyChargeSuccessDialog2Fragment? = null
    private val viewModel: WalletModel by viewModel()
    /**
     * Tag handed to the login flow from the guest success dialog; refreshEventBus only reacts to
     * login events carrying this exact value.
     */
    private val loginRequestCode = 10000012
    private val paymentHelper by lazy { PaymentHelper(this) }
    /**
     * Built lazily because it reads viewModel.dataList; the adapter and the view model share that
     * list object, so mutating items and calling notifyDataSetChanged redraws the grid.
     */
    private val adapter by lazy {
        MultiTypeAdapter(
            mContext,
            viewModel.dataList,
            object : MultiTypeAdapter.MultiViewTyper {
                // Maps a row to a view type: buyType 2 gives 0 (membership card with offer tags),
                // buyType 3 gives 2 (membership card without them), and anything else, including
                // non-charge items, gives 1 (coin card). For example, a charge with buyType 1 is
                // drawn with wallet_coin_item.
                override fun getViewType(item: Any, position: Int): Int {
                    return when {
                        item is UserAccountChargeBean && item.buyType == 2 -> {
                            0
                        }
                        item is UserAccountChargeBean && item.buyType == 3 -> {
                            2
                        }
                        else -> 1
                    }
                }
            }).apply {
            addViewTypeToLayoutMap(1, R.layout.wallet_coin_item)
            // Types 0 and 2 share one layout; the decorator below tells them apart only by
            // viewType.
            addViewTypeToLayoutMap(0, R.layout.wallet_vip_item)
            addViewTypeToLayoutMap(2, R.layout.wallet_vip_item)
            setItemPresenter(this@WalletActivity)
            // Binds each row by hand after inflation; items that are not UserAccountChargeBean, or
            // holders without a binding, are left as inflated.
            setItemDecorator(object : ItemDecorator {
                @SuppressLint("SetTextI18n")
                override fun decorator(
                    holder: BindingViewHolder<out ViewDataBinding>?,
                    position: Int,
                    viewType: Int
                ) {
                    val item = viewModel.dataList[position]
                    if (item is UserAccountChargeBean && holder?.binding != null) {
                        holder.run {
                            if (binding is WalletCoinItemBinding) {
                                with(binding as WalletCoinItemBinding) {
                                    bindPrice(textViewNowPrice, textViewBeforPrice, item)
                                    // The selected flag is set by onItemClick and drives the
                                    // card's selected-state appearance.
                                    constraintLayoutChargeView.isSelected = item.selected
                                    // The coin amount followed by the currency name string, so 600
                                    // coins shows as 600 with that suffix appended.
                                    textViewChargeMb.text = "${item.conversionCoin}${mContext.getString(R.string.main_book_money_txt)}"
                                    textViewGiveMb.apply {
                                        // INVISIBLE rather than GONE keeps the bonus line's space,
                                        // so cards with and without a bonus stay the same height.
                                        if (item.giveCoin > 0) {
                                            text = mContext.getString(R.string.give_mb_number_text, item.giveCoin)
                                            visibility = View.VISIBLE
                                        } else {
                                            visibility = View.INVISIBLE
                                        }
                                    }
                                    tvTypeText.apply {
                                        bindCornerText(this, item)
                                    }
                                }
                            } else if (binding is WalletVipItemBinding && viewType == 0) {
                                with(binding as WalletVipItemBinding) {
                                    bindPrice(continuousRenewalNowPriceTv, textViewBeforPrice, item)
                                    constraintLayoutChargeView.isSelected = item.selected
                                    bindMembershipText(textViewChargeMb, item)
                                    // 限时特惠标签（优先级最高）
                                    if (item.membershipType == "1" && UserUtils.getVipPreferential() == 3
                                        && !item.vipGift?.discount.isNullOrEmpty()
                                    ) {
                                        // The discount is a fraction held as a string; multiplied
                                        // by 10 and truncated it becomes the number in the label,
                                        // so "0.85" gives 8.
                                        val discountVal = item.vipGift?.discount?.toDouble() ?: 0.0
                                        if (discountVal > 0.0) {
                                            tvTypeText.apply {
                                                visibility = View.VISIBLE
                                                text = mContext.getString(
                                                    R.string.limited_time_discount,
                                                    (discountVal * 10).toInt().toString()
                                                )
                                            }
                                            // Returning from decorator skips bindCornerText, so
                                            // the discount label takes the corner slot instead of
                                            // being overwritten by the ordinary corner text.
                                            return
                                        }
                                    }
                                    // 赠送天数标签
                                    if (item.membershipType == "1" && UserUtils.getVipPreferential() == 2
                                        && !item.vipGift?.giveDays.isNullOrEmpty()
                                    ) {
                                        // Same pattern for preferential mode 2: a positive
                                        // gift-day count takes the label and returns, while zero
                                        // days, or a mode other than 2 or 3, falls through to the
                                        // ordinary corner text.
                                        val giveDays = item.vipGift?.giveDays?.toInt() ?: 0
                                        if (giveDays > 0) {
                                            tvTypeText.apply {
                                                visibility = View.VISIBLE
                                                text = mContext.getString(R.string.gift_day, item.vipGift?.giveDays)
                                            }
                                            return
                                        }
                                    }
                                    // Reached when no offer tag applies, for example when
                                    // membershipType is not "1".
                                    bindCornerText(tvTypeText, item)
                                }
                            } else if (binding is WalletVipItemBinding) {
                                with(binding as WalletVipItemBinding) {
                                    bindPrice(continuousRenewalNowPriceTv, textViewBeforPrice, item)
                                    constraintLayoutChargeView.isSelected = item.selected
                                    bindMembershipText(textViewChargeMb, item)
                                    bindCornerText(tvTypeText, item)
                                }
                            }
                        }
                    }
                }
            })
        }
    }

    /**
     * Both the toolbar back and the system back go through handleBack, so the offer dialog can
     * intercept either one.
     */
    override fun back() {
        handleBack()
    }

    override fun getLayoutId(): Int {
        return R.layout.wallet_activity
    }

    override fun getLoadingDialog(): Any {
        return LoadingDialog(mContext)
    }

    override fun initView() {
        // Registered here and unregistered in onDestroy, so refreshEventBus receives login events
        // for the activity's whole life.
        EventBus.getDefault().register(this)
        bindingView.walletModel = viewModel
        bindingView.presenter = this
        bindingView.lifecycleOwner = this
        bindingView.accountBean = AccountBean
        // When payments are switched off through DeployBean, the channel picker is hidden.
        if (!DeployBean.showPay) {
            bindingView.layoutPayStyle.visibility = View.GONE
        }
        bindingView.limitedTimePreferentialFv.showCloseView(false)
        bindingView.recyclerView.run {
            addItemDecoration(ItemDividerDecoration(15, 0, 2))
            layoutManager = GridLayoutManager(mContext, 2, GridLayoutManager.VERTICAL, false)
            adapter = this@WalletActivity.adapter
        }
        registerReceiver()
        // Counts wallet visits, but only for users with coin discount and only while the offer
        // date stored in MMKV is not today; handleBack needs a count of at least 2 before it
        // offers the dialog.
        if (MMKVUserManager.getInstance().getUserIsCoinDiscount() == 1) {
            if (MMKVDefaultManager.getInstance().getLimitedTimePreferentialDate() != DateTimeUtils.formatDateDay(
                    DateTimeUtils.gainCurrentDate()
                )
            ) {
                DeployBean.enterMyWalletCount = ++DeployBean.enterMyWalletCount
            }
        }
        // WeChat is the default channel each time the page opens.
        selectPayType(1)
        bindingView.layoutPayStyle.findViewById<View>(R.id.userVip_zfbView)
            ?.setOnClickListener(this)
        bindingView.layoutPayStyle.findViewById<View>(R.id.userVip_wxView)
            ?.setOnClickListener(this)
        bindingView.refreshLayout.setEnableLoadMore(false)
        // Pull to refresh reloads the account and the list without asking for the offer countdown.
        bindingView.refreshLayout.setOnRefreshListener {
            loadData(false)
        }
        // A remaining time of exactly zero means the offer just ended, so account info is fetched
        // again; startCountDown then hides the offer view for any value that is not positive.
        OperationEvent.preferentialChanged.observe(this, Observer { surplusTime ->
            if (surplusTime != null && surplusTime == 0L) {
                requestRefreshThen()
            }
            startCountDown(surplusTime)
        })
    }

    /**
     * Listens through LocalBroadcastManager, so only broadcasts sent inside this app's process
     * with this action reach LocalReceiver.
     */
    private fun registerReceiver() {
        localBroadcastManager = LocalBroadcastManager.getInstance(this)
        val intentFilter = IntentFilter()
        intentFilter.addAction("com.example.broadcasttest.LOCAL_BROADCAST")
        localReceiver = LocalReceiver()
        localBroadcastManager?.registerReceiver(localReceiver!!, intentFilter)
    }

    /**
     * Reads the boolean "success" extra, defaulting to false; success verifies the order with the
     * server, while anything else shows the failure toast, sets loading to true so taps work
     * again, and closes the loading dialog.
     */
    inner class LocalReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val isSuccess = intent.getBooleanExtra("success", false)
            if (isSuccess) {
                submitOrder()
            } else {
                ToastUtils.showCustomShort(R.layout.main_toast_pay_fail_view)
                viewModel.loading.value = true
                dismissLoading()
            }
        }
    }

    /**
     * Shows loading, refreshes account info first and only then fetches the charge list; whatever
     * the list result, the callback sets loading to true, closes the dialog and ends
     * pull-to-refresh. With refreshCountdown true it also asks for the offer countdown, but only
     * for coin-discount users whose stored pay date is not today.
     */
    override fun loadData(refreshCountdown: Boolean) {
        showLoading()
        requestRefreshThen {
            viewModel.getAccountChargeList { isFail, _ ->
                viewModel.loading.value = true
                dismissLoading()
                bindingView.refreshLayout.finishRefresh()
            }
            if (refreshCountdown) {
                if (MMKVUserManager.getInstance().getUserIsCoinDiscount() == 1) {
                    if (MMKVDefaultManager.getInstance().getLimitedTimePreferentialPayDate() != DateTimeUtils.formatDateDay(
                            DateTimeUtils.gainCurrentDate()
                        )
                    ) {
                        viewModel.getCountdown { isError, bean ->
                            if (!isError && bean != null) {
                                // A missing surplusTime becomes 0, which hides the offer view.
                                startCountDown(bean.surplusTime ?: 0L)
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onBackPressed() {
        handleBack()
    }

    /**
     * Every branch runs inside AppTool.singleClick; back, record, channel and pay actions are
     * ignored unless viewModel.loading reads true, while feedback, the offer view and the copy
     * button always respond.
     */
    override fun onClick(v: View?) {
        super.onClick(v)
        if (v != null) {
            AppTool.singleClick(v) {
                when (v.id) {
                    R.id.iv_back -> {
                        if (viewModel.loading.get(false)) {
                            finish()
                        }
                    }
                    R.id.tvRecord -> {
                        if (viewModel.loading.get(false)) {
                            ARouter.getInstance().build("/app/MyWalletRecord")
                                .withInt("pos", 0).navigation()
                        }
                    }
                    R.id.userVip_zfbView -> {
                        if (viewModel.loading.get(false)) {
                            selectPayType(2)
                        }
                    }
                    R.id.userVip_wxView -> {
                        if (viewModel.loading.get(false)) {
                            selectPayType(1)
                        }
                    }
                    // Feedback goes to one of two routes chosen by a per-user flag from
                    // MMKVUserManager.
                    R.id.textView_chargeFeedback -> {
                        ARouter.getInstance()
                            .build(if (MMKVUserManager.getInstance().getUserIsFeedBack() == 1) "/app/MyFeed" else "/userCenter/HelpFeed")
                            .navigation()
                    }
                    R.id.textView_payText -> {
                        if (viewModel.loading.get(false)) {
                            pay()
                        }
                    }
                    R.id.limitedTimePreferentialFv -> showLimitedTimeDialog(false)
                    R.id.tvQQ -> {
                        // Takes the text after the full-width colon in the label, so a label
                        // ending in "：12345" copies "12345"; copy returns whether it worked, and
                        // only then is the toast shown.
                        val qq = bindingView.tvQQ.text.toString().split("：")[1].trim()
                        if (qq.copy()) {
                            showToast(R.string.text_premium_copy)
                        }
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Undoes both registrations made in initView.
        EventBus.getDefault().unregister(this)
        unregisterReceiver()
    }

    /**
     * Nulls the manager after removing the receiver, so a second call does nothing.
     */
    private fun unregisterReceiver() {
        if (localBroadcastManager != null) {
            if (localReceiver != null) {
                localBroadcastManager!!.unregisterReceiver(localReceiver!!)
            }
            localBroadcastManager = null
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onItemClick(view: View?, item: Any) {
        if (view != null) {
            AppTool.singleClick(view) {
                if (viewModel.loading.get(false) && item is UserAccountChargeBean) {
                    viewModel.dataList.forEach {
                        if (it is UserAccountChargeBean) {
                            it.selected = false
                        }
                    }
                    item.selected = true
                    // A full redraw, since the position of the previously selected item is not
                    // tracked.
                    adapter.notifyDataSetChanged()
                    viewModel.selectedCharge.value = item
                    pay()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        lastResumeTime = System.currentTimeMillis()
        // Each resume re-checks a pending contract, which covers coming back from the page opened
        // by openAgreement.
        checkAgreementStatus()
    }

    override fun onStop() {
        super.onStop()
        clearResumeTime()
    }

    /**
     * Runs on the main thread because it dismisses a dialog and reloads views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshEventBus(userLoginEventBean: UserLoginEventBean) {
        // Only the login started from the guest coin-success dialog carries this tag; any other
        // login event is ignored.
        if (userLoginEventBean.loginTag == loginRequestCode) {
            moneyChargeDialog?.dismiss()
            loadData(false)
        }
    }

    /**
     * Creates an order on the server and hands it to WeChat or Alipay according to payType. A
     * WeChat app reported as missing stops early with a toast, while a null API lets the call
     * through.
     */
    fun startRecharge(orderType: String, rechargeId: String, buyType: Int) {
        if (payType == 1) {
            val isWxInstalled = ActivityMgr.mWxApi?.isWXAppInstalled
            if (isWxInstalled == false) {
                showToast(getString(R.string.wx_no_install_tips))
                return
            }
        }
        showLoading()
        // accountId comes from the global AccountBean, and payType is sent as its number string.
        viewModel.createOrder(
            accountId = AccountBean.accountId,
            orderType = orderType,
            payType = payType.toString(),
            rechargeId = rechargeId,
            buyType = buyType
        ) { isError ->
            val orderInfo = viewModel.orderInfo.value
            if (!isError && orderInfo != null) {
                when (payType) {
                    1 -> {
                        // No completion callback is passed for WeChat; in this class submitOrder
                        // is reached for WeChat only through LocalReceiver.
                        paymentHelper.startWechatPay(orderInfo)
                    }
                    2 -> {
                        // A failed or cancelled Alipay payment opens the page's taps again and
                        // closes the loading dialog, as LocalReceiver does for a failed payment.
                        paymentHelper.zfbPayFail = { viewModel.loading.value = true; dismissLoading() }
                        // The success lambda verifies the order with the server before any success
                        // dialog is shown.
                        paymentHelper.startAliPay(orderInfo) {
                            submitOrder()
                        }
                    }
                }
            } else {
                // The loading dialog stays open after a created order and is closed by
                // submitOrder (or a failed payment). Here it is closed when order creation fails.
                dismissLoading()
            }
        }
    }

    private fun onSignContractReady(bean: UserSignContractBean) {}

    /**
     * Skips the network call when no contract was started. On confirmation it clears agreementNo
     * so later resumes stop checking, records the buy, pay and sign flags, and runs the success
     * flow.
     */
    private fun checkAgreementStatus() {
        if (agreementNo == null) return
        viewModel.checkSign { isError ->
            if (!isError) {
                agreementNo = null
                MMKVUserManager.getInstance().saveUserIsBuyVip(1)
                MMKVUserManager.getInstance().saveUserIsUserPay(1)
                MMKVUserManager.getInstance().saveUserIsMemberSign(1)
                onChargeSuccess()
            }
        }
    }

    /**
     * Verifies the order returned by createOrder; on success it records the paid flag and runs
     * onChargeSuccess. The message may be a String or a UserCrashBean and is toasted either way;
     * other types show nothing. The loading dialog is closed in every case.
     */
    private fun submitOrder() {
        val orderInfo = viewModel.orderInfo.value
        viewModel.checkOrder(
            orderId = orderInfo?.orderId,
            buyType = resolveBuyType(),
            payType = payType.toString()
        ) { isError, mssage ->
            if (!isError) {
                MMKVUserManager.getInstance().saveUserIsUserPay(1)
                onChargeSuccess()
            }
            when (mssage) {
                is String -> {
                    showToast(mssage)
                }
                is UserCrashBean -> {
                    showToast(mssage.message)
                }
            }
            dismissLoading()
        }
    }

    /**
     * Maps the selected plan's buyType to the string the check call expects: 2 becomes "3", while
     * 1, any other value or no selection becomes "1". This matches the orderType that pay sends to
     * startRecharge.
     */
    private fun resolveBuyType(): String {
        var buyType = 1.toString()
        when (viewModel.selectedCharge.value?.buyType) {
            1 -> buyType = 1.toString()
            2 -> buyType = 3.toString()
        }
        return buyType
    }

    private fun clearResumeTime() {
        if (lastResumeTime == 0L) return
        System.currentTimeMillis()
        lastResumeTime = 0L
    }

    /**
     * Refreshes account info and then runs the optional continuation; with none it is a plain
     * refresh, as used when the offer countdown reaches zero.
     */
    private fun requestRefreshThen(onLoaded: (() -> Unit)? = null) {
        viewModel.getUserAccountInfo {
            onLoaded?.invoke()
        }
    }

    /**
     * Server membershipText wins; only when it is null or empty is a name picked by membershipType
     * "1" to "6", and any other type gives an empty string. For example, empty text with type "5"
     * shows the consecutive-season name.
     */
    private fun bindMembershipText(view: TextView, item: UserAccountChargeBean) {
        view.text =
            item.takeIf { it.membershipText.isNullOrEmpty() }?.let {
                when (it.membershipType) {
                    "1" -> mContext.resources.getString(R.string.month_card)
                    "2" -> mContext.resources.getString(R.string.season_card)
                    "3" -> mContext.resources.getString(R.string.year_card)
                    "4" -> mContext.resources.getString(R.string.consecutive_monthly)
                    "5" -> mContext.resources.getString(R.string.consecutive_season)
                    "6" -> mContext.resources.getString(R.string.consecutive_year)
                    else -> ""
                }
            } ?: item.membershipText
    }

    /**
     * Shows the VIP price when present, otherwise the normal price, otherwise blank, formatted by
     * toMoney. The struck-through old price appears only alongside a VIP price and shows
     * rechargeSum through toOldMoney, so vipRechargeSum "18" with rechargeSum "30" shows 18 with
     * 30 struck out.
     */
    private fun bindPrice(view: TextView, viewOldPrice: TextView, item: UserAccountChargeBean) {
        viewOldPrice.paint?.flags =
            Paint.STRIKE_THRU_TEXT_FLAG //这个是加中间横线，参数是Paint.UNDERLINE_TEXT_FLAG则是加下划线
        viewOldPrice.paint?.isAntiAlias = true //这个是抗锯齿（使中间横线不毛糙）

        view.text = if (!item.vipRechargeSum.isNullOrEmpty()) {
            item.vipRechargeSum!!.toMoney()
        } else if (!item.rechargeSum.isNullOrEmpty()) {
            item.rechargeSum!!.toMoney()
        } else {
            ""
        }

        viewOldPrice.apply {
            if (item.vipRechargeSum.isNullOrEmpty()) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
                text = item.rechargeSum?.toOldMoney()
            }
        }

    }

    // 角标
    private fun bindCornerText(view: TextView, item: UserAccountChargeBean) {
        view.apply {
            // Cards without corner text hide the label entirely.
            if (item.characterCorner.isNullOrEmpty()) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
                text = item.characterCorner ?: ""
            }
        }
    }

    /**
     * surplusTime is in seconds and the view counts in milliseconds, so 90 becomes 90000. Starting
     * a countdown also resets DeployBean.enterMyWalletCount to 0.
     */
    private fun startCountDown(surplusTime: Long) {
        if (surplusTime > 0) {
            DeployBean.enterMyWalletCount = 0L
            bindingView.limitedTimePreferentialFv.startCountDown(surplusTime * 1000)
        } else if (surplusTime <= 0) {
            bindingView.limitedTimePreferentialFv.visibility = View.GONE
        }
    }

    /**
     * Marks the dialog as shown before showing it, so handleBack finishes on the next back press.
     * The route must resolve to a DialogFragment for the cast, and isBack travels as the
     * eggsRestart flag.
     */
    private fun showLimitedTimeDialog(isBack: Boolean) {
        limitedTimeShown = true
        (ARouter.getInstance().build("/userCenter/LimitedTimePreferential")
            .withBoolean("eggsRestart", isBack)
            .navigation() as DialogFragment)
            .show(supportFragmentManager, "LimitedTimePreferential")
    }

    /**
     * Forces Alipay, checks that the Alipay app is installed, then asks the server for a contract
     * for the selected plan. On success it stores agreementNo and opens the agreement URL, and
     * onResume later checks whether signing finished. Loading closes whatever the result.
     */
    private fun startSignContract() {
        selectPayType(2)
        if (payType == 1) {
            val isWxInstalled = ActivityMgr.mWxApi?.isWXAppInstalled
            if (isWxInstalled == false) {
                showToast(getString(R.string.wx_no_install_tips))
                return
            }
        }
        if (payType == 2 && !aliPayInstalled(this)) {
            showToast(getString(R.string.alipay_no_install_tips))
            return
        }
        showLoading()
        val selected = viewModel.selectedCharge.value
        viewModel.signContract(payType, selected?.rechargeId.toString()) { isError, bean ->
            if (!isError && bean != null) {
                agreementNo = bean.agreementNo
                when (payType) {
                    1 -> onSignContractReady(bean)
                    2 -> {
                        openAgreement(bean)
                    }
                }
            }
            dismissLoading()
        }
    }

    /**
     * Opens the URL with ACTION_VIEW so the system picks the handler; a null or empty URL does
     * nothing.
     */
    private fun openAgreement(bean: UserSignContractBean) {
        val url = bean.agreementUrl
        if (!url.isNullOrEmpty()) {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        }
    }

    /**
     * Checks run in order. If the offer was already shown or its banner is visible, it just
     * finishes. Otherwise the offer dialog appears when the visit count is at least 2, the balance
     * is under 20, the user has coin discount, the stored offer date is not today and memberType
     * is not 2. Example: count 3, balance 5, date not today, memberType 1 shows the dialog with
     * isBack true.
     */
    private fun handleBack() {
        if (limitedTimeShown || bindingView.limitedTimePreferentialFv.visibility == View.VISIBLE) {
            finish()
            return
        }
        val days = DeployBean.enterMyWalletCount
        if (days >= 2 && AccountBean.accountBalance.toDouble() < 20) {
            if (MMKVUserManager.getInstance().getUserIsCoinDiscount() == 1) {
                val isPreferential = MMKVDefaultManager.getInstance()
                    .getLimitedTimePreferentialDate() != DateTimeUtils.formatDateDay(DateTimeUtils.gainCurrentDate())
                if (isPreferential && AccountBean.memberType != 2) {
                    showLimitedTimeDialog(true)
                    return
                }
            }
        }
        finish()
    }

    /**
     * Dispatches the selected plan by buyType. 1 is a coin order sending "1" with the plan id as
     * rechargeId and -1 as buyType. 2 is a membership order sending "3", an empty rechargeId and
     * the plan id (or -1) as buyType, unless the user already has the sign flag, which shows a
     * notice dialog instead. 3 starts contract signing, other values do nothing, and no selection
     * shows a toast.
     */
    private fun pay() {
        val selected = viewModel.selectedCharge.value
        if (selected != null) {
            when (selected.buyType) {
                1 -> {
                    val buyType = 1.toString()
                    startRecharge(buyType, selected.rechargeId.toString(), -1)
                }
                2 -> {
                    if (MMKVUserManager.getInstance().getUserIsMemberSign() == 1) {
                        val fm =
                            SingleDialogFragment().apply {
                                arguments = Bundle().apply {
                                    putString(
                                        "content",
                                        ActivityMgr.context.resources.getString(R.string.pay_vip_fail_tips)
                                    )
                                }
                            }
                        fm.show(supportFragmentManager, "PayVipDialogFragment")
                        return
                    } else {
                        val buyType = 3.toString()
                        startRecharge(buyType, "", selected.rechargeId?: -1)
                    }
                }
                3 -> startSignContract()
            }
        } else {
            showToast(getString(R.string.no_select_book_currency_recharge_tips))
        }
    }

    /**
     * Stores the channel and marks one of the two views as selected; a value other than 1 or 2
     * leaves both unselected. The click listeners are attached again on each call.
     */
    private fun selectPayType(payment: Int) {
        payType = payment
        val aliView = bindingView.layoutPayStyle.findViewById<View>(R.id.userVip_zfbView)
        val wxView = bindingView.layoutPayStyle.findViewById<View>(R.id.userVip_wxView)
        aliView.setOnClickListener(this)
        wxView.setOnClickListener(this)
        aliView.isSelected = false
        wxView.isSelected = false
        when (payType) {
            1 -> {
                wxView.isSelected = true
            }
            2 -> {
                aliView.isSelected = true
            }
        }
    }

    /**
     * Reuses one dialog instance and refreshes its data before each show; its login button starts
     * a login only for guests.
     */
    private fun showVipSuccessDialog(state: String) {
        if (vipSuccessDialog == null) {
            vipSuccessDialog = UserVipChargeSuccessDialog(this)
        }
        vipSuccessDialog?.setDialogViewData(state, 1)
        vipSuccessDialog?.show()
        vipSuccessDialog?.loginBtnClick = {
            //判断登录情况
            if (!UserUtils.isLogin()) {
                startFlashOrSimpleLogin(this@WalletActivity, "", 1000008)
            }
        }
    }

    // 充值成功后的提示与刷新
    private fun onChargeSuccess() {
        // Scrolls the page back to the top before a success dialog opens.
        bindingView.scrollView.scrollTo(0, 0)
        val isLogin = UserUtils.isLogin()
        // Logged-in coin buyers get dialog 1. Guest coin buyers get dialog 2, whose callback
        // starts login with loginRequestCode, so refreshEventBus can close it and reload. Any
        // non-coin purchase sets the VIP refresh flag, notifies PaymentSubject and shows the VIP
        // dialog, worded as a renewal when memberType is 2 and as an opening otherwise.
        if (isLogin) {
            val buyType = viewModel.selectedCharge.value?.buyType
            if (buyType == 1) {
                MoneyChargeSuccessDialog1Fragment().show(
                    supportFragmentManager,
                    "MoneyChargeSuccessDialog1Fragment"
                )
            } else {
                RefreshConfigManager.refreshVip = true
                PaymentSubject.instance.setDataToAll(true)
                val vipType = if (AccountBean.memberType != 2) {
                    resources.getString(R.string.user_vipopen_premium_txt)
                } else {
                    resources.getString(R.string.user_vipcontinue_premium_txt)
                }
                showVipSuccessDialog(vipType)
            }
        } else {
            val buyType = viewModel.selectedCharge.value?.buyType
            if (buyType == 1) {
                moneyChargeDialog = MoneyChargeSuccessDialog2Fragment().also {
                    it.callback = {
                        val isLogin = UserUtils.isLogin()
                        if (!isLogin) {
                            startFlashOrSimpleLogin(it.context!!,
                                "",
                                loginRequestCode
                            )
                        }
                    }
                }.also {
                    it.show(
                        supportFragmentManager,
                        "MoneyChargeSuccessDialog2Fragment"
                    )
                }
            } else {
                RefreshConfigManager.refreshVip = true
                PaymentSubject.instance.setDataToAll(true)
                val vipType = if (AccountBean.memberType != 2) {
                    resources.getString(R.string.user_vipopen_premium_txt)
                } else {
                    resources.getString(R.string.user_vipcontinue_premium_txt)
                }
                showVipSuccessDialog(vipType)
            }
        }
        // Reloads account and list in every branch so the balance and plans reflect the purchase.
        loadData(false)
    }
}
