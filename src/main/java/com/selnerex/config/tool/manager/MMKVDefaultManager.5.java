package com.selnerex.config.tool.manager;

import android.text.TextUtils;
import android.util.LruCache;

import androidx.annotation.ColorInt;
import com.selnerex.config.tool.UserUtils;
import com.tencent.mmkv.MMKV;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

/**
 * Wraps the default MMKV store. Keys built with UserUtils.getUserId() keep a separate value per
 * account; the other keys are shared by every account on the device. isNightModeInReader,
 * mIsClearCache and mConfigMap live only in memory and are lost when the process ends.
 */
public class MMKVDefaultManager {
    /**
     * Changing this prefix points getUserMMKV at a different store id, so values saved under the
     * old prefix are no longer read.
     */
    public static String USER_BOOK_PREFIX = "#user_";
    private boolean isNightModeInReader;
    private Map<String, String> mConfigMap;
    private boolean mIsClearCache;
    private MMKV mMMKV = MMKV.defaultMMKV();
    /**
     * Holds at most 8 per-user MMKV instances. An evicted one is opened again by id on the next
     * lookup, so its data stays reachable.
     */
    private LruCache<String, MMKV> mMMKVCache = new LruCache<>(8);

    /**
     * Returns the MMKV instance with id USER_BOOK_PREFIX plus the current user id. After a login
     * change it returns a different store, not the previous user's.
     */
    public MMKV getUserMMKV() {
        String mmkvId = USER_BOOK_PREFIX + UserUtils.getUserId();
        MMKV mmkv = mMMKVCache.get(mmkvId);
        if (mmkv == null) {
            mmkv = MMKV.mmkvWithID(mmkvId);
            mMMKVCache.put(mmkvId, mmkv);
        }
        return mmkv;
    }

    public String getUserProtocolUrl() {
        return mMMKV.getString("user_protocol_url", "");
    }

    /**
     * The key format "video_ad_play_failure_count@<userId>:<pid>" must match the increase and
     * reset methods. A failure count is kept per user and per pid, and reads 0 until something is
     * written.
     */
    public int getVideoAdPlayFailureCount(String pid) {
        return mMMKV.getInt("video_ad_play_failure_count@" + UserUtils.getUserId() + ":" + pid, 0);
    }

    public String getVipCategoryId() {
        return mMMKV.getString("vip_category_id", "");
    }

    public String getWindVaneList() {
        return mMMKV.getString("WindVane_" + UserUtils.getUserId(), "");
    }

    public int getZeroVip() {
        return mMMKV.getInt("buy_zero_vip", 0);
    }

    /**
     * The getter, the setter and the person-center variant below use two different keys, so the
     * two bubbles are tracked independently.
     */
    public boolean hasShowedMsgBubble() {
        return mMMKV.getBoolean("first_show_msg_center_!@", false);
    }

    public boolean hasShowedMsgBubblePersonCenter() {
        return mMMKV.getBoolean("first_show_msg_center_!@#personcenter", false);
    }

    /**
     * 增加消息中心未读消息数量
     */
    public void increaseMsgUnreadCount(String type) {
        // This key is shared with setMsgUnreadCount. The read and the write are separate steps, so
        // callers are expected to increment from one thread at a time.
        int oldMCount = mMMKV.getInt(UserUtils.getUserId() + "$#" + type, 0);
        mMMKV.putInt(UserUtils.getUserId() + "$#" + type, oldMCount + 1).apply();
    }

    public void increaseVideoAdPlayFailureCount(String pid) {
        int count = mMMKV.getInt("video_ad_play_failure_count@" + UserUtils.getUserId() + ":" + pid, 0);
        mMMKV.edit().putInt("video_ad_play_failure_count@" + UserUtils.getUserId() + ":" + pid, count + 1).apply();
    }

    public boolean isAcceptPlayFlow() {
        return mMMKV.getBoolean("is_accept_play_flow_new", false);
    }

    /**
     * An unset tag reads as approved (default true). Only an explicit false written by
     * setApprovalProtocol turns it off.
     */
    public boolean isApprovalProtocol(String tag) {
        return mMMKV.getBoolean("approve_protocol_" + tag, true);
    }

    public boolean isApprovalProtocolClick(String tag) {
        return mMMKV.getBoolean("approve_protocol_" + tag + "_click", false);
    }

    public boolean isAutoAiListen() {
        return mMMKV.getBoolean("is_auto_ai_listen" + UserUtils.getUserId(), false);
    }

    public boolean isAutoRead() {
        return mMMKV.getBoolean("is_auto_read_book", false);
    }

    /**
     * Defaults to true, so the guide counts as pending until setBookCityReadClassGuide(false) is
     * stored.
     */
    public boolean isBookCityReadClassGuide() {
        return mMMKV.getBoolean("bookcity_readclass_guide", true);
    }

    public boolean isBookReaderRecreateEnable() {
        return mMMKV.getBoolean("book_reader_recreate_enable", false);
    }

    public boolean isChangeHeaderImg() {
        return mMMKV.getBoolean("is_change_nickname_header+$" + UserUtils.getUserId(), false);
    }

    public boolean isChangeNickname() {
        return mMMKV.getBoolean("is_change_nickname+$" + UserUtils.getUserId(), false);
    }

    public boolean isClearCache() {
        return mIsClearCache;
    }

    public boolean isEnableMakeMoneyModule() {
        return mMMKV.getBoolean("enable_make_money", true);
    }

    public boolean isFirstEnterBookCity() {
        return mMMKV.getBoolean("book_city_enter_##", false);
    }

    /**
     * Defaults to true until setFirstShowReaderFullScreenAd stores false.
     */
    public boolean isFirstShowReaderFullScreenAd() {
        return mMMKV.getBoolean("first_show_reader_full_screen_ad", true);
    }

    public int isFreeVersion() {
        return mMMKV.getInt("is_free_version", 0);
    }

    /**
     * The timestamp comes from setUpdateChapterListTime. A book never recorded has 0, so it always
     * needs an update.
     */
    public boolean isNeedUpdateChapterList(String bookId) {
        long saveTime = mMMKV.getLong("all_simple_chapters@" + bookId, 0);
        long currentTime = System.currentTimeMillis();
        // 4 * 60 * 60 * 1000 = 14,400,000 ms, which is 4 hours and fits in an int. If the device
        // clock is set back, the difference can be negative and no update is reported until it
        // passes 4 hours again.
        return currentTime - saveTime > 4 * 60 * 60 * 1000;
    }

    public boolean isNightModeInReader() {
        return isNightModeInReader;
    }

    public boolean isOpenWechatApplet() {
        return mMMKV.getBoolean("is_open_wechat_applet" + UserUtils.getUserId(), false);
    }

    public boolean isSetupBeansToCash() {
        return mMMKV.getBoolean("is_setup_bean_to_cash" + UserUtils.getUserId(), false);
    }

    public boolean isShareBook() {
        return mMMKV.getBoolean("is_share_book" + UserUtils.getUserId(), false);
    }

    public boolean isWanRenZX() {
        return mMMKV.getBoolean("isWanRenZX", false);
    }

    /**
     * This is not a pure query. A true result also stores the current time, so it is true at most
     * once per calendar day and a second call the same day returns false.
     */
    public boolean needShowEveryDayDialog() {
        boolean result = true;
        long saveTime = mMMKV.getLong("every_day_dialog_time", 0);
        long currentTime = System.currentTimeMillis();
        // A stored time of 0 means the dialog was never shown, so the first call ever returns
        // true.
        if (saveTime != 0) {
            // Days are compared as "yyyy-MM-dd" text in the device's default time zone. For
            // example, 23:59 and 00:01 the next day differ, while 00:01 and 23:59 on the same day
            // do not.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            Date date1 = new Date(currentTime);
            Date date2 = new Date(saveTime);
            result = !format.format(date1).equals(format.format(date2));
        }
        // The time is saved only when the dialog is due, so the stored day is the last day it was
        // shown.
        if (result) saveEveryDayDialogTime(currentTime);
        return result;
    }

    /**
     * Uses the same key format as getVideoAdPlayFailureCount. It writes 0 instead of removing the
     * key, which reads the same.
     */
    public void resetVideoAdPlayFailureCount(String pid) {
        mMMKV.edit().putInt("video_ad_play_failure_count@" + UserUtils.getUserId() + ":" + pid, 0).apply();
    }

    public void saveAdOverTime(long overTime) {
        mMMKV.edit().putLong("ad_over_time" + UserUtils.getUserId(), overTime).apply();
    }

    public void saveArtistDraftContent(String userId, String insetId, String content) {
        mMMKV.edit().putString("artistUserId=" + userId + "insetId=" + insetId, content);
    }

    public void saveBookCaseIconConfig(Map<String, String> map) {
        mConfigMap = map;
    }

    public void saveBookParagraphState(boolean state, String bookId) {
        mMMKV.putBoolean("bookId_" + bookId + "_isStateOpen", state);
    }

    public void saveBookStoreChangeDuData(String strBookStoreChangeDuData) {
        // Null or empty data is skipped, so the last stored value for this user stays in place.
        // The other BookStore and Dynamic save methods follow the same rule.
        if (!TextUtils.isEmpty(strBookStoreChangeDuData)) {
            mMMKV.edit().putString("BookStore_changedu_" + UserUtils.getUserId(), strBookStoreChangeDuData);
        }
    }

    public void saveBookStoreExclusiveData(String strBookStoreExclusiveData) {
        if (!TextUtils.isEmpty(strBookStoreExclusiveData)) {
            mMMKV.edit().putString("BookStore_exclusive_" + UserUtils.getUserId(), strBookStoreExclusiveData);
        }
    }

    public void saveBookStoreRankingListData(String strBookStoreRankingListData) {
        if (!TextUtils.isEmpty(strBookStoreRankingListData)) {
            mMMKV.edit().putString("BookStore_rankinglist_" + UserUtils.getUserId(), strBookStoreRankingListData);
        }
    }

    public void saveBookStoreRankingTabData(String strBookStoreRankingTabData) {
        if (!TextUtils.isEmpty(strBookStoreRankingTabData)) {
            mMMKV.edit().putString("BookStore_rankingTab_" + UserUtils.getUserId(), strBookStoreRankingTabData);
        }
    }

    public void saveBookStoreSortCategoryData(String strBookStoreSortCategoryData) {
        if (!TextUtils.isEmpty(strBookStoreSortCategoryData)) {
            mMMKV.edit().putString("BookStore_sortCategory_" + UserUtils.getUserId(), strBookStoreSortCategoryData);
        }
    }

    public void saveBookStoreTabData(String strBookStoreTabData) {
        if (!TextUtils.isEmpty(strBookStoreTabData)) {
            mMMKV.edit().putString("BookStoreTab_" + UserUtils.getUserId(), strBookStoreTabData);
        }
    }

    public void saveBookStoreXianMianData(String strBookStoreXianMianData) {
        if (!TextUtils.isEmpty(strBookStoreXianMianData)) {
            mMMKV.edit().putString("BookStore_xianmian_" + UserUtils.getUserId(), strBookStoreXianMianData);
        }
    }

    /**
     * The key embeds bookId between '#' separators, one count per book.
     */
    public void saveChapterCount(String bookId, int count) {
        mMMKV.edit().putInt("book_id#" + bookId + "#chapter_count", count).apply();
    }

    public void saveDeviceId(String deviceId) {
        mMMKV.edit().putString("deviceId_", deviceId).apply();
    }

    public void saveDoudouGamePlayTime(int time) {
        mMMKV.edit().putInt("doudou_game_center_experience_time@#" + UserUtils.getUserId(), time).apply();
    }

    public void saveDynamicDraftContent(String userId, String content) {
        mMMKV.edit().putString("dynamicUserId=" + userId, content);
    }

    public void saveDynamicRecommendData(String strDynamicRecommendData) {
        if (!TextUtils.isEmpty(strDynamicRecommendData)) {
            mMMKV.edit().putString("Dynamic_recommend_" + UserUtils.getUserId(), strDynamicRecommendData);
        }
    }

    public void saveEveryDayDialogTime(long result) {
        mMMKV.edit().putLong("every_day_dialog_time", result).apply();
    }

    public void saveFindpageScanTime(int time) {
        mMMKV.edit().putInt("scan_find_page@#" + UserUtils.getUserId(), time).apply();
    }

    public void saveFirstNotifyShow(boolean state) {
        mMMKV.putBoolean("isFirstNotifyShow", state);
    }

    public void saveFirstUserGuide(boolean firstUse) {
        mMMKV.putBoolean("isFirstUseGuide", firstUse);
    }

    public void saveFirstUserState(boolean firstUse) {
        mMMKV.putBoolean("isFirstUse", firstUse);
    }

    public void saveGreatPotential(String GreatPotential) {
        mMMKV.edit().putString("GreatPotential_" + UserUtils.getUserId(), GreatPotential);
    }

    public void saveGrowingGrassForYou(String GrowingGrassForYou) {
        mMMKV.edit().putString("GrowingGrassForYou_" + UserUtils.getUserId(), GrowingGrassForYou);
    }

    public void saveInsetRecommendInfo(String insetRecommendInfo) {
        mMMKV.edit().putString("InsetRecommendInfo_" + UserUtils.getUserId(), insetRecommendInfo);
    }

    public void saveLibChoicenessBanner(String libChoicenessBanner) {
        mMMKV.edit().putString("LibChoicenessBanner_" + UserUtils.getUserId(), libChoicenessBanner);
    }

    public void saveLibLightBanner(String libLightBanner) {
        mMMKV.edit().putString("LibLightBanner_" + UserUtils.getUserId(), libLightBanner);
    }

    public void saveLightList0(String libLightList0) {
        mMMKV.edit().putString("LightList0_" + UserUtils.getUserId(), libLightList0);
    }

    public void saveLightList1(String libLightList1) {
        mMMKV.edit().putString("LightList1_" + UserUtils.getUserId(), libLightList1);
    }

    public void saveLightList2(String libLightList2) {
        mMMKV.edit().putString("LightList2_" + UserUtils.getUserId(), libLightList2);
    }

    public void saveLightList3(String libLightList3) {
        mMMKV.edit().putString("LightList3_" + UserUtils.getUserId(), libLightList3);
    }

    public void savePayInfo(String payInfo) {
        mMMKV.edit().putString("pay_info", payInfo).apply();
    }

    public void savePopularWriters(String PopularWriters) {
        mMMKV.edit().putString("PopularWriters_" + UserUtils.getUserId(), PopularWriters);
    }

    public void saveReadTime(long time) {
        mMMKV.edit().putLong(getBookPrefix() + "read_time", time).apply();
    }

    public void saveSearchContent(String userId, String content) {
        mMMKV.edit().putString("searchUserId=" + userId, content);
    }

    public void saveServerReadTime(String serverSeconds) {
        mMMKV.edit().putString("ad_read_sleep_time", serverSeconds).apply();
    }

    public void saveTreasureNewBook(String TreasureNewBook) {
        mMMKV.edit().putString("TreasureNewBook_" + UserUtils.getUserId(), TreasureNewBook);
    }

    public void saveUserAdStatus(int adStatus) {
        mMMKV.edit().putInt("ad_user_ad_status" + UserUtils.getUserId(), adStatus).apply();
    }

    public void saveWindVaneList(String data) {
        mMMKV.edit().putString("WindVane_" + UserUtils.getUserId(), data);
    }

    public void saveZeroVip(int zeroVip) {
        mMMKV.putInt("buy_zero_vip", zeroVip);
    }

    public void setAcceptPlayFlow(boolean b) {
        mMMKV.putBoolean("is_accept_play_flow_new", b).apply();
    }

    public void setAdExpireTime(long remandTime) {
        mMMKV.edit().putLong("ad_cache_expire_time", remandTime).apply();
    }

    public void setApprovalProtocol(String tag, boolean isSelected) {
        mMMKV.edit().putBoolean("approve_protocol_" + tag, isSelected);
    }

    public void setApprovalProtocolClick(String tag, boolean isSelected) {
        mMMKV.edit().putBoolean("approve_protocol_" + tag + "_click", isSelected).apply();
    }

    public void setAutoAiListen(boolean isEnable) {
        mMMKV.edit().putBoolean("is_auto_ai_listen" + UserUtils.getUserId(), isEnable).apply();
    }

    public void setAutoRead(boolean isAutoRead) {
        mMMKV.edit().putBoolean("is_auto_read_book", isAutoRead);
    }

    /**
     * Integer.parseInt throws on null, blank, decimal or padded text such as " 5". In every such
     * case -1 is stored. The same rule applies to the other String-to-int setters below.
     */
    public void setAutoReadNumChapterNum(String autoNum) {
        int num = -1;
        try {
            num = Integer.parseInt(autoNum);
        } catch (Exception ignored) {
        }
        mMMKV.edit().putInt("auto_read_num_chapter_num", num).apply();
    }

    public void setAutoReadPatternIsChapter(String value) {
        mMMKV.edit().putString("auto_read_num_chapter_pattern", value).apply();
    }

    public void setBookAttribute(String bookId, String title, String pStr) {
        // Stored as one string "title#pStr". For example, ("Dawn", "3") becomes "Dawn#3". A '#'
        // inside title makes the split point ambiguous when read back.
        mMMKV.edit().putString("@book_writing_process" + bookId, title + "#" + pStr).apply();
    }

    public void setBookCityReadClassGuide(boolean b) {
        mMMKV.putBoolean("bookcity_readclass_guide", b);
    }

    public void setBookReaderRecreateEnable(boolean enable) {
        mMMKV.putBoolean("book_reader_recreate_enable", enable);
    }

    public void setBookRecommendPostionId(String postionID, String async_id) {
        // An empty or null async_id stores "" rather than "postionID,". For example, ("12", "ab")
        // stores "12,ab".
        mMMKV.edit().putString("pvuv_book_recommend_postion_id", TextUtils.isEmpty(async_id) ? "" : postionID + "," + async_id).apply();
    }

    public void setBookRecommendationType(String recommendType) {
        mMMKV.edit().putString("BookRecommendation", recommendType).apply();
    }

    public void setChangeHeaderImg(boolean state) {
        mMMKV.putBoolean("is_change_nickname_header+$" + UserUtils.getUserId(), state);
    }

    public void setChangeNickname(boolean state) {
        mMMKV.putBoolean("is_change_nickname+$" + UserUtils.getUserId(), state);
    }

    public void setClearCache(boolean clearCache) {
        mIsClearCache = clearCache;
    }

    public void setCurrentSelectAiTim(int position) {
        mMMKV.edit().putInt("ai_select_timbre", position).apply();
    }

    public void setDailyCoinReward(int num) {
        mMMKV.edit().putInt("daily_coin_reward", num).apply();
    }

    public void setDeviceDDToken(String ddToken) {
        // commit() waits for the write to finish, unlike the apply() calls elsewhere. The boolean
        // it returns is ignored here.
        mMMKV.putString("device_userid_dd_token", ddToken).commit();
    }

    public void setDeviceUserId(String userId) {
        // Not scoped by user id, so it keeps one value per device across logins.
        mMMKV.putString("device_userid", userId).commit();
    }

    public void setEnableMakeMoneyModule(boolean enable) {
        mMMKV.edit().putBoolean("enable_make_money", enable).apply();
    }

    public void setFirstChargeWelfareType(String firstCharge) {
        mMMKV.edit().putString("FirstCharge", firstCharge).apply();
    }

    public void setFirstEnterBookCity(boolean b) {
        mMMKV.putBoolean("book_city_enter_##", b);
    }

    public void setFirstShowLuoMi(boolean b) {
        mMMKV.edit().putBoolean("is_first_show_luomi", b).apply();
    }

    public void setFirstShowReaderFullScreenAd(boolean b) {
        mMMKV.edit().putBoolean("first_show_reader_full_screen_ad", b).apply();
    }

    public void setFiveChapterShowTime(long remandTime) {
        mMMKV.edit().putLong("every5_chapter_ad_seconds", remandTime).apply();
    }

    /**
     * Unparseable input is stored as -1, so readers must treat -1 as "no number given".
     */
    public void setFreeAdChapterNum(String autoNum) {
        int num = -1;
        try {
            num = Integer.parseInt(autoNum);
        } catch (Exception ignored) {
        }
        mMMKV.edit().putInt("ad_chapter_unlock_num", num).apply();
    }

    public void setFreeAdNum(String autoNum) {
        int num = -1;
        try {
            num = Integer.parseInt(autoNum);
        } catch (Exception ignored) {
        }
        mMMKV.edit().putInt("free_ad_num", num).apply();
    }

    public void setFreeAdPattern(String value) {
        mMMKV.edit().putString("ad_chapter_unlock_pattern", value).apply();
    }

    public void setGetRedEnvelopeDate(String redEnvelope) {
        mMMKV.edit().putString("GetRedEnvelopeDate", redEnvelope).apply();
    }

    public void setIsFreeVersion(int is_free_version) {
        mMMKV.edit().putInt("is_free_version", is_free_version).apply();
    }

    public void setIsNightModeInReader(boolean isNightModeInReader) {
        this.isNightModeInReader = isNightModeInReader;
    }

    public void setKuaiYouAdTmMode(int tm) {
        mMMKV.putInt("kuaiyou_tm_mode", tm);
    }

    public void setLimitedTimePreferentialDate(String LimitedTimePreferential) {
        mMMKV.edit().putString("LimitedTimePreferential", LimitedTimePreferential).apply();
    }

    public void setLimitedTimePreferentialPayDate(String LimitedTimePreferential) {
        mMMKV.edit().putString("LimitedTimePreferentialPay", LimitedTimePreferential).apply();
    }

    public void setListenBookChapterNum(String autoNum) {
        int num = -1;
        try {
            num = Integer.parseInt(autoNum);
        } catch (Exception ignored) {
        }
        mMMKV.edit().putInt("listen_chapter_unlock_num", num).apply();
    }

    public void setListenBookPatternIsChapter(String value) {
        mMMKV.edit().putString("listen_chapter_unlock_pattern", value).apply();
    }

    public void setMsgBubbleShowStatus(boolean show) {
        mMMKV.edit().putBoolean("first_show_msg_center_!@", show).apply();
    }

    public void setMsgBubbleShowStatusPersonCenter(boolean show) {
        mMMKV.edit().putBoolean("first_show_msg_center_!@#personcenter", show).apply();
    }

    /**
     * This key is shared with increaseMsgUnreadCount. Setting 0 clears the unread count for this
     * user and type.
     */
    public void setMsgUnreadCount(String type, int count) {
        mMMKV.putInt(UserUtils.getUserId() + "$#" + type, count).apply();
    }

    public void setNetIp(String netIp) {
        mMMKV.putString("kuaiyou_net_ip", netIp);
    }

    public void setNewGuideUserType(int type) {
        mMMKV.edit().putInt("guide_user_type430", type).apply();
    }

    public void setNotchHeight(int notchHeight) {
        mMMKV.edit().putInt("notch_height", notchHeight).apply();
    }

    public void setOfflineUserId(String uid) {
        mMMKV.putString("offline_userid", uid).commit();
    }

    public void setOpenWecharApplet(boolean state) {
        mMMKV.putBoolean("is_open_wechat_applet" + UserUtils.getUserId(), state);
    }

    public void setPayMark(String payMark) {
        mMMKV.edit().putString("pay_val_mark", payMark).apply();
    }

    public void setReadPageAdNum(String autoNum) {
        int num = -1;
        try {
            num = Integer.parseInt(autoNum);
        } catch (Exception ignored) {
        }
        mMMKV.edit().putInt("read_page_ad_num", num).apply();
    }

    public void setReadStartShowAdNum(int random) {
        mMMKV.edit().putInt("readStartShowAdNum", random).apply();
    }

    public void setReaderPageIndependentAdNum(int num) {
        mMMKV.edit().putInt("read_page_independent_ad_num", num).apply();
    }

    /**
     * An ARGB value stored as a plain int. Opaque colors have the top bit set, so the stored
     * number is negative.
     */
    public void setReaderThemeColor(@ColorInt int color) {
        mMMKV.edit().putInt("reader_theme_color", color).apply();
    }

    public void setRecommandBookcityeEnd(int total) {
        mMMKV.putInt("book_selected_recommand_bookcitye_end", total).apply();
    }

    public void setSendDMEnable(boolean enable) {
        mMMKV.putBoolean("ai_dm_enable", enable).apply();
    }

    public void setShareBook(boolean state) {
        mMMKV.putBoolean("is_share_book" + UserUtils.getUserId(), state);
    }

    /**
     * 记录一次更新章节目录时间
     */
    public void setUpdateChapterListTime(String bookId) {
        // Read by isNeedUpdateChapterList. Storing the current time suppresses updates for this
        // book for the next 4 hours.
        mMMKV.edit().putLong("all_simple_chapters@" + bookId, System.currentTimeMillis()).apply();
    }

    public void setUserProtocolUrl(String userProtocolUrl) {
        mMMKV.edit().putString("user_protocol_url", userProtocolUrl).apply();
    }

    public void setVipCategoryId(String id) {
        mMMKV.edit().putString("vip_category_id", id).apply();
    }

    public void setWanRenZX(boolean wanrenzx) {
        mMMKV.putBoolean("isWanRenZX", wanrenzx).apply();
    }

    public void setupBeansToCash(boolean isSetup) {
        mMMKV.edit().putBoolean("is_setup_bean_to_cash" + UserUtils.getUserId(), isSetup).apply();
    }
}
