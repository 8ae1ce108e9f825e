/*
 * Shows the reading reward list and lets a signed-in user claim rewards. initView binds the view
 * model and builds the adapter with its click handler. loadData then asks the view model for the
 * remaining read time and the reward list. The list callback switches to a grid and hands the list
 * to the adapter. The click handler reads the view model's currencyList by adapter position, so
 * that list must be in the same order as the adapter's data.
 */
package com.tellefen.usercenter.activity

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.facade.annotation.Route
import com.tellefen.common.flash.startFlashOrSimpleLogin
import com.tellefen.common.utils.UserUtils
import com.tellefen.common.utils.manager.MMKVUserManager
import com.tellefen.model.libraries.signin.UserReadReward
import com.tellefen.usercenter.R
import com.tellefen.usercenter.adapter.ReadingGiveCoinsAdapter
import com.tellefen.usercenter.databinding.ReadingGiveCoinsActivityBinding
import com.tellefen.usercenter.dialog.ReadingRewardDialogFragment
import com.tellefen.usercenter.viewmodel.ReadingGiveCoinsViewModel
import com.selnerex.config.activity.BaseBarActivity
import com.selnerex.config.tool.AppTool.singleClick
import com.selnerex.config.tool.showToast

import com.gyf.immersionbar.ImmersionBar

import org.koin.android.viewmodel.ext.android.viewModel

/**
 * @description: 阅读奖励页面
 */

@Route(path = "/userCenter/ReadingGiveCoins")
class ReadingGiveCoinsActivity : BaseBarActivity<ReadingGiveCoinsActivityBinding>() {


    /**
     * Hides the base class toolbar; back navigation instead goes through the iv_back case in
     * onClick.
     */
    override var showToolBar: Boolean = false

    val mViewModel: ReadingGiveCoinsViewModel by viewModel()
    override fun getLayoutId(): Int {
       return R.layout.reading_give_coins_activity
    }

    override fun initView() {
         bindingView.vm = mViewModel
        bindingView.presenter = this
         bindingView.lifecycleOwner = this
        giveCoinsAdapter = ReadingGiveCoinsAdapter(R.layout.reading_give_coins_item)
        // Users who are not logged in are sent to login unless noLoginCharge lets them through. A
        // rewardState of 1 only shows a toast. A rewardState of 2 claims the item by its sort (0
        // when null) and, in the callback, opens the dialog with the item's rewardCount (0 when
        // null). Any other state does nothing.
        giveCoinsAdapter!!.setOnItemClickListener{adapter, view, i ->
            if (UserUtils.isLogin() || MMKVUserManager.getInstance().noLoginCharge()) {
                if (mViewModel.currencyList != null) {
                    if (mViewModel.currencyList!![i].rewardState == 1) {
                        showToast(getString(R.string.duration_not_reached_text))
                    } else if(mViewModel.currencyList!![i].rewardState == 2){
                        mViewModel.getreadRewardReceive(mViewModel.currencyList!![i].sort?:0) {
                            val readingRewardDialogFragment = ReadingRewardDialogFragment()
                            var bundle = Bundle()
                            bundle.putInt("rewardCount",mViewModel.currencyList!![i].rewardCount?:0)
                            readingRewardDialogFragment.arguments = bundle
                            readingRewardDialogFragment.show(supportFragmentManager,"ReadingRewardDialogFragment")
                        }
                    }
                }

            } else {
                startFlashOrSimpleLogin(this, "", 1)
            }

        }
       // Temporary layout; the reward list callback in loadData replaces it with a grid.
       bindingView.recyclerView.layoutManager = LinearLayoutManager(mContext)
       bindingView.recyclerView.adapter = giveCoinsAdapter
    }
    private var giveCoinsAdapter: ReadingGiveCoinsAdapter? = null
    override fun loadData(isRetry: Boolean) {
        mViewModel.getReadTimeSurplus()
        mViewModel.getReadRewardList() {
            if (it is MutableList<UserReadReward>) {
                // Ends as the last index whose rewardState is 1, or 0 if there is none; for
                // example, states [2, 1, 1, 0] give 2.
                var position = 0
                it.forEachIndexed { index, userReadReward ->
                    if (userReadReward.rewardState == 1) {
                        position = index
                    }
                }
                // The span count equals the item count, at least 1, so every reward sits in a single row.
                bindingView.recyclerView.layoutManager = GridLayoutManager(mContext, it.size.coerceAtLeast(1))
                // Gives the adapter the index found above before setNewInstance supplies the
                // items.
                giveCoinsAdapter?.getNotGetCurrencyPosition(position)
                giveCoinsAdapter?.setNewInstance(it)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Requests dark status bar icons for this screen.
        ImmersionBar.with(this).statusBarDarkFont(true).init()

    }

    override fun onClick(v: View?) {
        super.onClick(v)
        // Inside singleClick, only the back button id is handled.
        v?.singleClick {
            when (v.id) {
                R.id.iv_back -> finish()

            }
        }
    }

}
