package com.selnerex.config.tool.manager;

import com.selnerex.config.tool.UserUtils;
import com.tencent.mmkv.MMKV;

/**
 * Getters that read stored preferences from the default MMKV instance.
 */
public class MMKVDefaultManager {
    private MMKV mMMKV = MMKV.defaultMMKV();

    /*
     * 获得发现页的扫描时间(按用户区分)
     */
    public int getFindpageScanTime(){
        // The user id is part of the key, so each user has a separate scan time; 0 when none is
        // stored.
        return mMMKV.getInt("scan_find_page@#" + UserUtils.getUserId(),0);
    }

    /**
     * 广告解锁模式是否为按章节解锁
     */
    public Boolean getFreeAdPatternIsChapter(){
        // Any stored value other than "chapter" gives false, and a missing value counts as chapter
        // mode, so the result is never null.
        return "chapter".equals(mMMKV.getString("ad_chapter_unlock_pattern", "chapter"));
    }

    /**
     * 看广告每5章的展示时间
     */
    public long getFiveChapterShowTime(){
        return mMMKV.getLong("every5_chapter_ad_seconds", 0L);
    }
    /**
     * 看广告一次解锁的章节数
     */
    public int getFreeAdChapterNum(){
        // Defaults to 5 chapters when unset.
        return mMMKV.getInt("ad_chapter_unlock_num", 5);
    }


    /**
     * 是否是第一次使用
     */
    public boolean getFirstUserState() {
        // Stays true until false is written under this key.
        return mMMKV.getBoolean("isFirstUse", true);
    }

    public boolean getFirstNotifyShow() {
        return mMMKV.getBoolean("isFirstNotifyShow", true);
    }

    /**
     * 是否是第一次显示使用引导
     */
    public boolean getFirstUserGuide() {
        return mMMKV.getBoolean("isFirstUseGuide", true);
    }

    /**
     * 需要观看的免费广告数
     */
    public int getFreeAdNum() {
        return mMMKV.getInt("free_ad_num", 1);
    }

    /**
     * 获取首充可领取的福利类型
     */
    public String getFirstChargeWelfareType() {
        return mMMKV.getString("FirstCharge", "");
    }


    /**
     * 获取快游广告是否是TM模式
     */
    public int getKuaiYouAdTmMode() {
        return mMMKV.getInt("kuaiyou_tm_mode", 0);
    }

    /**
     * 获取上次领取红包的日期
     */
    public String getGetRedEnvelopeDate() {
        return mMMKV.getString("GetRedEnvelopeDate", "");
    }

    public String getGreatPotential() {
        // The key is per user; returns an empty string when nothing is stored.
        return mMMKV.getString("GreatPotential_" + UserUtils.getUserId(), "");
    }

    public String getGrowingGrassForYou() {
        return mMMKV.getString("GrowingGrassForYou_" + UserUtils.getUserId(), "");
    }

    public String getInsetRecommendInfo() {
        return mMMKV.getString("InsetRecommendInfo_" + UserUtils.getUserId(), "");
    }

    public String getLibChoicenessBanner() {
        return mMMKV.getString("LibChoicenessBanner_" + UserUtils.getUserId(), "");
    }

    /**
     * 未保存时返回内置的默认banner列表
     */
    public String getLibLightBanner() {
        // The key is per user; the built-in three-banner JSON array is returned only when this
        // user has no stored value.
        return mMMKV.getString("LibLightBanner_" + UserUtils.getUserId(), "[{\"id\":48,\"imgUrl\":\"http://res.banner-cdn.example/manager/pro/819213f2bb92429dafa8180ccc3a039d神话世界之开局就有百分百爆率.png\",\"jumpId\":1,\"jumpUrl\":\"8432\"},{\"id\":49,\"imgUrl\":\"http://res.banner-cdn.example/manager/pro/eba0a41a833148a8a700acae77b401f852ede5ec212eff54f5459a511c4830a.png\",\"jumpId\":1,\"jumpUrl\":\"8012\"},{\"id\":56,\"imgUrl\":\"http://res.banner-cdn.example/manager/pro/748ae510755a41439622e80ee3ebd353从出生到开始无敌.png\",\"jumpId\":1,\"jumpUrl\":\"7411\"}]");
    }

}
