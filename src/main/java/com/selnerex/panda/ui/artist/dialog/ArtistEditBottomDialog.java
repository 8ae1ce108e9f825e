/*
 * Wraps an Android Dialog in the dialogStyle theme that closes when the user touches outside it.
 * When shown, the dialog is stretched to full screen width and pinned to the bottom. The
 * constructor builds the dialog straight away, so show and cancel can be called at any time after
 * construction.
 */
package com.selnerex.panda.ui.artist.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.selnerex.panda.R;
import com.selnerex.panda.view.HomeContract;

public class ArtistEditBottomDialog {
    private Context mContext;
    private Dialog mDialog;
    private int mType;
    private HomeContract.DetailsEditView mView;

    public ArtistEditBottomDialog(Context context, HomeContract.DetailsEditView view, int type) {
        mContext = context;
        mView = view;
        mType = type;
        initView();
    }

    private void initView() {
        // The dialog is created once per instance and reused by every show and cancel call.
        mDialog = new Dialog(mContext, R.style.dialogStyle);
        mDialog.setCanceledOnTouchOutside(true);

    }

    public void cancel() {
        if (mDialog != null) {
            mDialog.cancel();
        }
    }

    public void show() {
        if (mDialog != null) {
            mDialog.show();
            // The window is changed after show() so the width, gravity and padding apply to the
            // window as displayed. Clearing the decor view padding removes the theme's inset, so
            // MATCH_PARENT width reaches both screen edges.
            Window window = mDialog.getWindow();
            if (window != null) {
                View decorView = window.getDecorView();
                decorView.setPadding(0, 0, 0, 0);
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                layoutParams.gravity = Gravity.BOTTOM;
                window.setAttributes(layoutParams);
            }
        }
    }


}
