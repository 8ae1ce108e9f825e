/*
 * A DialogFragment that confirms a reward was claimed, built from the UserReadRewardReceive it is
 * given. onCreateView sets dark status-bar text and inflates the layout. onStart makes the window
 * transparent and wrap-content. onViewCreated fills in the reward text and wires the button. That
 * button opens the wallet route with a from_page marker, finishes the host activity and closes the
 * dialog.
 */
package com.selnerex.panda.ui.libraries.dialog

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.alibaba.android.arouter.launcher.ARouter
import com.bytedance.applog.tracker.Tracker
import com.tellefen.common.utils.report.ApplogReportUtils
import com.tellefen.model.libraries.signin.UserReadRewardReceive
import com.selnerex.panda.R
import com.gyf.immersionbar.ImmersionBar

/**
 * 领取奖励成功时，弹出的dialog
 */
class GetGiftSuccessDialogFragment(var userReceiveBean: UserReadRewardReceive): DialogFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        ImmersionBar.with(this).statusBarDarkFont(true, 0.0f).init()
        return inflater.inflate(R.layout.get_gift_success_dialog, container, false)
    }

    override fun onStart() {
        super.onStart()
        // The window is adjusted in onStart because the dialog's window exists by then. The
        // transparent background lets the layout's own background show, and wrap-content sizes the
        // window to that layout.
        dialog?.window?.let { window ->
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initClickListener()
    }

    private fun initClickListener() {
        requireView().findViewById<View>(R.id.v_get_benefits_btn).setOnClickListener { view ->
            Tracker.onClick(view)
            ARouter.getInstance().build("/app/MyWallet").with(
                Bundle().apply {
                    putString("from_page", ApplogReportUtils.SHUJIA_YM)
                }
            ).navigation()
            // The button closes the screen that showed the dialog as well as the dialog, after
            // starting the wallet navigation.
            activity?.finish()
            dismiss()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initView() {
        // The count is shown directly followed by a unit string. For example, a rewardCount of 20
        // with rewardType "1" shows 20 plus the money text. Any other rewardType, including null,
        // uses the coin text, since the == comparison is null-safe.
        requireView().findViewById<TextView>(R.id.tv_get_gift_num).text = "${userReceiveBean.rewardCount}${getString(
                if(userReceiveBean.rewardType == "1") R.string.main_book_money_txt
                else R.string.main_book_coin_txt
            )}"
    }
}
