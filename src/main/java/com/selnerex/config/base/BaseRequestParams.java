/*
 * Collects the common fields sent with each request: app name and version, account id and login
 * flag, device and push ids, channel and a request time stamp. Both constructors read these from
 * shared singletons, so values are fixed when the instance is built, and a later login or channel
 * change shows only in new instances. The two constructors differ only in how userId is set.
 */
package com.selnerex.config.base;

import android.text.TextUtils;

import com.selnerex.config.R;
import com.selnerex.config.global.bean.AccountBean;
import com.selnerex.config.tool.ActivityMgr;
import com.selnerex.config.tool.AppTool;
import com.selnerex.config.tool.DeployBean;

import java.util.concurrent.atomic.AtomicLong;

public class BaseRequestParams {
    public String appName;//app名称
    public String appVer;//app版本信息
    public String userId;//用户id
    public String isLogin;//是否已登录
    public String oaid;
    public String deviId;
    public String channelId;//渠道号
    public String requestTime;//调用时间
    public String pushId;//推送id
    public int language;
    /**
     * Shared by every instance. Each construction takes the current value and adds 1000, so the
     * request time suffixes run 100000, 101000, 102000 and so on.
     */
    private final static AtomicLong time = new AtomicLong(100000);

    public BaseRequestParams(boolean isVisitor) {
        ActivityMgr activityMgr = ActivityMgr.INSTANCE;
        AppTool appTool = AppTool.INSTANCE;
        // A null version info gives an empty string instead of a crash.
        appVer = appTool.getCurrentVersion(activityMgr.getContext()) != null ? appTool.getCurrentVersion(activityMgr.getContext()).versionName : "";
        AccountBean bean = AccountBean.INSTANCE;
        // Any login state other than 1 is sent as "2".
        isLogin = bean.getUserLogin() == 1 ? "1" : "2";
        DeployBean deployBean = DeployBean.INSTANCE;
        oaid = deployBean.getOaid();
        deviId = deployBean.getDeviId();
        // Prefers the service channel number. TextUtils.isEmpty treats null and "" alike, so
        // either one falls back to the app channel number.
        channelId = TextUtils.isEmpty(deployBean.getAppServiceChannelNumber()) ? deployBean.getAppChannelNumber() : deployBean.getAppServiceChannelNumber();
        // Clock millis with the counter appended. For example, millis 5000 and counter 100000 give
        // "5000100000", so two instances built in the same millisecond still differ.
        requestTime = System.currentTimeMillis() + "" + time.getAndAdd(1000);
        pushId = deployBean.getPushId();
        appName = activityMgr.getContext().getString(R.string.tellefen_sourceName);
        language = 1;
        // Visitor requests send "0" instead of the stored account id.
        if (isVisitor) {
            userId = "0";
        } else {
            userId = bean.getAccountId();
        }
    }

    public BaseRequestParams() {
        ActivityMgr activityMgr = ActivityMgr.INSTANCE;
        AppTool appTool = AppTool.INSTANCE;
        appVer = appTool.getCurrentVersion(activityMgr.getContext()) != null ? appTool.getCurrentVersion(activityMgr.getContext()).versionName : "";
        AccountBean bean = AccountBean.INSTANCE;
        userId = bean.getAccountId();
        isLogin = bean.getUserLogin() == 1 ? "1" : "2";
        DeployBean deployBean = DeployBean.INSTANCE;
        oaid = deployBean.getOaid();
        deviId = deployBean.getDeviId();
        channelId = TextUtils.isEmpty(deployBean.getAppServiceChannelNumber()) ? deployBean.getAppChannelNumber() : deployBean.getAppServiceChannelNumber();
        requestTime = System.currentTimeMillis() + "" + time.getAndAdd(1000);
        pushId = deployBean.getPushId();
        appName = activityMgr.getContext().getString(R.string.tellefen_sourceName);
        language = 1;
    }


}
