package com.selnerex.config.tool.manager;

import android.text.TextUtils;
import android.util.LruCache;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.selnerex.config.tool.UserUtils;
import com.tencent.mmkv.MMKV;
import java.util.Map;

/**
 * Singleton access to MMKV-backed user, draft, ad and reader settings.
 */
public class MMKVDefaultManager {

    /**
     * Volatile, so the double-checked lock never hands another thread a half-built instance.
     */
    private static volatile MMKVDefaultManager sManager;

    private MMKV mMMKV;

    private LruCache<String, MMKV> mMMKVCache;

    private boolean mIsClearCache;

    public static final Gson gson = new Gson();

    private MMKVDefaultManager() {
        mMMKV = MMKV.defaultMMKV();
        mMMKVCache = new LruCache<>(8);
    }

    public static MMKVDefaultManager getInstance() {
        if (sManager == null) {
            synchronized (MMKVDefaultManager.class) {
                if (sManager == null) {
                    sManager = new MMKVDefaultManager();
                }
            }
        }
        return sManager;
    }

    public long getAdExpireTime() {
        // Default is 3,600,000 ms, one hour.
        return mMMKV.getLong("ad_cache_expire_time", 60 * 60 * 1000L);
    }

    public boolean getAutoReadPatternIsChapter() {
        String pattern = mMMKV.getString("auto_read_num_chapter_pattern", "chapter");
        // A missing key counts as chapter mode; any other stored value gives false.
        return "chapter".equals(pattern);
    }

    public int getAutoReadNumChapterNum() {
        return mMMKV.getInt("auto_read_num_chapter_num", 3);
    }

    public int getActualNotchHeight() {
        return mMMKV.getInt("notch_height", 0);
    }

    public String getBookCityXsqdIcon() {
        return mMMKV.getString("bookcity_xsqd_icon", "");
    }

    public void clearArtistDraftContent(String insetId) {
        // This key must match getArtistDraftContent exactly. Writing "" means the getter returns
        // "" whether the draft was cleared or never saved.
        mMMKV.edit().putString("artistUserId=" + UserUtils.getUserId() + "insetId="+insetId, "");
    }

    //清除书圈草稿箱内容
    public void clearDynamicDraftContent() {
        mMMKV.edit().putString("dynamicUserId=" + UserUtils.getUserId(), "");
    }

    //清除搜索草稿箱内容
    public void clearSearchContent() {
        mMMKV.edit().putString("searchUserId=" + UserUtils.getUserId(), "");
    }

    public String getArtistDraftContent(String insetId) {
        return mMMKV.getString("artistUserId=" + UserUtils.getUserId() + "insetId="+insetId, "");
    }

    public long getAdOverTime() {
        return mMMKV.getLong("ad_over_time"+UserUtils.getUserId(), 0L);
    }

    public static String BOOK_READER_PREFIX = "book_reader_";

    public static String USER_BOOK_PREFIX = "#user_";

    public static String getBookPrefix() {
        String userId = UserUtils.getUserId();
        //是设备Id说明是未登录用户
        if (TextUtils.equals(userId, MMKVDefaultManager.getInstance().getDeviceUserId())) {
            return "";
        }
        return userId + "_";
    }

    public MMKV getBookMMKV(String bookId) {

        String name = BOOK_READER_PREFIX + bookId;
        // At most 8 book stores are kept; opening a ninth evicts the least recently used one,
        // which is then reopened through mmkvWithID.
        MMKV mmkv = mMMKVCache.get(name);
        if (mmkv != null) return mmkv;
        mmkv = MMKV.mmkvWithID(name);
        mMMKVCache.put(name, mmkv);
        return mmkv;
    }

    public String getBookRecommendPostionId(String bookId) {
        String result = "";
        String postionIds = mMMKV.getString("pvuv_book_recommend_postion_id", "");
        // Only the first stored entry counts: for "123,45" and bookId "123" the result is "45".
        // The contains check is a substring test, so the equality on split[0] decides the match.
        if (!TextUtils.isEmpty(postionIds) && postionIds.contains(bookId)) {
            String[] split = postionIds.split(",");
            if (split.length > 1 && TextUtils.equals(split[0], bookId)) {
                result = split[1];
            }
        }
        return result;
    }

    public String getBookRecommendationType() {
        return mMMKV.getString("BookRecommendation", "");
    }

    public boolean getBookParagraphState(String bookId) {
        return mMMKV.getBoolean("bookId_" + bookId + "_isStateOpen", true);
    }

    public String getBookCaseIconConfigId(String key) {
        if (mConfigMap != null) {
            // Returns null for an absent key, but "" when the map is null.
            return mConfigMap.get(key);
        }
        return "";
    }

    public String getBookAttribute(String bookId) {
        return mMMKV.getString("@book_writing_process" + bookId, null);
    }

    public final MutableLiveData<String> playingAudioId = new MutableLiveData<>();

    private boolean isNightModeInReader;

    private Map<String, String> mConfigMap;
}
