/*
 * Shows the user's account balance on an income screen with author or illustrator wording, chosen
 * by the "type" extra. Account info is requested when the screen starts, cached through
 * MMKVUserManager and written to the balance view. Later account beans posted on EventBus refresh
 * the same field and view. The screen is registered with EventBus from onCreate until onDestroy.
 * The cash button opens UserCashActivity with the current balance.
 */
package com.selnerex.panda.ui.user.activity.work

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import butterknife.BindView
import butterknife.OnClick

import com.tellefen.common.network.user.UserHttpClient
import com.tellefen.common.utils.JsonUtils
import com.tellefen.model.user.UserAccountInfoOldBean
import com.selnerex.config.tool.manager.MMKVUserManager
import com.selnerex.panda.R
import com.selnerex.panda.fishballbase.BaseActivity
import com.selnerex.panda.ui.user.activity.illustration.UserCashActivity

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class UserWorkIncomeActivity : BaseActivity<Any?>() {
    private var mUserAccountInfoOldBean: UserAccountInfoOldBean? = null
    /**
     * 0 selects the author title and reward_tips1; any other value of the "type" extra selects the
     * illustrator title and reward_tips2.
     */
    private var mType = 0


    /**
     * Filled by ButterKnife binding; both bound views are null-checked before each use.
     */
    @JvmField
    @BindView(R.id.textView_accountNum)
    var textViewAccountNum: TextView? = null

    @JvmField
    @BindView(R.id.textView_rewardTips)
    var textViewRewardTips: TextView? = null


    override fun getLayoutId(): Int {
        return R.layout.user_work_income_activity

    }


    /**
     * Requests account info at start; the response arrives in onSuccessful.
     */
    override fun initData() {
        UserHttpClient.getInstance().getUserAccountInfo(this, listCompositeDisposable, this, false)
    }

    override fun initView() {
        if (intent != null) mType = intent.getIntExtra("type", 0)
        if (mType == 0) {
            setTitleContent(R.drawable.main_black_back_icon, getString(R.string.author_shares_prize), "")
            if (textViewRewardTips != null) textViewRewardTips!!.text = getString(R.string.reward_tips1)
        } else {
            setTitleContent(R.drawable.main_black_back_icon, getString(R.string.lllustrator_income_sharing), "")
            if (textViewRewardTips != null) textViewRewardTips!!.text = getString(R.string.reward_tips2)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    public override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Every successful response is parsed as UserAccountInfoOldBean, without checking
     * operationCode. It is cached in MMKVUserManager and its balance is shown, with a null balance
     * shown as an empty string.
     */
    override fun onSuccessful(response: Any?, operationCode: Int, listKeyValue: Map<*, *>?) {
        mUserAccountInfoOldBean = JsonUtils.getBeanForJson(response, UserAccountInfoOldBean::class.java)
        MMKVUserManager.getInstance().saveUserAccountInfo(mUserAccountInfoOldBean)
        if (textViewAccountNum != null) textViewAccountNum!!.text = if (mUserAccountInfoOldBean?.accountBalance != null) mUserAccountInfoOldBean?.accountBalance else ""
    }

    /**
     * Only a click on textView_cashBtn does anything; other ids fall to the empty branch. The
     * balance passed on is null if the click comes before the account response.
     */
    @OnClick(2131363691, 2131363277, 2131363308)
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.textView_cashBtn -> {
                val it = Intent(this, UserCashActivity::class.java)
                it.putExtra("account_balance", mUserAccountInfoOldBean?.accountBalance)
                startActivity(it)
            }
            else -> {}
        }
    }

    /**
     * Receives account beans posted on the default EventBus while the screen is registered. MAIN
     * thread mode delivers them on the UI thread, so the TextView can be set directly. Null events
     * are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshEventBus(userAccountInfoBean: UserAccountInfoOldBean?) {
        if (userAccountInfoBean != null) {
            MMKVUserManager.getInstance().saveUserAccountInfo(userAccountInfoBean)
            this.mUserAccountInfoOldBean = userAccountInfoBean
            if (textViewAccountNum != null) textViewAccountNum!!.text = if (userAccountInfoBean.accountBalance != null) userAccountInfoBean.accountBalance else ""
        }
    }
}
