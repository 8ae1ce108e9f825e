package com.selnerex.config.tool.manager;
import com.selnerex.config.tool.ReaderConstants;
import com.selnerex.config.tool.UserUtils;
import com.tencent.mmkv.MMKV;

/**
 * Read-only access to values kept in the default MMKV store. Each getter returns its own default
 * when the key has never been written.
 */
public class MMKVDefaultManager {

    /**
     * The instance is fetched once, when this manager is constructed. MMKV must already be
     * initialized at that point.
     */
    private MMKV mMMKV = MMKV.defaultMMKV();

    /**
     * 是否从新用户统一弹窗切换到单个弹窗的类型
     */
    public long getNewGuideUserType() {
        // The value is read with getInt and widened to long, so the writer must store it as an
        // int. Reads return 1 until a value is written.
        return mMMKV.getInt("guide_user_type430", 1);
    }

    /**
     * 浮层宝箱八大书本推荐数据
     */
    public String getTreasureBewBook() {
        // The user id is read on every call, so after a user switch this reads the new user's key.
        // For example, user "123" reads "TreasureNewBook_123". Returns "" when nothing is saved.
        return mMMKV.getString("TreasureNewBook_" + UserUtils.getUserId(), "");
    }

    /**
     * 开屏/首页广告秒数
     */
    public String getSplashHomeAdSeconds() {
        return mMMKV.getString("splash_home_ad_seconds", "");
    }


    /**
     * 推荐书单数据，未保存时返回内置的默认书单
     */
    public String getLightList2() {
        // Only when nothing is stored under this user's key is the built-in JSON array of six
        // books returned. Each book has authorName, bookId, bookIntro, bookTitle, category_name_2,
        // coverUrl and writingProcess. A stored empty string is returned as is, not replaced by
        // this list.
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
        return mMMKV.getString("nologin_user_readrecord_book", "");
    }

    public String getLightList3() {
        // The key is per user, like LightList2, but here the fallback is an empty string rather
        // than a built-in list.
        return mMMKV.getString("LightList3_" + UserUtils.getUserId(), "");
    }

    public String getPayMark() {
        return mMMKV.getString("pay_val_mark", "");
    }

    public String getPayInfo() {
        return mMMKV.getString("pay_info", "");
    }

    public int getReadPageAdNum() {
        // Reads return 3 until a count is stored.
        return mMMKV.getInt("read_page_ad_num", 3);
    }

    /**
     * 获取阅读页片刻唯美广告
     * @return  int
     */
    public int getReaderPageIndependentAdNum() {
        // Reads return 0 until a count is stored.
        return mMMKV.getInt("read_page_independent_ad_num", 0);
    }

    /**
     * 听书收费模式：是否按章节
     */
    public boolean getListenBookPatternIsChapter() {
        // True when the stored value is exactly "chapter" or nothing is stored. Any other value
        // gives false, including an empty string or a different letter case.
        return "chapter".equals(mMMKV.getString("listen_chapter_unlock_pattern", "chapter"));
    }

    /**
     * 听书按章节解锁的章节数
     */
    public int getListenBookChapterNum() {
        // Five chapters are assumed until a count is stored. This is paired with
        // getListenBookPatternIsChapter.
        return mMMKV.getInt("listen_chapter_unlock_num", 5);
    }

    /**
     * 接收未读站内信数量
     */
    public int getMsgUnreadCount(String token) {
        // The key is the user id, then "$#", then the token. For example, user "123" and token
        // "abc" give "123$#abc". A null token becomes the text "null" in the key.
        return mMMKV.getInt(UserUtils.getUserId() + "$#"+ token, 0);
    }

    /**
     * 点击阅读引导页里推荐的书籍跳转推荐到书币兑换区域
     */
    public int getRecommandBookcityeEnd() {
        // Reads return 1 until a value is stored.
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
        return mMMKV.getString("offline_userid", "");
    }

    /**
     * 阅读页片刻唯美推荐的文章数量记录
     */
    public int getReadPageRecommendedBookNum() {
        // The key is not per user, so all users on the device share one count.
        return mMMKV.getInt("READ_PAGE_RECOMMENDED_BOOK_NUM", 0);
    }

    /**
     * 限时特惠界面临近过期跳转标志
     */
    public String getLimitedTimePreferentialDate() {
        return mMMKV.getString("LimitedTimePreferential", "");
    }

    /**
     * 限时特惠界面临近过期跳转标志
     */
    public String getLimitedTimePreferentialPayDate() {
        return mMMKV.getString("LimitedTimePreferentialPay", "");
    }

    /**
     * 网络Ip
     */
    public String getNetIp() {
        return mMMKV.getString("kuaiyou_net_ip", "");
    }

    /**
     * 热门搜索作者书籍记录
     */
    public String getPopularWriters() {
        // The key is per user, so each user has a separate record. Returns "" when nothing is
        // saved.
        return mMMKV.getString("PopularWriters_" + UserUtils.getUserId(), "");
    }

    /**
     * 记录服务器通过时间
     */
    public String getServerReadTime() {
        // Unlike the other string getters, the default is "0", not "". Callers that parse it as a
        // number get 0 rather than a parse failure when nothing is saved.
        return mMMKV.getString("ad_read_sleep_time", "0");
    }

    /**
     * 获取用户阅读时长
     */
    public long getReadTime(){
        // The key is getBookPrefix() followed by "read_time", so the value is kept apart for each
        // prefix. Returns 0 when nothing is stored, in whatever unit the writer used.
        return mMMKV.getLong(getBookPrefix() + "read_time", 0);
    }

    /**
     * 获取开始阅读时展示广告的次数
     */
    public int getReadStartShowAdNum(){
        return mMMKV.getInt("readStartShowAdNum", 0);
    }

    /**
     * 用户广告状态
     */
    public int getUserAdStatus() {
        // There is no separator between the prefix and the user id, so user "123" reads
        // "ad_user_ad_status123". Until a status is saved for that user, ads count as AD_OPEN.
        return mMMKV.getInt("ad_user_ad_status" +UserUtils.getUserId(),ReaderConstants.AdStatus.AD_OPEN);
    }

    /**
     * 存放AI聊天消息语音开关
     */
    public boolean getSendDMEnable() {
        // Voice stays on until a false is stored.
        return mMMKV.getBoolean("ai_dm_enable", true);
    }

    /**
     * 获取极速模式刘海屏高度
     */
    public int getNotchHeight(){
        // Reads return 0 until a height is saved, so callers get no notch offset by default.
        return mMMKV.getInt("notch_height", 0);
    }
}
