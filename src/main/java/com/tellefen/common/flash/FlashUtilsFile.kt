/*
 * Drives one-key login from start to finish. startFlashOrSimpleLogin shows a loading dialog and
 * asks OneKeyLoginManager to authenticate. It then either falls back to the /login/LoginHome route
 * or, while the daily count is under 10, runs flashLogin on the IO scheduler and handles its
 * result on the main thread. A successful result goes to successPost, which switches the stored
 * account, checks the user through UserHttpClient and posts refresh events; errors go to
 * onFlashFailed. Every fallback routes to the same login screen with the login_tag and otherPost
 * extras. successPost and onFlashFailed decide whether the authorization page is closed.
 */
package com.tellefen.common.flash

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle

import com.alibaba.android.arouter.launcher.ARouter
import com.chuanglan.shanyan_sdk.OneKeyLoginManager
import com.tellefen.common.R
import com.tellefen.common.network.LoadingDialog
import com.tellefen.common.network.user.UserHttpClient
import com.tellefen.common.utils.ToastUtils
import com.tellefen.common.utils.manager.MMKVUserManager
import com.tellefen.common.utils.manager.RefreshConfigManager
import com.tellefen.common.utils.report.ApplogReportUtils
import com.tellefen.common.utils.report.SLSReportUtils
import com.tellefen.model.user.LoginInfoBean
import com.tellefen.model.user.UserLoginEventBean
import com.selnerex.config.global.bean.AccountBean
import com.selnerex.config.global.event.OperationEvent
import com.selnerex.config.tool.LogUtils
import com.selnerex.config.tool.RefreshEvent
import com.selnerex.config.tool.flash.FlashException
import com.selnerex.config.tool.showToast

import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus

/**
 * 在 IO 线程订阅，在主线程接收结果
 */
fun <T : Any> asyncRequest(): ObservableTransformer<T, T> {
    // Applied with compose(): subscription work runs on the IO scheduler, and every emission and
    // error is delivered on the Android main thread.
    return ObservableTransformer { upstream: Observable<T> ->
        upstream
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .takeUntil(PublishSubject.create<T>())
    }
}

fun onFlashFailed(throwable: Throwable, otherPostType: String = "", loginTag: Int = 1) {
    LogUtils.logi("闪验验证失败 " + throwable.message + " ", throwable)
    // A user cancel or back press only closes the authorization page, with no navigation and no
    // failure report.
    if (throwable is FlashException) {
        when (throwable.code) {
            FlashException.CODE_USER_CANCEL -> {
                OneKeyLoginManager.getInstance().finishAuthActivity()
                return
            }

            FlashException.CODE_USER_CLICK_BACK -> {
                OneKeyLoginManager.getInstance().finishAuthActivity()
                return
            }
            // A FlashException carrying OTHER_PHONE_LOGIN means the other-phone view was tapped:
            // the login screen opens with the caller's extras, then the authorization page is
            // closed, without a failure report.
            OTHER_PHONE_LOGIN       -> {
                //用户点击其他手机号
                ARouter.getInstance().build("/login/LoginHome")
                    .with(
                        Bundle().apply {
                            putInt("login_tag", loginTag)
                            putString("otherPost", otherPostType)
                        }
                    )
                    .navigation()
                OneKeyLoginManager.getInstance().finishAuthActivity()
                return
            }
        }
    }
    // Any other error, including throwables that are not FlashException, opens the login screen
    // and reports a login failure, but does not close the authorization page.
    ARouter.getInstance().build("/login/LoginHome")
        .with(
            Bundle().apply {
                putInt("login_tag", loginTag)
                putString("otherPost", otherPostType)
            }
        )
        .navigation()
    ApplogReportUtils.instance.loginFailed("闪验验证失败 " + throwable.message + " ")

}

@SuppressLint("CheckResult")
fun startFlashOrSimpleLogin(context: Context, otherPostType: String = "", loginTag: Int = 1) {
    // The dialog is dismissed as the first step of the authentication callback, whatever code
    // comes back.
    val dialog = LoadingDialog(context)
    dialog.show()
    OneKeyLoginManager.getInstance().startAuthentication { code, result ->
        LogUtils.logd("startAuthentication   $code" + result)
        dialog.dismiss()
        // Only code 2000 continues to one-key login; any other code goes straight to the login
        // screen.
        if (code == 2000) {
            // The range starts at 10, so a count of 10 or more blocks one-key login for the day,
            // while a count of 9 still proceeds.
            when (MMKVUserManager.getInstance().todayShanyanTimes) {

                in 10..Integer.MAX_VALUE -> {
                    ToastUtils.showShort(context.getString(R.string.reached_maximum_today_text))
                    ARouter.getInstance().build("/login/LoginHome")
                        .with(
                            Bundle().apply {
                                putInt("login_tag", loginTag)
                                putString("otherPost", otherPostType)
                            }
                        )
                        .navigation()
                }

                else                   -> {
                    // The subscription is made on the main dispatcher; asyncRequest moves the
                    // flashLogin work to IO and delivers results back on main.
                    GlobalScope.launch(Dispatchers.Main) {
                        flashLogin(context)
                            .compose(asyncRequest())
                            .subscribe(
                                { bean ->
                                    MMKVUserManager.getInstance().setTodayShanyanTimes()
                                    // setTodayShanyanTimes has already run for every emitted
                                    // result, even when the bean is null or its code is not 1.
                                    bean?.let {
                                        if (it.code == 1) {
                                            // Code 1 counts as success, and its source is handed
                                            // to successPost with the caller's extras.
                                            successPost(it.source, context, otherPostType, loginTag)
                                        } else {
                                            showToast(context.getString(R.string.main_flash_register_fail_txt))
                                            ApplogReportUtils.instance.loginFailed(context.getString(R.string.main_flash_register_fail_txt) + " " + it.message + " ")
                                        }
                                    }

                                }, {
                                    // Errors from flashLogin, including any FlashException, are
                                    // routed through onFlashFailed with the caller's extras.
                                    onFlashFailed(it, otherPostType, loginTag)
                                })

                    }
                }
            }

        } else {
            ARouter.getInstance().build("/login/LoginHome")
                .with(
                    Bundle().apply {
                        putInt("login_tag", loginTag)
                        putString("otherPost", otherPostType)
                    }
                )
                .navigation()
        }
    }
}

/**
 * A null bean or state -1 ends the flow with a toast and closes the authorization page. Otherwise
 * the page is closed only once the user check answers, in either callback.
 */
fun successPost(bean: LoginInfoBean?, context: Context, otherPostType: String = "", loginTag: Int = 1) {
    bean?.apply {
        if (this.state == -1) {
            ToastUtils.showShort(this.message)
            OneKeyLoginManager.getInstance().finishAuthActivity()
        } else {
            // Cached user info is cleared before the account id is replaced.
            MMKVUserManager.getInstance().clearUserInfo()
            // When the id changes, the previous account id is kept as visitorId. For example,
            // accountId "A" with userId 42 sets visitorId to "A" and accountId to "42"; logging in
            // again as 42 leaves visitorId untouched.
            if (AccountBean.accountId != bean.userId.toString()) {
                AccountBean.visitorId = AccountBean.accountId
            }
            AccountBean.accountId = bean.userId.toString()
            UserHttpClient.getInstance()
                .getUserCheck(context, false, object : UserHttpClient.UserCheckListener {
                    // On success, the login is reported, the profile is saved with loginTag and
                    // the VIP header refresh event is posted before the logged-in flags are set.
                    override fun onSuccess() {
                        SLSReportUtils.reportUserInfo(1)
                        UserHttpClient.getInstance().saveMyUserInfo(context, loginTag)
                        EventBus.getDefault().post(RefreshEvent.REFRESH_VIPHEAD_INFO)
                        ToastUtils.showShort(context.getString(R.string.login_successful_text))
                        AccountBean.userLogin = 1
                        OperationEvent.homePageChanged.value = true
                        // firstCharge and newPeople callers get a UserLoginEventBean(0) event,
                        // while any other caller marks welfare data for refresh instead. Both
                        // branches close the authorization page.
                        when (otherPostType) {
                            "firstCharge", "newPeople" -> {
                                EventBus.getDefault().post(UserLoginEventBean(0))
                                OneKeyLoginManager.getInstance().finishAuthActivity()
                            }

                            else ->                   {
                                RefreshConfigManager.refreshWelfare = true
                                OneKeyLoginManager.getInstance().finishAuthActivity()

                            }
                        }
                    }

                    // A failed user check shows the login-failed toast and closes the
                    // authorization page.
                    override fun onFail() {
                        ToastUtils.showShort(context.getString(R.string.login_failed_text))
                        OneKeyLoginManager.getInstance().finishAuthActivity()
                    }
                })

        }

    } ?: run {
        // Reached only when the bean is null.
        ToastUtils.showShort(context.getString(R.string.login_failed_text))
        OneKeyLoginManager.getInstance().finishAuthActivity()
    }

}
