/*
 * Lets the user pick one withdrawal tier from a refreshable list and request a cash-out through
 * MyProfitViewModel, keeping the chosen amount and selection flag in activity fields that are
 * reset after each success or refresh. Binding starts in beginBindWeiXin or beginBindZfb, which
 * ask the view model for the bind state. State 1 goes straight to setBindSuccessView, and other
 * states except 100 show a tips dialog that can lead to a confirm dialog calling bindWx or bindZfb
 * by mType. A successful bind re-submits the cash-out with the stored amount, and result code 1
 * runs setCashSuccess, which clears the selection and refreshes a preceding MyProfitActivity.
 */
package com.tellefen.usercenter.activity

import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.tellefen.model.user.UserCashInfoBean
import com.tellefen.model.user.UserCheckBindBean
import com.tellefen.usercenter.R
import com.tellefen.usercenter.databinding.UserCashActivityBinding
import com.tellefen.usercenter.viewmodel.MyProfitViewModel
import com.selnerex.config.activity.BaseBarActivity
import com.selnerex.config.dialog.SelectDialogFragment
import com.selnerex.config.dialog.SingleDialogFragment
import com.selnerex.config.global.bean.AccountBean
import com.selnerex.config.tool.ActivityMgr
import com.selnerex.config.tool.showToast
import com.selnerex.reading.adapter.CashTabItemAdapter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import org.koin.android.viewmodel.ext.android.viewModel

@Route(path = "/userCenter/MyCash")
class CashActivity : BaseBarActivity<UserCashActivityBinding>(), OnItemChildClickListener,
    OnRefreshListener {

    /**
     * Created in initView over the view model's own list, so it stays null before then and every
     * use goes through a safe call.
     */
    private var cashTabItemAdapter: CashTabItemAdapter? = null

    //提现价格
    private var mCashPrice:Double = 0.0
    /**
     * True while a tier is checked; onClick uses it only to choose which toast explains a blocked
     * submission.
     */
    private var mIsSelect:Boolean = false

    /**
     * Resolved lazily through Koin, so the same view model instance backs the adapter list, the
     * binding and every request here.
     */
    val mViewModel by viewModel<MyProfitViewModel>()

    //记录微信 支付宝操作
    internal var mType: Int = 0

    /**
     * Runs after any successful bind and submits the cash-out with whatever mCashPrice holds at
     * that moment, without the checks that onClick applies.
     */
    internal fun setBindSuccessView(){
        showToast(getString(R.string.main_bind_success_txt))
        // Code 100 returns silently, code 1 runs setCashSuccess, and any other code does nothing
        // here.
        mViewModel.applyCash(mCashPrice){ isSuccess, resultCode, data ->
            if(resultCode == 100){
                return@applyCash
            }
            if (resultCode == 1){
                setCashSuccess()
            }
        }
    }

    /**
     * Resets every tier to unchecked and zeroes mCashPrice and mIsSelect, so the next onClick is
     * blocked until a new tier is picked.
     */
    private fun setCashSuccess(){
        mViewModel.getUserAccoutnInfo()
        mViewModel.cashDataList.filterNotNull().forEach {
            it.isCheck = false
        }
        cashTabItemAdapter?.notifyDataSetChanged()
        mViewModel.isCanMinCash.set(false)
        mIsSelect = false
        mCashPrice = 0.0
        val singleDialogFragment = SingleDialogFragment()
        val bundle = Bundle()
        bundle.putString("content", resources.getString(R.string.user_cash_success_txt))
        singleDialogFragment.arguments = bundle
        singleDialogFragment.show(supportFragmentManager, "CashSuccessDialog")
        // Only a MyProfitActivity directly below this screen in ActivityMgr is told to refresh its
        // detail list; any other activity is left alone.
        val beforeActivity = ActivityMgr.previousActivity()
        if(beforeActivity is MyProfitActivity){
            beforeActivity.refreshProfitDetailList()
        }
    }

    /**
     * The message is a prefix, the user name and a suffix chosen by mType; a null userName is
     * appended by StringBuilder as the text "null".
     */
    private fun setChangeBindConfirmView(userName:String?,code:String,unionid:String){
        val selectDialogFragment = SelectDialogFragment()
        val bundle = Bundle()
        bundle.putString("content", StringBuilder()
            .append(resources.getString(R.string.main_changebind_content))
            .append(userName)
            .append(if(mType == 0) resources.getString(R.string.main_changebind_content_wx) else resources.getString(R.string.main_changebind_content_zfb))
            .toString())
        bundle.putString("confirm", resources.getString(R.string.main_confirm_txt))
        bundle.putString("cancel", resources.getString(R.string.main_cancel_txt))
        selectDialogFragment.arguments = bundle
        // A false flag from the dialog closes it without binding, while true binds the account
        // whose kind mType selects.
        selectDialogFragment.select = setSelect@{
            if(!it){
                return@setSelect
            }
            if (mType == 0){
                mViewModel.bindWx(code,unionid) { isSuccess, bean ->
                    if (isSuccess){
                        setBindSuccessView()
                    }
                }
                return@setSelect
            }

            // This branch passes only code; unionid is not used for this kind of bind.
            mViewModel.bindZfb(code){ isSuccess, bean ->
                if (isSuccess){
                    setBindSuccessView()
                }
            }
        }
        selectDialogFragment.show(supportFragmentManager,"ChangBindDialog")
    }

    /**
     * State 100 does nothing and 1 counts as already bound; any other state shows the current user
     * name plus its coin and arch balances before offering a change of binding.
     */
    private fun setCheckBindView(checkBindBean:UserCheckBindBean,code:String,unionid:String){
        if(checkBindBean.state == 100){
            return
        }
        if(checkBindBean.state == 1){
            setBindSuccessView()
        } else
        {
            val selectDialogFragment = SelectDialogFragment()
            val bundle = Bundle()
            bundle.putString("content", StringBuilder()
                .append(if(mType == 0) resources.getString(R.string.main_bind_wx_tips) else resources.getString(R.string.main_bind_zfb_tips))
                .append(checkBindBean.user_name)
                .append(if(mType == 0) resources.getString(R.string.main_unbind_wx_tips) else resources.getString(R.string.main_unbind_zfb_tips))
                .append(resources.getString(R.string.main_bind_content1))
                .append(checkBindBean.coin_balance)
                .append(resources.getString(R.string.main_bind_content2))
                .append(checkBindBean.arch_balance)
                .append(resources.getString(R.string.main_bind_content3))
                .toString())
            bundle.putString("confirm", resources.getString(R.string.main_cancl_bind_txt))
            bundle.putString("cancel", resources.getString(R.string.main_unbind_txt))
            selectDialogFragment.arguments = bundle
            // The reverse of the confirm dialog: true returns, and only false opens the
            // change-bind confirmation, so changing a binding takes two dialogs in a row.
            selectDialogFragment.select = setSelect@{
                if(it){
                    return@setSelect
                }
                setChangeBindConfirmView(checkBindBean.user_name,code,unionid)
            }
            selectDialogFragment.show(supportFragmentManager,"BindThirdTipsDialog")
        }
    }

    /**
     * openId travels on as the code argument, so bindWx later receives it together with unionid.
     */
    fun beginBindWeiXin(unionid:String,openId:String){
        mViewModel.checkBindWx(openId,unionid) { isSuccess, bean ->
            if (bean == null) {
                return@checkBindWx
            }
            setCheckBindView(bean,openId,unionid)
        }
    }

    /**
     * An empty unionid is passed since this path never reaches bindWx while mType is not 0.
     */
    fun beginBindZfb(code:String){
        mViewModel.checkBindZfb(code) { isSuccess, bean ->
            if (bean == null) {
                return@checkBindZfb
            }
            setCheckBindView(bean,code,"")
        }
    }

    private fun thirdLogin(fromStr:String){

    }

    override fun getLayoutId(): Int {
        return R.layout.user_cash_activity
    }

    /**
     * Only taps on textView_cashTabText in each tier row reach onItemChildClick; pull-to-refresh
     * goes to onRefresh.
     */
    override fun initView() {
        setTitleContent(centerTitle = this.getString(R.string.user_cash_txt))
        bindingView.lifecycleOwner = this
        bindingView.presenter = this
        bindingView.ac = AccountBean
        bindingView.vm = mViewModel
        cashTabItemAdapter = CashTabItemAdapter(R.layout.user_cash_tab_item,mViewModel.cashDataList)
        bindingView.recyclerViewCashList.adapter = cashTabItemAdapter
        cashTabItemAdapter?.addChildClickViewIds(R.id.textView_cashTabText)
        cashTabItemAdapter?.setOnItemChildClickListener(this@CashActivity)
        //不需要 加载更多
        bindingView.smartRefreshLayoutBaseList.setEnableLoadMore(false)
        bindingView.smartRefreshLayoutBaseList.setOnRefreshListener(this@CashActivity)
    }

    /**
     * Reloads the whole tier list whatever isRefresh is, then redraws the adapter in the callback.
     */
    override fun loadData(isRefresh:Boolean) {
        mViewModel.getCashAllData {
            cashTabItemAdapter?.notifyDataSetChanged()
        }
    }

    override fun onClick(v: View?){
        super.onClick(v)
        // Submission needs a nonzero price and a selected textViewCashWxBtn; with no tier chosen
        // the user sees the select-tier toast, and with a tier chosen but the button unselected
        // the account-failure toast.
        if(mCashPrice == 0.0 || !bindingView.textViewCashWxBtn.isSelected){
            if(!mIsSelect){
                showToast(getString(R.string.user_cash_select_gear_txt))
            } else {
                showToast(getString(R.string.user_cash_account_fail_txt))
            }
            return
        }

        mViewModel.applyCash(mCashPrice){ isSuccess, resultCode, data ->
            if(resultCode == 100){
                return@applyCash
            }
            if (resultCode == 1){
                setCashSuccess()
            }
        }
    }

    /**
     * item点击事件 选中或取消提现档位
     * 选中时记录提现金额，并根据余额判断是否可以提现
     */

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // A null item counts as checked, so tapping it takes the deselect branch instead of
        // reading a missing price.
        var beforeIsCheck = (mViewModel.cashDataList[position] as UserCashInfoBean?)?.isCheck ?: true
        mViewModel.cashDataList.filterNotNull().forEach {
            it.isCheck = false
        }
        // Tapping the checked tier clears the selection; tapping any other tier selects it alone,
        // since all checks were cleared above.
        if(beforeIsCheck){
            mCashPrice = 0.0
            (mViewModel.cashDataList[position] as UserCashInfoBean?)?.isCheck = false
            mViewModel.isCanMinCash.set(false)
            mIsSelect = false
        } else {
            mCashPrice = (mViewModel.cashDataList[position] as UserCashInfoBean?)?.price?.toDouble() ?: 0.0
            (mViewModel.cashDataList[position] as UserCashInfoBean?)?.isCheck = true
            val accountBlance = AccountBean.accountBalance.toDouble()
            // With balance 5.0 and price 10 the flag is false, and with balance 10 and price 10 it
            // is true; a zero balance always gives false, even for a price of 0.
            if(accountBlance >= ((mViewModel.cashDataList[position] as UserCashInfoBean?)?.price?.toDouble() ?: 0.0) && accountBlance != 0.0){
                mViewModel.isCanMinCash.set(true)
            } else {
                mViewModel.isCanMinCash.set(false)
            }
            mIsSelect = true
        }
        cashTabItemAdapter?.notifyDataSetChanged()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        //请求支付列表
        mViewModel.getCashAllData {
            // A refresh may replace the tiers, so the selection, stored price and submit flag are
            // all cleared after the new list arrives.
            bindingView.smartRefreshLayoutBaseList.closeHeaderOrFooter()
            mViewModel.isCanMinCash.set(false)
            cashTabItemAdapter?.notifyDataSetChanged()
            mIsSelect = false
            mCashPrice = 0.0
        }
    }
}
