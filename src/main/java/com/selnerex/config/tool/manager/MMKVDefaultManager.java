/*
 * Stores app settings, per-user cached JSON strings, flags and counters in MMKV, reached through
 * one lazily created singleton per process. Most getters and setters pair up on a shared string
 * key, and many keys end with UserUtils.getUserId() so each account keeps its own value. A getter
 * on a key that was never written returns its built-in default, which is sometimes a large JSON
 * literal. getBookMMKV and getUserMMKV open separately named MMKV instances and share one LruCache
 * of them. The clear-cache flag, reader night mode, icon config map and playingAudioId live only
 * in memory and start fresh in each new process.
 */
package com.selnerex.config.tool.manager;

import android.text.TextUtils;
import android.util.LruCache;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.selnerex.config.tool.UserUtils;
import com.tencent.mmkv.MMKV;
import java.util.Map;
import com.selnerex.config.tool.ReaderConstants;
import androidx.annotation.ColorInt;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Singleton access to MMKV-backed user, draft, ad and reader settings.
 */
public class MMKVDefaultManager {

    /**
     * Volatile so the double-checked locking in getInstance never lets another thread see a
     * reference to a half-built manager.
     */
    private static volatile MMKVDefaultManager sManager;

    /**
     * The default MMKV instance; every key read or written by the plain getters and setters in
     * this class goes through it.
     */
    private MMKV mMMKV;

    /**
     * Caches named MMKV instances by id, for both "book_reader_" and "#user_" ids together, with
     * room for 8 entries in total; an evicted id is reopened through MMKV.mmkvWithID on its next
     * request.
     */
    private LruCache<String, MMKV> mMMKVCache;

    /**
     * Held in memory only and never persisted, so it reads false again after a process restart
     * until setClearCache is called.
     */
    private boolean mIsClearCache;

    public static final Gson gson = new Gson();

    /**
     * MMKV.defaultMMKV needs MMKV to be initialized beforehand, so the first getInstance call must
     * come after that initialization.
     */
    private MMKVDefaultManager() {
        mMMKV = MMKV.defaultMMKV();
        mMMKVCache = new LruCache<>(8);
    }

    /**
     * The outer null check skips the lock once the instance exists; the inner check stops two
     * threads that both passed the outer check from creating two managers.
     */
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

    /**
     * Default is 60 * 60 * 1000 = 3,600,000 ms (one hour) until setAdExpireTime stores a value;
     * the L suffix makes the product a long.
     */
    public long getAdExpireTime() {
        return mMMKV.getLong("ad_cache_expire_time", 60 * 60 * 1000L);
    }

    /**
     * setAutoReadPatternIsChapter stores the raw string, and only the exact text "chapter" gives
     * true; for example "Chapter" or "page" give false, while an unset key falls back to "chapter"
     * and gives true.
     */
    public boolean getAutoReadPatternIsChapter() {
        String pattern = mMMKV.getString("auto_read_num_chapter_pattern", "chapter");
        return "chapter".equals(pattern);
    }

    /**
     * Defaults to 3 when unset; setAutoReadNumChapterNum writes -1 when its input is not a number,
     * so callers can get -1 here.
     */
    public int getAutoReadNumChapterNum() {
        return mMMKV.getInt("auto_read_num_chapter_num", 3);
    }

    /**
     * Reads the same "notch_height" key as getNotchHeight and returns the same value, 0 when
     * unset.
     */
    public int getActualNotchHeight() {
        return mMMKV.getInt("notch_height", 0);
    }

    /**
     * Returns an empty string when no icon value has been stored.
     */
    public String getBookCityXsqdIcon() {
        return mMMKV.getString("bookcity_xsqd_icon", "");
    }

    /**
     * Builds the same key as getArtistDraftContent from the current user id and the inset id, then
     * overwrites it with "" instead of removing it, so the getter returns "" afterwards either
     * way.
     */
    public void clearArtistDraftContent(String insetId) {
        mMMKV.edit().putString("artistUserId=" + UserUtils.getUserId() + "insetId="+insetId, "");
    }

    //清除书圈草稿箱内容
    public void clearDynamicDraftContent() {
        // Overwrites the current user's dynamic draft with "", which getDynamicDraftContent also
        // returns when nothing was saved.
        mMMKV.edit().putString("dynamicUserId=" + UserUtils.getUserId(), "");
    }

    //清除搜索草稿箱内容
    public void clearSearchContent() {
        // Overwrites the current user's search text with "" under the same key that
        // getSearchContent reads.
        mMMKV.edit().putString("searchUserId=" + UserUtils.getUserId(), "");
    }

    /**
     * The key joins the user id and inset id with no separator; for example user "7" and inset
     * "12" give "artistUserId=7insetId=12".
     */
    public String getArtistDraftContent(String insetId) {
        return mMMKV.getString("artistUserId=" + UserUtils.getUserId() + "insetId="+insetId, "");
    }

    /**
     * Reads the key that saveDynamicDraftContent writes, so a draft saved under another user id is
     * not found here.
     */
    public String getDynamicDraftContent() {
        return mMMKV.getString("dynamicUserId=" + UserUtils.getUserId(), "");
    }

    /**
     * Empty string when nothing was saved for the current user.
     */
    public String getSearchContent() {
        return mMMKV.getString("searchUserId=" + UserUtils.getUserId(), "");
    }

    /**
     * The user id is appended straight after "ad_over_time" with no separator; 0 means no time was
     * saved for this user.
     */
    public long getAdOverTime() {
        return mMMKV.getLong("ad_over_time"+UserUtils.getUserId(), 0L);
    }

    /**
     * Prefix for the ids of per-book MMKV instances; for example book "123" opens the instance
     * "book_reader_123".
     */
    public static String BOOK_READER_PREFIX = "book_reader_";

    /**
     * Prefix for the per-user MMKV instance id; user "42" gives the id "#user_42".
     */
    public static String USER_BOOK_PREFIX = "#user_";

    /**
     * Returns "" when the current user id equals the stored device user id, otherwise the user id
     * followed by "_"; for example user "42" with device id "d1" gives "42_", so the read-time key
     * becomes "42_read_time". TextUtils.equals treats two nulls as equal.
     */
    public static String getBookPrefix() {
        String userId = UserUtils.getUserId();
        //是设备Id说明是未登录用户
        if (TextUtils.equals(userId, MMKVDefaultManager.getInstance().getDeviceUserId())) {
            return "";
        }
        return userId + "_";
    }

    /**
     * Looks up the cache first and opens the instance only on a miss, so repeated calls for one
     * book share one MMKV object while it stays among the 8 cached ids.
     */
    public MMKV getBookMMKV(String bookId) {

        String name = BOOK_READER_PREFIX + bookId;
        MMKV mmkv = mMMKVCache.get(name);
        if (mmkv != null) return mmkv;
        mmkv = MMKV.mmkvWithID(name);
        mMMKVCache.put(name, mmkv);
        return mmkv;
    }

    /**
     * setBookRecommendPostionId stores "first,second"; the second part is returned only when the
     * first part exactly equals bookId. The contains check is just a quick filter: with stored
     * "b7,a9", bookId "b7" returns "a9", but bookId "b" passes contains and then fails the
     * split[0] comparison, so it returns "".
     */
    public String getBookRecommendPostionId(String bookId) {
        String result = "";
        String postionIds = mMMKV.getString("pvuv_book_recommend_postion_id", "");
        if (!TextUtils.isEmpty(postionIds) && postionIds.contains(bookId)) {
            String[] split = postionIds.split(",");
            // The length check covers a stored value with no comma, for which split gives one
            // element and there is no second part to return.
            if (split.length > 1 && TextUtils.equals(split[0], bookId)) {
                result = split[1];
            }
        }
        return result;
    }

    public String getBookRecommendationType() {
        return mMMKV.getString("BookRecommendation", "");
    }

    /**
     * Per-book flag that defaults to true (open) until saveBookParagraphState writes false under
     * the same "bookId_<id>_isStateOpen" key.
     */
    public boolean getBookParagraphState(String bookId) {
        return mMMKV.getBoolean("bookId_" + bookId + "_isStateOpen", true);
    }

    /**
     * Reads the in-memory map set by saveBookCaseIconConfig. Before any map is saved it returns
     * "", but after that a key missing from the map gives whatever Map.get returns, normally null.
     */
    public String getBookCaseIconConfigId(String key) {
        if (mConfigMap != null) {
            return mConfigMap.get(key);
        }
        return "";
    }

    /**
     * Unlike most getters here, the default is null. A stored value has the form "title#pStr"
     * written by setBookAttribute.
     */
    public String getBookAttribute(String bookId) {
        return mMMKV.getString("@book_writing_process" + bookId, null);
    }

    /**
     * Shared observable holder exposed to callers; it is not persisted, so it starts empty in each
     * process.
     */
    public final MutableLiveData<String> playingAudioId = new MutableLiveData<>();

    /**
     * In-memory only and reset on process restart; set through setIsNightModeInReader.
     */
    private boolean isNightModeInReader;

    /**
     * Holds the map reference passed to saveBookCaseIconConfig, not a copy, so later changes the
     * caller makes to that map show through getBookCaseIconConfigId.
     */
    private Map<String, String> mConfigMap;

    /**
     * 获取动态推荐数据 KEY="Dynamic_recommend_"+userId
     */
    public String getDynamicRecommendData() {
        // Per-user key; saveDynamicRecommendData writes to the same key.
        String key = "Dynamic_recommend_" + UserUtils.getUserId();
        // Built-in page-shaped JSON with current, pages, rows, size and total fields, returned
        // only while nothing is stored under the user's key. saveDynamicRecommendData skips empty
        // input, so once real data is saved this fallback is no longer returned for that user.
        String defaultValue = "{\"current\":1,\"pages\":2,\"rows\":[{\"bookId\":\"\",\"bookTitle\":\"\",\"catUser\":{\"headimgurl\":\"https://media.example/avatar/a.webp\",\"userId\":\"1394236965273870336\",\"userName\":\"书友A\"},\"dynamicId\":645,\"dynamicText\":\"这个世界真是太卷了！\\n昨天看了一本abo文。我记得最早的时候，abo小说里的最强主角alpha都是S级体质，后来，在各书，各种主角的强烈竞争之下，最强alpha也悄悄卷成了3S级体质，我本以为这已经够厉害了……结果！！！我昨天看的那本主角竟然已经卷成了5S级体质！！！\\n卷，就疯狂的卷！\",\"imageSize\":{\"height\":265,\"width\":470},\"isLike\":0,\"isTop\":0,\"likeNum\":1,\"userId\":\"1394236965273870336\"},{\"appBook\":{\"authorName\":\"作者甲\",\"bookId\":\"1384856610379796480\",\"bookTitle\":\"团宠千金超甜哒\",\"category\":{\"categoryId\":41,\"name\":\"都市言情\",\"site\":2},\"coverUrl\":\"https://b.heiyanimg.com/book/139279.jpg?1\"},\"bookId\":\"1384856610379796480\",\"bookTitle\":\"团宠千金超甜哒\",\"catUser\":{\"headimgurl\":\"https://media.example/avatar/b.gif\",\"userId\":\"1394541459769532416\",\"userName\":\"书友B\"},\"dynamicId\":644,\"dynamicText\":\"突然发现我的头像会动诶！\",\"imageSize\":{\"height\":265,\"width\":470},\"isLike\":0,\"isTop\":0,\"likeNum\":1,\"userId\":\"1394541459769532416\"},{\"bookId\":\"\",\"catUser\":{\"headimgurl\":\"https://media.example/avatar/c.jpg\",\"userId\":\"1387578657700581376\",\"userName\":\"书友C\"},\"dynamicId\":643,\"dynamicText\":\"北上广曹都在看的就是鱼丸小说啦\",\"imageSize\":{\"height\":1125,\"width\":1125},\"isLike\":0,\"isTop\":0,\"likeNum\":2,\"pictureUrl\":\"https://media.example/picture/643.png\",\"userId\":\"1387578657700581376\"},{\"bookId\":\"\",\"bookTitle\":\"\",\"catUser\":{\"headimgurl\":\"https://media.example/avatar/d.jpg\",\"userId\":\"1394541459656286208\",\"userName\":\"书友D\"},\"dynamicId\":642,\"dynamicText\":\"上架之前，作者说上架后日6千，坑品好，放心入坑。上架两天后，作者消失跑路，连日3都没有！！！\\n坑王，你欠我的拿什么还！\",\"imageSize\":{\"height\":76,\"width\":90},\"isLike\":0,\"isTop\":0,\"likeNum\":0,\"pictureUrl\":\"https://media.example/picture/642.jpg\",\"userId\":\"1394541459656286208\"},{\"bookId\":\"\",\"catUser\":{\"headimgurl\":\"https://media.example/avatar/e.png\",\"userId\":\"1387577146304106496\",\"userName\":\"书友E\"},\"dynamicId\":641,\"dynamicText\":\"今天的减脂餐真下小说🤭\",\"imageSize\":{\"height\":925,\"width\":1920},\"isLike\":0,\"isTop\":0,\"likeNum\":3,\"pictureUrl\":\"https://media.example/picture/641.png\",\"userId\":\"1387577146304106496\"},{\"appBook\":{\"authorName\":\"作者乙\",\"bookId\":\"1385051024662335488\",\"bookTitle\":\"你好，秦先生\",\"category\":{\"categoryId\":41,\"name\":\"都市言情\",\"site\":2},\"coverUrl\":\"https://cover.49xiaoshuo.com/notdelete/third_book_cover/000/003/000/508/3000508.jpg\"},\"bookId\":\"1385051024662335488\",\"catUser\":{\"headimgurl\":\"https://media.example/avatar/e.png\",\"userId\":\"1387577146304106496\",\"userName\":\"书友E\"},\"dynamicId\":640,\"dynamicText\":\"好看～\",\"imageSize\":{\"height\":265,\"width\":470},\"isLike\":0,\"isTop\":0,\"likeNum\":1,\"userId\":\"1387577146304106496\"},{\"appBook\":{\"authorName\":\"作者丙\",\"bookId\":\"1386310167025029120\",\"bookTitle\":\"徒弟都是大魔头\",\"category\":{\"categoryId\":1,\"name\":\"玄幻奇幻\",\"site\":1},\"coverUrl\":\"https://media.example/cover/1386310167025029120.jpg\"},\"bookId\":\"1386310167025029120\",\"bookTitle\":\"徒弟都是大魔头\",\"catUser\":{\"headimgurl\":\"https://media.example/avatar/f.jpg\",\"userId\":\"1394541459668869120\",\"userName\":\"书友F\"},\"dynamicId\":639,\"dynamicText\":\"又名：我亲手养大的108个男子都对我念念不忘\\n\",\"imageSize\":{\"height\":265,\"width\":470},\"isLike\":0,\"isTop\":0,\"likeNum\":4,\"userId\":\"1394541459668869120\"},{\"appBook\":{\"authorName\":\"作者丁\",\"bookId\":\"1392048225306681344\",\"bookTitle\":\"剑与桃花源\",\"category\":{\"categoryId\":1,\"name\":\"玄幻奇幻\",\"site\":1},\"coverUrl\":\"https://media.example/cover/1392048225306681344.jpg\"},\"bookId\":\"1392048225306681344\",\"catUser\":{\"headimgurl\":\"https://media.example/avatar/g.jpg\",\"userId\":\"1387577170941448192\",\"userName\":\"书友G\"},\"dynamicId\":638,\"dynamicText\":\"😏\",\"imageSize\":{\"height\":265,\"width\":470},\"isLike\":0,\"isTop\":0,\"likeNum\":1,\"userId\":\"1387577170941448192\"},{\"bookId\":\"\",\"bookTitle\":\"\",\"catUser\":{\"headimgurl\":\"https://media.example/avatar/h.jpg\",\"userId\":\"1394541459756949504\",\"userName\":\"书友H\"},\"dynamicId\":637,\"dynamicText\":\"刚刚看了一本小说，里面的女配和我同名，现在有点慌，不会要穿书警告了吧。\",\"imageSize\":{\"height\":720,\"width\":720},\"isLike\":0,\"isTop\":0,\"likeNum\":1,\"pictureUrl\":\"https://media.example/picture/637.jpg\",\"userId\":\"1394541459756949504\"},{\"appBook\":{\"authorName\":\"作者戊\",\"bookId\":\"1392776473296642048\",\"bookTitle\":\"玄幻:从签到荒古圣体开始无敌\",\"category\":{\"categoryId\":1,\"name\":\"玄幻奇幻\",\"site\":1},\"coverUrl\":\"https://media.example/cover/1392776473296642048.JPG\"},\"bookId\":\"1392776473296642048\",\"bookTitle\":\"玄幻:从签到荒古圣体开始无敌\",\"catUser\":{\"headimgurl\":\"https://media.example/avatar/i.jpg\",\"userId\":\"1394541459706617856\",\"userName\":\"书友I\"},\"dynamicId\":636,\"dynamicText\":\"每次看完现在很火的沙雕修真，都会很馋正统的修仙小说，然后在沙雕修真和正统修真之间反复横跳。\",\"imageSize\":{\"height\":265,\"width\":470},\"isLike\":0,\"isTop\":0,\"likeNum\":1,\"userId\":\"1394541459706617856\"},{\"bookId\":\"\",\"bookTitle\":\"\",\"catUser\":{\"headimgurl\":\"https://media.example/avatar/j.jpg\",\"userId\":\"1394541459731783680\",\"userName\":\"书友J\"},\"dynamicId\":635,\"dynamicText\":\"想看男主生孩子的文（感觉自己越来越变态了(✧◡✧) ）\",\"imageSize\":{\"height\":240,\"width\":240},\"isLike\":0,\"isTop\":0,\"likeNum\":3,\"pictureUrl\":\"https://media.example/picture/635.jpg\",\"userId\":\"1394541459731783680\"},{\"bookId\":\"\",\"bookTitle\":\"\",\"catUser\":{\"headimgurl\":\"https://media.example/avatar/k.jpg\",\"userId\":\"1394541459794698240\",\"userName\":\"书友K\"},\"dynamicId\":634,\"dynamicText\":\"有人看过第四天灾类型的文吗，刚看了这种设定，感觉好带感，求安利！\",\"imageSize\":{\"height\":265,\"width\":470},\"isLike\":0,\"isTop\":0,\"likeNum\":1,\"pictureUrl\":\"\",\"userId\":\"1394541459794698240\"},{\"bookId\":\"\",\"bookTitle\":\"\",\"catUser\":{\"headimgurl\":\"https://media.example/avatar/a.webp\",\"userId\":\"1394236965273870336\",\"userName\":\"书友A\"},\"dynamicId\":631,\"dynamicText\":\"uu们码字都用的什么键盘啊，长期码字，想换个键盘了。刷了半天淘宝，喜欢的键帽，轴不喜欢，喜欢的轴，键帽不好看，好难。\",\"imageSize\":{\"height\":240,\"width\":240},\"isLike\":0,\"isTop\":0,\"likeNum\":3,\"pictureUrl\":\"https://media.example/picture/631.jpg\",\"userId\":\"1394236965273870336\"},{\"bookId\":\"\",\"catUser\":{\"headimgurl\":\"https://media.example/avatar/l.jpg\",\"userId\":\"1393744186524299264\",\"userName\":\"书友L\"},\"dynamicId\":630,\"dynamicText\":\"接无偿单子啊，小说封面！无偿！！\",\"imageSize\":{\"height\":1600,\"width\":1200},\"isLike\":0,\"isTop\":0,\"likeNum\":6,\"pictureUrl\":\"https://media.example/picture/630_1.png,https://media.example/picture/630_2.png,https://media.example/picture/630_3.png\",\"userId\":\"1393744186524299264\"},{\"bookId\":\"\",\"catUser\":{\"headimgurl\":\"https://media.example/avatar/m.jpg\",\"userId\":\"1393122540406837248\",\"userName\":\"书友M\"},\"dynamicId\":629,\"dynamicText\":\"哈哈哈哈哈哈哈哈哈哈哈哈哈哈哈哈哈哈哈哈哈哈哈哈哈哈哈哈哈哈哈哈哈哈哈哈哈哈哈哈哈哈哈哈哈哈哈哈哈哈哈哈哈哈哈哈哈哈哈哈哈哈哈哈哈哈哈哈哈哈哈哈哈哈哈哈哈哈哈哈哈哈哈哈哈哈哈哈哈哈哈哈哈哈\",\"imageSize\":{\"height\":265,\"width\":470},\"isLike\":0,\"isTop\":0,\"likeNum\":2,\"userId\":\"1393122540406837248\"},{\"bookId\":\"\",\"catUser\":{\"headimgurl\":\"https://media.example/avatar/n.png\",\"userId\":\"1392345451902668800\",\"userName\":\"书友N\"},\"dynamicId\":626,\"dynamicText\":\"新手请多关照，谢谢\",\"imageSize\":{\"height\":265,\"width\":470},\"isLike\":0,\"isTop\":0,\"likeNum\":8,\"userId\":\"1392345451902668800\"},{\"appBook\":{\"authorName\":\"作者己\",\"bookId\":\"1384976349546549248\",\"bookTitle\":\"高考后爸妈离家出走了\",\"category\":{\"categoryId\":3,\"name\":\"都市娱乐\",\"site\":1},\"coverUrl\":\"http://src.static.6yxs.com/cover/5366/1600425715.jpg\"},\"bookId\":\"1384976349546549248\",\"catUser\":{\"headimgurl\":\"https://media.example/avatar/c.jpg\",\"userId\":\"1387578657700581376\",\"userName\":\"书友C\"},\"dynamicId\":625,\"dynamicText\":\"代入感很强，兰博基尼我已经开上了\",\"imageSize\":{\"height\":265,\"width\":470},\"isLike\":0,\"isTop\":0,\"likeNum\":7,\"userId\":\"1387578657700581376\"},{\"appBook\":{\"authorName\":\"作者庚\",\"bookId\":\"1386778310755356672\",\"bookTitle\":\"我的BOSS我做主\",\"category\":{\"categoryId\":41,\"name\":\"都市言情\",\"site\":2},\"coverUrl\":\"https://res.renmelio.com/upload/article/59843/59843s.jpg\"},\"bookId\":\"1386778310755356672\",\"catUser\":{\"headimgurl\":\"https://media.example/avatar/default.png\",\"userId\":\"1390985044155953152\",\"userName\":\"书友O\"},\"dynamicId\":624,\"dynamicText\":\".\",\"imageSize\":{\"height\":265,\"width\":470},\"isLike\":0,\"isTop\":0,\"likeNum\":6,\"userId\":\"1390985044155953152\"},{\"bookId\":\"\",\"catUser\":{\"headimgurl\":\"https://media.example/avatar/default.png\",\"userId\":\"1390321117986193408\",\"userName\":\"书友P\"},\"dynamicId\":622,\"dynamicText\":\"奥利给～\",\"imageSize\":{\"height\":265,\"width\":470},\"isLike\":0,\"isTop\":0,\"likeNum\":4,\"userId\":\"1390321117986193408\"},{\"bookId\":\"\",\"catUser\":{\"headimgurl\":\"https://media.example/avatar/q.png\",\"userId\":\"1387577143498117120\",\"userName\":\"书友Q\"},\"dynamicId\":621,\"dynamicText\":\"今天又是美好的一天～加油(ง •̀_•́)ง\",\"imageSize\":{\"height\":265,\"width\":470},\"isLike\":0,\"isTop\":0,\"likeNum\":4,\"userId\":\"1387577143498117120\"}],\"size\":20,\"total\":26}";

        return mMMKV.getString(key, defaultValue);
    }

    /*
     * 获得发现页的扫描时间(按用户区分)
     */
    public int getFindpageScanTime(){
        // Per-user value, 0 until saveFindpageScanTime writes it.
        return mMMKV.getInt("scan_find_page@#" + UserUtils.getUserId(),0);
    }

    /**
     * 广告解锁模式是否为按章节解锁
     */
    public Boolean getFreeAdPatternIsChapter(){
        // Same rule as the auto-read pattern: only the exact stored text "chapter" or an unset key
        // gives true. The return type is the boxed Boolean, but it is never null here.
        return "chapter".equals(mMMKV.getString("ad_chapter_unlock_pattern", "chapter"));
    }

    /**
     * 看广告每5章的展示时间
     */
    public long getFiveChapterShowTime(){
        // Zero when no value has been saved through setFiveChapterShowTime.
        return mMMKV.getLong("every5_chapter_ad_seconds", 0L);
    }
    /**
     * 看广告一次解锁的章节数
     */
    public int getFreeAdChapterNum(){
        // Defaults to 5; setFreeAdChapterNum stores -1 for non-numeric input, so callers may see
        // -1.
        return mMMKV.getInt("ad_chapter_unlock_num", 5);
    }


    /**
     * 是否是第一次使用
     */
    public boolean getFirstUserState() {
        // Stays true until saveFirstUserState(false) is called.
        return mMMKV.getBoolean("isFirstUse", true);
    }

    public boolean getFirstNotifyShow() {
        // Defaults to true until saveFirstNotifyShow writes a value.
        return mMMKV.getBoolean("isFirstNotifyShow", true);
    }

    /**
     * 是否是第一次显示使用引导
     */
    public boolean getFirstUserGuide() {
        // Defaults to true until saveFirstUserGuide writes false.
        return mMMKV.getBoolean("isFirstUseGuide", true);
    }

    /**
     * 需要观看的免费广告数
     */
    public int getFreeAdNum() {
        // Defaults to 1; setFreeAdNum stores -1 when its string cannot be parsed.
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
        // Stored as an int and defaulting to 0; setKuaiYouAdTmMode writes it.
        return mMMKV.getInt("kuaiyou_tm_mode", 0);
    }

    /**
     * 获取上次领取红包的日期
     */
    public String getGetRedEnvelopeDate() {
        // The date text is stored exactly as the caller formatted it; "" means nothing has been
        // saved.
        return mMMKV.getString("GetRedEnvelopeDate", "");
    }

    /**
     * Per-user cached string; "" until saveGreatPotential writes one.
     */
    public String getGreatPotential() {
        return mMMKV.getString("GreatPotential_" + UserUtils.getUserId(), "");
    }

    /**
     * Per-user cached string written by saveGrowingGrassForYou.
     */
    public String getGrowingGrassForYou() {
        return mMMKV.getString("GrowingGrassForYou_" + UserUtils.getUserId(), "");
    }

    /**
     * Per-user cached string written by saveInsetRecommendInfo.
     */
    public String getInsetRecommendInfo() {
        return mMMKV.getString("InsetRecommendInfo_" + UserUtils.getUserId(), "");
    }

    /**
     * Per-user cached string written by saveLibChoicenessBanner.
     */
    public String getLibChoicenessBanner() {
        return mMMKV.getString("LibChoicenessBanner_" + UserUtils.getUserId(), "");
    }

    /**
     * 未保存时返回内置的默认banner列表
     */
    public String getLibLightBanner() {
        // The JSON literal is the fallback only while the key is absent. saveLibLightBanner does
        // not reject empty input, so saving "" makes this return "" rather than the built-in list.
        return mMMKV.getString("LibLightBanner_" + UserUtils.getUserId(), "[{\"id\":48,\"imgUrl\":\"http://res.banner-cdn.example/manager/pro/819213f2bb92429dafa8180ccc3a039d神话世界之开局就有百分百爆率.png\",\"jumpId\":1,\"jumpUrl\":\"8432\"},{\"id\":49,\"imgUrl\":\"http://res.banner-cdn.example/manager/pro/eba0a41a833148a8a700acae77b401f852ede5ec212eff54f5459a511c4830a.png\",\"jumpId\":1,\"jumpUrl\":\"8012\"},{\"id\":56,\"imgUrl\":\"http://res.banner-cdn.example/manager/pro/748ae510755a41439622e80ee3ebd353从出生到开始无敌.png\",\"jumpId\":1,\"jumpUrl\":\"7411\"}]");
    }

    /**
     * 是否从新用户统一弹窗切换到单个弹窗的类型
     */
    public long getNewGuideUserType() {
        // Stored with putInt by setNewGuideUserType and widened to long on return; the default is
        // 1.
        return mMMKV.getInt("guide_user_type430", 1);
    }

    /**
     * 浮层宝箱八大书本推荐数据
     */
    public String getTreasureBewBook() {
        // Reads the key that saveTreasureNewBook writes for the current user.
        return mMMKV.getString("TreasureNewBook_" + UserUtils.getUserId(), "");
    }

    /**
     * 开屏/首页广告秒数
     */
    public String getSplashHomeAdSeconds() {
        // Empty string when no value has been stored.
        return mMMKV.getString("splash_home_ad_seconds", "");
    }


    /**
     * 推荐书单数据，未保存时返回内置的默认书单
     */
    public String getLightList2() {
        // The escaped JSON literal is the per-user fallback while "LightList2_<userId>" is unset.
        // Like the banner list, saveLightList2 accepts "", and a stored "" hides this default.
        return mMMKV.getString("LightList2_" + UserUtils.getUserId(),
                "[{\"authorName\":\"\u5c0f\u5c0f\u8721\u7b14\",\"bookId\":8202,\"bookIntro\":\"\u5c31\u56e0\u4e3a\u5728\u6d77\u6d0b\u738b\u56fd\u7ed9\u5317\u6781\u718a\u626e\u4e86\u4e2a\u9b3c\u8138\u3002\\n\\n\u767d\u6d0b\u7a7f\u8d8a\u4e86\u2026\u2026\\n\\n\u53d8\u6210\u4e86\u4e00\u5934\u5317\u6781\u718a\u3002\\n\\n\u800c\u4e14\u8fd8\u662f\u4e2a\u4e09\u4e2a\u6708\u5927\u7684\u5e7c\u718a\uff01\\n\\n\u5e78\u597d\u6fc0\u6d3b\u201c\u6700\u5f3a\u8fdb\u5316\u7cfb\u7edf\u201d\uff01\\n\\n\u4ece\u4e00\u5934\u5e7c\u718a\u5f00\u59cb\u8fdb\u5316\uff0c\u6700\u7ec8\u6210\u4e3a\u4e00\u5934\u8eab\u9ad8\u8d85\u8fc75\u7c73\u7684\u5de8\u578b\u5317\u6781\u718a\uff0c\u6210\u4e3a\u6574\u4e2a\u5317\u6781\u7684\u738b\u8005\u3002\\n\\n\u672c\u4ee5\u4e3a\u8fd9\u5c31\u7ed3\u675f\u4e86\uff01\\n\\n\u76f4\u5230\u4e00\u7fa4\u5723\u5b50\uff0c\u5723\u5973\u964d\u4e34\uff0c\u7075\u6c14\u590d\u82cf\u5e2d\u5377\u5168\u7403\uff01\\n\\n\u800c\u4ed6\uff0c\u4ece\u5317\u6781\u51b0\u539f\u5185\u8d70\u51fa\uff0c\u6210\u4e3a\u4ee4\u6240\u6709\u4eba\u95fb\u98ce\u4e27\u80c6\u7684\u7edd\u4e16\u51f6\u517d\uff01\",\"bookTitle\":\"\u8fdb\u5316\uff1a\u6211\u53d8\u6210\u4e86\u5317\u6781\u718a\",\"category_name_2\":\"\u90fd\u5e02\u5e7b\u60f3\",\"coverUrl\":\"https://res.covers.example/upload/article/2076501/2076501s.jpg\",\"writingProcess\":1},"
                        + "{\"authorName\":\"\u80d6\u65a7\",\"bookId\":8138,\"bookIntro\":\"\u3000\u3000\u695a\u5c18\u60e8\u906d\u7eff\u8336\u5973\u5206\u624b\uff0c\u7ed3\u679c\u5374\u56e0\u7978\u5f97\u798f\uff0c\u610f\u5916\u89c9\u9192\u4e86\u53ef\u4ee5\u770b\u900f\u4eba\u5fc3\u7684\u80fd\u529b\uff01\\n\\n\u3000\u3000\u7136\u800c\u5f53\u4ed6\u770b\u5230\u81ea\u5df1\u820d\u53cb\u7684\u8eab\u4efd\u65f6\uff0c\u987f\u65f6\u60ca\u5446\u4e86\u3002\\n\\n\u3000\u3000\u4ed6\u53d1\u73b0\uff0c\u8fd9\u4e9b\u671d\u5915\u76f8\u5904\u7684\u597d\u5144\u5f1f\uff0c\u7adf\u7136\u5168\u90e8\u5bf9\u4ed6\u9690\u7792\u4e86\u8eab\u4efd\uff01\\n\\n\u3000\u3000\u9a6c\u4fca\u8f89\uff08\u820d\u957f\uff09\uff1a\u5357\u6d77\u5e02\u5929\u9a6c\u96c6\u56e2\u957f\u516c\u5b50\uff0c\u4e1a\u5185\u77e5\u540d\u9ed1\u5ba2\uff01\\n\\n\u3000\u3000\u6797\u7384\uff08\u8001\u56db\uff09\uff1a\u6797\u6c0f\u96c6\u56e2\u5c11\u5bb6\u4e3b\uff0c\u5e55\u540e\u638c\u6743\u4eba\u2026\u2026\\n\\n\u3000\u3000\u8d75\u9f99\uff08\u8001\u4e8c\uff09\uff1a\u8d75\u6c0f\u53e4\u6b66\u4e16\u5bb6\u5929\u4e4b\u9a84\u5b50\uff0c\u7956\u4e0a\u8d75\u5b50\u9f99\uff01\\n\\n\u3000\u3000\u695a\u5c18\uff08\u4e3b\u89d2\uff09\uff1a\u53ef\u4ee5\u770b\u900f\u4eba\u5fc3\uff0c\u53ef\u4ee5\u968f\u610f\u501f\u7528\u8fd9\u4e9b\u820d\u53cb\u7684\u5404\u79cd\u80fd\u529b\u2026\u2026\",\"bookTitle\":\"\u5168\u4e16\u754c\u90fd\u5bf9\u6211\u9690\u7792\u4e86\u8eab\u4efd\",\"category_name_2\":\"\u90fd\u5e02\u5e7b\u60f3\",\"coverUrl\":\"https://res.covers.example/upload/article/2076435/2076435s.jpg\",\"writingProcess\":0},"
                        + "{\"authorName\":\"\u5976\u9a91\u5343\u4e07\",\"bookId\":8221,\"bookIntro\":\"\u4e00\u89c9\u9192\u6765\uff0c\u591c\u5317\u53d1\u73b0\u81ea\u5df1\u590d\u6d3b\u4e86\u3002\\n\u4e16\u95f4\u5df2\u7ecf\u8fc7\u53bb\u4e86\u6574\u6574\u4e09\u767e\u5e74\u3002\\n\u5f53\u5e74\u8f9b\u82e6\u6536\u4e0b\u5e76\u57f9\u517b\u8d77\u6765\u7684\u5f1f\u5b50\u4eec\uff0c\u4e00\u4e2a\u4e2a\u4e0d\u77e5\u6240\u8e2a\u3002\\n\u81f3\u6b64\uff0c\u4e00\u6761\u5bfb\u627e\u5f1f\u5b50\uff0c\u5e76\u65e0\u9650\u53d8\u5f3a\u7684\u5927\u9053\u6446\u5728\u4e86\u591c\u5317\u9762\u524d\u3002\\n\u591c\u5317\u60ca\u6115\u7684\u53d1\u73b0\u3002\\n\u5f53\u5e74\u6700\u7231\u54ed\u7684\u5f1f\u5b50\uff0c\u5df2\u7ecf\u6210\u4e3a\u4e86\u7edd\u4e16\u533b\u5723\u3002\\n\u5f53\u5e74\u6700\u987d\u76ae\u7684\u7b2c\u5b50\uff0c\u5df2\u7ecf\u6210\u4e3a\u65e0\u654c\u6b66\u795e\u3002\\n\u800c\u81ea\u5df1\u6700\u770b\u597d\u7684\u5f1f\u5b50\uff0c\u5374\u5df2\u7ecf\u4e0d\u5728\u8fd9\u4e2a\u4e16\u754c\u3002\\n\u4e00\u4e2a\u4e2a\u9634\u8c0b\u88ab\u591c\u5317\u53d1\u73b0\u3002\\n\u751a\u81f3\u4e8e\uff0c\u5c31\u8fde\u4ed6\u7684\u7a7f\u8d8a\u4e5f\u662f\u4e00\u4e2a\u4e0d\u89e3\u7684\u8c1c\u56e2\u3002\\n\u5f52\u865a\u751f\u5f02\u8c61\uff0c\u5fc5\u6709\u7834\u5929\u4eba\uff01\\n\u591c\u5317\uff0c\u662f\u5426\u5c31\u662f\u8fd9\u4e2a\u673a\u7f18\u4e4b\u4eba\uff01\",\"bookTitle\":\"\u5f92\u5f1f\u90fd\u662f\u5927\u9b54\u5934\",\"category_name_2\":\"\u53e4\u98ce\u7a7f\u8d8a\",\"coverUrl\":\"https://res-cdn.example/cdn/0.jpg\",\"writingProcess\":0},"
                        + "{\"authorName\":\"\u6e05\u9152\u534a\u58f6\",\"bookId\":7372,\"bookIntro\":\"\u6c5f\u53f8\u660e\u7a81\u7136\u53d1\u73b0\uff0c\u81ea\u5df1\u73a9\u7684\u7edd\u5730\u6c42\u751f\u8ddf\u522b\u4eba\u7684\u4e0d\u4e00\u6837\uff01\\n\u3000\u3000\u4ed6\u80fd\u5728\u6e38\u620f\u91cc\u627e\u5230\u5404\u79cd\u989c\u8272\u7684\u788e\u7247\uff0c\u5408\u6210\u540e\u80fd\u53d8\u6210\u6280\u80fd\u3001\u5c5e\u6027\u3001\u624d\u827a\u3001\u91d1\u94b1\u3001\u53e4\u8463\u3001\u751a\u81f3\u4e39\u836f\u3001\u529f\u6cd5\u7b49\u7b49\u5404\u8272\u9006\u5929\u5b9d\u8d1d\uff01\\n\u3000\u3000\u9760\u7740\u5728\u6e38\u620f\u91cc\u4e0d\u65ad\u6361\u788e\u7247\uff0c\u6c5f\u53f8\u660e\u5b8c\u6210\u4e86\u4eba\u751f\u9006\u88ad\uff0c\u53d1\u5bb6\u81f4\u5bcc\uff01\\n\u3000\u3000\u201c\u8981\u8dd1\u6bd2\u4e86\uff01\u6c5f\u53f8\u660e\uff01\u201d\\n\u3000\u3000\u201c\u54e6\uff0c\u7b49\u7b49\uff0c\u6211\u5148\u53bb\u5927\u6d77\u90a3\u5934\u6361\u4e2a\u4e1c\u897f\uff01\u201d\\n\u3000\u3000\u201c\u6211\u88ab\u6253\u4e86\uff0c\u8fd8\u4e0d\u6765\u5e2e\u6211\u67b6\u67aa\uff0c\u6c5f\u53f8\u660e\uff01\u201d\\n\u3000\u3000\u201c\u4f60\u5148\u7a33\u4f4f\uff0c\u6211\u53bb\u627e\u4e2a\u4e1c\u897f\uff0c\u5f88\u5feb\u56de\u6765\uff01\u201d\\n\u3000\u3000\u201c\u6709\u591a\u5feb\uff1f\u201d\\n\u3000\u3000\u201c\u8f6c\u4e2a\u5730\u56fe\u5c31\u56de\u6765\u3002\u201d\\n\u3000\u3000....\",\"bookTitle\":\"\u6211\u5728\u7edd\u5730\u6c42\u751f\u6361\u788e\u7247\",\"category_name_2\":\"\u90fd\u5e02\u5e7b\u60f3\",\"coverUrl\":\"https://res.covers.example/upload/article/2069976/2069976s.jpg\",\"writingProcess\":0},"
                        + "{\"authorName\":\"\u8292\u679c\u69b4\u83b2\u5343\u5c42\",\"bookId\":8146,\"bookIntro\":\"\u7a7f\u8d8a\u6210\u795e\u57df\u4e0a\u53e4\u4e16\u5bb6\u7684\u5c11\u4e3b\uff0c\u4fee\u70bc\u8d44\u6e90\u4e0d\u6101\u8fd8\u81ea\u5e26\u5723\u4f53\uff0c\u5929\ufffd \ufffd\ufffd\u66f4\u662f\u4e07\u53e4\u65e0\u4e00\uff0c\u672c\u4ee5\u4e3a\u5df2\u7ecf\u662f\u6b27\u7687\u5f00\u5c40\u7684\u9646\u9038\u4ed9\uff0c\u6ca1\u60f3\u5230\u5728\u4ed6\u516b\u5c81\u7684\u65f6\u5019\u5c45\u7136\u8fd8\u89c9\u9192\u4e86\u7cfb\u7edf\uff0c\u4e0d\u8fc7\u7cfb\u7edf\u5728\u7ed9\u4e86\u65b0\u624b\u5927\u793c\u5305\u540e\u5c31\u6c89\u5bc2\u4e86\uff0c\u597d\u4e0d\u5bb9\u6613\u5728\u5341\u516d\u5c81\u65f6\u5f7b\u5e95\u6fc0\u6d3b\u4e86\u7cfb\u7edf\uff0c\u4ee5\u4e3a\u4ece\u6b64\u81ea\u5df1\u5c31\u662f\u5c0f\u8bf4\u4e2d\u7684\u65e0\u654c\u4e3b\u89d2\u6a2a\u626b\u5929\u4e0b\uff0c\u8e0f\u4e0a\u5dc5\u5cf0\uff0c\u6ca1\u60f3\u5230\u8fd9\u7cfb\u7edf\u5c45\u7136\u662f\u53cd\u6d3e\u4e13\u7528\uff0c\u800c\u771f\u6b63\u7684\u4e3b\u89d2\u53e6\u6709\u5176\u4eba\uff0c\u4e3a\u4e86\u4e0d\u88ab\u5f53\u4f5c\u88c5\u903c\u6253\u8138\u7684\u8e0f\u811a\u77f3\uff0c\u9646\u9038\u4ed9\u5728\u53cd\u6d3e\u7684\u8def\u4e0a\u8d8a\u8d70\u8d8a\u8fdc\u3002\",\"bookTitle\":\"\u53cd\u6d3e\u5728\u4e0a\",\"category_name_2\":\"\u90fd\u5e02\u5e7b\u60f3\",\"coverUrl\":\"https://res.covers.example/upload/article/2076443/2076443s.jpg\",\"writingProcess\":0},"
                        + "{\"authorName\":\"\u4e94\u884c\u7f3a\u6728\",\"bookId\":8583,\"bookIntro\":\"\u3000\u3000\u6c5f\u5317\u5bcc\u5c11\u8d75\u5c0f\u5317\u5bb6\u5ead\u7834\u4ea7\uff0c\u4e00\u591c\u843d\u9b44\uff0c\u5144\u5f1f\u80cc\u53db\uff0c\u8def\u4eba\u5632\u8bbd\uff0c\u6b20\u4e0b\u51e0\u4e2a\u4ebf\u7684\u5de8\u989d\u503a\u6b3e\u3002\\n\u3000\u3000\u6b63\u5f53\u4ed6\u7edd\u671b\u7684\u65f6\u5019\uff0c\u5f97\u6536\u76ca\u7387\u7cfb\u7edf\uff0c\u53ef\u770b\u5c3d\u4e00\u5207\u5546\u673a\uff01\uff01\\n\u3000\u3000\u201c\u4e1c\u8857\u7834\u65e7\u623f\u4ea7\uff0c\u6295\u8d4410\u4e07\uff0c\u5f97\u6536\u76ca500\u4e07\uff01\u201d\\n\u3000\u3000\u201c\u6e05\u4ee3\u7389\u956f\uff0c\u6295\u8d4430\u4e07\uff0c\u5f97\u6536\u76ca1300\u4e07\uff01\u201d\\n\u3000\u3000\u201c\u5973\u603b\u88c1\u516c\u53f8\u5371\u673a\uff0c\u6295\u8d4480\u4e07\u6551\u6025\uff0c\u5f97\u6536\u76ca\u2026\u2026\u54b3\u54b3\uff01\u201d\\n\u3000\u3000\u6211\uff01\u8d75\u5c0f\u5317\uff01\u65b0\u4e00\u4ee3\u80a1\u795e\uff0c\u6295\u8d44\u5927\u5e08\uff01\",\"bookTitle\":\"\u6211\u80fd\u770b\u5230\u6536\u76ca\u7387\",\"category_name_2\":\"\u90fd\u5e02\u5e7b\u60f3\",\"coverUrl\":\"http://res-cdn.example/catdatatask/pre/image/20190831/20/1f/bk_100274965_r_601_m1.jpg\",\"writingProcess\":1}]");
    }

    /**
     * 快应用外的未登录用户阅读记录
     */
    public String getNoLoginUserReadRecord() {
        // Device-wide key with no user id in it, so every account on the device reads the same
        // value.
        return mMMKV.getString("nologin_user_readrecord_book", "");
    }

    /**
     * Per-user value written by saveLightList3, "" by default.
     */
    public String getLightList3() {
        return mMMKV.getString("LightList3_" + UserUtils.getUserId(), "");
    }

    public String getPayMark() {
        return mMMKV.getString("pay_val_mark", "");
    }

    public String getPayInfo() {
        return mMMKV.getString("pay_info", "");
    }

    /**
     * Defaults to 3; setReadPageAdNum may store -1 for unparseable input.
     */
    public int getReadPageAdNum() {
        return mMMKV.getInt("read_page_ad_num", 3);
    }

    /**
     * 获取阅读页片刻唯美广告
     * @return  int
     */
    public int getReaderPageIndependentAdNum() {
        // Zero until setReaderPageIndependentAdNum stores a count.
        return mMMKV.getInt("read_page_independent_ad_num", 0);
    }

    /**
     * 听书收费模式：是否按章节
     */
    public boolean getListenBookPatternIsChapter() {
        // Only "chapter", or an unset key, counts as chapter mode; any other stored string gives
        // false.
        return "chapter".equals(mMMKV.getString("listen_chapter_unlock_pattern", "chapter"));
    }

    /**
     * 听书按章节解锁的章节数
     */
    public int getListenBookChapterNum() {
        // Defaults to 5; setListenBookChapterNum stores -1 when its input is not numeric.
        return mMMKV.getInt("listen_chapter_unlock_num", 5);
    }

    /**
     * 接收未读站内信数量
     */
    public int getMsgUnreadCount(String token) {
        // The key is user id + "$#" + token, the same scheme used by increaseMsgUnreadCount and
        // setMsgUnreadCount with their type argument, so pass the same string to all three.
        return mMMKV.getInt(UserUtils.getUserId() + "$#"+ token, 0);
    }

    /**
     * 点击阅读引导页里推荐的书籍跳转推荐到书币兑换区域
     */
    public int getRecommandBookcityeEnd() {
        // Defaults to 1 until setRecommandBookcityeEnd stores a value.
        return mMMKV.getInt("book_selected_recommand_bookcitye_end", 1);
    }

    /**
     * 推广隐私协议的H5链接
     */
    public String getPrivacyUrl() {
        return mMMKV.getString("privacy_url", "");
    }

    /**
     * 快应用 内登录用户ID
     */
    public String getOfflineUserId() {
        // Set by setOfflineUserId, which uses commit, so the value is written synchronously.
        return mMMKV.getString("offline_userid", "");
    }

    /**
     * 阅读页片刻唯美推荐的文章数量记录
     */
    public int getReadPageRecommendedBookNum() {
        // Zero when no count has been recorded.
        return mMMKV.getInt("READ_PAGE_RECOMMENDED_BOOK_NUM", 0);
    }

    /**
     * 限时特惠界面临近过期跳转标志
     */
    public String getLimitedTimePreferentialDate() {
        // Returns the stored text unchanged; "" when unset.
        return mMMKV.getString("LimitedTimePreferential", "");
    }

    /**
     * 限时特惠界面临近过期跳转标志
     */
    public String getLimitedTimePreferentialPayDate() {
        // Kept under a separate key from getLimitedTimePreferentialDate, so the two values do not
        // overwrite each other.
        return mMMKV.getString("LimitedTimePreferentialPay", "");
    }

    /**
     * 网络Ip
     */
    public String getNetIp() {
        // Device-wide string written by setNetIp.
        return mMMKV.getString("kuaiyou_net_ip", "");
    }

    /**
     * 热门搜索作者书籍记录
     */
    public String getPopularWriters() {
        // Per-user cached string written by savePopularWriters.
        return mMMKV.getString("PopularWriters_" + UserUtils.getUserId(), "");
    }

    /**
     * 记录服务器通过时间
     */
    public String getServerReadTime() {
        // Stored as a string, and the default is the text "0", not a number; callers must parse it
        // themselves.
        return mMMKV.getString("ad_read_sleep_time", "0");
    }

    /**
     * 获取用户阅读时长
     */
    public long getReadTime(){
        // getBookPrefix decides the key at read time: a logged-in user "42" reads "42_read_time",
        // while a device-id user reads the shared "read_time"; the default is 0.
        return mMMKV.getLong(getBookPrefix() + "read_time", 0);
    }

    /**
     * 获取开始阅读时展示广告的次数
     */
    public int getReadStartShowAdNum(){
        // Zero when setReadStartShowAdNum has not stored anything.
        return mMMKV.getInt("readStartShowAdNum", 0);
    }

    /**
     * 用户广告状态
     */
    public int getUserAdStatus() {
        // Per-user key; defaults to ReaderConstants.AdStatus.AD_OPEN when saveUserAdStatus has
        // never run for this user.
        return mMMKV.getInt("ad_user_ad_status" +UserUtils.getUserId(),ReaderConstants.AdStatus.AD_OPEN);
    }

    /**
     * 存放AI聊天消息语音开关
     */
    public boolean getSendDMEnable() {
        // Enabled by default until setSendDMEnable(false) is called.
        return mMMKV.getBoolean("ai_dm_enable", true);
    }

    /**
     * 获取极速模式刘海屏高度
     */
    public int getNotchHeight(){
        // Reads the same "notch_height" key as getActualNotchHeight and is written by
        // setNotchHeight.
        return mMMKV.getInt("notch_height", 0);
    }

    /**
     * The instance id follows the current user id, so after a user switch this opens or returns a
     * different instance. It shares the 8-entry LruCache with the per-book instances.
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

    /**
     * Empty string until setUserProtocolUrl writes a value.
     */
    public String getUserProtocolUrl() {
        return mMMKV.getString("user_protocol_url", "");
    }

    /**
     * Counter keyed by both user and pid, such as "video_ad_play_failure_count@42:p1"; it starts
     * at 0.
     */
    public int getVideoAdPlayFailureCount(String pid) {
        return mMMKV.getInt("video_ad_play_failure_count@" + UserUtils.getUserId() + ":" + pid, 0);
    }

    public String getVipCategoryId() {
        return mMMKV.getString("vip_category_id", "");
    }

    /**
     * Per-user cached string written by saveWindVaneList.
     */
    public String getWindVaneList() {
        return mMMKV.getString("WindVane_" + UserUtils.getUserId(), "");
    }

    /**
     * Defaults to 0; saveZeroVip writes the stored int.
     */
    public int getZeroVip() {
        return mMMKV.getInt("buy_zero_vip", 0);
    }

    /**
     * False until setMsgBubbleShowStatus writes true.
     */
    public boolean hasShowedMsgBubble() {
        return mMMKV.getBoolean("first_show_msg_center_!@", false);
    }

    /**
     * Separate key from hasShowedMsgBubble, so the two bubbles are tracked independently.
     */
    public boolean hasShowedMsgBubblePersonCenter() {
        return mMMKV.getBoolean("first_show_msg_center_!@#personcenter", false);
    }

    /**
     * 增加消息中心未读消息数量
     */
    public void increaseMsgUnreadCount(String type) {
        // An unset count reads as 0, so the first call stores 1; the key matches
        // getMsgUnreadCount(type).
        int oldMCount = mMMKV.getInt(UserUtils.getUserId() + "$#" + type, 0);
        mMMKV.putInt(UserUtils.getUserId() + "$#" + type, oldMCount + 1).apply();
    }

    public void increaseVideoAdPlayFailureCount(String pid) {
        // Reads the current count for this user and pid and stores it plus one;
        // resetVideoAdPlayFailureCount sets it back to 0.
        int count = mMMKV.getInt("video_ad_play_failure_count@" + UserUtils.getUserId() + ":" + pid, 0);
        mMMKV.edit().putInt("video_ad_play_failure_count@" + UserUtils.getUserId() + ":" + pid, count + 1).apply();
    }

    /**
     * Defaults to false until setAcceptPlayFlow stores a value.
     */
    public boolean isAcceptPlayFlow() {
        return mMMKV.getBoolean("is_accept_play_flow_new", false);
    }

    /**
     * Defaults to true for any tag never set, while the matching click flag below defaults to
     * false.
     */
    public boolean isApprovalProtocol(String tag) {
        return mMMKV.getBoolean("approve_protocol_" + tag, true);
    }

    /**
     * The key is the approval key with "_click" appended, for example "approve_protocol_x_click"
     * for tag "x".
     */
    public boolean isApprovalProtocolClick(String tag) {
        return mMMKV.getBoolean("approve_protocol_" + tag + "_click", false);
    }

    /**
     * Per-user flag that defaults to false.
     */
    public boolean isAutoAiListen() {
        return mMMKV.getBoolean("is_auto_ai_listen" + UserUtils.getUserId(), false);
    }

    public boolean isAutoRead() {
        return mMMKV.getBoolean("is_auto_read_book", false);
    }

    /**
     * Defaults to true, so the guide counts as pending until setBookCityReadClassGuide(false).
     */
    public boolean isBookCityReadClassGuide() {
        return mMMKV.getBoolean("bookcity_readclass_guide", true);
    }

    public boolean isBookReaderRecreateEnable() {
        return mMMKV.getBoolean("book_reader_recreate_enable", false);
    }

    /**
     * Per-user key written by setChangeHeaderImg.
     */
    public boolean isChangeHeaderImg() {
        return mMMKV.getBoolean("is_change_nickname_header+$" + UserUtils.getUserId(), false);
    }

    /**
     * Per-user key written by setChangeNickname.
     */
    public boolean isChangeNickname() {
        return mMMKV.getBoolean("is_change_nickname+$" + UserUtils.getUserId(), false);
    }

    /**
     * Returns the in-memory flag, which is false in every new process.
     */
    public boolean isClearCache() {
        return mIsClearCache;
    }

    public boolean isEnableMakeMoneyModule() {
        return mMMKV.getBoolean("enable_make_money", true);
    }

    /**
     * Defaults to false until setFirstEnterBookCity writes a value.
     */
    public boolean isFirstEnterBookCity() {
        return mMMKV.getBoolean("book_city_enter_##", false);
    }

    /**
     * Defaults to true until setFirstShowReaderFullScreenAd stores false.
     */
    public boolean isFirstShowReaderFullScreenAd() {
        return mMMKV.getBoolean("first_show_reader_full_screen_ad", true);
    }

    /**
     * An int flag, 0 by default; setIsFreeVersion writes it.
     */
    public int isFreeVersion() {
        return mMMKV.getInt("is_free_version", 0);
    }

    /**
     * Gives true when more than 4 * 60 * 60 * 1000 = 14,400,000 ms have passed since
     * setUpdateChapterListTime for this book. A book never recorded reads 0, so it always needs an
     * update. Exactly four hours later gives false because the test is strict, and a clock set
     * back before the saved time gives a negative difference and false.
     */
    public boolean isNeedUpdateChapterList(String bookId) {
        long saveTime = mMMKV.getLong("all_simple_chapters@" + bookId, 0);
        long currentTime = System.currentTimeMillis();
        return currentTime - saveTime > 4 * 60 * 60 * 1000;
    }

    /**
     * In-memory state only, set through setIsNightModeInReader.
     */
    public boolean isNightModeInReader() {
        return isNightModeInReader;
    }

    /**
     * Per-user flag written by setOpenWecharApplet.
     */
    public boolean isOpenWechatApplet() {
        return mMMKV.getBoolean("is_open_wechat_applet" + UserUtils.getUserId(), false);
    }

    /**
     * Per-user flag written by setupBeansToCash.
     */
    public boolean isSetupBeansToCash() {
        return mMMKV.getBoolean("is_setup_bean_to_cash" + UserUtils.getUserId(), false);
    }

    /**
     * Per-user flag written by setShareBook.
     */
    public boolean isShareBook() {
        return mMMKV.getBoolean("is_share_book" + UserUtils.getUserId(), false);
    }

    public boolean isWanRenZX() {
        return mMMKV.getBoolean("isWanRenZX", false);
    }

    /**
     * Returns true at most once per calendar day and records the current time whenever it does, so
     * calling it just to check uses up that day's show. Days are compared as yyyy-MM-dd strings in
     * the default time zone: a save at 23:50 followed by a call at 00:10 the next day gives true
     * even though only 20 minutes have passed.
     */
    public boolean needShowEveryDayDialog() {
        boolean result = true;
        long saveTime = mMMKV.getLong("every_day_dialog_time", 0);
        long currentTime = System.currentTimeMillis();
        // A saved time of 0 means never shown, so result stays true and the first ever call shows
        // the dialog.
        if (saveTime != 0) {
            // A new SimpleDateFormat is created on each call, so no formatter instance is shared
            // between threads.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            Date date1 = new Date(currentTime);
            Date date2 = new Date(saveTime);
            result = !format.format(date1).equals(format.format(date2));
        }
        if (result) saveEveryDayDialogTime(currentTime);
        return result;
    }

    /**
     * Writes 0 for this user and pid, so the next increase starts again from 1.
     */
    public void resetVideoAdPlayFailureCount(String pid) {
        mMMKV.edit().putInt("video_ad_play_failure_count@" + UserUtils.getUserId() + ":" + pid, 0).apply();
    }

    /**
     * Uses the same user-suffixed key that getAdOverTime reads.
     */
    public void saveAdOverTime(long overTime) {
        mMMKV.edit().putLong("ad_over_time" + UserUtils.getUserId(), overTime).apply();
    }

    /**
     * The key uses the userId passed in, while getArtistDraftContent and clearArtistDraftContent
     * use UserUtils.getUserId(), so the draft is found again only when the caller passes the
     * current user id. MMKV writes on each put, so no apply call is needed for the value to be
     * stored.
     */
    public void saveArtistDraftContent(String userId, String insetId, String content) {
        mMMKV.edit().putString("artistUserId=" + userId + "insetId=" + insetId, content);
    }

    /**
     * Keeps the caller's map in memory only; it is lost when the process restarts.
     */
    public void saveBookCaseIconConfig(Map<String, String> map) {
        mConfigMap = map;
    }

    /**
     * Writes the per-book key that getBookParagraphState reads, which defaults to true when
     * absent.
     */
    public void saveBookParagraphState(boolean state, String bookId) {
        mMMKV.putBoolean("bookId_" + bookId + "_isStateOpen", state);
    }

    /**
     * Null or empty input is ignored, so a previously stored value for this user is kept rather
     * than cleared; the save methods below behave the same way.
     */
    public void saveBookStoreChangeDuData(String strBookStoreChangeDuData) {
        if (!TextUtils.isEmpty(strBookStoreChangeDuData)) {
            mMMKV.edit().putString("BookStore_changedu_" + UserUtils.getUserId(), strBookStoreChangeDuData);
        }
    }

    /**
     * Skips empty input; getBookStoreExclusiveData reads the same per-user key.
     */
    public void saveBookStoreExclusiveData(String strBookStoreExclusiveData) {
        if (!TextUtils.isEmpty(strBookStoreExclusiveData)) {
            mMMKV.edit().putString("BookStore_exclusive_" + UserUtils.getUserId(), strBookStoreExclusiveData);
        }
    }

    /**
     * Skips empty input; getBookStoreRankingListData reads this key.
     */
    public void saveBookStoreRankingListData(String strBookStoreRankingListData) {
        if (!TextUtils.isEmpty(strBookStoreRankingListData)) {
            mMMKV.edit().putString("BookStore_rankinglist_" + UserUtils.getUserId(), strBookStoreRankingListData);
        }
    }

    /**
     * Skips empty input; getBookStoreRankingTabData reads this key.
     */
    public void saveBookStoreRankingTabData(String strBookStoreRankingTabData) {
        if (!TextUtils.isEmpty(strBookStoreRankingTabData)) {
            mMMKV.edit().putString("BookStore_rankingTab_" + UserUtils.getUserId(), strBookStoreRankingTabData);
        }
    }

    /**
     * Stores only non-empty data under the user's sort-category key.
     */
    public void saveBookStoreSortCategoryData(String strBookStoreSortCategoryData) {
        if (!TextUtils.isEmpty(strBookStoreSortCategoryData)) {
            mMMKV.edit().putString("BookStore_sortCategory_" + UserUtils.getUserId(), strBookStoreSortCategoryData);
        }
    }

    /**
     * Stores only non-empty data; note that this key is "BookStoreTab_" with no separating
     * underscore after "BookStore".
     */
    public void saveBookStoreTabData(String strBookStoreTabData) {
        if (!TextUtils.isEmpty(strBookStoreTabData)) {
            mMMKV.edit().putString("BookStoreTab_" + UserUtils.getUserId(), strBookStoreTabData);
        }
    }

    /**
     * Stores only non-empty data under the user's key.
     */
    public void saveBookStoreXianMianData(String strBookStoreXianMianData) {
        if (!TextUtils.isEmpty(strBookStoreXianMianData)) {
            mMMKV.edit().putString("BookStore_xianmian_" + UserUtils.getUserId(), strBookStoreXianMianData);
        }
    }

    /**
     * Per-book key "book_id#<id>#chapter_count", shared with getChapterCount.
     */
    public void saveChapterCount(String bookId, int count) {
        mMMKV.edit().putInt("book_id#" + bookId + "#chapter_count", count).apply();
    }

    /**
     * Returns 0 for a book whose count was never saved.
     */
    public int getChapterCount(String bookId) {
        return mMMKV.getInt("book_id#" + bookId + "#chapter_count", 0);
    }

    /**
     * Device-wide key "deviceId_", read back by getDeviceId.
     */
    public void saveDeviceId(String deviceId) {
        mMMKV.edit().putString("deviceId_", deviceId).apply();
    }

    /**
     * Per-user key.
     */
    public void saveDoudouGamePlayTime(int time) {
        mMMKV.edit().putInt("doudou_game_center_experience_time@#" + UserUtils.getUserId(), time).apply();
    }

    /**
     * Stored under the passed userId, while getDynamicDraftContent reads with the current user id,
     * so both must match for the draft to be read back.
     */
    public void saveDynamicDraftContent(String userId, String content) {
        mMMKV.edit().putString("dynamicUserId=" + userId, content);
    }

    /**
     * Empty input is ignored, so the built-in JSON fallback in getDynamicRecommendData stays in
     * effect until real data arrives.
     */
    public void saveDynamicRecommendData(String strDynamicRecommendData) {
        if (!TextUtils.isEmpty(strDynamicRecommendData)) {
            mMMKV.edit().putString("Dynamic_recommend_" + UserUtils.getUserId(), strDynamicRecommendData);
        }
    }

    /**
     * Called by needShowEveryDayDialog each time it returns true.
     */
    public void saveEveryDayDialogTime(long result) {
        mMMKV.edit().putLong("every_day_dialog_time", result).apply();
    }

    /**
     * Per-user key read by getFindpageScanTime.
     */
    public void saveFindpageScanTime(int time) {
        mMMKV.edit().putInt("scan_find_page@#" + UserUtils.getUserId(), time).apply();
    }

    /**
     * Writes through MMKV.putBoolean directly, on the same key that getFirstNotifyShow reads.
     */
    public void saveFirstNotifyShow(boolean state) {
        mMMKV.putBoolean("isFirstNotifyShow", state);
    }

    /**
     * Same key as getFirstUserGuide.
     */
    public void saveFirstUserGuide(boolean firstUse) {
        mMMKV.putBoolean("isFirstUseGuide", firstUse);
    }

    /**
     * Same key as getFirstUserState, which stays true until false is written here.
     */
    public void saveFirstUserState(boolean firstUse) {
        mMMKV.putBoolean("isFirstUse", firstUse);
    }

    /**
     * Per-user key shared with getGreatPotential.
     */
    public void saveGreatPotential(String GreatPotential) {
        mMMKV.edit().putString("GreatPotential_" + UserUtils.getUserId(), GreatPotential);
    }

    public void saveGrowingGrassForYou(String GrowingGrassForYou) {
        mMMKV.edit().putString("GrowingGrassForYou_" + UserUtils.getUserId(), GrowingGrassForYou);
    }

    /**
     * Per-user key shared with getInsetRecommendInfo.
     */
    public void saveInsetRecommendInfo(String insetRecommendInfo) {
        mMMKV.edit().putString("InsetRecommendInfo_" + UserUtils.getUserId(), insetRecommendInfo);
    }

    /**
     * Per-user key shared with getLibChoicenessBanner.
     */
    public void saveLibChoicenessBanner(String libChoicenessBanner) {
        mMMKV.edit().putString("LibChoicenessBanner_" + UserUtils.getUserId(), libChoicenessBanner);
    }

    /**
     * Accepts any value, including "", which then replaces the built-in banner fallback for this
     * user.
     */
    public void saveLibLightBanner(String libLightBanner) {
        mMMKV.edit().putString("LibLightBanner_" + UserUtils.getUserId(), libLightBanner);
    }

    public void saveLightList0(String libLightList0) {
        mMMKV.edit().putString("LightList0_" + UserUtils.getUserId(), libLightList0);
    }

    public void saveLightList1(String libLightList1) {
        mMMKV.edit().putString("LightList1_" + UserUtils.getUserId(), libLightList1);
    }

    /**
     * Accepts any value; storing "" hides the built-in default list in getLightList2.
     */
    public void saveLightList2(String libLightList2) {
        mMMKV.edit().putString("LightList2_" + UserUtils.getUserId(), libLightList2);
    }

    /**
     * Per-user key shared with getLightList3.
     */
    public void saveLightList3(String libLightList3) {
        mMMKV.edit().putString("LightList3_" + UserUtils.getUserId(), libLightList3);
    }

    /**
     * Device-wide key read by getPayInfo.
     */
    public void savePayInfo(String payInfo) {
        mMMKV.edit().putString("pay_info", payInfo).apply();
    }

    /**
     * Per-user key shared with getPopularWriters.
     */
    public void savePopularWriters(String PopularWriters) {
        mMMKV.edit().putString("PopularWriters_" + UserUtils.getUserId(), PopularWriters);
    }

    /**
     * The key prefix comes from getBookPrefix at the moment of writing, so if the login state
     * changes between a save and a read, the read uses a different key and gets 0.
     */
    public void saveReadTime(long time) {
        mMMKV.edit().putLong(getBookPrefix() + "read_time", time).apply();
    }

    /**
     * Stored under the passed userId; getSearchContent and clearSearchContent use the current user
     * id.
     */
    public void saveSearchContent(String userId, String content) {
        mMMKV.edit().putString("searchUserId=" + userId, content);
    }

    /**
     * Kept as a string; getServerReadTime returns "0" when nothing was stored.
     */
    public void saveServerReadTime(String serverSeconds) {
        mMMKV.edit().putString("ad_read_sleep_time", serverSeconds).apply();
    }

    /**
     * Writes the key that getTreasureBewBook reads.
     */
    public void saveTreasureNewBook(String TreasureNewBook) {
        mMMKV.edit().putString("TreasureNewBook_" + UserUtils.getUserId(), TreasureNewBook);
    }

    /**
     * Per-user key read by getUserAdStatus.
     */
    public void saveUserAdStatus(int adStatus) {
        mMMKV.edit().putInt("ad_user_ad_status" + UserUtils.getUserId(), adStatus).apply();
    }

    /**
     * Per-user key read by getWindVaneList.
     */
    public void saveWindVaneList(String data) {
        mMMKV.edit().putString("WindVane_" + UserUtils.getUserId(), data);
    }

    public void saveZeroVip(int zeroVip) {
        mMMKV.putInt("buy_zero_vip", zeroVip);
    }

    /**
     * putBoolean on MMKV returns the editor, so apply can be chained here without calling edit
     * first.
     */
    public void setAcceptPlayFlow(boolean b) {
        mMMKV.putBoolean("is_accept_play_flow_new", b).apply();
    }

    /**
     * Overrides the one-hour default that getAdExpireTime returns.
     */
    public void setAdExpireTime(long remandTime) {
        mMMKV.edit().putLong("ad_cache_expire_time", remandTime).apply();
    }

    /**
     * Writes "approve_protocol_<tag>", which isApprovalProtocol reads with a default of true.
     */
    public void setApprovalProtocol(String tag, boolean isSelected) {
        mMMKV.edit().putBoolean("approve_protocol_" + tag, isSelected);
    }

    public void setApprovalProtocolClick(String tag, boolean isSelected) {
        mMMKV.edit().putBoolean("approve_protocol_" + tag + "_click", isSelected).apply();
    }

    /**
     * Per-user key read by isAutoAiListen.
     */
    public void setAutoAiListen(boolean isEnable) {
        mMMKV.edit().putBoolean("is_auto_ai_listen" + UserUtils.getUserId(), isEnable).apply();
    }

    public void setAutoRead(boolean isAutoRead) {
        mMMKV.edit().putBoolean("is_auto_read_book", isAutoRead);
    }

    /**
     * A value that fails Integer.parseInt, including null, "" or "abc", leaves num at -1, and -1
     * is stored; "7" stores 7. The stored -1 replaces the default of 3 returned by
     * getAutoReadNumChapterNum.
     */
    public void setAutoReadNumChapterNum(String autoNum) {
        int num = -1;
        try {
            num = Integer.parseInt(autoNum);
        } catch (Exception ignored) {
        }
        mMMKV.edit().putInt("auto_read_num_chapter_num", num).apply();
    }

    /**
     * Stores the raw string; getAutoReadPatternIsChapter treats only the exact text "chapter" as
     * true.
     */
    public void setAutoReadPatternIsChapter(String value) {
        mMMKV.edit().putString("auto_read_num_chapter_pattern", value).apply();
    }

    /**
     * Stores "title#pStr" with no escaping, so a '#' inside the title makes the point where the
     * two parts divide ambiguous for whoever splits the value.
     */
    public void setBookAttribute(String bookId, String title, String pStr) {
        mMMKV.edit().putString("@book_writing_process" + bookId, title + "#" + pStr).apply();
    }

    public void setBookCityReadClassGuide(boolean b) {
        mMMKV.putBoolean("bookcity_readclass_guide", b);
    }

    public void setBookReaderRecreateEnable(boolean enable) {
        mMMKV.putBoolean("book_reader_recreate_enable", enable);
    }

    /**
     * An empty or null async_id stores "", which makes getBookRecommendPostionId return "" for
     * every book; otherwise it stores, for example, "b7,a9".
     */
    public void setBookRecommendPostionId(String postionID, String async_id) {
        mMMKV.edit().putString("pvuv_book_recommend_postion_id", TextUtils.isEmpty(async_id) ? "" : postionID + "," + async_id).apply();
    }

    /**
     * Device-wide string read by getBookRecommendationType.
     */
    public void setBookRecommendationType(String recommendType) {
        mMMKV.edit().putString("BookRecommendation", recommendType).apply();
    }

    public void setChangeHeaderImg(boolean state) {
        mMMKV.putBoolean("is_change_nickname_header+$" + UserUtils.getUserId(), state);
    }

    public void setChangeNickname(boolean state) {
        mMMKV.putBoolean("is_change_nickname+$" + UserUtils.getUserId(), state);
    }

    /**
     * Sets only the in-memory flag; nothing is persisted.
     */
    public void setClearCache(boolean clearCache) {
        mIsClearCache = clearCache;
    }

    /**
     * Stores the selected index, which getCurrentSelectAiTim returns with a default of 0.
     */
    public void setCurrentSelectAiTim(int position) {
        mMMKV.edit().putInt("ai_select_timbre", position).apply();
    }

    public void setDailyCoinReward(int num) {
        mMMKV.edit().putInt("daily_coin_reward", num).apply();
    }

    public void setDeviceDDToken(String ddToken) {
        // commit writes synchronously; its boolean result is not checked here.
        mMMKV.putString("device_userid_dd_token", ddToken).commit();
    }

    public void setDeviceUserId(String userId) {
        // This is the id getBookPrefix compares against, so it decides whether read-time keys
        // carry a user prefix.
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
     * Same parsing rule as setAutoReadNumChapterNum: unparseable input stores -1 in place of the
     * default of 5.
     */
    public void setFreeAdChapterNum(String autoNum) {
        int num = -1;
        try {
            num = Integer.parseInt(autoNum);
        } catch (Exception ignored) {
        }
        mMMKV.edit().putInt("ad_chapter_unlock_num", num).apply();
    }

    /**
     * Unparseable input stores -1, which replaces the default of 1 returned by getFreeAdNum.
     */
    public void setFreeAdNum(String autoNum) {
        int num = -1;
        try {
            num = Integer.parseInt(autoNum);
        } catch (Exception ignored) {
        }
        mMMKV.edit().putInt("free_ad_num", num).apply();
    }

    /**
     * The raw string is stored; getFreeAdPatternIsChapter is true only for exactly "chapter".
     */
    public void setFreeAdPattern(String value) {
        mMMKV.edit().putString("ad_chapter_unlock_pattern", value).apply();
    }

    public void setGetRedEnvelopeDate(String redEnvelope) {
        mMMKV.edit().putString("GetRedEnvelopeDate", redEnvelope).apply();
    }

    /**
     * Int flag read by isFreeVersion.
     */
    public void setIsFreeVersion(int is_free_version) {
        mMMKV.edit().putInt("is_free_version", is_free_version).apply();
    }

    /**
     * In-memory only; it is lost when the process ends.
     */
    public void setIsNightModeInReader(boolean isNightModeInReader) {
        this.isNightModeInReader = isNightModeInReader;
    }

    public void setKuaiYouAdTmMode(int tm) {
        mMMKV.putInt("kuaiyou_tm_mode", tm);
    }

    /**
     * Plain string read back by getLimitedTimePreferentialDate.
     */
    public void setLimitedTimePreferentialDate(String LimitedTimePreferential) {
        mMMKV.edit().putString("LimitedTimePreferential", LimitedTimePreferential).apply();
    }

    public void setLimitedTimePreferentialPayDate(String LimitedTimePreferential) {
        mMMKV.edit().putString("LimitedTimePreferentialPay", LimitedTimePreferential).apply();
    }

    /**
     * Unparseable input stores -1 under the listen-unlock key, in place of the default of 5.
     */
    public void setListenBookChapterNum(String autoNum) {
        int num = -1;
        try {
            num = Integer.parseInt(autoNum);
        } catch (Exception ignored) {
        }
        mMMKV.edit().putInt("listen_chapter_unlock_num", num).apply();
    }

    /**
     * getListenBookPatternIsChapter compares this stored string with "chapter".
     */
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
     * Overwrites the count outright under user id + "$#" + type, unlike increaseMsgUnreadCount,
     * which adds one.
     */
    public void setMsgUnreadCount(String type, int count) {
        mMMKV.putInt(UserUtils.getUserId() + "$#" + type, count).apply();
    }

    public void setNetIp(String netIp) {
        mMMKV.putString("kuaiyou_net_ip", netIp);
    }

    /**
     * The int stored here is widened to long by getNewGuideUserType.
     */
    public void setNewGuideUserType(int type) {
        mMMKV.edit().putInt("guide_user_type430", type).apply();
    }

    /**
     * Feeds both getNotchHeight and getActualNotchHeight, which read this same key.
     */
    public void setNotchHeight(int notchHeight) {
        mMMKV.edit().putInt("notch_height", notchHeight).apply();
    }

    /**
     * Written with commit, so it is on disk before this method returns.
     */
    public void setOfflineUserId(String uid) {
        mMMKV.putString("offline_userid", uid).commit();
    }

    public void setOpenWecharApplet(boolean state) {
        mMMKV.putBoolean("is_open_wechat_applet" + UserUtils.getUserId(), state);
    }

    public void setPayMark(String payMark) {
        mMMKV.edit().putString("pay_val_mark", payMark).apply();
    }

    /**
     * Unparseable input stores -1, replacing the default of 3 in getReadPageAdNum.
     */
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

    public void setReaderThemeColor(@ColorInt int color) {
        mMMKV.edit().putInt("reader_theme_color", color).apply();
    }

    /**
     * Device-wide key; getRecommandBookcityeEnd returns 1 until this is called.
     */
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
        // Records the current time for the book, which restarts the four-hour window checked by
        // isNeedUpdateChapterList.
        mMMKV.edit().putLong("all_simple_chapters@" + bookId, System.currentTimeMillis()).apply();
    }

    public void setUserProtocolUrl(String userProtocolUrl) {
        mMMKV.edit().putString("user_protocol_url", userProtocolUrl).apply();
    }

    public void setVipCategoryId(String id) {
        mMMKV.edit().putString("vip_category_id", id).apply();
    }

    /**
     * Device-wide key read by isWanRenZX.
     */
    public void setWanRenZX(boolean wanrenzx) {
        mMMKV.putBoolean("isWanRenZX", wanrenzx).apply();
    }

    /**
     * Per-user key read by isSetupBeansToCash.
     */
    public void setupBeansToCash(boolean isSetup) {
        mMMKV.edit().putBoolean("is_setup_bean_to_cash" + UserUtils.getUserId(), isSetup).apply();
    }

    /**
     * Gives callers direct access to the default instance for keys that have no wrapper method
     * here.
     */
    public MMKV getDefaultMMKV() {
        return mMMKV;
    }

    public int getCurrentSelectAiTim() {
        return mMMKV.getInt("ai_select_timbre", 0);
    }

    public String getBookStoreExclusiveData() {
        return mMMKV.getString("BookStore_exclusive_" + UserUtils.getUserId(), "");
    }

    public String getBookStoreRankingListData() {
        return mMMKV.getString("BookStore_rankinglist_" + UserUtils.getUserId(), "");
    }

    public String getBookStoreRankingTabData() {
        return mMMKV.getString("BookStore_rankingTab_" + UserUtils.getUserId(), "");
    }

    /**
     * Empty string until saveDeviceId stores a value.
     */
    public String getDeviceId() {
        return mMMKV.getString("deviceId_", "");
    }

    /**
     * Empty until setDeviceUserId runs; while it is empty, getBookPrefix treats only an empty user
     * id as a device-id user.
     */
    public String getDeviceUserId() {
        return mMMKV.getString("device_userid", "");
    }
}
