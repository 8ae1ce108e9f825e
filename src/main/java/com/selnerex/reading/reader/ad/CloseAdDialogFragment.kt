/*
 * Dialog that offers to unlock auto reading or reading without ads. Its texts are chosen from the
 * account and ad settings in AccountBean and ADConfigs when the view is initialised. Every button
 * dismisses it; the left and right buttons first call the close and select callbacks supplied by
 * the caller.
 */
package com.selnerex.reading.reader.ad

import android.annotation.SuppressLint
import android.view.View
import com.tellefen.common.ad.ADConfigs
import com.selnerex.config.fragment.ShadowDialogFragment
import com.selnerex.config.global.bean.AccountBean
import com.selnerex.config.tool.AppTool
import com.selnerex.reading.R
import com.selnerex.reading.databinding.DialogFragmentClonseAdBinding

class CloseAdDialogFragment :
    ShadowDialogFragment<DialogFragmentClonseAdBinding>() {
    override fun getLayoutId(): Int = R.layout.dialog_fragment_clonse_ad

    /**
     * The width is a fixed fraction of the screen width, computed when the fragment is created.
     */
    override var dialogWidth: Int = (AppTool.getScreenWidth() * 0.6945f).toInt()

    @SuppressLint("SetTextI18n")
    override fun initView() {
        bindingView.presenter = this
        bindingView.lifecycleOwner = this

        // In every branch below, adTypeTv is visible exactly when accountState is -1.
        if (AccountBean.accountState == -1) {
            bindingView.adTypeTv.visibility = View.VISIBLE
        }else{

            bindingView.adTypeTv.visibility = View.GONE
        }

        bindingView.title.text = getString(R.string.unlock_auto_reading_text)
        //去开通vip
        if (AccountBean.memberType == 0) {

            if (AccountBean.accountState == -1) {

                bindingView.adTypeTv.visibility = View.VISIBLE
            }else{

                bindingView.adTypeTv.visibility = View.GONE
            }

            bindingView.contentTv.text = getString(R.string.open_membership_hint_first_text)
            bindingView.title.text = getString(R.string.unlock_auto_reading_text)
        }
        //开通vip会员去除广告
        if (AccountBean.feedAdType == 0) {

            if (AccountBean.memberType != 0) {

                if (AccountBean.accountState == -1) {
                    bindingView.adTypeTv.visibility = View.VISIBLE
                }else{

                    bindingView.adTypeTv.visibility = View.GONE
                }
                bindingView.contentTv.text = getString(R.string.open_membership_hint_second_text)
            } else {


                if (AccountBean.accountState == -1) {
                    bindingView.adTypeTv.visibility = View.VISIBLE
                }else{

                    bindingView.adTypeTv.visibility = View.GONE
                }
                bindingView.contentTv.text =
                    getString(R.string.watch_video_free_text) + "${ADConfigs.adUnLookBean.adUnlockNum}${if (ADConfigs.adUnLookBean.adPatter == 0) getString(
                        R.string.chapter_text
                    ) else getString(R.string.main_unit_minute) +getString(R.string.open_membership_hint_third_text)}"


            }
            bindingView.title.text = getString(R.string.ad_free_reading_text)
        }
    }

    /**
     * Set by the caller, as close is. The right button calls it before dismissing.
     */
    var select: (() -> Unit)? = null


    override fun onClick(v: View?) {
        super.onClick(v)
        if (v != null) {
            // singleClick wraps the handling; ad_type_tv and close_btn only dismiss.
            AppTool.singleClick(v) {
                when (v.id) {

                    R.id.ad_type_tv -> {
                        dismiss()
                    }

                    //关闭
                    R.id.textView_dialogLeftBtn -> {

                        close?.invoke()
                        dismiss()
                    }

                    R.id.textView_dialogRightBtn -> {
                        select?.invoke()
                        dismiss()
                    }

                    R.id.close_btn -> {
                        dismiss()
                    }
                }
            }
        }

    }


}
