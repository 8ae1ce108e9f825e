/*
 * Builds the one-key login authorization page from a ShanYanUIConfig builder that sets colors,
 * sizes, offsets, privacy links read from MMKV and three custom views made by the private helpers.
 * authThemeConfig wraps installing that config in nested RxJava observables. The outer observable
 * emits one inner observable and completes. Only subscribing to the inner one builds and installs
 * the config. The inner observable's emitter is handed to the builder, so a tap on the other-phone
 * view emits OTHER_PHONE_LOGIN and completes. dip2px converts the dp sizes used for the custom
 * views' margins and heights.
 */
package com.tellefen.common.flash

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat

import com.chuanglan.shanyan_sdk.OneKeyLoginManager
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig
import com.tellefen.common.R
import com.tencent.mmkv.MMKV

import io.reactivex.Emitter
import io.reactivex.Observable

import java.util.concurrent.atomic.AtomicBoolean

/**
 * Inflates the bottom description layout with no parent, so its RelativeLayout params are set by
 * hand: full width, pinned to the parent's bottom and lifted 60dp from it.
 */
@SuppressLint("InflateParams")
private fun createDes(context: Context): View {
    //自定义布局
    val relativeCustomConts = RelativeLayout.LayoutParams(
        RelativeLayout.LayoutParams.MATCH_PARENT,
        RelativeLayout.LayoutParams.WRAP_CONTENT
        // px 代表像素dip 代表密度
    )
    val des =
        LayoutInflater.from(context).inflate(R.layout.fragment_des, null)
    relativeCustomConts.setMargins(0, 0, 0, dip2px(context, 60f))
    des.layoutParams = relativeCustomConts
    // The rule is added to the same params object already assigned to the view, so it still
    // applies when the view is laid out.
    relativeCustomConts.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
    return des

}

//横线
private fun createLine(context: Context): View {
    // Builds a full-width divider whose height is 1dp converted to pixels; with zero margins and
    // no rule it sits at the top of its container.
    val view = View(context)
    view.setBackgroundColor(Color.parseColor("#F0F0F0"))
    val relativeCustomConts = RelativeLayout.LayoutParams(
        RelativeLayout.LayoutParams.MATCH_PARENT,
        dip2px(context, 1f)
        // px 代表像素dip 代表密度
    )
    relativeCustomConts.setMargins(0, dip2px(context, 0f), 0, 0)
    view.layoutParams = relativeCustomConts
    return view
}

//其他手机号登录
@SuppressLint("InflateParams")
private fun createOtherPhone(context: Context): View {

    // Wrap-size params, centered horizontally and pushed 320dp down from the top, position the
    // inflated other-phone entry.
    val contentRL =
        RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
            // px 代表像素dip 代表密度
        )
    val childRL =
        LayoutInflater.from(context).inflate(R.layout.shan_yan_other_login, null)
    contentRL.setMargins(0, dip2px(context, 320f), 0, 0)
    childRL.layoutParams = contentRL
    contentRL.addRule(RelativeLayout.CENTER_HORIZONTAL)
    return childRL
}

/**
 * dp 转 px
 */
fun dip2px(context: Context, f: Float): Int {
    // Scales by screen density and adds 0.5 before truncating, so the result rounds to the nearest
    // pixel: at density 3.0, 60dp gives 180.5 and becomes 180; at density 1.5, 1dp gives 2.0 and
    // becomes 2.
    return (f * context.resources.displayMetrics.density + 0.5f).toInt()
}

/**
 * Nothing runs until subscribed. Each subscription to the inner observable installs a freshly
 * built config, and that observable emits only when the other-phone view is tapped.
 */
fun authThemeConfig(context: Context): Observable<Observable<Int>> = Observable.create<Observable<Int>> { emitter ->
    emitter.onNext(
        Observable.create<Int> {
            OneKeyLoginManager.getInstance().setAuthThemeConfig(getAuthThemeConfigBuilderFromSp(context, it).build())
        }
    )
    emitter.onComplete()
}

/**
 * 返回 其他方式登录
 */
const val OTHER_PHONE_LOGIN = 11

/**
 * Reads the two privacy links from the default MMKV store, each with its own default. It registers
 * an action listener and then returns the builder, which the caller must build and install.
 */
fun getAuthThemeConfigBuilderFromSp(context: Context, emitter: Emitter<Int>): ShanYanUIConfig.Builder {
    val spUtils = MMKV.defaultMMKV()
    val privacyUrl = spUtils.getString("privacy_url", "https://docs.example/agreement/privacy.html")
    val userProtocolUrl = spUtils.getString("user_protocol_url", "https://docs.example/agreement/user_agreement.html")
    val acceptPrivacy = AtomicBoolean()
    OneKeyLoginManager.getInstance().setActionListener { code, result, _ ->
        when (code) {
            2 -> {//监听check box状态
                // Action code 2 reports the checkbox state: a result of 1 is stored as accepted,
                // and any other value as not accepted.
                acceptPrivacy.lazySet(result == 1)
            }
        }
    }

    // Sizes and offsets are passed to the SDK builder as plain numbers. A stored privacy link that
    // is null or empty falls back to a fixed link, so each privacy entry always has a target.
    return ShanYanUIConfig.Builder()
        .setNavColor(R.color.color_F9F9F9)
        .setNavText(context.getString(R.string.mobile_quick_login_text)) //授权页面标题文字
        .setNavTextColor(Color.BLACK) //授权页面标题颜色
        .setNavReturnImgPath(ContextCompat.getDrawable(context, R.drawable.ic_back_btn)) //导航栏返回按钮图标
        .setDialogDimAmount(0f) // 导航栏高度
        .setLogoImgPath(ContextCompat.getDrawable(context, R.drawable.icon_pande_logo)) //应用logo
        .setLogoWidth(76)
        .setLogoHeight(76)
        .setLogoOffsetY(100)
        .setLogoHidden(false)
        .setNumberColor(Color.parseColor("#333333"))
        .setNumFieldOffsetY(200)
        .setLogBtnText(context.getString(R.string.One_click_login_local_number_text)) //设置使用当前本机号码登录按钮的文字
        .setLogBtnTextColor(Color.WHITE)
        .setLogBtnWidth(180)
        .setLogBtnHeight(36) //设置登录按钮高度
        .setLogBtnTextSize(16)
        .setLogBtnImgPath(ContextCompat.getDrawable(context, R.drawable.main_shape_solid_3385fd_55)) //设置登录按钮背景图
        .setLogBtnOffsetY(250)
        .setPrivacyState(true) //设置隐私条款是否隐藏
        .setAppPrivacyOne(context.getString(R.string.user_privacy_statement_text), if (TextUtils.isEmpty(privacyUrl)) "https://www.253.com" else privacyUrl)
        .setAppPrivacyTwo(context.getString(R.string.user_agreement_text), if (TextUtils.isEmpty(userProtocolUrl)) "https://www.253.com" else userProtocolUrl)
        .setAppPrivacyColor(Color.BLACK, Color.parseColor("#3385FD"))
        .setPrivacyNavTextSize(16) //设置隐私条款运营商字体大小
        .setPrivacyOffsetGravityLeft(false) //设置隐私条款checkBox是否设置成默认选中
        .setPrivacyOffsetX(10) //设置logo与登陆框左对齐，设置该属性，logo的X轴坐标失效
        .setPrivacyOffsetBottomY(26)
        .setPrivacySmhHidden(true) //隐私条款是否中文显示
        .setSloganTextColor(Color.parseColor("#999999"))
        .setSloganOffsetBottomY(147)
        //自定义控件
        .addCustomView(
            createLine(context), //自定义的元素
            false, //表示该自定义布局是否处于标题栏内，最好都是在标题栏
            false // 表示屏幕是否横屏，true 为横屏
        ) { context, view -> }
        .addCustomView(
            createOtherPhone(context), //自定义的元素
            false, //表示该自定义布局是否处于标题栏内，最好都是在标题栏，
            false
        ) { context, view ->
            emitter.onNext(OTHER_PHONE_LOGIN)
            // After onComplete, RxJava ignores further onNext calls on this emitter, so only the
            // first tap is delivered.
            emitter.onComplete()
        }
        .addCustomView(
            createDes(context), //自定义的元素
            false, //表示该自定义布局是否处于标题栏内，最好都是在标题栏，
            false // 表示屏幕是否横屏，true 为横屏
        ) { context, view -> }
}
