/*
 * Reuses the locally cached ad configuration when it is fresh. The cached list is read from the
 * disk cache, and the last update time comes from MMKVAdManager. If both allow it, the list goes
 * to AdManager and then to the listener.
 */
package com.selnerex.panda.ad.manager

import com.tellefen.common.utils.manager.DiskLruCacheUtils
import com.google.gson.reflect.TypeToken
import com.selnerex.config.base.BaseRequestParams
import com.selnerex.config.tool.manager.MMKVAdManager
import com.selnerex.panda.ui.readercore.basemvp.helper.RetrofitHelper
import com.selnerex.panda.ui.readercore.basemvp.helper.SimpleRetrofit
import com.selnerex.panda.ui.readercore.bean.ADConfigBean

/**
 * 更新广告配置
 */
class AdNewConfig() {

    companion object {

        // 广告更新时间
        private val UPDATE_INTERVAL = 60 * 60 * 1000

        /**
         * One hour in milliseconds: 60 * 60 * 1000 = 3,600,000.
         */
        val updateInterval: Int
            get() = UPDATE_INTERVAL

        fun updateAdConfig(listener: AdConfigListener?) {
            var adConfigList: ArrayList<ADConfigBean>? = null
            // 读取本地缓存
            try {
                adConfigList =
                    DiskLruCacheUtils.get("ad_config", object : TypeToken<ArrayList<ADConfigBean>>() {}.type)// 本地JSON缓存
            } catch (e: Exception) {
                // A failed cache read leaves adConfigList null, so the freshness check below
                // fails.
                e.printStackTrace()
            }
            val mmkvAdManager = MMKVAdManager.getInstance()
            // 最后一次更新广告配置的时间
            val lastAdConfigTime = mmkvAdManager.lastAdConfigTime
            // The cache is used only if a list was read and the last update is under an hour old.
            // For example, an update 30 minutes ago gives 1,800,000 < 3,600,000 and returns early,
            // while one 2 hours ago does not.
            if (adConfigList != null && System.currentTimeMillis() - lastAdConfigTime < updateInterval) {
                AdManager.getInstance().setADConfigBeanList(adConfigList)
                listener?.onResponse(adConfigList)
                return
            }

            val retrofitHelper = RetrofitHelper.getInstance()
            retrofitHelper.setRetrofit(SimpleRetrofit())
            val requestParams = BaseRequestParams()
        }

    }
}
