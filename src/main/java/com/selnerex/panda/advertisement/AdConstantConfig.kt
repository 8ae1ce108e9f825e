/*
 * Groups the string event names for ad request, show, click and actual display, plus integer codes
 * for ad types and ad display positions, as constants in an interface companion so callers
 * reference them without any instance.
 */
package com.selnerex.panda.advertisement

interface AdConstantConfig {
    companion object {
        const val AD_ACTUAL_DISPLAY = "ad_actual_display"
        const val AD_REQUEST = "ad_request"
        const val AD_SHOW = "ad_show"
        const val AD_CLICK = "ad_click"

        //広告類型
        const val TYPE_GDT = 1
        const val TYPE_TODAYNEWS = 2
        const val TYPE_GDT_TEMPLATE = 4
        const val TYPE_TODAYNEWS_SELF_RENDER = 17
        const val TYPE_GDT_VERTICAL_DRAWING = 18

        //广告显示位置
        const val POSITION_READER_PAGE_INDEPENDENT_AD = 1//独立屏
        const val POSITION_SPLASH_AD = 2//启动屏
        const val POSITION_READER_TWO_PAGE = 17

        const val POSITION_READER_BETWEEN_CHAPTER_5 = 109
        const val POSITION_READER_BETWEEN_CHAPTER = 111

    }
}
