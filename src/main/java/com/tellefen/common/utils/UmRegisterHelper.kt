/*
 * Sets up the Umeng analytics and push SDK and routes incoming push traffic into the app. init
 * configures the SDK with keys from string resources and the channel number from DeployBean, then
 * registers the vendor push channels. initPushAgent registers the device, stores the token in
 * DeployBean.pushId and installs the two handler objects. Custom payloads, whether they arrive
 * silently or through a notification tap, are parsed as MessageBean with Gson and posted on the
 * default EventBus. Notifications with builder_id 0 are built locally by showNotification, which
 * creates its channel once per process, guarded by isChannelSet.
 */
package com.tellefen.common.utils

import android.annotation.SuppressLint
import android.app.Application
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.graphics.BitmapFactory
import android.os.Build
import com.tellefen.common.R
import com.tellefen.model.user.MessageBean
import com.google.gson.Gson
import com.selnerex.config.tool.DeployBean
import com.selnerex.config.tool.LogUtils
import com.selnerex.config.tool.print
import com.selnerex.config.tool.toJson
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import com.umeng.message.IUmengRegisterCallback
import com.umeng.message.PushAgent
import com.umeng.message.UmengMessageHandler
import com.umeng.message.UmengNotificationClickHandler
import com.umeng.message.entity.UMessage
import org.android.agoo.huawei.HuaWeiRegister
import org.android.agoo.mezu.MeizuRegister
import org.android.agoo.oppo.OppoRegister
import org.android.agoo.vivo.VivoRegister
import org.android.agoo.xiaomi.MiPushRegistar
import org.greenrobot.eventbus.EventBus

/**
 * Umeng SDK 注册助手
 */

object UmRegisterHelper {
    /** Whether the notification channel exists (push 6.0.1's UmengMessageHandler has no such flag). */
    private var isChannelSet = false

    /**
     * The app key and the message secret both come from string resources, so init needs a Context
     * that can resolve them; registerDeviceChannel later casts this same context to Application.
     */
    fun init(context: Context) {

        //关闭友盟 SDK 日志
        UMConfigure.setLogEnabled(false)

        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)

        UMConfigure.init(
            context,
            context.getString(R.string.umeng_app_key),
            DeployBean.appChannelNumber,
            UMConfigure.DEVICE_TYPE_PHONE,
            context.getString(R.string.umeng_message_secret)
        )
        ("友盟统计初始化的渠道号" + DeployBean.appChannelNumber).print("egg_um")
        // The vendor channels are registered only after the SDK has been initialized with the app
        // key and secret.
        registerDeviceChannel(context)
    }

    /**
     * 初始化友盟推送
     */
    fun initPushAgent(context: Context, pushIdResult: (isSuccess: Boolean) -> Unit) {

        val pushAgent: PushAgent = PushAgent.getInstance(context);
        // 注册推送服务 每次调用 register 方法都会回调该接口
        pushAgent.register(object : IUmengRegisterCallback {
            override fun onSuccess(deviceToken: String) {
                // 注册成功会返回 deviceToken
                ("注册成功：deviceToken：--> " + deviceToken).print();
                // The token is stored in DeployBean.pushId before the caller is told, so
                // pushIdResult can already read it when it receives true.
                DeployBean.pushId = deviceToken
                pushIdResult?.invoke(true)

            }

            override fun onFailure(s: String, s1: String) {
                ("注册失败：--> s:" + s + "------s1:" + s1).print()
                // The SDK's two error strings are only logged; the caller receives just false.
                pushIdResult?.invoke(false)
            }
        })

        pushAgent.setPushIntentServiceClass<com.umeng.message.UmengMessageService>(null);

        //有声音铃声
        pushAgent.setNotificationPlaySound(1)
        // The handlers are installed after register has been called, and both are single shared
        // instances held in fields of this object.
        pushAgent.setMessageHandler(messageHandler)

        pushAgent.notificationClickHandler = notificationClickHandler
        // Notifications are shown even while the app is in the foreground.
        pushAgent.setNotificaitonOnForeground(true)

    }

    private val messageHandler = object : UmengMessageHandler() {
        // 只会收到自定义的消息内容
        override fun dealWithCustomMessage(
            context: Context,
            uMessage: UMessage
        ) { //处理友盟自定义推送消息
            LogUtils.logd(
                "umeng_push",
                "收到友盟推送的静默消息"
            )

            // The custom field is read as JSON, and posting the bean to the default EventBus
            // delivers it to the subscribers for MessageBean.
            val messageBean: MessageBean =
                Gson().fromJson(uMessage.custom, MessageBean::class.java)
            EventBus.getDefault().post(messageBean)
        }

        // Falls back to the SDK's default notification when msg or context is null, when
        // builder_id is not 0, or when showNotification throws.
        override fun getNotification(context: Context?, msg: UMessage?): Notification {
            try {
                if (msg != null && context != null) { //builder_id 为 0 时使用自定义通知样式
                    if (msg.builder_id == 0) {
                        return showNotification(context, msg)
                    }
                }
            } catch (e: Exception) {
                e.toString().print()
            }
            return super.getNotification(context, msg)
        }
    }
    /**
     * 通知的自定点击
     */
    private val notificationClickHandler =
        object : UmengNotificationClickHandler() {
            override fun launchApp(context: Context?, msg: UMessage?) {
                if (msg != null) {
                    // The whole message is serialized to JSON only so that it can be logged before
                    // the default launch behaviour runs.
                    val json: String? = msg.toJson()
                    if (json != null) {
                        json.print()
                    }
                }
                super.launchApp(context, msg)
            }

            override fun dealWithCustomAction(context: Context?, msg: UMessage?) {
                if (msg != null) {
                    try {
                        // Parses the same way as dealWithCustomMessage, but errors are caught
                        // here, so a bad payload never stops the super call below.
                        val messageBean: MessageBean = Gson().fromJson(msg.custom, MessageBean::class.java)
                        EventBus.getDefault().post(messageBean)
                    } catch (e: Exception) {
                        e.toString().print()
                    }
                }
                super.dealWithCustomAction(context, msg)
            }
        }

    /**
     * Builds the notification from the message's title, text and ticker, with the app logos as the
     * small and large icons, and cancels it when it is tapped.
     */
    @SuppressLint("WrongConstant")
    private fun showNotification(context: Context, msg: UMessage): Notification {

        val builder: Notification.Builder
        // From API 26 a builder must name a channel, so the fixed id upush_default is used both to
        // create the channel and to build.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel is created at most once per process. Android ignores later importance
            // changes to an existing channel id.
            if (true != isChannelSet) {
                isChannelSet = true
                val name =
                    PushAgent.getInstance(context).notificationChannelName
                val channel = NotificationChannel(
                    "upush_default",
                    name,
                    NotificationManager.IMPORTANCE_MAX
                )
                val notificationManager: NotificationManager =
                    context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                notificationManager.createNotificationChannel(channel)
            }
            builder =
                Notification.Builder(context, "upush_default")
        } else {
            builder = Notification.Builder(context)
        }

        val smallIcon = R.drawable.icon_pande_logo_m

        builder.setContentTitle(msg.title)
            .setContentText(msg.text)
            .setSmallIcon(smallIcon)
            .setLargeIcon(BitmapFactory.decodeResource(context.resources, R.drawable.icon_pande_logo))
            .setTicker(msg.ticker)
            .setWhen(System.currentTimeMillis())
            .setAutoCancel(true)
        return builder.build()
    }

    private fun registerDeviceChannel(context: Context) {
        MiPushRegistar.register(
            context,
            context.resources.getString(R.string.xiaomi_push_appid),
            context.resources.getString(R.string.xiaomi_push_appkey)
        )
        // Throws ClassCastException unless init was given the Application itself, because an
        // Activity context cannot be cast to it.
        val application = context as Application
        HuaWeiRegister.register(application)
        MeizuRegister.register(
            context, application.resources.getString(R.string.meizu_push_appid),
            application.resources.getString(R.string.meizu_push_appkey)
        )
        OppoRegister.register(
            context,
            application.resources.getString(R.string.oppo_push_appkey),
            application.resources.getString(R.string.oppo_push_appsecret)
        )
        // The last registrar takes only the context; the others read their app ids and keys from
        // string resources.
        VivoRegister.register(context)
    }

    /**
     * Uses the same app key and channel number as init but no message secret. When context is
     * null, a null key is passed on.
     */
    fun preInit(context: Context?) {
        UMConfigure.preInit(
            context,
            context?.getString(R.string.umeng_app_key),
            DeployBean.appChannelNumber
        )
    }
}
