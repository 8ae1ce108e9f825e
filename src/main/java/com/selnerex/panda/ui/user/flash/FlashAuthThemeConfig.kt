/*
 * Sets up the one-key login page's theme as an RxJava stream: the outer Observable hands out an
 * inner one, and subscribing to the inner one builds a UI config and installs it on the login
 * manager singleton. The builder reads the two agreement URLs from MMKV, lays out the stock
 * widgets in dp, and adds three custom views positioned with dip2px. The inner subscription's
 * emitter is captured by the other-phone view's click callback, so a tap there emits
 * OTHER_PHONE_LOGIN and completes. Until that tap, the inner stream stays open without values.
 */
package com.selnerex.panda.ui.user.flash

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import com.chuanglan.shanyan_sdk.OneKeyLoginManager
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig
import com.selnerex.panda.R
import com.tencent.mmkv.MMKV
import com.chuanglan.shanyan_sdk.listener.ActionListener
import com.chuanglan.shanyan_sdk.listener.ShanYanCustomInterface
import io.reactivex.Emitter
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.Observable
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Emitted by the inner stream when the other-phone view is tapped.
 */
const val OTHER_PHONE_LOGIN = 11

/**
 * Emits one inner Observable, then completes. The inner one starts the login page only when
 * subscribed, and each subscription builds a fresh config.
 */
fun authThemeConfig(context: Context): Observable<Observable<Int>> {

    // Nothing inside runs until the outer stream is subscribed.
    return Observable.create(object : ObservableOnSubscribe<Observable<Int>> {
        override fun subscribe(it: ObservableEmitter<Observable<Int>>) {
            // cursor is only described here. Its body runs once per subscription, so subscribing
            // twice builds and installs two configs.
            val cursor  = Observable.create(object : ObservableOnSubscribe<Int> {
                override fun subscribe(emitter: ObservableEmitter<Int>) {
                    // The config is built around this subscription's own emitter, so the
                    // other-phone tap reaches exactly this subscriber.
                    OneKeyLoginManager.getInstance().setAuthThemeConfig(getAuthThemeConfigBuilderFromSp(context, emitter).build())
                }
            })
            // A subscriber to the outer stream gets exactly one inner stream and then completion.
            it.onNext(cursor)
            it.onComplete()
        }
    })

}

/**
 * Both URLs come from MMKV with defaults; a stored empty string falls back to a fixed URL below.
 * Every call registers a new checkbox listener.
 */
fun getAuthThemeConfigBuilderFromSp(context : Context, emitter: Emitter<Int>) : ShanYanUIConfig.Builder{
    var privacyUrl = MMKV.defaultMMKV().getString("privacy_url","https://docs.example/privacy.html")
    var userProtocolUrl = MMKV.defaultMMKV().getString("user_protocol_url","https://docs.example/user_agreement.html")
    var acceptPrivacy = AtomicBoolean()
    // Only type 2 events count: code 1 stores true, any other code stores false, and all other
    // event types are ignored.
    OneKeyLoginManager.getInstance().setActionListener(ActionListener { type, code, _ ->//隐私协议勾选框监听
        if (type == 2)
            acceptPrivacy.lazySet(code == 1)
    })
    // Sizes and offsets are in dp, as the inline notes say. The negative ints are opaque ARGB
    // colours written in two's complement; for example, -0xcccccd is 0xFF333333 and -0x666667 is
    // 0xFF999999. The custom views are added in the order line, other-phone, description.
    val builder : ShanYanUIConfig.Builder = ShanYanUIConfig.Builder()
        .setNavColor(R.color.color_F9F9F9) //设置授权页背景资源(xml or图片)
        .setNavText(context.getString(R.string.mobile_quick_login_text))//设置导航栏标题
        .setNavTextColor(Color.BLACK)//设置导航栏标题文字颜色
        .setNavReturnImgPath(context.resources.getDrawable(R.drawable.ic_back_btn))//设置导航栏返回按钮 默认返回按钮
        .setDialogDimAmount(0f)//设置导航栏背景透明度 范围：0-1

        .setLogoImgPath(context.resources.getDrawable(R.drawable.user_login_tellefen_logo_icon))//设置logo图标
        .setLogoWidth(76)//设置logo宽 <=100dp
        .setLogoHeight(76)//设置logo高 <=100dp
        .setLogoOffsetY(100)//设置logo距离导航栏下边缘距离 <=100dp
        .setLogoHidden(false)//设置logo图标是否隐藏

        .setNumberColor(-0xcccccd)//设置手机登录字体颜色
        .setNumFieldOffsetY(200)//设置手机登录字体距离导航栏下边缘距离
        .setLogBtnText(context.getString(R.string.One_click_login_local_number_text))//设置本机号码前缀文字
        .setLogBtnTextColor(Color.WHITE)//设置本机号码的字体颜色
        .setLogBtnWidth(180)//设置号码栏距离顶部位置
        .setLogBtnHeight(36)//设置号码栏高度
        .setLogBtnTextSize(16)//设置号码字体大小 sp
        .setLogBtnImgPath(context.resources.getDrawable(R.drawable.main_shape_solid_3385fd_55))//设置一键登录按钮图片
        .setLogBtnOffsetY(250)//设置一键登录按钮宽度
        .setPrivacyState(true)//设置是否开启协议栏选择按钮

        .setAppPrivacyOne(context.getString(R.string.user_privacy_statement_text), if (TextUtils.isEmpty(privacyUrl)) "https://www.253.com" else privacyUrl)//自定义“协议一”名称与跳转页面url
        .setAppPrivacyTwo(context.getString(R.string.user_agreement_text), if (TextUtils.isEmpty(userProtocolUrl)) "https://www.253.com" else userProtocolUrl)//自定义“协议二”名称与跳转页面url
        .setAppPrivacyColor(Color.BLACK, Color.parseColor("#3385FD"))//设置隐私协议字体颜色 自定义协议颜色
        .setPrivacyNavTextSize(16)//设置授权页协议字体大小
        .setPrivacyOffsetGravityLeft(false)//设置协议是否左对齐
        .setPrivacyOffsetX(10)//设置协议边距
        .setPrivacyOffsetBottomY(26)//设置协议到底部距离 <=100dp
        .setPrivacySmhHidden(true)//设置状态栏隐藏与显示沉浸

        .setSloganTextColor(-0x666667)//设置切换其他方式字体颜色
        .setSloganOffsetBottomY(147)//设置切换其他方式距离底部位置
        .addCustomView(createLine(context), false, false) { _, _ -> }
        .addCustomView(createOtherPhone(context), false, false
        ) { _, _ ->
            emitter.onNext(OTHER_PHONE_LOGIN)
            // The inner stream ends after this single value; the line and description views have
            // no-op callbacks and emit nothing.
            emitter.onComplete()
        }
        .addCustomView(createDes(context), false, false) { _, _ -> }

    // Returned unbuilt; the inner stream calls build() on it.
    return builder;
}


/**
 * Rounds to nearest pixel: 320 dp at density 3.0 gives 960.5, so 960; 1 dp at 1.5 gives 2.
 */
fun dip2px(context: Context, dpValue: Float): Int {
    // density is the factor from dp to pixels in the current display metrics.
    val scale = context.resources.displayMetrics.density
    return (dpValue * scale + 0.5f).toInt()
}


/**
 * Placed 320 dp from the top, centred horizontally.
 */
private fun createOtherPhone(context: Context) : View {
    // WRAP_CONTENT in both directions lets the inflated layout keep its own size on the login
    // page.
    val relativeLayout: RelativeLayout.LayoutParams = RelativeLayout.LayoutParams(
        RelativeLayout.LayoutParams.WRAP_CONTENT,
        RelativeLayout.LayoutParams.WRAP_CONTENT
    )
    // Inflating with a null root drops the layout's own params, so they are set explicitly.
    val videoView: View = LayoutInflater.from(context).inflate(R.layout.shan_yan_other_login, null)
    relativeLayout.setMargins(0, dip2px(context,320F), 0, 0)
    videoView.layoutParams = relativeLayout
    // The rule lands on the params object already given to the view, so it still takes effect.
    relativeLayout.addRule(RelativeLayout.CENTER_HORIZONTAL)
    return videoView;
}

/**
 * Full-width divider, 1 dp tall, with no top margin.
 */
private fun createLine(context: Context) : View {
    // A bare View with only a background colour serves as the divider line.
    val textView = View(context)
    textView.setBackgroundColor(Color.parseColor("#F0F0F0"))
    val relativeLayout: RelativeLayout.LayoutParams = RelativeLayout.LayoutParams(
        RelativeLayout.LayoutParams.MATCH_PARENT, dip2px(context, 1F)
    )
    // A 0 dp margin converts to 0 px, because 0 times the density plus 0.5 truncates to 0.
    relativeLayout.setMargins(0, dip2px(context,0F), 0, 0)
    textView.layoutParams = relativeLayout
    return textView;
}

/**
 * Pinned to the parent's bottom edge with a 60 dp bottom margin.
 */
private fun createDes(context: Context) : View {
    val relativeLayout: RelativeLayout.LayoutParams = RelativeLayout.LayoutParams(
        RelativeLayout.LayoutParams.MATCH_PARENT,
        RelativeLayout.LayoutParams.WRAP_CONTENT
    )
    // Inflated with a null root like the other-phone view, so its params come only from this
    // function.
    val videoView: View = LayoutInflater.from(context).inflate(R.layout.fragment_des, null)
    relativeLayout.setMargins(0, 0, 0, dip2px(context,60F))
    videoView.layoutParams = relativeLayout
    relativeLayout.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
    return videoView;
}
