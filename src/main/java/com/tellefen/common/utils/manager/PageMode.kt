package com.tellefen.common.utils.manager

/**
 * Page-turn modes; each constant's comment names its effect.
 */
enum class PageMode {
    //仿真
    SIMULATION,

    //覆盖
    COVER,

    //滑动
    SLIDE,

    //无
    NONE,

    // 滚动
    SCROLL
}
