/*
 * Builds and shows a centered two-button Android dialog whose layout is picked by a type code: 1
 * inflates a layout without a title, and 2 inflates one with a title view. The constructor
 * inflates the layout, binds the fields through ButterKnife and configures the Dialog window, so
 * the setters can be called before show. Button clicks reach onViewClicked through the generated
 * binding. There they are forwarded to the HomeContract.BaseDialogTwoBtnView callback, and then
 * the dialog closes.
 */
package com.selnerex.panda.ui.main.dialog;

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

public class BaseTwoBtnDialog {

    private Context mContext;
    /**
     * Layout selector passed to the constructor; it is read only in initView.
     */
    private int mType;
    private Dialog mDialog;
    /**
     * Receives the left and right button callbacks from onViewClicked.
     */
    private HomeContract.BaseDialogTwoBtnView mView;
    @BindView(R.id.textView_dialogLeftBtn)
    public TextView textViewDialogLeftBtn;
    @BindView(R.id.textView_dialogRightBtn)
    public TextView textViewDialogRightBtn;
    @BindView(R.id.textView_dialogContent)
    public TextView textViewDialogContent;
    /**
     * Not bound by ButterKnife; it is assigned by hand only for type 2, so for type 1 it stays
     * null and the title setters throw NullPointerException.
     */
    public TextView textViewDialogTitle;

    public BaseTwoBtnDialog(Context context, HomeContract.BaseDialogTwoBtnView view, int type){
        mContext = context;
        mView = view;
        mType = type;
        // Runs inside the constructor, so the bound views and mDialog exist before any setter or
        // show call.
        initView();
    }

    private void initView() {
        View dialogView = null;
        if (mType == 1)
        {
            dialogView = View.inflate(mContext, R.layout.user_base_two_btn_dialog, null);
            // Binding through the generated view binding fills the three annotated fields and
            // attaches click listeners that call onViewClicked.
            ButterKnife.bind(BaseTwoBtnDialog.this, dialogView);
        } else if (mType == 2){
            dialogView = View.inflate(mContext, R.layout.user_base_two_btn_title_dialog, null);
            ButterKnife.bind(BaseTwoBtnDialog.this, dialogView);
            textViewDialogTitle = dialogView.findViewById(R.id.textView_dialogTitle);
            if (mType == 3){
                textViewDialogTitle.setText(mContext.getString(R.string.tips_text));
                textViewDialogContent.setText(mContext.getString(R.string.sure_want_cancel_following_text));
            }
        }

        mDialog = new Dialog(mContext, R.style.dialogStyle);
        mDialog.setContentView(dialogView);
        mDialog.setCanceledOnTouchOutside(true);
        // Window attributes are changed after setContentView: the window is centered, its width
        // comes from the px_862 dimension, and its height wraps the content.
        WindowManager.LayoutParams params = mDialog.getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = mContext.getResources().getDimensionPixelOffset(R.dimen.px_862);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mDialog.getWindow().setAttributes(params);
    }

    public void cancel(){
        if (mDialog != null)
            mDialog.cancel();
    }

    @OnClick({R.id.textView_dialogLeftBtn, R.id.textView_dialogRightBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.textView_dialogLeftBtn:
                // The argument is always 1, whatever mType is, and the dialog closes after the
                // callback returns.
                mView.leftClick(1);
                cancel();
                break;
            case R.id.textView_dialogRightBtn:
                mView.rightBtnClick(1);
                cancel();
                break;
        }
    }

    public void setContent(String content){
        textViewDialogContent.setText(content);
    }

    public void setTitleContent(String title, String content){
        textViewDialogTitle.setText(title);
        textViewDialogContent.setText(content);
    }

    public void show(){
        if (mDialog != null)
            mDialog.show();
    }

    /**
     * Overloads differ in what else they set: button labels here, or button backgrounds in the int
     * form; the title variants require type 2.
     */
    public void setContent(String content, String leftStr, String rightStr) {
        textViewDialogContent.setText(content);
        textViewDialogLeftBtn.setText(leftStr);
        textViewDialogRightBtn.setText(rightStr);
    }

    public void setTitleContent(String title, String content, String leftStr, String rightStr) {
        textViewDialogTitle.setText(title);
        textViewDialogContent.setText(content);
        textViewDialogLeftBtn.setText(leftStr);
        textViewDialogRightBtn.setText(rightStr);
    }

    /**
     * The ints are drawable resource ids applied as button backgrounds; the button text is left
     * unchanged.
     */
    public void setTitleContent(String title, String content, int leftDrawable, int rightDrawable) {
        textViewDialogTitle.setText(title);
        textViewDialogContent.setText(content);
        textViewDialogLeftBtn.setBackgroundResource(leftDrawable);
        textViewDialogRightBtn.setBackgroundResource(rightDrawable);
    }
}
