/*
 * Holds the state behind a configurable keyboard: a list of KeyboardEntity pages shown through a
 * KeyboardAdapter, plus a ConfigStore engine session that keeps ciphered input. setCombinedMode
 * builds one page per mode and records each page's plain flag and description in parallel arrays,
 * which refreshEntities restores after reset. In single mode the showPlain and description fields
 * play that role. Most setters write to the page at currentIndex, so entities must already hold
 * that index. getCryptoData reads flags from stored config and returns engine-encrypted data,
 * engine-decrypted data or the plain input buffer.
 */
package com.selroza.generalKeyboard;

import android.animation.AnimatorSet;
import android.content.Context;
import android.os.Handler;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.selroza.dns.R;
import com.selroza.tools.CommonTools;
import com.selroza.tools.JDJRLog;
import com.selroza.tools.JDJRSecureUtils;

import app.securehttp.callback.RequestCallback;
import app.securehttp.request.HttpResult2;
import app.crypto.engine.ConfigStore;

import java.lang.reflect.Method;
import java.util.ArrayList;

/**
 * 通用键盘控件
 */
public class GeneralKeyboard extends LinearLayout {

    /**
     * plainFlags and descriptions are index-aligned with combinedModes; setCombinedMode sizes them
     * to its length.
     */
    public KeyboardMode[] combinedModes;
    public boolean[] plainFlags;
    public SpannableString[] descriptions;

    /**
     * Single-mode values that refreshEntities restores. addEntity overwrites both, so after
     * building several pages they hold the last added page's defaults.
     */
    public boolean showPlain;
    public SpannableString description;

    public Context context;
    public FrameLayout container;
    public KeyboardAdapter adapter;
    public ArrayList<KeyboardEntity> entities;
    public AnimatorSet animator;
    /**
     * When true, every touch is consumed before child views see it.
     */
    public boolean touchBlocked;
    public ConfigStore engine;
    /**
     * Identifies the engine session passed to every ConfigStore call.
     */
    public long sessionId;
    public int maxInputLength;
    /**
     * Plain characters typed into a page of type 0. It is also the source bytes for decryption
     * when the encrypt flag is "0".
     */
    public StringBuilder inputBuffer;
    public RequestCallback callback;
    public String smCertificate;
    public String certificate;
    /**
     * One-character strings taken from the stored func_list by loadConfig.
     */
    public String keyIndex;
    public String certType;
    public String encryptFlag;
    /**
     * The back key closes the keyboard only while this is true; reset clears it.
     */
    public boolean backEnabled;
    public int cipherMode;

    public int currentIndex;

    public FuncKeyCallback funcKeyCallback;

    public static enum KeyboardMode {
        COMBINED,
        BASE_TOTAL,
        FUNCTION_PAYMENT,
        FUNCTION_SIX_PWD,
        FUNCTION_IDENTITY,
        FUNCTION_COMMON_PWD,
        FUNCTION_VERIFY_CODE,
        BASE_NUMBER_TYPE_ONE_PURE,
        BASE_NUMBER_TYPE_TWO_PURE,
        BASE_NUMBER_TYPE_ONE_WITH_X,
        BASE_NUMBER_TYPE_TWO_WITH_X,

        BASE_NUMBER_TYPE_ONE_WITH_POINT,//数字小数点键盘
    }

    /**
     * 功能键回调
     */
    public interface FuncKeyCallback {

    }

    protected GeneralKeyboard() {
        super(null);
    }

    /**
     * 获取屏幕的像素高度
     */
    private int getVirtualHeight() {
        try {
            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            Display display = windowManager != null ? windowManager.getDefaultDisplay() : null;
            DisplayMetrics dm = new DisplayMetrics();
            Class<?> c = Class.forName("android.view.Display");
            Method method;
            method = c.getMethod("getMetrics", DisplayMetrics.class);
            method.invoke(display, dm);
            return dm.heightPixels;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Clears both stores of input, the engine session and the plain buffer; engine must be
     * non-null.
     */
    public final void clearInput() {
        engine.clearSession(sessionId);
        if (inputBuffer != null) {
            inputBuffer.delete(0, inputBuffer.length());
        }
    }

    public void setCallback(RequestCallback callback) {
        this.callback = callback;
    }

    public void setCertificate(String certificate) {
        this.certificate = certificate;
    }

    public void setSMCertificate(String smCertificate) {
        this.smCertificate = smCertificate;
    }

    public void setFuncText(SpannableString spannableString) {
        entities.get(currentIndex).setForgetText(spannableString);
    }

    /**
     * The value is also kept in description and, in combined mode, in descriptions[currentIndex],
     * so refreshEntities puts it back after reset.
     */
    public void setDescription(SpannableString spannableString) {
        description = spannableString;
        // 联合键盘
        if (combinedModes != null && combinedModes.length > 0) {
            descriptions[currentIndex] = spannableString;
        }
        entities.get(currentIndex).setDescription(spannableString);
    }

    public void setTitle(SpannableString value) {
        entities.get(currentIndex).setTitle(value);
    }

    public void setPwdVisibility(int visibility) {
        // Only GONE and VISIBLE are accepted; INVISIBLE and other values are ignored.
        if (visibility == View.GONE || visibility == View.VISIBLE) {
            entities.get(currentIndex).setEyeIconVisibility(visibility);
        }
    }

    public void setIsCipherMode(int isCipherMode) {
        // The page type picks where input lives: type 0 reads inputBuffer, any other type asks the
        // engine in getInputLength, and type 1 goes through the engine in getCryptoData.
        cipherMode = isCipherMode;
        entities.get(currentIndex).setType(cipherMode);
    }

    public void setIsShownPlain(boolean isShownPlain) {
        showPlain = isShownPlain;
        if (combinedModes != null && combinedModes.length > 0) {
            // Recorded per page so refreshEntities can reapply it after reset; the page's
            // autoFinish and activated are both set from the one flag.
            plainFlags[currentIndex] = isShownPlain;
        }
        entities.get(currentIndex).setAutoFinish(isShownPlain);
        entities.get(currentIndex).setActivated(isShownPlain);

    }

    public void setFunTextVisibility(int visibility) {
        if (visibility == View.GONE || visibility == View.VISIBLE) {
            entities.get(currentIndex).setForgetTextVisibility(visibility);
        }
    }

    public void setHintText(SpannableString value) {
        entities.get(currentIndex).setInputHint(value);
    }

    public void setAutoCountDown(boolean isAuto) {
        entities.get(currentIndex).setVisible(isAuto);
    }

    public void setFuncKeyCallback(FuncKeyCallback funcKeyCallback) {
        this.funcKeyCallback = funcKeyCallback;
    }

    public void setOkButtonText(SpannableString value) {
        // Null or empty text leaves both the page and the adapter unchanged; the adapter receives
        // only the plain string, without spans.
        if (TextUtils.isEmpty(value)) {
            return;
        }
        entities.get(currentIndex).setFinishText(value);
        adapter.setFinishText(value.toString());
    }

    public void setLoadingVisibility(int visibility) {
        if (visibility == View.GONE || visibility == View.VISIBLE) {
            entities.get(currentIndex).setLoadingVisibility(visibility);
            adapter.setLoadingVisibility(visibility);
        }
    }

    public void setOKButtonEnabled(boolean ok) {
        entities.get(currentIndex).setFinishEnabled(ok);
        adapter.setFinishEnabled(ok);
    }

    public void setErrorDescription(SpannableString desc) {
        entities.get(currentIndex).setDescription(desc);
        entities.get(currentIndex).setLoadingVisibility(View.GONE);
        entities.get(currentIndex).setLayoutOffset(0);
        // new Handler() binds to the calling thread's looper, so this must run on a looper thread.
        // currentIndex is read when the refresh runs 5 ms later, not when it is posted.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                adapter.notifyItemChanged(currentIndex);
            }
        }, 5);
    }

    /**
     * Null or empty input keeps the existing pages and arrays. Otherwise the pages are rebuilt,
     * and the arrays are allocated first because addEntity writes into them at each index.
     */
    public void setCombinedMode(KeyboardMode[] combinedMode) {
        combinedModes = combinedMode;
        if (combinedModes != null && combinedModes.length > 0) {
            entities.clear();
            plainFlags = new boolean[combinedModes.length];
            descriptions = new SpannableString[combinedModes.length];
            for (int i = 0; i < combinedModes.length; i++) {
                addEntity(combinedModes[i], i);
            }
        }
    }

    public void setMaxInputLen(int maxLen) {
        this.maxInputLength = maxLen;
    }

    public int getMaxInputLen() {
        // Six-password, verify-code and identity pages always report 6, whatever setMaxInputLen
        // stored.
        if (entities.get(currentIndex).getMode() == KeyboardMode.FUNCTION_SIX_PWD
                || entities.get(currentIndex).getMode() == KeyboardMode.FUNCTION_VERIFY_CODE
                || entities.get(currentIndex).getMode() == KeyboardMode.FUNCTION_IDENTITY) {
            return 6;
        }
        return maxInputLength;
    }

    public final void reset() {
        // Input is kept for the two TYPE_TWO number modes and cleared for every other mode before
        // the keyboard is detached and the pages are refreshed.
        if (entities.get(currentIndex).getMode() != KeyboardMode.BASE_NUMBER_TYPE_TWO_PURE &&
                entities.get(currentIndex).getMode() != KeyboardMode.BASE_NUMBER_TYPE_TWO_WITH_X) {
            clearInput();
        }
        backEnabled = false;
        removeFromParent(container);
        refreshEntities();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only the key code is checked, not the action. The down event hides the keyboard, and
        // reset then clears backEnabled, so the matching up event falls through to super.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            JDJRLog.logError("GeneralKeyboard", "back key press");
            if (backEnabled) {
                hideKeyboard();
                if (callback != null) {
                    callback.onComplete();
                }
                return true;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Short-circuit: when touchBlocked is true, super is never called and the event counts as
        // handled.
        return touchBlocked || super.dispatchTouchEvent(ev);
    }

    /**
     * 隐藏键盘
     */
    public void hideKeyboard() {
        // Does nothing until configuration exists. Otherwise it empties the top text, starts the
        // animator unless it is already running (animator must be non-null), then resets.
        if (!CommonTools.isConfigured(context)) {
            return;
        }
        if (adapter != null) {
            adapter.setTopInputText("", entities.get(currentIndex).isAutoFinish());
        }
        if (!animator.isStarted()) {
            animator.start();
        }
        reset();
    }

    public final void loadConfig() {
        // Characters at positions 4, 5 and 6 become encryptFlag, certType and keyIndex; with the
        // default string all three are "1". A stored string shorter than 8 characters leaves the
        // previous values in place.
        String funcList = CommonTools.getString2(getContext(), "func_list", "11111111");
        if (funcList.length() >= 8) {
            encryptFlag = funcList.substring(4, 5);
            certType = funcList.substring(5, 6);
            keyIndex = funcList.substring(6, 7);
        }
        engine.setAlgorithm(sessionId, Integer.parseInt(certType));
    }

    public final void removeFromParent(View view) {
        // A null view, or one whose parent is not a ViewGroup, is left as it is.
        if (view == null) return;
        ViewParent parent = view.getParent();
        if (parent != null && (parent instanceof ViewGroup)) {
            ViewGroup viewGroup = (ViewGroup) parent;
            viewGroup.removeView(view);
        }
    }

    /**
     * Returns null before configuration exists. Otherwise it reloads the config flags and branches
     * on the current page's type and encryptFlag. Whenever the engine is used, the result is
     * accepted only if its status bytes read "00000" and its payload is non-empty; every other
     * engine result falls through to an empty result with status "60002".
     */
    public HttpResult2 getCryptoData() {
        if (!CommonTools.isConfigured(context)) {
            return null;
        }

        loadConfig();
        byte[] ret;
        if (entities.get(currentIndex).getType() == 1 && encryptFlag.equals("1")) {
            engine.setKeyIndex(sessionId, Integer.parseInt(keyIndex));
            // certType "0" uses the set certificate or the primary built-in one, and "1" uses the
            // SM certificate or the secondary built-in one. Any other certType leaves ret null.
            if (certType.equals("0")) {
                if (this.certificate == null) {
                    ret = engine.encrypt(sessionId, KeyboardCerts.getPrimaryCertificate().getBytes());
                } else {
                    ret = engine.encrypt(sessionId, this.certificate.getBytes());
                }
            } else if (certType.equals("1")) {
                if (this.smCertificate == null) {
                    ret = engine.encrypt(sessionId, KeyboardCerts.getSecondaryCertificate().getBytes());
                } else {
                    ret = engine.encrypt(sessionId, this.smCertificate.getBytes());
                }
            } else {
                ret = null;
            }

            if (JDJRSecureUtils.getStatusBytes(ret) != null) {
                if (JDJRSecureUtils.getStatusBytes(ret).length > 0) {
                    String status = new String(JDJRSecureUtils.getStatusBytes(ret));
                    if (status.equals("00000")) {
                        byte[] payloadBytes = JDJRSecureUtils.getPayloadBytes(ret);
                        if (payloadBytes != null && payloadBytes.length > 0) {
                            return new HttpResult2(payloadBytes, "00000");
                        }
                    }
                }
            }
        } else if (entities.get(currentIndex).getType() == 1 && encryptFlag.equals("0")) {
            engine.setKeyIndex(sessionId, Integer.parseInt(keyIndex));
            // Decrypts the plain buffer's bytes in the default charset, which is UTF-8 on Android.
            ret = engine.decrypt(sessionId, inputBuffer.toString().getBytes());
            if (JDJRSecureUtils.getStatusBytes(ret) != null) {
                if (JDJRSecureUtils.getStatusBytes(ret).length > 0) {
                    String status = new String(JDJRSecureUtils.getStatusBytes(ret));
                    if (status.equals("00000")) {
                        byte[] payloadBytes = JDJRSecureUtils.getPayloadBytes(ret);
                        if (payloadBytes != null && payloadBytes.length > 0) {
                            return new HttpResult2(payloadBytes, "00000");
                        }
                    }
                }
            }
        } else {
            // Otherwise the plain buffer is returned as-is with status "00000".
            return new HttpResult2(this.inputBuffer.toString().getBytes(), "00000");
        }
        return new HttpResult2("".getBytes(), "60002");
    }

    public byte[] getSourceData() {
        byte[] ret = new byte[1];
        return ret;
    }

    public int getInputLength() {
        // Before configuration exists this reports 0. Type 0 counts buffer characters, and any
        // other type asks the engine for the session length.
        if (!CommonTools.isConfigured(context)) {
            return 0;
        }
        if (entities.get(currentIndex).getType() == 0) {
            return inputBuffer != null ? inputBuffer.length() : 0;
        } else {
            return engine.getLength(sessionId);
        }
    }

    public final void refreshEntities() {
        // In combined mode every page is restored from the arrays, which must match entities in
        // length; in single mode only the current page is. A full adapter refresh follows either
        // way.
        if (combinedModes != null && combinedModes.length > 0) {
            for (int i = 0; i < combinedModes.length; i++) {
                entities.get(i).setDescription(descriptions[i]);
                entities.get(i).setAutoFinish(plainFlags[i]);
                entities.get(i).setActivated(plainFlags[i]);
            }
        } else {
            entities.get(currentIndex).setDescription(description);
            entities.get(currentIndex).setAutoFinish(showPlain);
            entities.get(currentIndex).setActivated(showPlain);
        }

        adapter.notifyDataSetChanged();
    }

    public final void addEntity(KeyboardMode mode, int index) {
        SpannableString title;
        SpannableString forgetText;
        SpannableString finishText;

        KeyboardEntity kbEntity = new KeyboardEntity();
        kbEntity.setMode(mode);
        // Verify-code and payment pages default to type 0 and plain display; every other mode
        // defaults to type 1 and hidden display.
        cipherMode = (mode == KeyboardMode.FUNCTION_VERIFY_CODE || mode == KeyboardMode.FUNCTION_PAYMENT) ? 0 : 1;//验证码和金额输入模式默认为明文
        showPlain = (mode == KeyboardMode.FUNCTION_VERIFY_CODE || mode == KeyboardMode.FUNCTION_PAYMENT);
        kbEntity.setActivated(showPlain);
        kbEntity.setAutoFinish(showPlain);
        kbEntity.setType(cipherMode);

        // The eye shows only on six-password, common-password and identity pages, and the forget
        // text is hidden only on payment pages.
        int eyeIconVisibility = (mode == KeyboardMode.FUNCTION_SIX_PWD
                || mode == KeyboardMode.FUNCTION_COMMON_PWD
                || mode == KeyboardMode.FUNCTION_IDENTITY) ? View.VISIBLE : View.GONE;
        kbEntity.setEyeIconVisibility(eyeIconVisibility);

        int forgetVisibility = mode == KeyboardMode.FUNCTION_PAYMENT
                ? View.GONE : View.VISIBLE;
        kbEntity.setForgetTextVisibility(forgetVisibility);

        int tipVisibility = View.GONE;
        // This tests currentIndex, not index, so every page built in one setCombinedMode call gets
        // the same value; with currentIndex 0, all pages get GONE.
        if (combinedModes != null && combinedModes.length > 0 && currentIndex > 0) {
            tipVisibility = View.VISIBLE;
        }
        kbEntity.setTipVisibility(tipVisibility);

        // Modes not listed get only a finish text, so description keeps its previous value.
        // Example: for modes {FUNCTION_SIX_PWD, BASE_TOTAL}, descriptions[1] receives the
        // six-password description.
        switch (mode) {
            case FUNCTION_SIX_PWD:
                title = new SpannableString(getContext().getString(R.string.security_desc_six_pwd));
                description = new SpannableString(getContext().getString(R.string.security_desc_six_pwd));
                forgetText = new SpannableString(getContext().getString(R.string.security_forget_pwd));
                finishText = new SpannableString(getContext().getString(R.string.security_button_complete));

                kbEntity.setTitle(title);
                kbEntity.setDescription(description);
                kbEntity.setForgetText(forgetText);
                break;
            case FUNCTION_COMMON_PWD:
                title = new SpannableString(getContext().getString(R.string.security_input_long_pwd));
                description = new SpannableString(getContext().getString(R.string.security_desc_wallet_pwd));
                SpannableString hintPwdText = new SpannableString(getContext().getString(R.string.security_edit_hint_pwd));
                forgetText = new SpannableString(getContext().getString(R.string.security_forget_pwd));
                finishText = new SpannableString(getContext().getString(R.string.security_button_complete));

                kbEntity.setTitle(title);
                kbEntity.setDescription(description);
                kbEntity.setForgetText(forgetText);
                kbEntity.setInputHint(hintPwdText);
                break;
            case FUNCTION_VERIFY_CODE:
                title = new SpannableString(getContext().getString(R.string.security_verify_code));
                description = new SpannableString(getContext().getString(R.string.security_input_send_verify_code));
                SpannableString smsInputHint = new SpannableString(getContext().getString(R.string.security_hint_input_verify_code));
                SpannableString countdownText = new SpannableString(getContext().getString(R.string.security_get_verify_code));
                SpannableString forgetSms = new SpannableString(getContext().getString(R.string.security_no_verify_code));
                finishText = new SpannableString(getContext().getString(R.string.security_button_complete));

                kbEntity.setTitle(title);
                kbEntity.setDescription(description);
                kbEntity.setForgetText(forgetSms);
                kbEntity.setInputHint(smsInputHint);
                kbEntity.setHiddenText(countdownText);
                break;
            case FUNCTION_IDENTITY:
                title = new SpannableString(getContext().getString(R.string.security_title_verify_id));
                description = new SpannableString(getContext().getString(R.string.security_desc_ID_last_six));
                finishText = new SpannableString(getContext().getString(R.string.security_button_complete));

                kbEntity.setTitle(title);
                kbEntity.setDescription(description);
                break;
            case FUNCTION_PAYMENT:
                title = new SpannableString(getContext().getString(R.string.security_custom_payment));
                description = new SpannableString(getContext().getString(R.string.security_desc_payment_edit));
                SpannableString paymentHintPwdText = new SpannableString(getContext().getString(R.string.security_edit_hint_payment));
                finishText = new SpannableString(getContext().getString(R.string.security_button_complete));

                kbEntity.setTitle(title);
                kbEntity.setDescription(description);
                kbEntity.setInputHint(paymentHintPwdText);
                break;
            default:
                finishText = new SpannableString(getContext()
                        .getString(R.string.security_accomplish));
                break;
        }
        // In combined mode the first page added, page 0 after setCombinedMode clears the list,
        // shows the next text instead of the mode's finish text.
        if ((combinedModes != null && combinedModes.length > 0) && entities.size() == 0) {
            finishText = new SpannableString(getContext().getString(R.string.security_next));
        }
        kbEntity.setFinishText(finishText);
        if (combinedModes != null && combinedModes.length > 0) {
            plainFlags[index] = showPlain;
            descriptions[index] = description;
        }
        // Pages are appended in call order; index addresses only the arrays, so both stay aligned
        // only when called in index order as setCombinedMode does.
        entities.add(kbEntity);
        adapter.notifyDataSetChanged();
    }
}
