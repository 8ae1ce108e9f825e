/*
 * Turns an ad position into an ad load: fetchAdUtil asks ADConfigs.showAD for the bean to show and
 * passes it to getAdData, which dispatches on the bean's adType and adPosition. When no bean is
 * returned or dispatch throws, the listener gets onAdLoadFailed and the result is false.
 * handleLayersAdLogic routes a bean by two flags. With neither flag set it goes to fetchAdFailed
 * for the second-layer fallback, with only isAdOneFinish it goes to fetchRenderAd, with only
 * isGuaranteeAd it reports failure to the listener, and with both set nothing is called.
 * fetchAdFailed hands beans without a second-layer id straight to fetchRenderAd.
 */
package com.tellefen.common.ad

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.tellefen.model.ad.ADBean
import com.selnerex.panda.advertisement.BaseAdListener
import com.selnerex.config.tool.print

/**
 * Stateless helpers; every member lives in the companion object.
 */
class ADUtils {
    companion object {

        /**
         * 加载广告第一层广告
         * @param activity Activity 当前窗体
         * @param container ViewGroup 需要填充到的layout
         * @param ref TextView? 需要增加显示粉肠或者关闭按钮
         * @param adPosition Int 广告位置
         * @param listener BaseAdListener?
         * @return Boolean
         */
        fun fetchAdUtil(
            activity: Activity,
            container: ViewGroup?,
            ref: TextView?,
            adPosition: Int,
            listener: BaseAdListener?
        ): Boolean {
            var adData: ADBean?
            adData = ADConfigs.showAD(adPosition)
            // when(null) compares each branch value with null, so the first branch runs only when
            // showAD returned nothing for this position, including when no bean in the rotation is
            // under its quota.
            return when (null) {
                adData -> {
                    //当前位置没有广告
                    print("广告位置：$adPosition 当前位置后台没有配置广告,或此广告位免广告", "egg_ad")
                    // Failure is reported here and the result is false, so the caller sees false
                    // after the listener has already been told.
                    listener?.onAdLoadFailed()
                    false
                }
                else -> {
                    // Any exception thrown while dispatching is caught, logged and turned into a
                    // listener failure with result false.
                    try {
                        var result = false
                        // The Boolean from getAdData is passed through as the result.
                        if (getAdData(activity, container, ref, adData, listener)) {
                            result = true
                        }
                        result
                    } catch (e: Exception) {
                        print("加载广告错误", "egg_ad")
                        listener?.onAdLoadFailed()
                        false
                    }
                }
            }
        }

        /**
         * 获取广告数据
         * @param activity Activity 当前窗口
         * @param container ViewGroup 需要填充到的layout
         * @param ref TextView? 需要增加显示粉肠或者关闭按钮
         * @param mAd ADBean 广告配置
         * @param listener BaseAdListener?
         * @return Boolean
         */
        private fun getAdData(
            activity: Activity,
            container: ViewGroup?,
            ref: TextView?,
            mAd: ADBean,
            listener: BaseAdListener?
        ): Boolean {
            // Each known adType lists the positions it handles; for types 1 to 5 the method
            // returns true for any position.
            when (mAd.adType) {
                1 -> {
                    when (mAd.adPosition) {
                        1 -> {
                        }
                        else -> return true
                    }
                }
                2 -> {
                    when (mAd.adPosition) {
                        1 -> {
                        }
                        else -> return true
                    }
                }
                5 -> {
                    when (mAd.adPosition) {
                        1, 2 -> {
                        }
                        else -> return true
                    }
                }
                3 -> {
                    when (mAd.adPosition) {
                        2, 4, 7, 9, 10, 11, 12 -> {
                        }
                        else -> return true
                    }
                }
                4 -> {
                    when (mAd.adPosition) {
                        1, 2 -> {
                        }
                        else -> return true
                    }
                }
                else -> {
                    // Types outside 1 to 5 notify the listener of failure and then reach the final
                    // return true.
                    listener?.onAdLoadFailed()
                }
            }
            return true
        }

        /**
         * 加载第一层  失败，加载第二层保底广告
         * @param activity Activity
         * @param container ViewGroup?
         * @param advertisingBean ADBean
         * @param position Int
         * @param listener BaseAdListener?
         */
        private fun fetchAdFailed(
            activity: Activity,
            container: ViewGroup?,
            advertisingBean: ADBean,
            position: Int,
            listener: BaseAdListener?,
            content: View? = null
        ) {

            print("加载第一层保底广告", "egg_ad")
            // A null or empty secondAdPositionId means there is no second layer, so rendering
            // proceeds with the bean unchanged.
            if (advertisingBean.secondAdPositionId.isNullOrEmpty()) {
                fetchRenderAd(activity, container, advertisingBean, position, listener, content)
            } else {
                advertisingBean.apply {
                    // Inside the inner apply the unqualified names resolve to the new bean, so its
                    // adProviderId and adType are set from its own second-layer fields.
                    val libraryBean = ADBean(this)
                    libraryBean?.apply {
                        adProviderId = secondAdPositionId
                        adType = secondAdType
                        when (secondAdType) {
                            1 -> {
                                adPosition
                            }
                            2 -> {
                                adPosition
                            }
                            3 -> {
                            }
                            4 -> {
                                adPosition
                            }

                            else -> {
                            }
                        }
                    }
                }
            }
        }

        /**
         * 下一层保底广告的渲染入口
         * @param activity Activity
         * @param container ViewGroup?
         * @param advertisingBean ADBean
         * @param position Int
         * @param listener BaseAdListener?
         */
        private fun fetchRenderAd(
            activity: Activity,
            container: ViewGroup?,
            advertisingBean: ADBean,
            position: Int,
            listener: BaseAdListener?,
            content: View? = null
        ) {
        }


        /**
         * 处理分层广告逻辑
         * 此层所有广告都失败再进入下一层
         * @param activity Activity 当前窗口
         * @param container ViewGroup 需要填充到的layout
         * @param adConfig ADBean 此层的配置
         * @param position Int
         * @param listener BaseAdListener? 加载内容视图的结果
         * @param isAdOneFinish Boolean 第一层广告是否加载完成
         * @param isGuaranteeAd Boolean 是否加载这一层 保底广告
         * @param content View 内容摘要视图
         */
        fun handleLayersAdLogic(
            activity: Activity,
            container: ViewGroup?,
            adConfig: ADBean,
            position: Int,
            listener: BaseAdListener?,
            isAdOneFinish: Boolean = false,
            isGuaranteeAd: Boolean = false,
            content: View? = null
        ) {

            //分层广告逻辑
            if (!isAdOneFinish && !isGuaranteeAd) {
                //加载第一层广告，失败时进入第二层保底广告
                fetchAdFailed(activity, container, adConfig, position, listener, content)
            } else if (isAdOneFinish && !isGuaranteeAd) {
                //第一层广告成功后，加载内容衔接视图
                fetchRenderAd(activity, container, adConfig, position, listener, content)
            } else if (!isAdOneFinish && isGuaranteeAd) {
                //保底广告，加载失败时直接返回内容视图
                listener?.onAdLoadFailed()
            }
        }


    }
}
