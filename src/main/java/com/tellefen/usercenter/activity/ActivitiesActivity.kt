/*
 * Screen where the user picks a task option from a list, pays for it with WeChat or Alipay, and
 * then sees a payment-success dialog followed by a red-envelope dialog. initView binds the
 * ViewModel's LiveData to the views, and clicks and payment callbacks call back into the
 * ViewModel, so state flows ViewModel to observer to view. An Alipay result comes back through the
 * PaymentHelper callback. Order type 1, the type WeChat pay creates, is checked when a local
 * broadcast reaches LocalReceiver. EventBus and the receiver are registered in initView and must
 * be released in onDestroy, and the barrage view is paused and resumed with the activity
 * lifecycle.
 */
package com.tellefen.usercenter.activity

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.tellefen.common.flash.startFlashOrSimpleLogin
import com.tellefen.common.utils.PaymentHelper
import com.tellefen.common.utils.SizeUtils
import com.tellefen.common.utils.ToastUtils
import com.tellefen.usercenter.R
import com.tellefen.usercenter.databinding.UsercenterActivitiesActivityBinding
import com.tellefen.usercenter.dialog.ActivitiesPaySuccessDialogFragment
import com.tellefen.usercenter.dialog.ActivitiesRedEnvelopeDialogFragment
import com.tellefen.usercenter.dialog.TaskInterruptDialogFragment
import com.tellefen.usercenter.viewmodel.ActivitiesViewModel
import com.selnerex.config.activity.BaseNoToolBarActivity
import com.selnerex.config.tool.ActivityMgr
import com.selnerex.config.tool.RefreshEvent
import com.selnerex.config.tool.UserUtils
import com.selnerex.config.tool.showToast
import com.selnerex.config.tool.toStringTwoFormat
import com.selnerex.reading.adapter.ActivitiesTaskAdapter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.android.viewmodel.ext.android.viewModel

/**
 * Description: 活动页面
 */
@Route(path = "/userCenter/Activities")
class ActivitiesActivity : BaseNoToolBarActivity<UsercenterActivitiesActivityBinding>(), OnItemClickListener {
    val mViewModel: ActivitiesViewModel by viewModel()

    /**
     * Created lazily on the first payment and bound to this activity; both payment paths share the
     * one instance.
     */
    val mPaymentHelper by lazy { PaymentHelper(this) }

    /**
     * Starts from whatever list the ViewModel holds at first access; later changes arrive through
     * the activitiesTaskList observer calling setList.
     */
    private val mTaskAdapter by lazy { ActivitiesTaskAdapter(R.layout.user_activities_select_task_item, mViewModel.activitiesTaskList.value) }

    override fun getLayoutId(): Int {
        return R.layout.usercenter_activities_activity
    }

    override fun initView() {
        bindingView.vm = mViewModel
        bindingView.presenter = this
        bindingView.lifecycleOwner = this

        // Paired with unregister in onDestroy; without it refreshEventBus would never receive
        // RefreshEvent.
        EventBus.getDefault().register(this)
        mLocalBroadcastManager = LocalBroadcastManager.getInstance(this)
        val intentFilter = IntentFilter()
        // Only local broadcasts with exactly this action reach LocalReceiver and trigger the order
        // check.
        intentFilter.addAction("com.example.broadcasttest.LOCAL_BROADCAST")
        mLocalReceiver = LocalReceiver()
        if (mLocalBroadcastManager != null) {
            mLocalBroadcastManager!!.registerReceiver(mLocalReceiver!!, intentFilter)
        }

        bindingView.progressDetailTv.setDescTextColor(R.color.color_FFFFFF)
        bindingView.progressDetailTv.setDescTextBold(true)
        bindingView.progressDetailTv.setDescTextSize(SizeUtils.dp2px(12f))
        bindingView.progressDetailTv.setDescOpTextSize(SizeUtils.dp2px(12f))
        bindingView.progressDetailTv.setDescOpDrawable(R.drawable.user_activities_shrink_up, R.drawable.user_activities_spread)
        bindingView.progressDetailTv.setDescOpTextColor(R.color.color_FFFFFF)

        bindingView.selectTaskRv.layoutManager = LinearLayoutManager(this)
        bindingView.selectTaskRv.adapter = mTaskAdapter

        // Retrying the multi-state view reloads only the status, not the task list.
        bindingView.multiStateView.addRetryListener { mViewModel.getActivitiesStatusInfo() }

        mViewModel.activitiesTaskList.observe(this, Observer {
            mTaskAdapter.setList(it)
        })
        mTaskAdapter.setOnItemClickListener(this)
        // Status 1 stops the barrage; any other value posts to the view so the work runs after it
        // is attached, then fetches random messages and adds each one.
        mViewModel.activitiesStatus.observe(this, Observer {
            if (it == 1) {
                bindingView.dmTextureView.getController()?.stop()
            } else {
                bindingView.dmTextureView.post {
                    mViewModel.getRandomDm {
                        it.forEach { dm ->
                            addDM(dm)
                        }
                    }
                }
            }
        })
        mViewModel.mInfoBean.observe(this, Observer {
            if (it == null) {
                return@Observer
            }
            // Continuity value 2 opens the interrupt dialog, whose retry calls
            // changeActivitiesStatus.
            if (it.isContinuity() == 2) {
                showTaskInterruptDialog()
            }
        })
        mViewModel.taskProgressText.observe(this, Observer {
            bindingView.progressDetailTv.setContent(it, TextView.BufferType.NORMAL, 2)
        })
        mViewModel.mAmountBean.observe(this, Observer {
            if (it == null) return@Observer
            // When the amount bean asks for it, the red envelope opens without any click.
            if (it.automaticPopDialog) {
                showActivitiesRedEnvelopeDialog()
            }
        })
        mViewModel.defUI.toastEvent.observe(this, Observer { showToast(it) })
    }

    /**
     * The hint flag is ignored; task options and status are requested on every load.
     */
    override fun loadData(hint: Boolean) {
        mViewModel.getTaskData()
        mViewModel.getActivitiesStatusInfo()
    }

    override fun onClick(view: View?) {
        super.onClick(view)
        when (view?.id) {
            R.id.btn_back -> finish()
            // Both payment buttons send logged-out users to login instead of creating an order.
            R.id.aliPayTv -> if (UserUtils.isLogin()) {
                aliPay()
            } else {
                startFlashOrSimpleLogin()
            }
            R.id.wxPayTv -> if (UserUtils.isLogin()) {
                wxPay()
            } else {
                startFlashOrSimpleLogin()
            }
            R.id.statusTv -> {
                mViewModel.mInfoBean.value?.let {
                    // Continuity 2 and 3 both change the status; any other value requests the
                    // amount only when isSuccess is not 1, e.g. continuity 1 with isSuccess 0
                    // calls getActivityAmount, isSuccess 1 does nothing.
                    when (it.isContinuity()) {
                        2 -> mViewModel.changeActivitiesStatus()
                        3 -> mViewModel.changeActivitiesStatus()
                        else -> {
                            if (it.isSuccess() != 1) mViewModel.getActivityAmount()
                        }
                    }
                }
            }
        }
    }

    /**
     * 微信支付
     */
    private fun wxPay() {
        // Without the WeChat API object or the installed app, no order is created and only a toast
        // is shown.
        if (ActivityMgr.mWxApi != null && ActivityMgr.mWxApi!!.isWXAppInstalled) {
            mViewModel.createActivityOrder(1) {
                mPaymentHelper.startWechatPay(it)
            }
        } else
            ToastUtils.showShort(R.string.wx_no_install_tips)
    }

    /**
     * 阿里支付
     */
    private fun aliPay() {
        // Type 2 marks an Alipay order: the order is created, payment starts with its result, the
        // payment callback checks order 2, and only after that check succeeds are account info
        // refreshed and the success dialog shown.
        mViewModel.createActivityOrder(2) {
            mPaymentHelper.startAliPay(it) {
                mViewModel.checkOrder(2) {
                    EventBus.getDefault().post(RefreshEvent.REFRESH_USER_ACCOUNTINFO)
                    showActivitiesPaySuccessDialog()
                }
            }
        }
    }

    /**
     * 显示 圈活动支付成功提示弹窗
     */
    fun showActivitiesPaySuccessDialog() {
        // The amount is fetched before the dialog appears, so the red envelope opened on close can
        // read a fresh mAmountBean.
        mViewModel.getActivityAmount(false) {
            val activitiesPaySuccessDialogFragment = ActivitiesPaySuccessDialogFragment()
            activitiesPaySuccessDialogFragment.close = { showActivitiesRedEnvelopeDialog() }
            activitiesPaySuccessDialogFragment.showAllowingStateLoss(supportFragmentManager, "ActivitiesPaySuccess")
        }
    }

    /**
     * 展示活动红包
     */
    fun showActivitiesRedEnvelopeDialog() {
        val amountBean = mViewModel.mAmountBean.value
        // Nothing is shown unless an amount bean exists and its isSuccess is 1.
        if (amountBean != null && amountBean.isSuccess() == 1) {
            val activitiesRedEnvelopeDialogFragment = ActivitiesRedEnvelopeDialogFragment()
            val bundle = Bundle()
            // A null price yields an empty string; otherwise the price string is parsed to Double
            // and passed through toStringTwoFormat.
            val priceStr = "${amountBean.price?.toDouble()?.let { toStringTwoFormat(it) } ?: ""}"
            bundle.putString("redEnvelopePrice", priceStr)
            activitiesRedEnvelopeDialogFragment.arguments = bundle
            // Closing the envelope reloads the status so the page reflects the new state.
            activitiesRedEnvelopeDialogFragment.close = { mViewModel.getActivitiesStatusInfo() }
            activitiesRedEnvelopeDialogFragment.showAllowingStateLoss(supportFragmentManager, "ActivitiesRedEnvelope")
        }
    }

    /**
     * 显示 任务完成异常提示
     */
    private fun showTaskInterruptDialog() {
        val dialog = TaskInterruptDialogFragment()
        dialog.retry = { mViewModel.changeActivitiesStatus() }
        dialog.showAllowingStateLoss(supportFragmentManager, "TaskInterrupt")
    }

    /**
     * 增加弹幕
     */
    @SuppressLint("InflateParams")
    private fun addDM(text: String) {
        // Inflated with no parent, hence the lint suppression; each message gets its own view.
        val view = LayoutInflater.from(this).inflate(R.layout.user_activities_barrage, null)
        view.findViewById<TextView>(R.id.barrageTv).text = text
        // If the controller is null the message is silently dropped.
        bindingView.dmTextureView.getController()?.add(null) { view }
    }

    /**
     * 设置弹幕 开始/停止
     */
    private fun settingDMViewStatus(startDM: Boolean) {
        // Called from onPause and onResume, so the barrage runs only while the screen is in the
        // foreground.
        if (startDM) {
            bindingView.dmTextureView.getController()?.resume()
        } else {
            bindingView.dmTextureView.getController()?.pause()
        }
    }

    /**
     * Listeners and the barrage controller are released before super.onDestroy so no callback
     * reaches a destroyed activity.
     */
    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        bindingView.dmTextureView.getController()?.destroy()
        if (mLocalReceiver != null && mLocalBroadcastManager != null) {
            mLocalBroadcastManager!!.unregisterReceiver(mLocalReceiver!!)
        }
        if (mLocalBroadcastManager != null) {
            mLocalBroadcastManager = null
        }
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        settingDMViewStatus(false)
    }

    override fun onResume() {
        super.onResume()
        settingDMViewStatus(true)
    }

    /**
     * 跳转闪验登录
     */
    private fun startFlashOrSimpleLogin() {
        startFlashOrSimpleLogin(this)
    }

    /**
     * Tapping the already selected position does nothing; a new position is checked, its
     * rechargeType and bookCurrencyCount are pushed to the ViewModel, and the previous item is
     * unchecked unless selectedPosition was -1.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (adapter) {
            is ActivitiesTaskAdapter -> {
                val item = adapter.getItem(position)
                if (position != adapter.selectedPosition) {
                    item.check = true
                    mViewModel.mRechargeType.value = item.rechargeType
                    mViewModel.mBookCurrencyCount.value = item.bookCurrencyCount
                    if (adapter.selectedPosition != -1) {
                        adapter.getItem(adapter.selectedPosition).check = false
                    }
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * Set in initView and cleared in onDestroy; the null checks guard calls made before or after
     * that window.
     */
    private var mLocalBroadcastManager: LocalBroadcastManager? = null
    var mLocalReceiver: LocalReceiver? = null

    inner class LocalReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Order type 1 matches the order wxPay creates; on success account info is refreshed
            // and the success dialog is chained as in the Alipay path.
            mViewModel.checkOrder(1) {
                EventBus.getDefault().post(RefreshEvent.REFRESH_USER_ACCOUNTINFO)
                showActivitiesPaySuccessDialog()
            }
        }
    }

    /**
     * Delivered on the main thread; only REFRESH_ACTIVITIES_STATUS reloads the status, and every
     * other event is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshEventBus(event: RefreshEvent) {
        when (event) {
            RefreshEvent.REFRESH_ACTIVITIES_STATUS -> mViewModel.getActivitiesStatusInfo()
            else -> {}
        }
    }
}
