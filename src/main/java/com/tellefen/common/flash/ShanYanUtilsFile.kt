/*
 * Runs one-key login as a single Observable that emits the server's login result. The phone-state
 * permission must be granted before authThemeConfig runs, and the values that observable emits are
 * watched while the auth page is open. Choosing another phone number fails the chain. The SDK's
 * token is sent to register on an IO coroutine, and each success or failure path disposes that
 * watcher subscription. initShanYanSDK sets up the SDK with the app id from resources and only
 * logs the outcome.
 */
package com.tellefen.common.flash

import android.annotation.SuppressLint
import android.content.Context
import com.chuanglan.shanyan_sdk.OneKeyLoginManager
import com.tellefen.common.R
import com.tellefen.common.model.CommonRepository
import com.tellefen.common.model.CommonService
import com.tellefen.model.user.LoginInfoBean
import com.selnerex.config.tool.ActivityMgr
import com.selnerex.config.tool.AppConfig
import com.selnerex.config.tool.LogUtils
import com.selnerex.config.tool.flash.FlashException
import com.selnerex.config.tool.network.NetResult
import com.selnerex.config.tool.network.RetrofitClient
import com.yanzhenjie.permission.AndPermission
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * 闪验登录
 */
@SuppressLint("CheckResult")
fun flashLogin(context: Context): Observable<NetResult<LoginInfoBean>> {

    return permission(context)
        .flatMap {
            // The permission value itself is ignored; its arrival only lets the auth page setup
            // run, and the observable authThemeConfig returns becomes otherLoginObservable.
            return@flatMap authThemeConfig(context)
        }.flatMap { otherLoginObservable ->
            return@flatMap Observable.create<NetResult<LoginInfoBean>> { emitter ->
                // 点击其他登录方式 就取消当前请求
                val otherLoginDispose = otherLoginObservable.subscribe {
                    // Other emitted values are ignored; only OTHER_PHONE_LOGIN ends the login,
                    // with an error carrying that code.
                    if (it == OTHER_PHONE_LOGIN) {
                        emitter.onError(
                            FlashException(
                                OTHER_PHONE_LOGIN,
                                "用户点击其他手机号登录"
                            )
                        )
                    }
                }

                // The first callback reports whether the auth page opened, and the second reports
                // the user's login result. Any code other than 1000 in either one dismisses the
                // page, disposes the watcher and errors the emitter.
                OneKeyLoginManager.getInstance().openLoginAuth(
                    true,
                    { i, s ->
                        if (i == 1000) {
                            LogUtils.loge("成功拉起授权页 ")
                        } else {
                            LogUtils.loge("dbg@@@:$i")
                            OneKeyLoginManager.getInstance().dismissAuthPage()
                            LogUtils.loge("授权页拉起失败:" + s)
                            emitter.onError(FlashException(1, "授权页拉起失败", Exception(s)))
                            otherLoginDispose.dispose()
                        }
                    }
                ) { i, msg ->
                    LogUtils.loge("code $i  msg:$msg")
                    when (i) {
                        1000 -> {
                            try {
                                OneKeyLoginManager.getInstance().dismissAuthPage()
                                // A malformed msg throws here, and the outer catch turns it into
                                // CODE_DATA_PARSE_ERROR with msg kept in the cause.
                                val jb = JSONObject(msg)
                                val token = jb.optString("token")
                                // A fresh Retrofit client and repository are built for each
                                // successful login, pointed at the configured environment's base
                                // URL.
                                val serviceRetrofit = RetrofitClient.getRetrofit(
                                    RetrofitClient.okHttpClient,
                                    AppConfig.ENVIRONMENT.baseUrl
                                )
                                val repository = CommonRepository(serviceRetrofit.create(CommonService::class.java))
                                // register suspends, so it runs in a coroutine on the IO
                                // dispatcher. Its result or exception is passed to the emitter
                                // from that thread.
                                GlobalScope.launch(Dispatchers.IO) {
                                    try {
                                        val result = repository.register(token)
                                        emitter.onNext(result)
                                        emitter.onComplete()
                                    } catch (e: Exception) {
                                        emitter.onError(e)
                                    }
                                    // This runs after either the success or the failure branch, so
                                    // the watcher stops once the request ends.
                                    otherLoginDispose.dispose()
                                }
                            } catch (e: Exception) {
                                emitter.onError(FlashException(FlashException.CODE_DATA_PARSE_ERROR, "数据异常", Exception(msg, e)))
                                otherLoginDispose.dispose()
                            }
                        }
                        else -> {
                            OneKeyLoginManager.getInstance().dismissAuthPage()
                            otherLoginDispose.dispose()
                            // The SDK's own code and message are passed on unchanged in the
                            // FlashException.
                            emitter.onError(FlashException(i, "$msg"))
                        }
                    }
                }
            }
        }
}

/**
 * 闪验SDK初始化
 */
fun initShanYanSDK(context: Context) {
    // The app id is read through ActivityMgr's context rather than the context passed in. The
    // callback only logs, treating 1022 as success.
    OneKeyLoginManager.getInstance().init(
        context,
        ActivityMgr.getContext().getString(R.string.shanyan_app_id)
    ) { i, s ->
        if (i == 1022) {
            LogUtils.logd("闪验初始化", "成功")
        } else {
            LogUtils.logd("闪验初始化", "失败")
        }
    }
}


/**
 * 获取手机权限
 */
fun permission(context: Context): Observable<Any> {
    // On grant, the granted permissions are emitted and the stream completes. On denial, it errors
    // with CODE_PERMISSION_DENIED. subscribeOn makes the request start on the main thread.
    return Observable.create<Any> { emitter ->
        AndPermission.with(context)
            .permission("android.permission.READ_PHONE_STATE")
            .onGranted {
                emitter.onNext(it)
                emitter.onComplete()
            }
            .onDenied {
                emitter.onError(FlashException(FlashException.CODE_PERMISSION_DENIED, "手机权限获取失败"))
            }.start()
    }.subscribeOn(AndroidSchedulers.mainThread())
}
