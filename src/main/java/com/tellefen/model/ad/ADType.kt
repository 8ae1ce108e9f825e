/*
 * Integer codes 1 to 7 for ad formats. Each code is distinct, and the labels beside each constant
 * name the provider and layout.
 */
package com.tellefen.model.ad

/**
 * 广告类型
 */
@Suppress("SpellCheckingInspection")
class ADType {

    companion object{
        //头条模板
        const val TOUTIAO_TEMPLATE = 1
        //广点通模板
        const val GDT_TEMPLATE = 2
        //腾瑞横幅
        const val TUI_A = 3
        //腾讯自渲染
        const val GDT_SELF_RENDER = 4
        //有河横版大图
        const val YOU_HE = 5
        //有河竖版大图
        const val GDT_PAGE_VERTICAL_PLATE = 6
        //头条横版大图
        const val TOUTIAO_PAGE_HORIZONTAL_PLATE = 7
    }
}
