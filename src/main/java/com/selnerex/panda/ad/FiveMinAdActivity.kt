/*
 * Screen without a toolbar that inflates activity_five_min_ad, leaves its view, data and result
 * hooks empty, and cancels its countdown timer when destroyed.
 */
package com.selnerex.panda.ad

import android.os.CountDownTimer

import com.selnerex.panda.R
import com.selnerex.panda.fishballbase.BaseActivity

class FiveMinAdActivity : BaseActivity<Any>() {

    override fun showToolBar(): Boolean {
        return false
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_five_min_ad
    }

    override fun initView() {
    }

    override fun initData() {
    }

    override fun onSuccessful(t: Any?, method: Int, params: Map<*, *>?) {
    }

    var mTimer: CountDownTimer? = null

    override fun onDestroy() {
        super.onDestroy()
        // Nothing is cancelled when mTimer is null.
        mTimer?.cancel()
    }
}
