/*
 * Static helpers that turn the signed-in user's stored state into text or number labels, and that
 * hold a few device-level push and auth tokens. Login status and account id come from AccountBean,
 * and identity, pay and VIP flags come from the per-account MMKVUserManager store. The tokens live
 * in a private SharedPreferences file named "config". Label methods return "" or a fallback number
 * for any code they do not map.
 */
package com.selnerex.config.tool;

import android.content.Context;
import android.content.SharedPreferences;

import com.selnerex.config.global.bean.AccountBean;
import com.selnerex.config.tool.manager.MMKVDefaultManager;
import com.selnerex.config.tool.manager.MMKVUserManager;

public class UserUtils {

    /**
     * Opened when the class first loads, so ActivityMgr must already hold a context by then; every
     * token getter and setter below shares this one file.
     */
    public static SharedPreferences sSharePreferences = ActivityMgr.INSTANCE.getContext().getSharedPreferences("config", Context.MODE_PRIVATE);
    public static String sDeviceId;
    public static String sChannelId;

    /**
     * Only a login flag of exactly 1 counts as logged in; 0, which clearUserInfo writes, and any
     * other value count as signed out.
     */
    public static boolean isLogin() {
        return AccountBean.INSTANCE.getUserLogin() == 1;
    }

    /**
     * Codes 3, 4 and any code outside 1, 2 and 5 fall through to the empty string.
     */
    public static String getPayMethod(int payMethod) {
        switch (payMethod) {
            case 1:
                return "wechat_pay";
            case 2:
                return "alipay_pay";
            case 5:
                return "paypal_pay";
        }
        return "";
    }

    public static String getShareType(int shareType) {
        switch (shareType) {
            case 0:
                return "wechat";
            case 1:
                return "moment";
            case 2:
                return "qq";
            case 3:
                return "qqspace";
            case 4:
                return "weibo";
        }
        return "";
    }

    /**
     * Codes 0 to 2 collapse to 3 and codes 3 to 5 collapse to 2; anything else, such as -1 or 6,
     * gives 0.
     */
    public static int getVipType(int vipType) {
        switch (vipType) {
            case 0:
            case 1:
            case 2:
                return 3;
            case 3:
            case 4:
            case 5:
                return 2;
        }
        return 0;
    }

    public static String getDeviceId() {
        return MMKVDefaultManager.getInstance().getDeviceId();
    }

    public static String getUmDeviceToken() {
        return sSharePreferences.getString("umeng_push_device_token", "");
    }

    public static void saveUmDeviceToken(String deviceToken) {
        sSharePreferences.edit().putString("umeng_push_device_token", deviceToken).apply();
    }

    public static String getGiuid() {
        return sSharePreferences.getString("getui_giuid", "");
    }

    public static String getPushGuid() {
        return sSharePreferences.getString("push_giuid", "");
    }

    public static void saveGiuid(String giuid) {
        sSharePreferences.edit().putString("getui_giuid", giuid).apply();
    }

    public static void savePushGuid(String giuid) {
        sSharePreferences.edit().putString("push_giuid", giuid).apply();
    }

    public static String getDDAuToken() {
        return sSharePreferences.getString("dd_au_token", "");
    }

    public static void setDDAuToken(String ddAuToken) {
        // Unlike the apply-based setters, commit writes synchronously and returns only after the
        // change is persisted.
        sSharePreferences.edit().putString("dd_au_token", ddAuToken).commit();
    }

    public static String getUserId() {
        return AccountBean.INSTANCE.getAccountId();
    }

    /**
     * Codes 1 and 3 both give "editor". An unset identity reads as 0 and so gives "normal", and
     * unknown codes give "".
     */
    public static String getUserIdentity() {
        int identity = MMKVUserManager.getInstance().getUserIdentity();
        switch (identity) {
            case 0:
                return "normal";
            case 1:
                return "editor";
            case 2:
                return "artist";
            case 3:
                return "editor";
        }
        return "";
    }

    /**
     * Only a stored 0 reads as free, and any other value, including a negative one, counts as
     * paid. It reads isUserPayed, not isUserPay.
     */
    public static String getUserPay() {
        int pay = MMKVUserManager.getInstance().getUserIsUserPayed();
        switch (pay) {
            case 0:
                return "free";
            default:
                return "paid";
        }
    }

    /**
     * A signed-out user is always "tourist". For a signed-in user, rank 2 gives premium_vip, any
     * other positive rank gives plus_vip, and rank 0 or below gives non_vip.
     */
    public static String getUserType() {
        String userType = "tourist";
        if (isLogin()) {
            if (MMKVUserManager.getInstance().isVip()) {
                if (MMKVUserManager.getInstance().isPremiumVip()) {
                    userType = "premium_vip";
                } else {
                    userType = "plus_vip";
                }
            } else {
                userType = "non_vip";
            }
        }
        return userType;
    }

    /**
     * Gives 2 when isUserPayed is 1 and isBuyVip is 0. It gives 3 when isUserPayed is 0 and both
     * regTimeOver and readPayChapter are 1, and 1 otherwise. Example: payed 0, regTimeOver 1,
     * readPayChapter 0 falls to 1.
     */
    public static int getVipPreferential() {
        int vipPreferential = 1;
        if (MMKVUserManager.getInstance().getUserIsUserPayed() == 1 &&
                MMKVUserManager.getInstance().getUserIsBuyVip() == 0) {
            vipPreferential = 2;
        } else if (MMKVUserManager.getInstance().getUserIsUserPayed() == 0 &&
                MMKVUserManager.getInstance().getUserIsRegTimeOver() == 1 &&
                MMKVUserManager.getInstance().getUserIsReadPayChapter() == 1) {
            vipPreferential = 3;
        }
        return vipPreferential;
    }

    /**
     * Rank 0 or below gives "non", and a positive rank gives its decimal text, so rank 2 gives
     * "2".
     */
    public static String getUserVipLevel() {
        String vipLevel = "non";
        if (MMKVUserManager.getInstance().getUserVipRank() > 0) {
            vipLevel = "" + MMKVUserManager.getInstance().getUserVipRank();
        }
        return vipLevel;
    }
}
