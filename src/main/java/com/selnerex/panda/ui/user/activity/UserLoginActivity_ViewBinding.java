/*
 * Binds the login screen's views to fields on UserLoginActivity and routes taps on five of them to
 * its onViewClicked method. The constructor looks up each view by id under a root view, assigns
 * the activity's fields and installs debounced click listeners. unbind reverses this once: it
 * nulls the activity's fields and detaches every listener. It should be called only after
 * construction and before the views are discarded.
 */
package com.selnerex.panda.ui.user.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnerex.panda.R;

public class UserLoginActivity_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and the first unbind; unbind uses null here to detect a
     * repeat call.
     */
    private UserLoginActivity target;

    /**
     * Views that received listeners are kept so unbind can detach them; the WeChat and QQ views
     * have no activity field, so these are their only references.
     */
    private View sendCodeView;
    private View checkBtnView;
    private View loginBtnView;
    private View wxLoginView;
    private View qqLoginView;

    @UiThread
    public UserLoginActivity_ViewBinding(UserLoginActivity target) {
        // Uses the window's decor view as the search root, so every id below must exist somewhere
        // in the activity's inflated window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserLoginActivity_ViewBinding(final UserLoginActivity target, View source) {
        this.target = target;
        // Throws if the id is absent or the view has another type; the quoted string names the
        // binding in that error message.
        target.editTextInputMobile = Utils.findRequiredViewAsType(source, R.id.editText_input_mobile, "field 'editTextInputMobile'", EditText.class);
        target.editTextInputCode = Utils.findRequiredViewAsType(source, R.id.editText_input_code, "field 'editTextInputCode'", EditText.class);
        // One lookup serves both the field and the click listener, so the same view instance gets
        // both.
        View view = Utils.findRequiredView(source, R.id.textView_sendCode, "field 'textViewSendCode' and method 'onViewClicked'");
        target.textViewSendCode = Utils.castView(view, R.id.textView_sendCode, "field 'textViewSendCode'", TextView.class);
        sendCodeView = view;
        // The debouncing listener suppresses rapid repeat taps; all five listeners call the same
        // onViewClicked, which must tell the views apart by v's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.imageView_login_checkbtn, "field 'imageViewLoginCheckbtn' and method 'onViewClicked'");
        target.imageViewLoginCheckbtn = Utils.castView(view, R.id.imageView_login_checkbtn, "field 'imageViewLoginCheckbtn'", ImageView.class);
        checkBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.textViewLoginAgreeText = Utils.findRequiredViewAsType(source, R.id.textView_login_agree_text, "field 'textViewLoginAgreeText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.textView_loginBtn, "field 'textViewLoginBtn' and method 'onViewClicked'");
        target.textViewLoginBtn = Utils.castView(view, R.id.textView_loginBtn, "field 'textViewLoginBtn'", TextView.class);
        this.loginBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Only a listener is bound here, with no field on the activity.
        view = Utils.findRequiredView(source, R.id.textView_login_wx, "method 'onViewClicked'");
        wxLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.textView_login_qq, "method 'onViewClicked'");
        qqLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        UserLoginActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the views are touched, so a later unbind fails at the check
        // above rather than touching the views again.
        this.target = null;

        target.editTextInputMobile = null;
        target.editTextInputCode = null;
        target.textViewSendCode = null;
        target.imageViewLoginCheckbtn = null;
        target.textViewLoginAgreeText = null;
        target.textViewLoginBtn = null;

        // Removing each listener drops the anonymous class's hold on the activity before the view
        // references are released.
        sendCodeView.setOnClickListener(null);
        sendCodeView = null;
        checkBtnView.setOnClickListener(null);
        checkBtnView = null;
        loginBtnView.setOnClickListener(null);
        loginBtnView = null;
        wxLoginView.setOnClickListener(null);
        wxLoginView = null;
        qqLoginView.setOnClickListener(null);
        qqLoginView = null;
    }
}
