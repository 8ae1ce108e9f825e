/*
 * When the view model reports that a phone number is already bound, shows a dialog with the
 * existing account's name and balances, built from a Bundle with title, content, confirm and
 * cancel keys. A false result from that dialog opens a second confirmation dialog, and a false
 * result there calls bindUsed on the activity's view model. Both dialogs are shown on the
 * activity's fragment manager, so the second one can only appear after the first has been
 * answered.
 */
package com.tellefen.login.view

import android.os.Bundle
import androidx.lifecycle.Observer
import com.tellefen.login.R
import com.tellefen.model.user.UserCheckBindingPhoneBean
import com.selnerex.config.dialog.SelectDialogFragment

/**
 * 绑定手机号出错时的提示回调
 */
class BindPhoneObserver(private val activity: LoginActivity) : Observer<UserCheckBindingPhoneBean> {

    override fun onChanged(t: UserCheckBindingPhoneBean) {
        val userBindDialog = SelectDialogFragment()
        val userBindArgs = Bundle()
        userBindArgs.putString(
            "title",
            activity.resources.getString(R.string.binding_tips_text)
        )
        // Both balances are turned into strings first, so dyn_bind_hint receives three string
        // arguments in the order name, coin balance, arch balance.
        val content =
            String.format(
                activity.resources.getString(R.string.dyn_bind_hint),
                t.user_name,
                t.coin_balance.toString(),
                t.arch_balance.toString()
            )
        userBindArgs.putString("content", content)
        userBindArgs.putString(
            "confirm",
            activity.resources.getString(R.string.main_cancl_bind_txt)
        )
        userBindArgs.putString(
            "cancel",
            activity.resources.getString(R.string.main_unbind_txt)
        )
        userBindDialog.arguments = userBindArgs
        // Only a false selection goes on to the unbind confirmation; true ends the flow with no
        // further call.
        userBindDialog.select = {
            if (!it){
                val selectUnbindDialog = SelectDialogFragment()
                val unbindArgs = Bundle()
                unbindArgs.putString(
                    "title",
                    activity.resources.getString(R.string.unbinding_tips_text)
                )
                val unbindContent =
                    String.format(
                        activity.resources.getString(R.string.dyn_unbind_hint),
                        t.user_name
                    )
                unbindArgs.putString("content", unbindContent)
                unbindArgs.putString(
                    "confirm",
                    activity.resources.getString(R.string.cancel)
                )
                unbindArgs.putString(
                    "cancel",
                    activity.resources.getString(R.string.confirm)
                )
                selectUnbindDialog.arguments = unbindArgs
                // bindUsed is reached only when both dialogs return false, so two answers are
                // needed before the view model acts.
                selectUnbindDialog.select = {
                    if (!it){
                        activity.mViewModel.bindUsed()
                    }
                }
                selectUnbindDialog.show(
                    activity.supportFragmentManager,
                    "unBindHint"
                )
            }
        }

        userBindDialog.show(
            activity.supportFragmentManager,
            "bindHint"
        )
    }
}
