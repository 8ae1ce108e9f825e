/*
 * Caches the signed-in user's profile, wallet, VIP and behaviour flags in an MMKV store whose ID
 * is "config_" plus the account id that AccountBean holds when the singleton is first created.
 * Server beans come in through saveUserInfo, saveUserAccountInfo and saveUserConduct. These fan
 * out to the single-key savers, copy some values into AccountBean and post EventBus refresh
 * events, and UserUtils reads the stored flags back to build its labels. clearUserInfo and
 * clearAllUserInfo write logged-out defaults back. Some keys also embed the account id or today's
 * date, so their values stay separate per user or per day.
 */
package com.selnerex.config.tool.manager;

import android.text.TextUtils;

import com.tellefen.model.user.UserAccountInfoOldBean;
import com.tellefen.model.user.UserConductBean;
import com.tellefen.model.user.UserPersonalHomeHeadBean;
import com.selnerex.config.global.bean.AccountBean;
import com.selnerex.config.tool.DateTimeUtils;
import com.selnerex.config.tool.DeployBean;
import com.selnerex.config.tool.RefreshEvent;
import com.tencent.mmkv.MMKV;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

public class MMKVUserManager {
    /**
     * Created once, the store it opens stays tied to the account id that was current at that
     * moment, and no shown call reopens it when the id later changes.
     */
    private static volatile MMKVUserManager sManager;

    private String KEY_USER_MMKV = "config_";
    private MMKV mMMKV;

    private MMKVUserManager() {
        // Example: account id "42" opens the store "config_42", and id "0" opens "config_0".
        mMMKV = MMKV.mmkvWithID(KEY_USER_MMKV + AccountBean.INSTANCE.getAccountId());
    }

    /**
     * 维护mMMKV唯一非空
     */
    public static MMKVUserManager getInstance() {
        // Double-checked locking on a volatile field creates one instance and publishes it fully
        // built to other threads.
        if (sManager == null) {
            synchronized (MMKVUserManager.class) {
                if (sManager == null) {
                    sManager = new MMKVUserManager();
                }
            }
        }
        return sManager;
    }


    public int getUserVipRank() {
        // Rank drives isVip, isPremiumVip and the UserUtils type and level labels; the default 0
        // means no VIP.
        return mMMKV.getInt("vipRank", 0);
    }

    public void saveUserVipRank(int vipRank) {
        mMMKV.edit().putInt("vipRank", vipRank).apply();
    }

    public void saveUserIsSubmitAuthor(Integer isSubmitAuthor) {
        // A null flag is stored as 0, which is how clearUserInfo's null arguments reset it; the
        // other Integer-taking savers follow the same null-to-0 rule.
        mMMKV.edit().putInt("isSubmitAuthor", isSubmitAuthor == null ? 0 : isSubmitAuthor).apply();
    }

    public int getUserIsSubmitAuthor() {
        return mMMKV.getInt("isSubmitAuthor", 0);
    }

    public void saveUserIsSubmitInset(Integer isSubmitInset) {
        mMMKV.edit().putInt("isSubmitInset", isSubmitInset == null ? 0 : isSubmitInset).apply();
    }

    public int getUserIsSubmitInset() {
        return mMMKV.getInt("isSubmitInset", 0);
    }

    public void saveUserIsFeedBack(Integer isFeedBack) {
        mMMKV.edit().putInt("isFeedBack", isFeedBack == null ? 0 : isFeedBack).apply();
    }

    public int getUserIsFeedBack() {
        return mMMKV.getInt("isFeedBack", 0);
    }

    public void saveMsgIsRead(int value) {
        mMMKV.edit().putInt("isRead", value).apply();
    }

    public int getMsgIsRead() {
        return mMMKV.getInt("isRead", 0);
    }

    public String getUserPhone() {
        return mMMKV.getString("userPhone", "");
    }

    public void saveUserPhone(String userPhone) {
        mMMKV.edit().putString("userPhone", userPhone).apply();
    }

    public int getUserIdentity() {
        return mMMKV.getInt("identity", 0);
    }

    public void saveUserIdentity(int identity) {
        mMMKV.edit().putInt("identity", identity).apply();
    }

    public void setReadToday() {
        // Each calendar day gets its own boolean key, and keys from earlier days are left in the
        // store.
        mMMKV.putBoolean("read_today_" + getTodayDateStr(), true);
    }

    public String getTodayDateStr() {
        // Six digits, a two-digit year then month then day in the device's default time zone. As a
        // key suffix, it makes daily counters start over at local midnight.
        return new SimpleDateFormat("yyMMdd").format(new Date());
    }

    public void setTodayBlindBoxTimes() {
        // Reads today's count, adds one and writes it back: a count of 2 becomes 3, and the first
        // call of a day reads the default 0 and stores 1.
        int times = getTodayBlindBoxTimes() + 1;
        // This key carries the account id as well as the date, while the other daily counter below
        // keys only on the date.
        mMMKV.putInt("userId_" + AccountBean.INSTANCE.getAccountId() + "_today_blindbox_times_" + getTodayDateStr(), times);
    }

    public int getTodayBlindBoxTimes() {
        return mMMKV.getInt("userId_" + AccountBean.INSTANCE.getAccountId() + "_today_blindbox_times_" + getTodayDateStr(), 0);
    }

    public void setTodayShanyanTimes() {
        int times = getTodayShanyanTimes() + 1;
        mMMKV.putInt("today_shanyan_times_" + getTodayDateStr(), times);
    }

    public int getTodayShanyanTimes() {
        return mMMKV.getInt("today_shanyan_times_" + getTodayDateStr(), 0);
    }

    public String getPageLoaderMap(String bookId) {
        // Example: account "42" and book "7" read the key "userId_42_bookId7", and
        // savePageLoaderMap must build the same string for a saved value to be found.
        return mMMKV.getString("userId_" + AccountBean.INSTANCE.getAccountId() + "_bookId" + bookId, "");
    }

    public void clearUserInfo() {
        // Writes logged-out defaults: login flag 0, blank profile strings, rank 0, "-" counts,
        // push setting 1 and show-VIP 0.
        AccountBean accountBean = AccountBean.INSTANCE;
        accountBean.setUserLogin(0);
        System.out.println("------------2----------");
        accountBean.setUserNickname("");
        accountBean.setUserAvatar("");
        saveUserPhone("");
        saveUserIdentity(0);
        saveUserDes("");
        saveUserBackgroundUrl("");
        saveUserVipRank(0);
        saveUserIsSubmitAuthor(null);
        saveUserIsSubmitInset(null);
        saveUserIsFeedBack(null);
        saveUserPlusVipEndDes("");
        saveUserPremiumVipEndDes("");
        saveMbNum("");
        saveJqNum("");
        saveUserFansNum("-");
        saveUserFollowNum("-");
        saveUserPushSettingOpen(1);
        // Passing 0 leaves isUserPayed as it was, because saveUserIsUserPay copies only a value of
        // 1, so UserUtils still sees any earlier paid flag.
        saveUserIsUserPay(0);
        saveIsShowVip(0);
    }

    public void clearAllUserInfo() {
        AccountBean accountBean = AccountBean.INSTANCE;
        // The id becomes "0" before the profile reset and before AccountBean.clear runs. The store
        // this instance already opened is not switched.
        accountBean.setAccountId("0");
        clearUserInfo();
        accountBean.clear();
    }

    public void savePageLoaderMap(String bookId, String json) {
        mMMKV.edit().putString("userId_" + AccountBean.INSTANCE.getAccountId() + "_bookId" + bookId, json).apply();
    }

    public String getUserBackgroundUrl() {
        return mMMKV.getString("userBackgroundUrl", "");
    }

    public void saveUserBackgroundUrl(String backgroundUrl) {
        mMMKV.edit().putString("userBackgroundUrl", backgroundUrl).apply();
    }


    public void saveUserBookStoreChangePageMap(int mTabId, String json) {
        // Example: account "42" and tab 3 use the key "userId_42_mTabId3".
        mMMKV.edit().putString("userId_" + AccountBean.INSTANCE.getAccountId() + "_mTabId" + mTabId, json).apply();
    }

    public void clearUserBookStoreChangePage(int mTabId) {
        // Writes "" instead of removing the key, which the getter cannot tell apart from a tab
        // that was never saved.
        mMMKV.edit().putString("userId_" + AccountBean.INSTANCE.getAccountId() + "_mTabId" + mTabId, "").apply();
    }

    public String getUserBookStoreChangePageMap(int mTabId) {
        return mMMKV.getString("userId_" + AccountBean.INSTANCE.getAccountId() + "_mTabId" + mTabId, "");
    }

    public String getUserDes() {
        return mMMKV.getString("userDes", "");
    }

    public void saveUserDes(String userDes) {
        mMMKV.edit().putString("userDes", userDes).apply();
    }

    public String getUserFansNum() {
        // The default "-" matches the placeholder that clearUserInfo and a signed-out saveUserInfo
        // store.
        return mMMKV.getString("userFansNum", "-");
    }

    public void saveUserFansNum(String userFansNum) {
        mMMKV.edit().putString("userFansNum", userFansNum).apply();
    }

    public String getUserFollowNum() {
        return mMMKV.getString("userFollowNum", "-");
    }

    public void saveUserFollowNum(String userFollowNum) {
        mMMKV.edit().putString("userFollowNum", userFollowNum).apply();
    }

    public String getUserIdForChange() {
        // Returns "0" when no store is held, without touching mMMKV.
        if (mMMKV == null) {
            return "0";
        }
        return mMMKV.getString("userIdForChange", "0");
    }

    public void saveUserIdForChange(String userIdForChange) {
        mMMKV.edit().putString("userIdForChange", userIdForChange).apply();
    }

    public String getMbNum() {
        String mbNum = mMMKV.getString("mbNum", "0");
        // An empty stored value reads as "0", whereas getJqNum returns an empty value unchanged.
        return !TextUtils.isEmpty(mbNum) ? mbNum : "0";
    }

    public void saveMbNum(String mbNum) {
        // Copies the balance into AccountBean before persisting it, so the in-memory and stored
        // values are updated together.
        AccountBean.INSTANCE.setSbBalance(mbNum);
        mMMKV.edit().putString("mbNum", mbNum).apply();
    }

    public String getJqNum() {
        return mMMKV.getString("jqNum", "0");
    }

    public void saveJqNum(String jqNum) {
        AccountBean.INSTANCE.setYbbBalance(jqNum);
        mMMKV.edit().putString("jqNum", jqNum).apply();
    }

    public String getUserPlusVipEndDes() {
        String plusvipEndDes = "";
        // Both end-date getters return "" when the rank is 0 or below, even if a date is stored.
        if (isVip()) plusvipEndDes = mMMKV.getString("plusvipEndDes", "");
        return plusvipEndDes;
    }

    public void saveUserPlusVipEndDes(String plusvipEndDes) {
        mMMKV.edit().putString("plusvipEndDes", plusvipEndDes).apply();
    }

    public String getUserPremiumVipEndDes() {
        String premiumvipEndDes = "";
        if (isVip()) {
            premiumvipEndDes = mMMKV.getString("premiumvipEndDes", "");
        }
        return premiumvipEndDes;
    }

    public void saveUserPremiumVipEndDes(String premiumvipEndDes) {
        mMMKV.edit().putString("premiumvipEndDes", premiumvipEndDes).apply();
    }

    public boolean isVip() {
        // Any positive rank counts as VIP, while isPremiumVip needs exactly 2, so rank 1 is VIP
        // but not premium.
        return getUserVipRank() > 0;
    }

    public boolean isPremiumVip() {
        return getUserVipRank() == 2;
    }

    public void saveUserConduct(UserConductBean userConductBean) {
        // Each of the ten flags goes through a null-to-0 saver, and the two events are posted only
        // after all writes, so listeners read the updated values.
        getInstance().saveUserIsUserPayed(userConductBean.isPaid());
        getInstance().saveUserIsBuyVip(userConductBean.isBuyVip());
        getInstance().saveUserIsRegTimeOver(userConductBean.isRegTimeOver());
        getInstance().saveUserIsReadPayChapter(userConductBean.isReadPayChapter());
        getInstance().saveUserIsShowCoinVip(userConductBean.isShowCoinVip());
        getInstance().saveShowRecharge(userConductBean.isShowRecharge());
        // This shares the isShowVip key with saveIsShowVip, so whichever of saveUserConduct or
        // saveUserInfo runs last decides the stored value.
        getInstance().saveUserIsShowVip(userConductBean.isShowVip());
        getInstance().saveUserIsCoinDiscount(userConductBean.isCoinDiscount());
        getInstance().saveUserIsShowPay(userConductBean.isShowPay());
        getInstance().saveUserIsMemberSign(userConductBean.isMemberSign());
        EventBus.getDefault().post(RefreshEvent.REFRESH_VIPINFO);
        // 刷新个人主页显示会员信息
        EventBus.getDefault().post(RefreshEvent.REFRESH_MY_HEADINFO);
    }

    public void saveUserAccountInfo(UserAccountInfoOldBean accountInfo) {
        // The balances are turned into strings with + "", so a numeric 0 becomes "0". saveMbNum
        // and saveJqNum set AccountBean, and the next lines set the same values before the refresh
        // event.
        saveMbNum(accountInfo.coinBalance + "");
        saveJqNum(accountInfo.archBalance + "");
        AccountBean accountBean = AccountBean.INSTANCE;
        accountBean.setSbBalance(accountInfo.coinBalance + "");
        accountBean.setYbbBalance(accountInfo.archBalance + "");
        EventBus.getDefault().post(RefreshEvent.REFRESH_MY_ACCOUNTINFO);
    }

    public void saveUserInfo(UserPersonalHomeHeadBean data) {
        // A null bean returns at once, leaving AccountBean and the store unchanged.
        if (data == null) {
            return;
        }
        DeployBean.INSTANCE.setAppServiceChannelNumber(data.regChannelId);

        AccountBean accountBean = AccountBean.INSTANCE;

        // This changes only the in-memory id; this instance keeps writing to the store opened with
        // the earlier id.
        accountBean.setAccountId(data.userId);
        accountBean.setUserNickname(data.userName);
        accountBean.setUserAvatar(data.headimgurl);
        saveUserPhone(data.phone);
        saveUserIdentity(data.identity);
        saveUserDes(data.personalDes);
        saveUserBackgroundUrl(data.backgroundUrl);
        saveUserVipRank(data.vipRank);
        saveUserIsSubmitAuthor(data.isSubmitAuthor);
        saveUserIsSubmitInset(data.isSubmitInset);
        saveUserIsFeedBack(data.isFeedBack);
        // Counts are stored as text only when the login flag is 1; otherwise the "-" placeholder
        // is stored.
        saveUserFansNum(accountBean.getUserLogin() == 1 ? "" + data.fansNum : "-");
        saveUserFollowNum(accountBean.getUserLogin() == 1 ? "" + data.followNum : "-");
        // A value of 1 also sets isUserPayed, the flag that UserUtils reads.
        saveUserIsUserPay(data.isPay);
        // A due time is formatted by DateTimeUtils only when it is non-empty; otherwise "" is
        // stored.
        saveUserPlusVipEndDes(!TextUtils.isEmpty(data.plusDueTime) ? DateTimeUtils.formateDate(data.plusDueTime) : "");
        saveUserPremiumVipEndDes(!TextUtils.isEmpty(data.premiumDueTime) ? DateTimeUtils.formateDate(data.premiumDueTime) : "");

        // A missing isShow value is stored as 0.
        saveIsShowVip(data.isShow != null ? data.isShow : 0);
    }

    public int getUserPushSettingOpen() {
        return mMMKV.getInt("isPushSettingOpen", 0);
    }

    public void saveUserPushSettingOpen(int isPushSettingOpen) {
        mMMKV.edit().putInt("isPushSettingOpen", isPushSettingOpen).apply();
    }

    public int getIsShowVip() {
        // Reads the same key as getUserIsShowVip.
        return mMMKV.getInt("isShowVip", 0);
    }

    public void saveIsShowVip(int isShowVip) {
        mMMKV.edit().putInt("isShowVip", isShowVip).apply();
    }

    public int getUserIsShowVip() {
        return mMMKV.getInt("isShowVip", 0);
    }

    public void saveUserIsShowVip(Integer isShowVip) {
        mMMKV.edit().putInt("isShowVip", isShowVip == null ? 0 : isShowVip).apply();
    }

    public int getUserIsShowCoinVip() {
        return mMMKV.getInt("isShowCoinVip", 0);
    }

    public void saveUserIsShowCoinVip(Integer isShowVip) {
        mMMKV.edit().putInt("isShowCoinVip", isShowVip == null ? 0 : isShowVip).apply();
    }

    public boolean noLoginCharge() {
        // True only when the stored recharge flag is exactly 1; an unset flag reads as 0 and gives
        // false.
        return mMMKV.getInt("isShowRecharge", 0) == 1;
    }

    public void saveShowRecharge(Integer value) {
        mMMKV.edit().putInt("isShowRecharge", value == null ? 0 : value).apply();
    }

    public int getUserIsBuyVip() {
        return mMMKV.getInt("isBuyVip", 0);
    }

    public void saveUserIsBuyVip(Integer isBuyVip) {
        mMMKV.edit().putInt("isBuyVip", isBuyVip == null ? 0 : isBuyVip).apply();
    }

    public int getUserIsRegTimeOver() {
        return mMMKV.getInt("isRegTimeOver", 0);
    }

    public void saveUserIsRegTimeOver(Integer isRegTimeOver) {
        mMMKV.edit().putInt("isRegTimeOver", isRegTimeOver == null ? 0 : isRegTimeOver).apply();
    }

    public int getUserIsReadPayChapter() {
        return mMMKV.getInt("isReadPayChapter", 0);
    }

    public void saveUserIsReadPayChapter(Integer isReadPayChapter) {
        mMMKV.edit().putInt("isReadPayChapter", isReadPayChapter == null ? 0 : isReadPayChapter).apply();
    }

    public int getUserIsCoinDiscount() {
        return mMMKV.getInt("isCoinDiscount", 0);
    }

    public void saveUserIsCoinDiscount(Integer isCoinDiscount) {
        mMMKV.edit().putInt("isCoinDiscount", isCoinDiscount == null ? 0 : isCoinDiscount).apply();
    }

    public int getUserIsShowPay() {
        return mMMKV.getInt("isShowPay", 0);
    }

    public void saveUserIsShowPay(Integer isShowPay) {
        mMMKV.edit().putInt("isShowPay", isShowPay == null ? 0 : isShowPay).apply();
    }

    public int getUserIsUserPayed() {
        return mMMKV.getInt("isUserPayed", 0);
    }

    public void saveUserIsUserPayed(Integer isUserPayed) {
        mMMKV.edit().putInt("isUserPayed", isUserPayed == null ? 0 : isUserPayed).apply();
    }

    public int getUserIsMemberSign() {
        return mMMKV.getInt("isMemberSign", 0);
    }

    public void saveUserIsMemberSign(Integer IsMemberSign) {
        mMMKV.edit().putInt("isMemberSign", IsMemberSign == null ? 0 : IsMemberSign).apply();
    }

    public int getUserIsUserPay() {
        return mMMKV.getInt("isUserPay", 0);
    }

    public void saveUserIsUserPay(Integer isUserPay) {
        // isUserPayed is copied only for 1 here, so this path can set that flag but never clear
        // it; saveUserConduct writes it for any value.
        if (isUserPay == 1) {
            saveUserIsUserPayed(isUserPay);
        }
        mMMKV.edit().putInt("isUserPay", isUserPay).apply();
    }

    /**
     * 获取新用户状态
     */
    public int getNewUserState() {
        // Returns -1 when the key was never written, which keeps an unset state apart from any
        // stored value.
        return mMMKV.getInt("newUserState", -1);
    }

    public MMKV getMMKV() {
        // Hands out the underlying store, so callers can read or write keys beyond these helpers.
        return mMMKV;
    }

    /**
     * 保存登录传递的数据
     **/
    public void setLoginToken(String value) {
        // The login fields are written with direct put calls on the store rather than through
        // edit().
        mMMKV.putString("login_token", value);
    }

    public String getLoginToken() {
        return mMMKV.getString("login_token", "");
    }

    public void setLoginSex(String value) {
        mMMKV.putString("login_sex", value);
    }

    public String getLoginSex() {
        // Defaults to "1" when nothing is stored.
        return mMMKV.getString("login_sex", "1");
    }

    public void setLoginIsUnionid(boolean value) {
        mMMKV.putBoolean("login_bind_unionid", value);
    }

    public boolean getLoginIsUnionid() {
        return mMMKV.getBoolean("login_bind_unionid", false);
    }

    public void setLoginBindWechat(boolean value) {
        mMMKV.putBoolean("login_bind_wechat", value);
    }

    public boolean getLoginBindWechat() {
        return mMMKV.getBoolean("login_bind_wechat", false);
    }

    public void setLoginBindAlipay(boolean value) {
        mMMKV.putBoolean("login_bind_alipay", value);
    }

    public boolean getLoginBindAlipay() {
        return mMMKV.getBoolean("login_bind_alipay", false);
    }

    public void setOpennedAaseting(boolean openned) {
        mMMKV.putBoolean("openned_aa_setting", openned);
    }

    public String getPersonalSpaceSwitch() {
        return mMMKV.getString("personal_space_switch", "0");
    }

    public void setPersonalSpaceSwitch(String value) {
        mMMKV.edit().putString("personal_space_switch", value).apply();
    }

    public long getSpaceFansMessage() {
        return mMMKV.getInt("sapce_fans_message", 0);
    }

    public void setSpaceFansMessage(long mTotalNum) {
        mMMKV.edit().putLong("sapce_fans_message", mTotalNum).apply();
    }

    public int getSurplusPopupFree() {
        // The key ends with the current account id, for example "surplusPopupFree42", and -1 means
        // it was never stored, as in getSurplusAdvertisFree.
        return mMMKV.getInt("surplusPopupFree"+AccountBean.INSTANCE.getAccountId(), -1);
    }

    public int getSurplusAdvertisFree() {
        return mMMKV.getInt("surplusAdvertisFree"+AccountBean.INSTANCE.getAccountId(), -1);
    }

}
