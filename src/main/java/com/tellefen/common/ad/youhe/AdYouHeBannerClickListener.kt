/*
 * On a banner click, opens the ad's jump address in whatever app can view it. The openAdJump
 * helper is shared with the splash click listener. countdownTick suspends for one second, as a
 * single step of a splash countdown.
 */
package com.tellefen.common.ad.youhe

import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.View
import com.tellefen.model.ad.ADBean

/**
 * 有盒横幅点击：打开广告的跳转地址，地址为空时不处理
 */
class AdYouHeBannerClickListener(private val adConfig: ADBean) : View.OnClickListener {
    override fun onClick(v: View) {
        openAdJump(v, adConfig)
    }
}

/** 用浏览器打开 adImageJump；没有能打开它的应用时不处理 */
internal fun openAdJump(v: View, adConfig: ADBean) {
    val jump = adConfig.adImageJump
    // A null or empty address means the click does nothing.
    if (TextUtils.isEmpty(jump)) return
    // FLAG_ACTIVITY_NEW_TASK allows the start from the view's context even when that context is
    // not an activity.
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(jump)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    // When no app resolves the intent, starting it would throw ActivityNotFoundException, so the
    // start is skipped.
    if (intent.resolveActivity(v.context.packageManager) != null) v.context.startActivity(intent)
}

/** 开屏倒计时的一拍：一秒 */
internal suspend fun countdownTick() = kotlinx.coroutines.delay(1000)
