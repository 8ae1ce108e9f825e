/*
 * Gives integer codes for the places where ads appear. The codes sit in a companion object as
 * compile-time constants, so they can be used directly in when branches and annotations.
 */
package com.tellefen.model.ad

/**
 * 广告位置
 */
class ADPosition {
    /**
     * The codes run from 1 to 22 with each value used once, so each number maps back to exactly
     * one constant. A new position needs an unused number.
     */
    companion object{
        const val SPLASH = 1//闪屏
        const val RESTART_AD = 2
        const val BOOKCASE_BANNER = 3//书架横幅
        const val READER_BOTTOM_BANNER = 4//阅读器底部（第一章至第五章）
        const val READER_FIVE_CHAPTERS_BOTTOM_BANNER = 5//阅读器底部（五章以后）
        const val SEARCH_BANNER = 6//搜索页
        const val MOTIVATIONAL_VIDEO_OF_FEEDING_TASK = 7
        const val WATCH_THE_VIDEO_TASK_INCENTIVE_VIDEO = 8//每日视频任务
        const val CHICKEN_FARM_TASK_MOTIVATIONAL_VIDEO = 9//养鸡场激励视频（每日视频）
        const val READER_AD_FREE_READING = 10//免广告阅读激励视频
        const val EXTRA_REWARD_INCENTIVE_VIDEO = 11//额外奖励激励视频
        const val FULL_SCREEN_VIDEO_ADVERT = 12//全屏视频广告
        const val NOVEL_WATCH_VIDEO_UNLOCK = 13//断章看视频发广告
        const val HEALING_CHICKS_MOTIVATIONAL_VIDEO = 14//治愈小鸡
        const val READER_INSERT_ADS = 15//插页广告
        const val AT_TEH_END_OF_THE_ARTICLE = 16//文章末端
        const val PAGE_TURNING_OF_READER_HORIZONTAL = 17//阅读器翻页（横板板）
        const val PAGE_TURNING_OF_READER_VERTICAL = 18//阅读器翻页（竖）
        const val CHICKEN_FARM_INTERACTIVE_1 = 19//养鸡场插屏1
        const val CHICKEN_FARM_INTERACTIVE_2 = 20//养鸡场插屏2
        const val RECEIVE_SUCCESSFUL_MASK_INFORMATION_FLOW = 21//领取成功蒙层信息流
        const val ACCELERATE_REWARDED_VIDEO_TASKS = 22//加速领取激励视频（任务）

    }
}
