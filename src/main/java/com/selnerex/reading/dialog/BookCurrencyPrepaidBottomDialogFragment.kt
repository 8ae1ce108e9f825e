/*
 * Bottom-sheet dialog that lists coin-recharge and membership items in a grid, lets the user pick
 * one and pay with WeChat or Alipay, then refreshes the balance and either closes or reloads the
 * list. A tap on a pay button sets payType and runs startPay, which checks the selection and
 * login. setCreateOrderData then branches by item type into a recharge order, a recurring-payment
 * contract or a VIP order. Results come back through the Alipay callback or a local broadcast;
 * both run checkOrder, then setCheckOrderData and updatePageInfo. Logins started here carry a code
 * that the OperationEvent observer matches to resume the interrupted action.
 */
package com.selnerex.reading.dialog

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.lifecycle.Observer
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.tellefen.common.flash.startFlashOrSimpleLogin
import com.tellefen.common.utils.PaymentHelper
import com.tellefen.common.utils.ToastUtils
import com.tellefen.common.utils.report.ApplogReportUtils
import com.tellefen.model.user.UserAccountChargeBean
import com.tellefen.model.user.UserCrashBean
import com.tellefen.model.user.UserSignContractBean
import com.selnerex.config.adapter.decoration.ItemDividerDecoration
import com.selnerex.config.dialog.SingleDialogFragment
import com.selnerex.config.fragment.ShadowDialogFragment
import com.selnerex.config.global.bean.AccountBean
import com.selnerex.config.global.event.OperationEvent
import com.selnerex.config.tool.ActivityMgr
import com.selnerex.config.tool.AppTool
import com.selnerex.config.tool.DeployBean
import com.selnerex.config.tool.RefreshEvent
import com.selnerex.config.tool.UserUtils
import com.selnerex.config.tool.aliPayInstalled
import com.selnerex.config.tool.argument
import com.selnerex.config.tool.manager.MMKVUserManager
import com.selnerex.reading.R
import com.selnerex.reading.adapter.BookCurrencyPrepaidAdapter
import com.selnerex.reading.databinding.ReadingBookCurrencyPrepaidBottomDialogBinding
import com.selnerex.reading.viewmodel.BookCurrencyPrepaidViewModel
import org.greenrobot.eventbus.EventBus
import org.koin.android.viewmodel.ext.android.viewModel

class BookCurrencyPrepaidBottomDialogFragment : ShadowDialogFragment<ReadingBookCurrencyPrepaidBottomDialogBinding>(), OnItemChildClickListener {

    override fun getLayoutId() = R.layout.reading_book_currency_prepaid_bottom_dialog
    override val gravity = Gravity.BOTTOM
    override val animStyle = R.style.dialogBottomScaleAnim

    private val viewModel by viewModel<BookCurrencyPrepaidViewModel>()
    /**
     * Starts with no data; loadChargeList fills it through setList.
     */
    private val mUserChargeQuickAdapter by lazy { BookCurrencyPrepaidAdapter(null) }
    /**
     * Lazy, so it is built from the hosting activity on first payment rather than at fragment
     * construction.
     */
    private val mPaymentHelper by lazy { PaymentHelper(activity) }
    /**
     * Shared by the selection, order, contract and reporting steps; startPay refuses to continue
     * while it is null.
     */
    private var selectedCharge: UserAccountChargeBean? = null
    /**
     * 0 until a pay button is tapped, then 1 for WeChat or 2 for Alipay, as set in onClick and
     * passed as a string to the order and signing calls.
     */
    private var payType = 0
    private val mFromPage by lazy { arguments?.getString("from_page") ?: "" }

    /**
     * Fixed at 56% of the screen height, so a 2000 px screen gives a 1120 px dialog.
     */
    override var dialogHeight = (AppTool.getScreenHeight() * 0.56f).toInt()

    override fun initView() {
        // Exposes the fragment, the view model and the two global beans to the layout's data
        // binding.
        bindingView.lifecycleOwner = this
        bindingView.presenter = this
        bindingView.viewModel = viewModel
        bindingView.ac = AccountBean
        bindingView.db = DeployBean

        bindingView.recyclerViewCharge.run {
            // Two columns, so charge items are laid out in pairs.
            addItemDecoration(ItemDividerDecoration(15, 0, 2))
            layoutManager = GridLayoutManager(this@BookCurrencyPrepaidBottomDialogFragment.context, 2, RecyclerView.VERTICAL, false)
            adapter = mUserChargeQuickAdapter
        }
        mUserChargeQuickAdapter.apply {
            // Only taps on this child view reach onItemChildClick, so the rest of the item cell
            // does not change the selection.
            addChildClickViewIds(R.id.constraintLayout_chargeView)
            setOnItemChildClickListener(this@BookCurrencyPrepaidBottomDialogFragment)
        }

        // The receiver registered here is unregistered in onDestroy; if there is no context,
        // nothing is registered.
        localBroadcastManager = context?.let { LocalBroadcastManager.getInstance(it) }
        val intentFilter = IntentFilter()
        intentFilter.addAction("com.example.broadcasttest.LOCAL_BROADCAST")
        localReceiver = LocalReceiver()
        localBroadcastManager?.registerReceiver(localReceiver!!, intentFilter)

        // Reacts to the codes passed to startFlashOrSimpleLogin: 2000000 from the login link,
        // 2000001 from startPay and 2000002 from the wallet link.
        OperationEvent.chargeDialogLoginChanged.observe(this, Observer {
            when (OperationEvent.chargeDialogLoginChanged.value) {
                2000000 -> {
                    // After login, the balance is re-read first, so the comparison below uses the
                    // logged-in account.
                    viewModel.getMyUserAccountInfo {
                        EventBus.getDefault().post(RefreshEvent.REFRESH_MY_ACCOUNTINFO)
                        // With subscribePrice 50 and a balance of 30 the list is reloaded; with a
                        // balance of 80 the dialog closes; with no price argument the default is
                        // 0, so any non-negative balance closes it.
                        if (subscribePrice > AccountBean.sbBalance.toDouble()) {//余额不足时刷新充值列表，否则关闭
                            loadChargeList()
                        } else {
                            dismiss()
                        }
                    }
                    // Resetting to 0 means a later observation does not run the same branch again
                    // for one login.
                    OperationEvent.chargeDialogLoginChanged.value = 0
                }
                2000001 -> {
                    // Resumes the interrupted purchase when the stored paid flag is 0; otherwise
                    // it only compares the balance as in the first branch.
                    if (MMKVUserManager.getInstance().getUserIsUserPay() == 0) {
                        setCreateOrderData()
                    } else if (subscribePrice > AccountBean.sbBalance.toDouble()) {//余额不足时刷新充值列表，否则关闭
                        loadChargeList()
                    } else {
                        dismiss()
                    }
                    OperationEvent.chargeDialogLoginChanged.value = 0
                }
                2000002 -> {
                    ARouter.getInstance().build("/app/MyWallet").run {
                        val bundle = Bundle()
                        bundle.putString("from_page", mFromPage)
                        bundle.putString("from_card", ApplogReportUtils.CHONGZHI_TC)
                        with(bundle)
                        navigation()
                    }
                    OperationEvent.chargeDialogLoginChanged.value = 0
                }
            }
        })
        ApplogReportUtils.instance.tcExposure(ApplogReportUtils.CHONGZHI_TC)//上报弹窗曝光
    }

    private var localBroadcastManager: LocalBroadcastManager? = null
    private var localReceiver: LocalReceiver? = null
    private val subscribePrice by lazy { argument("subcribePrice", 0) }//订阅金额

    /**
     * Loads the account info and the charge list on each data load; the account callback does
     * nothing here.
     */
    override fun loadData(needRefresh: Boolean) {
        super.loadData(needRefresh)
        viewModel.getMyUserAccountInfo {}
        loadChargeList()
    }

    override fun onClick(v: View?) {
        if (v != null) {
            // Both pay buttons store payType before startPay, because the order and contract calls
            // read it.
            AppTool.singleClick(v) {
                when (v.id) {
                    R.id.wxPayLl -> {
                        payType = 1
                        startPay()
                    }
                    R.id.aliPayLl -> {
                        payType = 2
                        startPay()
                    }
                    R.id.moreTv -> {//我的钱包
                        // Logged-in users go straight to the wallet; others log in with code
                        // 2000002, and the observer then opens the same wallet route.
                        if (AccountBean.userLogin == 1) {
                            ARouter.getInstance().build("/app/MyWallet").run {
                                val bundle = Bundle()
                                bundle.putString("from_page", mFromPage)
                                bundle.putString("from_card", ApplogReportUtils.CHONGZHI_TC)
                                with(bundle)
                                navigation()
                            }
                        } else {
                            startFlashOrSimpleLogin(2000002)
                        }
                    }
                    R.id.textView_chargeFeedback -> {
                        // The stored feedback flag picks the route: 1 opens MyFeed, any other
                        // value opens HelpFeed.
                        if (MMKVUserManager.getInstance().getUserIsFeedBack() == 1) {
                            ARouter.getInstance().build("/app/MyFeed").navigation()
                        } else {
                            ARouter.getInstance().build("/app/HelpFeed").navigation()
                        }
                    }
                    R.id.loginTv -> startFlashOrSimpleLogin(2000000)
                    R.id.closeIv -> {
                        UserUtils.isLogin()
                        dismiss()
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        // Removes the receiver registered in initView, so no broadcast reaches a destroyed
        // fragment.
        localReceiver?.apply {
            localBroadcastManager?.unregisterReceiver(this)
        }
        localBroadcastManager = null
        super.onDestroy()
    }

    /**
     * Keeps a single selection: every item is cleared, the tapped one is marked, and the whole
     * grid is redrawn before the WeChat button is re-evaluated.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val list = adapter.data as MutableList<UserAccountChargeBean>
        list.forEach { it.selected = false }
        list[position].selected = true
        mUserChargeQuickAdapter.notifyDataSetChanged()
        selectedCharge = list[position]
        refreshWxPayEnabled()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so a signing started in another app is picked up on return; the
        // callback marks VIP and refreshes.
        viewModel.checkSign {
            //检查签约信息
            MMKVUserManager.getInstance().saveUserIsBuyVip(1)//vip状态存在更改
            updatePageInfo()
        }
    }

    /**
     * The WeChat branch only launches payment; the Alipay branch checks the order with flag 2 in
     * its callback and then applies the result.
     */
    fun createOrder(itemType: String, goodsId: String, vipId: Int) {
        viewModel.createOrder(itemType, payType.toString(), goodsId, vipId) {
            if (payType == 1) {
                mPaymentHelper.startWechatPay(it)
            } else if (payType == 2) {
                mPaymentHelper.startAliPay(it) {
                    viewModel.checkOrder(itemType, 2) {
                        setCheckOrderData(it)
                    }
                }
            }
        }
    }

    /**
     * Item type 3 is reported as a VIP purchase with vipId and sets the VIP flag; any other type
     * is reported as coins with rechargeId.
     */
    fun setCheckOrderData(bean: UserCrashBean) {
        if (selectedCharge?.itemType == 3) {
            reportPaySuccess(bean, selectedCharge?.vipId.toString(), ApplogReportUtils.VIP_GOODS)
            MMKVUserManager.getInstance().saveUserIsBuyVip(1)//vip状态存在更改
        } else {
            reportPaySuccess(bean, selectedCharge?.rechargeId?.toString(), ApplogReportUtils.COIN_GOODS)
        }
        updatePageInfo()
    }

    fun setCreateOrderData() {
        if (payType == 1) {
            // The install check only runs when the WeChat API object exists; a missing app stops
            // with a toast before any order.
            ActivityMgr.mWxApi?.apply {
                if (!this.isWXAppInstalled) {
                    ToastUtils.showShort(getString(R.string.wx_no_install_tips))
                    return
                }
            }
        }
        // A null or unknown itemType falls through without doing anything.
        when (selectedCharge?.itemType) {
            1 -> {//充值
                createOrder("1", selectedCharge?.rechargeId.toString(), -1)
            }
            2 -> {//签约
                signContract()
            }
            3 -> {//开通
                // A member who already has the recurring monthly plan gets an explanatory dialog,
                // and no VIP order is created.
                if (MMKVUserManager.getInstance().getUserIsMemberSign() == 1) {//是连续包月用户
                    context?.let {
                        val dialog: SingleDialogFragment = SingleDialogFragment()
                        val bundle = Bundle()
                        bundle.putString(
                            "content", it.resources.getString(R.string.pay_vip_fail_tips)
                        )
                        dialog.arguments = bundle
                        dialog.show(childFragmentManager, "PayVipDialogFragment")
                    }
                    return
                }
                // A VIP order sends an empty goodsId and the item's vipId, while a recharge order
                // sends rechargeId with vipId -1.
                createOrder("3", "", selectedCharge?.vipId!!)
            }
        }
    }


    /**
     * Repeats the app-installed checks for both wallets, then asks the view model for a contract
     * using payType and the item's vipId.
     */
    fun signContract() {
        if (payType == 1) {
            ActivityMgr.mWxApi?.apply {
                if (!this.isWXAppInstalled) {
                    ToastUtils.showShort(getString(R.string.wx_no_install_tips))
                    return
                }
            }
        }
        if (payType == 2) {
            val alipayInstalled = aliPayInstalled(context)
            if (!alipayInstalled) {
                ToastUtils.showShort(getString(R.string.alipay_no_install_tips))
                return
            }
        }
        selectedCharge?.apply {
            viewModel.circleSign(payType.toString(), vipId.toString()) {
                startAliSignContract(it)
            }
        }
    }


    /**
     * Opens the agreement URL with an external view intent; a null or empty URL does nothing.
     */
    fun startAliSignContract(bean: UserSignContractBean) {
        if (!bean.agreementUrl.isNullOrEmpty()) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(bean.agreementUrl))
            startActivity(intent)
        }
    }

    /**
     * Item type 1 maps to "1" and 3 to "3"; type 2 or a missing selection also yields "1".
     */
    private val payTypeCode
        get() = when (selectedCharge?.itemType) {
            1 -> "1"//充值
            3 -> "3"//会员
            else -> {
                "1"//充值
            }
        }

    /**
     * Without a context the login screen is not started.
     */
    fun startFlashOrSimpleLogin(type: Int) {
        context?.let { startFlashOrSimpleLogin(it, "", type) }
    }

    /**
     * Reports the pay-button click before any checks, so even a rejected attempt is counted.
     */
    fun startPay() {//开通充值和签约接口一样校验
        ApplogReportUtils.instance.modularClick(ApplogReportUtils.PAY_BUTTON, ApplogReportUtils.CHONGZHI_TC)
        if (selectedCharge == null) {
            ToastUtils.showShort(getString(R.string.no_select_book_currency_recharge_tips))
            return
        }
        // Logged-in users, or configurations that allow paying without login, create the order
        // now; others log in with code 2000001, and the observer resumes from there.
        if (AccountBean.userLogin == 1 || MMKVUserManager.getInstance().noLoginCharge()) {//如果已登陆或开启未登录可以充值，接着走创建订单逻辑
            setCreateOrderData()
        } else {
            startFlashOrSimpleLogin(2000001)//开启登陆才能充值:跳转登陆
        }
    }

    /**
     * Marks the user as having paid and shows the success toast before the balance is known.
     */
    fun updatePageInfo() {
        MMKVUserManager.getInstance().saveUserIsUserPay(1)
        ToastUtils.showCustomShort(R.layout.main_toast_pay_success_view)
        //更新金额充足或余额状态:获取我的个人信息
        viewModel.getMyUserAccountInfo {
            //通知更新用户信息
            EventBus.getDefault().post(RefreshEvent.REFRESH_MY_ACCOUNTINFO)
            if (subscribePrice > AccountBean.sbBalance.toDouble()) {//余额不足时刷新充值列表
                loadChargeList()
            } else {
                dismiss()
            }
        }
    }

    //刷新充值列表
    fun loadChargeList() {
        viewModel.getCoinAndVipRecharge {
            // An empty result keeps the previous selection but still clears the grid; a non-empty
            // one preselects the first item.
            if (it.size > 0) {
                selectedCharge = it[0]
                refreshWxPayEnabled()
            }
            mUserChargeQuickAdapter.setList(it)
        }
    }


    fun refreshWxPayEnabled() {
        // Enabled when nothing is selected or the item type is not 2.
        bindingView.wxPayLl.isEnabled = selectedCharge == null || selectedCharge?.itemType != 2//连续包月不能用微信支付
    }

    /**
     * Any matching local broadcast checks the order with flag 1, using payTypeCode as the item
     * type, then applies the result as the Alipay path does.
     */
    inner class LocalReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            viewModel.checkOrder(payTypeCode, 1) { setCheckOrderData(it) }
        }
    }

    /**
     * 上报充值支付成功
     */
    private fun reportPaySuccess(bean: UserCrashBean, goodsId: String?, goodsType: String) {
        // totalFee is parsed to a float, becoming null when it is missing or not numeric.
        ApplogReportUtils.instance.paySuccess(
                bean.isFirstRecharge,
                goodsType,
                goodsId,
                bean.totalFee?.toFloatOrNull(),
                UserUtils.getPayMethod(payType),//1微信 2支付宝
                ApplogReportUtils.CHONGZHI_TC
        )
    }
}
