/*
 * Keeps the ad configuration list in memory, filled either by upAdConfig or from the disk cache on
 * the first showAD call that finds nothing loaded. showAD then returns the last entry of that
 * list.
 */
package com.selnerex.panda.advertisement

import com.tellefen.common.utils.manager.DiskLruCacheUtils
import com.google.gson.reflect.TypeToken
import com.selnerex.config.base.BaseRequestParams
import com.selnerex.panda.ui.readercore.basemvp.helper.RetrofitHelper
import com.selnerex.panda.ui.readercore.basemvp.helper.SimpleRetrofit
import com.selnerex.panda.ui.readercore.bean.ADConfigBean

class AdConfigs {

    companion object {

        /**
         * Null until upAdConfig runs or showAD reads the cache; a null or empty list makes showAD
         * return null.
         */
        private var sConfigs: List<ADConfigBean>? = null

        fun updateAdConfig(): Unit = updateAdConfig("", false)


        fun updateAdConfig(version: String?, isRetry: Boolean) {
            RetrofitHelper.getInstance().setRetrofit(SimpleRetrofit())
            BaseRequestParams()
        }

        /**
         * 更新广告配置
         */
        fun upAdConfig(beanList: List<ADConfigBean>?) {
            sConfigs = beanList
        }

        fun retryUpdateAdConfig() {
            updateAdConfig("", true)
        }

        /**
         * 返回最后一个广告配置，内存中没有配置时先从磁盘缓存读取
         */
        fun showAD(position: Int?): ADConfigBean? {
            if (sConfigs == null) {
                try {
                    // TypeToken keeps the generic element type, so the cached value can be read
                    // back as ADConfigBean entries.
                    val type = object : TypeToken<ArrayList<ADConfigBean>>() {}.type
                    sConfigs = DiskLruCacheUtils.get("ad_config", type) as List<ADConfigBean>?
                } catch (e: Exception) {
                    e.printStackTrace()
                    // A failed cache read leaves sConfigs null, so the next call tries the disk
                    // again.
                    return null
                }
            }
            return sConfigs?.lastOrNull()
        }
    }

}
