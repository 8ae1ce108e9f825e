/*
 * Creates the SDK's TTAdManager once, when the object is first accessed, by initializing TTAdSdk
 * with the app id and app name from resources and a fixed config. Every TTAdNative used by the ad
 * helpers in this package comes from the manager this object holds.
 */
package com.tellefen.common.ad.toutiao

import android.content.Context
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdManager
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.selnerex.config.R
import com.selnerex.config.tool.ActivityMgr

//**   穿山甲全局设置 */
object TTAdManagerHolder {
    /**
     * Runs during object initialization, so ActivityMgr.getContext() must return a usable context
     * before the first ad request.
     */
    private val ttAdManager: TTAdManager = buildTTAdManager(ActivityMgr.getContext())

    private fun buildTTAdManager(context: Context): TTAdManager {
        val config = TTAdConfig.Builder()
            .appId(context.getString(R.string.toutiao_app_id))
            .useTextureView(false) //使用TextureView控件播放视频,默认为SurfaceView,当有SurfaceView冲突的场景，可以使用TextureView
            .appName(context.getResources().getString(R.string.app_name))
            .titleBarTheme(TTAdConstant.TITLE_BAR_THEME_DARK)
            .allowShowNotify(true) //是否允许sdk展示通知栏提示
            .allowShowPageWhenScreenLock(true) //是否在锁屏场景支持展示广告落地页
            .debug(false) //测试阶段打开，可以通过日志排查问题，上线时去除该调用
            .directDownloadNetworkType(
                TTAdConstant.NETWORK_STATE_WIFI,
                TTAdConstant.NETWORK_STATE_3G
            ) //允许直接下载的网络状态集合
            .supportMultiProcess(false) //是否支持多进程，true支持
            .build()
        // The manager returned by init is kept for the life of the process; later calls get this
        // same instance.
        return TTAdSdk.init(context, config)
    }

    fun getTTAdManager(): TTAdManager {
        return ttAdManager
    }
}
