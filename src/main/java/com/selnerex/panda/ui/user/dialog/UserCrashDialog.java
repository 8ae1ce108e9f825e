/*
 * Builds a centered dialog from a layout and reports which of its two text buttons was tapped to a
 * HomeContract.UserSexView callback. The constructor does all setup, so show and cancel work right
 * after construction, and either button closes the dialog before it calls the callback.
 */
package com.selnerex.panda.ui.user.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selnerex.panda.R;
import com.selnerex.panda.view.HomeContract;

public class UserCrashDialog {
    private Context mContext;
    private Dialog mDialog;
    private HomeContract.UserSexView mView;

    @BindView(R.id.textView_wxBtn)
    public TextView textViewWxBtn;
    @BindView(R.id.textView_zfbBtn)
    public TextView textViewZfbBtn;

    public UserCrashDialog(Context context, HomeContract.UserSexView view) {
        mContext = context;
        mView = view;
        initView();
    }

    private void initView() {
        View dialogView = View.inflate(mContext, R.layout.user_crash_dialog, null);
        // Binds the annotated button fields and the click handler below onto the inflated view, so
        // taps reach onViewClicked.
        ButterKnife.bind(this, dialogView);

        mDialog = new Dialog(mContext, R.style.dialogStyle);
        mDialog.setContentView(dialogView);
        mDialog.setCanceledOnTouchOutside(true);
        // The window's attribute object is edited here and handed back with setAttributes, which
        // makes the window apply the new gravity and size.
        WindowManager.LayoutParams mParams = mDialog.getWindow().getAttributes();

        mParams.gravity = Gravity.CENTER;
        // The width comes from a dimension resource in whole pixels, and the height follows the
        // content.
        mParams.width = mContext.getResources().getDimensionPixelOffset(R.dimen.px_862);
        mParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mDialog.getWindow().setAttributes(mParams);
    }

    public void cancel() {
        if (mDialog != null) {
            mDialog.cancel();
        }
    }

    public void show() {
        if (mDialog != null) {
            mDialog.show();
        }
    }

    /**
     * One handler serves both buttons and tells them apart by view id.
     */
    @OnClick({R.id.textView_wxBtn, R.id.textView_zfbBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.textView_wxBtn:
                // The dialog is closed before the callback runs, so whatever the callback shows
                // next is not covered by this dialog.
                cancel();
                mView.checkMale();
                break;
            case R.id.textView_zfbBtn:
                cancel();
                mView.checkFemale();
                break;
        }
    }
}
