/*
 * Maps the signed-in account and stored user flags to numeric codes and string labels. It reads
 * AccountBean.INSTANCE for login, ids and member type, and MMKVUserManager for payment and
 * identity flags. Methods read current state on every call, and unmatched codes fall back to a
 * default such as 0 or an empty string.
 */
package com.tellefen.common.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.tellefen.common.utils.manager.MMKVUserManager;
import com.selnerex.config.global.bean.AccountBean;
import com.selnerex.config.tool.ActivityMgr;

public class UserUtils {
    /**
     * Opened when the class is first loaded, so ActivityMgr must already hold a context by then.
     */
    public static SharedPreferences sSharePreferences = ActivityMgr.INSTANCE
            .getContext().getSharedPreferences("config",
                    Context.MODE_PRIVATE);

    /**
     * 是否登陆
     */
    public static boolean isLogin() {
        return AccountBean.INSTANCE.getUserLogin() == 1;
    }

    /**
     * 获取用户ID
     */
    public static String getUserId() {
        AccountBean accountBean = AccountBean.INSTANCE;
        String id = accountBean.getAccountId();
        // A missing or "0" account id means no account, so the visitor id is returned instead.
        if (TextUtils.isEmpty(id) || id.equals("0")) {
            return accountBean.getVisitorId();
        }
        return id;
    }

    public static int getVipType(int type) {
        // Types 1 to 3 map to 2 and 4 to 6 map to 3; any other value, including 0, gives 0.
        int vipType = 0;
        switch (type) {
            case 1:
                vipType = 2;
                break;
            case 2:
                vipType = 2;
                break;
            case 3:
                vipType = 2;
                break;
            case 4:
                vipType = 3;
                break;
            case 5:
                vipType = 3;
                break;
            case 6:
                vipType = 3;
                break;
        }
        return vipType;
    }

    /**
     * 0:微信 1:微信朋友圈 2:QQ 3:QQ空间 4:微博
     */
    public static String getShareType(int platform) {
        String type = "";
        switch (platform) {
            case 0:
                type = "wechat";
                break;
            case 1:
                type = "moment";
                break;
            case 2:
                type = "qq";
                break;
            case 3:
                type = "qqspace";
                break;
            case 4:
                type = "weibo";
                break;
        }
        return type;
    }

    /**
     * 1:微信 2:支付宝 5:PayPal
     */
    public static String getPayMethod(int payType) {
        // Codes 3 and 4, like any other unlisted code, give an empty string.
        String type = "";
        switch (payType) {
            case 1:
                type = "wechat_pay";
                break;
            case 2:
                type = "alipay_pay";
                break;
            case 5:
                type = "paypal_pay";
                break;
        }
        return type;
    }

    public static String getUserType() {
        String type = "non_vip";
        // Login is checked first, so a signed-out user is tourist whatever the member type.
        if (!isLogin()) {
            type = "tourist";
        } else {
            if (AccountBean.INSTANCE.getMemberType() <= 0) {
                type = "non_vip";
            } else {
                type = "premium_vip";
            }
        }
        return type;
    }

    public static String getUserVipLevel() {
        String type = "non";
        // A positive member type is returned as its digits, e.g. 2 gives "2"; zero or negative
        // gives non.
        int vipType = AccountBean.INSTANCE.getMemberType();
        if (vipType <= 0) {
            type = "non";
        } else {
            type = vipType + "";
        }
        return type;
    }

    public static String getUserPay() {
        String type = "free";
        // Only a payed flag of exactly 0 counts as free; any other value gives the second label.
        if (MMKVUserManager.getInstance().getUserIsUserPayed() == 0) {
            type = "free";
        } else {
            type = "reader_catalog_pay_icon";
        }
        return type;
    }

    public static String getUserIdentity() {
        String type = "";
        // Identities 1 and 3 both map to editor; unknown values give an empty string.
        switch (MMKVUserManager.getInstance().getUserIdentity()) {
            case 0:
                type = "normal";
                break;
            case 1:
                type = "editor";
                break;
            case 2:
                type = "artist";
                break;
            case 3:
                type = "editor";
                break;
        }
        return type;
    }

    /**
     * 获取查看章节优惠类型
     */
    public static int getVipPreferential() {
        int type = 0;
        // Checked in order: paid without a VIP purchase gives 2; otherwise unpaid, registration
        // time over and a paid chapter read gives 3; all else gives 1. E.g. payed 0, reg over 1,
        // read 0 gives 1.
        if (MMKVUserManager.getInstance().getUserIsUserPayed() == 1 && MMKVUserManager.getInstance().getUserIsBuyVip() == 0) {
            type = 2;
        } else {
            if (MMKVUserManager.getInstance().getUserIsUserPayed() == 0 && MMKVUserManager.getInstance().getUserIsRegTimeOver() == 1 && MMKVUserManager.getInstance().getUserIsReadPayChapter() == 1) {
                type = 3;
            } else {
                type = 1;
            }
        }
        return type;
    }
}
