/*
 * Each emission opens the puzzle verification dialog found by route and shows it on the activity.
 * A non-null result is posted to getCode, which LoginActivity forwards to getVerificationCode.
 */
package com.tellefen.login.view

import androidx.lifecycle.Observer
import com.alibaba.android.arouter.launcher.ARouter
import com.tellefen.login.R
import com.selnerex.config.tool.showToast

/**
 * 人机校验H5验证码图片回调通知
 * @param activity LoginActivity 当前页面实例
 */
class VerifyCodeImageObserver(private val activity: LoginActivity) : Observer<String?>{
    override fun onChanged(t: String?) {
        val dialog = ARouter.getInstance().build("/login/dialog_verify_puzzle")
            .navigation() as VerifyPuzzleDialogFragment
        dialog.onResult = setOnResult@{
            // A null result means verification failed, so a toast is shown and nothing is posted.
            if (it == null){
                showToast(dialog.resources.getString(R.string.get_auth_code_fail))
                return@setOnResult
            }
            activity.mViewModel.getCode.postValue(it)
        }
        dialog.show(activity.supportFragmentManager, "addBookSelf")
    }
}
