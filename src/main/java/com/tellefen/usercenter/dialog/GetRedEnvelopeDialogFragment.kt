/*
 * Shows a red envelope banner: tapping the image opens the /userCenter/Activities route through
 * ARouter, and the close icon just dismisses. It keeps the base class's cancel settings and has no
 * callbacks, so callers learn nothing about which choice was made.
 */
package com.tellefen.usercenter.dialog

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.tellefen.usercenter.R
import com.tellefen.usercenter.databinding.DialogFragmentGetRedEnvelopeBinding
import com.selnerex.config.fragment.ShadowDialogFragment
import com.selnerex.config.tool.AppTool

class GetRedEnvelopeDialogFragment : ShadowDialogFragment<DialogFragmentGetRedEnvelopeBinding>() {




    override fun getLayoutId(): Int = R.layout.dialog_fragment_get_red_envelope



    override var dialogWidth: Int = (AppTool.getScreenWidth() * 0.9666f).toInt()


    override fun initView() {
        bindingView.lifecycleOwner = this
        bindingView.presenter = this
    }

    override fun onClick(view: View?) {
        super.onClick(view)
        if (view != null) {
            AppTool.singleClick(view) {
                 when (view.id) {
                    R.id.bgIv -> {
                        // Navigates before dismissing, so it uses the fragment's context while the
                        // fragment is still attached.
                        ARouter.getInstance().build("/userCenter/Activities").navigation(context)
                        dismiss()
                    }
                     R.id.closeIv-> {
                       dismiss()
                    }
                }
            }
        }
    }


}
