/*
 * Builds a centered dialog for choosing a sex, keeps the current choice in isMale, and shows it
 * through the selected state of two option views. The constructor inflates and binds the layout
 * right away, so the bound views exist before setSexCheck or a click uses them. Each click passes
 * the choice to the HomeContract.UserSexView callback, which decides what happens next. show and
 * cancel only open or close the dialog.
 */
package com.selnerex.panda.ui.user.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selnerex.panda.R;
import com.selnerex.panda.view.HomeContract;

/**
 * 修改性别弹出框
 */
public class UserSexDialog {
    private Context mContext;
    private Dialog mDialog;
    /**
     * Starts as male, which matches the selected states set in initView until setSexCheck replaces
     * them.
     */
    private boolean isMale = true;
    private HomeContract.UserSexView mView;

    @BindView(R.id.textView_male)
    public TextView textViewMale;//设置为男性
    @BindView(R.id.textView_female)
    public TextView textViewFemale;//设置为女性

    public UserSexDialog(Context context, HomeContract.UserSexView view){
        mContext = context;
        mView = view;
        initView();
    }


    private void initView(){
        View view = View.inflate(mContext, R.layout.user_sex_dialog, null);
        // Binding has to come before the setSelected calls below, because it is what fills
        // textViewMale and textViewFemale.
        ButterKnife.bind(this,view);
        mDialog = new Dialog(mContext,R.style.dialogStyle);
        mDialog.setContentView(view);
        mDialog.setCanceledOnTouchOutside(true);
        textViewMale.setSelected(true);
        textViewFemale.setSelected(false);
        // The window attributes are set after setContentView. The width is a fixed dimension
        // resource and the height wraps the content.
        WindowManager.LayoutParams params = mDialog.getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = mContext.getResources().getDimensionPixelOffset(R.dimen.px_729);
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        mDialog.getWindow().setAttributes(params);
    }


    public void cancel(){
        if ( mDialog != null ){
            mDialog.cancel();
        }
    }

    @OnClick({R.id.textView_female,R.id.textView_male})
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.textView_male: //设置为男性
                // The selected states change only when the choice changes, but the callback runs
                // on every click, including a repeat tap on the option already chosen.
                if (!isMale){
                    isMale = true;
                    textViewMale.setSelected(true);
                    textViewFemale.setSelected(false);
                }
                mView.checkMale();
                break;

            case R.id.textView_female: //设置为女性
                if (isMale){
                    isMale = false;
                    textViewFemale.setSelected(true);
                    textViewMale.setSelected(false);
                }

                mView.checkFemale();
                break;
        }
    }


    /**
     * 当前性别，更新选择
     * @param sex 性别，2 为女性
     */
    public void setSexCheck(int sex){
        // Any value other than 2 counts as male, so 0, 1 or an unknown code all select the male
        // option.
        isMale = sex != 2;
        textViewMale.setSelected(sex == 2?false:true);
        textViewFemale.setSelected(sex == 2?true:false);
    }
    public void show() {
        if ( mDialog != null ){
            mDialog.show();
        }
    }
}
