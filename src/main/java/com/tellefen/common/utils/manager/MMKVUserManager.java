/*
 * Keeps the signed-in user's profile, permission flags, payment flags and daily counters in one
 * MMKV store, and mirrors part of each profile into the shared AccountBean and DeployBean
 * singletons. saveUserInfo and saveUserConduct spread a server bean over the individual setters.
 * clearUserInfo and clearAllUserInfo write the logged-out defaults back through the same setters.
 * Most nullable Integer flags are stored as 0 when null, and the getters return 0, "" or "0" for
 * keys never written. All access goes through one lazily built instance, whose store is chosen
 * from the account id current at that first call.
 */
package com.tellefen.common.utils.manager;

import android.text.TextUtils;

import com.tellefen.model.user.UserConductBean;
import com.tellefen.model.user.UserPersonalHomeHeadBean;
import com.selnerex.config.global.bean.AccountBean;
import com.selnerex.config.tool.DateTimeUtils;
import com.selnerex.config.tool.DeployBean;
import com.tencent.mmkv.MMKV;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 用户相关配置信息
 */
public class MMKVUserManager {

    /**
     * volatile so that the double-checked locking in getInstance never hands out a reference to a
     * half-built manager.
     */
    private volatile static MMKVUserManager sManager;

    /**
     * Bound once in the constructor; later changes to the account id do not switch which store
     * this instance reads and writes.
     */
    private MMKV mMMKV;

    private MMKVUserManager() {
        // Store id is "config_" plus the account id, e.g. account id 42 opens store "config_42".
        mMMKV = MMKV.mmkvWithID("config_" + AccountBean.INSTANCE.getAccountId());
    }

    /**
     * Double-checked locking: the outer null test skips the lock after the first call, and the
     * inner test stops two threads that both saw null from each building an instance.
     */
    public static MMKVUserManager getInstance() {
        if (sManager == null) {
            synchronized (MMKVUserManager.class) {
                if (sManager == null) {

                    sManager = new MMKVUserManager();
                }
            }
        }
        return sManager;
    }


    /**
     * 清除全部用户信息
     */
    public void clearAllUserInfo() {
        AccountBean accountBean = AccountBean.INSTANCE;
        // The account id becomes "0" before the other fields are reset, and AccountBean.clear()
        // runs last, after clearUserInfo has written its defaults.
        accountBean.setAccountId("0");

        // 清除用户
        clearUserInfo();

        accountBean.clear();
    }

    /**
     * 清除用户
     */
    public void clearUserInfo() {

        // Resets login, profile, membership and flag values to logged-out defaults. The sticky
        // isUserPayed key is left as it is, because saveUserIsUserPay(0) only writes isUserPay.
        AccountBean accountBean = AccountBean.INSTANCE;

        accountBean.setUserLogin(0);
        accountBean.setUserNickname("");
        accountBean.setUserAvatar("");

        saveUserPhone("");
        saveUserIdentity(0);
        saveUserDes("");
        saveUserBackgroundUrl("");

        accountBean.setMemberType(0);
        accountBean.setMembershipExpiration("");

        // null goes through the setters' null-to-0 mapping, so these flags end up stored as 0.
        saveUserIsSubmitAuthor(null);
        saveUserIsSubmitInset(null);

        saveUserIsFeedBack(null);
        // The same "-" placeholder that saveUserInfo writes when the user is not logged in.
        saveUserFansNum("-");
        saveUserFollowNum("-");
        // The push setting resets to 1 here, while getUserPushSettingOpen returns 0 for a store
        // that never had the key.
        saveUserPushSettingOpen(1);
        saveUserIsUserPay(0);

        // 隐藏VIP
        DeployBean.INSTANCE.setShowVip(false);

    }


    /**
     * 保存用于更换的用户ID
     */
    public void saveUserIdForChange(String id) {
        mMMKV.edit().putString("userIdForChange", id).apply();
    }

    public void saveShowRecharge(Integer isShowRecharge) {
        // A null flag is stored as 0; noLoginCharge reads this key back.
        mMMKV.edit().putInt("isShowRecharge", isShowRecharge == null ? 0 : isShowRecharge).apply();
    }

    public boolean noLoginCharge() {
        // True only when the stored value is exactly 1; any other value, or an unwritten key,
        // gives false.
        return mMMKV.getInt("isShowRecharge", 0) == 1;
    }

    /**
     * 保存用户手机号
     */
    public void saveUserPhone(String phone) {
        mMMKV.edit().putString("userPhone", phone).apply();
    }

    /**
     * 保存用户身份
     */
    public void saveUserIdentity(int userIdentity) {
        mMMKV.edit().putInt("identity", userIdentity).apply();
    }

    /**
     * 保存用户是否可以提交作品
     */
    public void saveUserIsSubmitAuthor(Integer isSubmitAuthor) {
        mMMKV.edit().putInt("isSubmitAuthor", isSubmitAuthor == null ? 0 : isSubmitAuthor).apply();
    }

    /**
     * 保存用户是否可以提插画
     */
    public void saveUserIsSubmitInset(Integer isSubmitInset) {
        mMMKV.edit().putInt("isSubmitInset", isSubmitInset == null ? 0 : isSubmitInset).apply();
    }

    /**
     * 保存用户个人简介
     */
    public void saveUserDes(String des) {
        mMMKV.edit().putString("userDes", des).apply();
    }

    public void saveUserBackgroundUrl(String url) {
        mMMKV.edit().putString("userBackgroundUrl", url).apply();
    }

    /**
     * 保存用户是否可以写反馈
     */
    public void saveUserIsFeedBack(Integer isFeedBack) {
        mMMKV.edit().putInt("isFeedBack", isFeedBack == null ? 0 : isFeedBack).apply();
    }

    /**
     * 保存用户FansNum
     */
    public void saveUserFansNum(String fansNum) {
        mMMKV.edit().putString("userFansNum", fansNum).apply();
    }

    /**
     * 保存用户FollowNum
     */
    public void saveUserFollowNum(String followNum) {
        mMMKV.edit().putString("userFollowNum", followNum).apply();
    }

    /**
     * 保存用户信息
     */
    public void saveUserInfo(UserPersonalHomeHeadBean phoneResultVo) {
        // A null bean is ignored, and nothing is written or changed.
        if (null != phoneResultVo) {

            // 用户注册渠道
            DeployBean.INSTANCE.setAppServiceChannelNumber(phoneResultVo.regChannelId);

            AccountBean accountBean = AccountBean.INSTANCE;
            // Sets the account id on AccountBean only; this manager keeps writing to the store
            // opened at construction.
            accountBean.setAccountId(phoneResultVo.userId);
            accountBean.setUserNickname(phoneResultVo.userName);
            accountBean.setUserAvatar(phoneResultVo.headimgurl);

            saveUserPhone(phoneResultVo.phone);
            saveUserIdentity(phoneResultVo.identity);
            saveUserDes(phoneResultVo.personalDes);
            saveUserBackgroundUrl(phoneResultVo.backgroundUrl);
            saveUserIsSubmitAuthor(phoneResultVo.isSubmitAuthor);
            saveUserIsSubmitInset(phoneResultVo.isSubmitInset);
            saveUserIsFeedBack(phoneResultVo.isFeedBack);
            // Counts are stored only for a logged-in user (getUserLogin() == 1), read from
            // AccountBean at this moment, so login must be set before this call. For example,
            // fansNum 12 stores "12" when logged in and "-" otherwise.
            saveUserFansNum(accountBean.getUserLogin() == 1 ? "" + phoneResultVo.fansNum : "-");
            saveUserFollowNum(accountBean.getUserLogin() == 1 ? "" + phoneResultVo.followNum : "-");
            // Goes through saveUserIsUserPay, which also sets the sticky isUserPayed key when
            // isPay is 1.
            saveUserIsUserPay(phoneResultVo.isPay);
            accountBean.setMemberType(phoneResultVo.vipRank);
            // An empty or null due time stores ""; otherwise the value is reformatted by
            // DateTimeUtils.formateDate.
            accountBean.setMembershipExpiration(TextUtils.isEmpty(phoneResultVo.premiumDueTime) ? "" : DateTimeUtils.formateDate(phoneResultVo.premiumDueTime));
            // VIP is shown only when isShow is non-null and non-zero; null or 0 hides it.
            DeployBean.INSTANCE.setShowVip(phoneResultVo.isShow != null && phoneResultVo.isShow != 0);
        }
    }


    /**
     * 保存用户当前账号是否有过付费
     */
    public void saveUserIsUserPayed(Integer isUserPayed) {
        mMMKV.edit().putInt("isUserPayed", isUserPayed == null ? 0 : isUserPayed).apply();
    }

    /**
     * 保存用户当前账号当前时段是否有过付费
     */
    public void saveUserIsUserPay(Integer isUserPay) {
        // isUserPay must be non-null, because it is unboxed for this test and for putInt instead
        // of being mapped to 0. A value of 1 also sets isUserPayed to 1, and any other value
        // leaves isUserPayed as it was. So once set, isUserPayed survives later calls with 0,
        // including the one in clearUserInfo.
        if (isUserPay == 1)
            saveUserIsUserPayed(isUserPay);
        mMMKV.edit().putInt("isUserPay", isUserPay).apply();
    }

    /**
     * 获取用户有过付费
     */
    public int getUserIsUserPayed() {
        return mMMKV.getInt("isUserPayed", 0);
    }

    /**
     * 获取用户当前账号当前时段是否有过付费
     */
    public int getUserIsUserPay() {
        return mMMKV.getInt("isUserPay", 0);
    }

    /**
     * 保存用户是否VIP推广赠送
     */
    public void saveUserIsBuyVip(Integer isBuyVip) {
        mMMKV.edit().putInt("isBuyVip", isBuyVip == null ? 0 : isBuyVip).apply();
    }

    /**
     * 保存用户会员签到
     */
    public void saveUserIsMemberSign(Integer isUserMemberSign) {
        mMMKV.edit().putInt("isMemberSign", isUserMemberSign == null ? 0 : isUserMemberSign).apply();
    }

    /**
     * 保存金币打折
     */
    public void saveUserIsCoinDiscount(Integer isDiscount) {
        mMMKV.edit().putInt("isCoinDiscount", isDiscount == null ? 0 : isDiscount).apply();
    }


    /**
     * 获取金币
     */
    public String getJqNum() {
        return mMMKV.getString("jqNum", "0");
    }

    /**
     * 获取钻石
     */
    public String getMbNum() {
        String mbNum = mMMKV.getString("mbNum", "0");
        // MMKV returns the default only for a missing key, so a stored empty string is turned into
        // "0" here.
        if (!TextUtils.isEmpty(mbNum))
            return mbNum;
        return "0";
    }

    /**
     * 获取用户的身份
     */
    public int getUserIdentity() {
        return mMMKV.getInt("identity", 0);
    }
    /**
     * 获取用户手机号
     */
    public String getUserPhone() {
        return mMMKV.getString("userPhone", "");
    }

    /**
     * 获取用户是否可以写反馈
     */
    public int getUserIsFeedBack() {
        return mMMKV.getInt("isFeedBack", 0);
    }

    public int getUserIsReadPayChapter() {
        return mMMKV.getInt("isReadPayChapter", 0);
    }

    public void saveUserIsReadPayChapter(Integer isReadPayChapter) {
        mMMKV.edit().putInt("isReadPayChapter", isReadPayChapter == null ? 0 : isReadPayChapter).apply();

    }

    public int getUserIsMemberSign() {
        return mMMKV.getInt("isMemberSign", 0);
    }

    public int getUserIsCoinDiscount() {
        return mMMKV.getInt("isCoinDiscount", 0);
    }


    public int getUserIsBuyVip() {
        return mMMKV.getInt("isBuyVip", 0);
    }

    public int getUserIsRegTimeOver() {
        return mMMKV.getInt("isRegTimeOver", 0);
    }

    /**
     * 保存注册时间是否已满
     */
    public void saveUserIsRegTimeOver(Integer isRegTimeOver) {
        mMMKV.edit().putInt("isRegTimeOver", isRegTimeOver == null ? 0 : isRegTimeOver).apply();
    }

    /**
     * 用户行为
     */
    public void saveUserConduct(UserConductBean userConduct) {
        // getInstance() returns this same singleton once it exists, so all of these writes land in
        // this store.
        getInstance().saveUserIsUserPayed(userConduct.isPaid());                      // 用户是否支付
        getInstance().saveUserIsBuyVip(userConduct.isBuyVip());                        // 会员引导
        getInstance().saveUserIsRegTimeOver(userConduct.isRegTimeOver());              // 用户注册时间是否已满
        getInstance().saveUserIsReadPayChapter(userConduct.isReadPayChapter());        // 用户阅读付费章节
        getInstance().saveUserIsShowCoinVip(userConduct.isShowCoinVip());              // 会员折扣展示

        getInstance().saveShowRecharge(userConduct.isShowRecharge());                                         // 金币福利区充值
        // Members-centre visibility follows the same rule as in saveUserInfo: only a non-null,
        // non-zero isShowVip shows it, and whichever of the two methods runs last decides.
        DeployBean.INSTANCE.setShowVip(userConduct.isShowVip() != null && userConduct.isShowVip() != 0);      // 会员中心可见
        getInstance().saveUserIsCoinDiscount(userConduct.isCoinDiscount());                                   // 金币打折
        // Pay is enabled only when isShowPay() equals 1.
        DeployBean.INSTANCE.setShowPay(userConduct.isShowPay() == 1);                                   // 支付
        getInstance().saveUserIsMemberSign(userConduct.isMemberSign());                                     // 会员签到
        // Runs after every flag above is saved, raising the refresh flag on RefreshConfigManager.
        RefreshConfigManager.INSTANCE.setRefreshVip(true);
    }


    public void saveUserIsShowCoinVip(Integer isShowCoinVip) {
        mMMKV.edit().putInt("isShowCoinVip", isShowCoinVip == null ? 0 : isShowCoinVip).apply();
    }

    /**
     * 获取今日闪验次数
     */
    public int getTodayShanyanTimes() {
        // The key carries today's date, so the count starts again at 0 on each new day with no
        // explicit reset.
        return mMMKV.getInt("today_shanyan_times_" + getTodayDateStr(), 0);
    }

    /**
     * 获取今日日期字符串
     */
    public String getTodayDateStr() {
        // The yyMMdd pattern gives six digits (two-digit year, month, day) in the device's default
        // time zone. A new SimpleDateFormat per call avoids sharing that non-thread-safe class
        // between callers.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyMMdd");
        return simpleDateFormat.format(new Date());
    }

    /**
     * 获取当前用户今日盲盒次数
     */
    public int getTodayBlindBoxTimes() {
        // The key joins the account id and today's date, so each account has its own counter per
        // day, using whatever account id AccountBean holds now.
        return mMMKV.getInt("userId_" + AccountBean.INSTANCE.getAccountId() + "_today_blindbox_times_" + getTodayDateStr(), 0);
    }

    /**
     * 设置今日闪验次数
     */
    public void setTodayShanyanTimes() {
        // Reads, adds one and writes back under today's key: the first call of a day reads 0 and
        // stores 1.
        int todayShanyanTimes = getTodayShanyanTimes();
        todayShanyanTimes++;
        mMMKV.putInt("today_shanyan_times_" + getTodayDateStr(), todayShanyanTimes);
    }

    /**
     * 获取消息已读状态
     */
    public int getMsgIsRead() {
        return mMMKV.getInt("isRead", 0);
    }


    public void saveUserPushSettingOpen(int isOpen) {
        mMMKV.edit().putInt("isPushSettingOpen", isOpen).apply();
    }

    public int getUserPushSettingOpen() {
        return mMMKV.getInt("isPushSettingOpen", 0);
    }
}
