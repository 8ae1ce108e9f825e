/*
 * Runs Alipay account authorization on a worker thread and reports a successful auth code over
 * EventBus. authV2 starts a thread that calls AuthTask.authV2 with the given info and sends the
 * returned map to mHandler as a SDK_AUTH_FLAG message. The handler wraps the map in AuthResult,
 * logs the status and code, and posts an ALiLoginEvent only when resultStatus is "9000" and
 * result_code is "200". AuthResult copies three top-level keys and splits the result string on '&'
 * to pick out alipay_open_id, auth_code and result_code.
 */
package com.selnerex.panda.ui.user;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.AuthTask;
import com.tellefen.model.user.ALiLoginEvent;
import com.selnerex.config.tool.LogUtils;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ALiLoginUtils {
    /**
     * Passed to each AuthTask built on the worker thread.
     */
    public Activity activity;

    public ALiLoginUtils(Activity activity) {
        this.activity = activity;
    }

    /**
     * 支付宝账户授权业务
     *
     * @param info 授权信息。
     */
    public void authV2(final String info) {
        // The blocking AuthTask call runs here, and the map is not handled on this thread but
        // handed to mHandler, so parsing, logging and the EventBus post all happen on the
        // handler's thread.
        Runnable authRunnable = new Runnable() {

            @Override
            public void run() {
                // 构造AuthTask 对象
                AuthTask authTask = new AuthTask(activity);
                // 调用授权接口，获取授权结果
                Map<String, String> result = authTask.authV2(info, true);

                // what selects the branch in handleMessage and obj carries the raw result map
                // unchanged.
                Message msg = new Message();
                msg.what = SDK_AUTH_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        // 在子线程中调用授权接口
        Thread authThread = new Thread(authRunnable);
        authThread.start();
    }

    /**
     * The only message code sent or handled here; any other what value falls through to the
     * default branch and is ignored.
     */
    private static final int SDK_AUTH_FLAG = 2;

    /**
     * A Handler built without a Looper argument binds to the Looper of the thread running this
     * field initializer, that is the thread constructing ALiLoginUtils, so handleMessage runs on
     * that thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();
                    String resultCode = authResult.getResultCode();
                    LogUtils.logd("ALiLoginActivity","=====resultStatus====="+resultStatus);
                    LogUtils.logd("ALiLoginActivity","=====resultCode====="+resultCode);
                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        LogUtils.logd("ALiLoginActivity", "授权成功\n" + String.format("authCode:%s", authResult.getAuthCode()));
                        EventBus.getDefault().post(new ALiLoginEvent(authResult.getAuthCode()));
                    } else {
                        // 其他状态值则为授权失败
                        LogUtils.logd("ALiLoginActivity", "授权失败\n" + String.format("authCode:%s", authResult.getAuthCode()));

                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * 支付宝账户授权结果Code
     */
    public class AuthResult {
        /**
         * These three come straight from the top-level map keys; the other three are parsed out of
         * result.
         */
        private String resultStatus;
        private String result;
        private String memo;

        private String resultCode;
        private String alipayOpenId;
        private String authCode;

        /**
         * A null map returns at once and leaves every field null; map keys other than
         * resultStatus, result and memo are ignored.
         */
        public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
            if (rawResult == null) {
                return;
            }

            for (String key : rawResult.keySet()) {
                if (TextUtils.equals(key, "resultStatus")) {
                    resultStatus = rawResult.get(key);
                } else if (TextUtils.equals(key, "result")) {
                    result = rawResult.get(key);
                } else if (TextUtils.equals(key, "memo")) {
                    memo = rawResult.get(key);
                }
            }

            // Each '&'-separated pair is matched by prefix and continue stops at the first match;
            // a later pair with the same prefix overwrites an earlier one, for example
            // alipay_open_id="x" becomes alipayOpenId x after quote removal.
            String[] resultValue = result.split("&");
            for (String value : resultValue) {
                if (value.startsWith("alipay_open_id")) {
                    alipayOpenId = removeBrackets(getValue("alipay_open_id=", value),
                            removeBrackets);
                    continue;
                }

                if (value.startsWith("auth_code")) {
                    authCode = removeBrackets(getValue("auth_code=", value),
                            removeBrackets);
                    continue;
                }

                if (value.startsWith("result_code")) {
                    resultCode = removeBrackets(getValue("result_code=", value),
                            removeBrackets);
                    continue;
                }
            }
        }

        /**
         * Drops head.length() characters whether or not value actually begins with head, so
         * callers check the prefix first; for "auth_code=abc" and head "auth_code=" the result is
         * "abc".
         */
        private String getValue(String head, String value) {
            return value.substring(head.length(), value.length());
        }

        /**
         * Removes at most one leading and one trailing double quote: "\"200\"" becomes "200", and
         * null or empty input is returned unchanged.
         */
        private String removeBrackets(String str, boolean removeBrackets) {
            if (removeBrackets) {
                if (!TextUtils.isEmpty(str)) {
                    if (str.startsWith("\"")) {
                        str = str.replaceFirst("\"", "");
                    }
                    if (str.endsWith("\"")) {
                        str = str.substring(0, str.length() - 1);
                    }
                }
                return str;
            } else {
                return str;
            }
        }

        public String getAlipayOpenId() {
            return alipayOpenId;
        }

        public String getAuthCode() {
            return authCode;
        }

        public String getMemo() {
            return memo;
        }

        public String getResult() {
            return result;
        }

        public String getResultCode() {
            return resultCode;
        }

        public String getResultStatus() {
            return resultStatus;
        }

        /**
         * Covers only the three top-level values, not the fields parsed out of result.
         */
        @Override
        public String toString() {
            return "resultStatus={" + resultStatus + "};memo=" + "{" + memo
                    + "};result={" + result + "}";
        }

    }
}
