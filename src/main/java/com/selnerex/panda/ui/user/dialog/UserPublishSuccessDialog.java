/*
 * Shows a centered dialog with one button; tapping it closes the dialog and reports zfbPaySuccess
 * to a HomeContract.PaySuccessView. Setup happens in the constructor, and show and cancel only act
 * on the dialog built there.
 */
package com.selnerex.panda.ui.user.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selnerex.panda.R;
import com.selnerex.panda.view.HomeContract;

public class UserPublishSuccessDialog {
    private Context mContext;
    private Dialog mDialog;
    private HomeContract.PaySuccessView mView;

    public UserPublishSuccessDialog(Context context, HomeContract.PaySuccessView view) {
        mContext = context;
        mView = view;
        initView();
    }

    private void initView() {
        View dialogView = View.inflate(mContext, R.layout.user_publish_success_dialog, null);
        ButterKnife.bind(this, dialogView);

        mDialog = new Dialog(mContext, R.style.dialogStyle);
        mDialog.setContentView(dialogView);
        // The back key and a touch outside both close the dialog, but neither calls zfbPaySuccess;
        // only the button tap reports to the view.
        mDialog.setCancelable(true);
        mDialog.setCanceledOnTouchOutside(true);
        WindowManager.LayoutParams mParams = mDialog.getWindow().getAttributes();

        mParams.gravity = Gravity.CENTER;
        // The width comes from a dimension resource in whole pixels, and the height wraps the
        // layout.
        mParams.width = mContext.getResources().getDimensionPixelOffset(R.dimen.px_860);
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
     * Closes first, then notifies the view, so the dialog is already gone when the callback
     * reacts.
     */
    @OnClick(R.id.textView_dialogRightBtn)
    public void onViewClicked() {
        cancel();
        mView.zfbPaySuccess();
    }
}
