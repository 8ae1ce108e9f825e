/*
 * Sends one ad report to two places: the user HTTP client through saveAdReport, and ALiSLS through
 * sendAd when an instance exists.
 */
package com.selnerex.panda.advertisement

import android.app.Activity

import com.tellefen.common.network.advertisement.request.ReprotAdvertisementRequestBean
import com.tellefen.common.network.user.UserHttpClient
import com.tellefen.common.utils.report.ALiSLS
import com.selnerex.config.tool.LogUtils

class AdvertisementReportUtils {
    companion object {
        fun reportAdvertisement(activity: Activity, adType: Int, position: Int, pv_uv_page_type: String) {
            LogUtils.logi("pVUVAd", "请求方式：ad_request  广告商：最后一层保底广告-头条(模板渲染)  广告类型：" + adType + "  广告位置：" + position)
            val dataBean = ReprotAdvertisementRequestBean()
            dataBean.ad_position = position
            dataBean.ad_type = adType
            dataBean.pv_uv_page_type = pv_uv_page_type
            UserHttpClient.getInstance().saveAdReport(activity, dataBean)
            var aliSLS = ALiSLS.getInstance()
            // Type and position go out as strings; the safe call skips this report when
            // getInstance returns null.
            aliSLS?.sendAd(adType.toString() + "", position.toString() + "", pv_uv_page_type)
        }
    }
}
