/*
 * Wraps a bottom-anchored Dialog offering three publish choices and forwards each tap to a
 * HomeContract.PublishView. The constructor inflates the layout, binds the six views onto this
 * object and builds the dialog, so show() and cancel() can be called right after construction.
 * show() stretches the dialog window across the bottom edge of the screen.
 */
package com.selnerex.panda.ui.dynamic.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selnerex.panda.R;
import com.selnerex.panda.view.HomeContract;

/**
 * 首页发布底部弹窗
 */
public class PublishBottomDialog {
  private Context mContext;
  private Dialog mDialog;

  @BindView(R.id.imageView_publishDynamic)
  public ImageView imageViewPublishDynamic;
  @BindView(R.id.imageView_publishIllustration)
  public ImageView imageViewPublishIllustration;
  @BindView(R.id.imageView_publishWork)
  public ImageView imageViewPublishWork;
  @BindView(R.id.textView_publishDynamic)
  public TextView textViewPublishDynamic;
  @BindView(R.id.textView_publishIllustration)
  public TextView textViewPublishIllustration;
  @BindView(R.id.textView_publishWork)
  public TextView textViewPublishWork;
  /**
   * Receives one of the three publish callbacks per tap; set once in the constructor.
   */
  private HomeContract.PublishView mView;

  public PublishBottomDialog(Context context, HomeContract.PublishView view) {
    mContext = context;
    mView = view;

    initView();
  }

  private void initView() {
    View view = View.inflate(mContext, R.layout.main_publish_bottom_dialog, null);
    // Binding onto this object fills the six view fields and routes their clicks to onViewClicked.
    ButterKnife.bind(this, view);

    mDialog = new Dialog(mContext, R.style.BottommDialogStyle);
    mDialog.setContentView(view);
    // A tap outside the sheet cancels it.
    mDialog.setCanceledOnTouchOutside(true);
  }

  public void cancel() {
    if (mDialog != null) {
      mDialog.cancel();
    }
  }

  @OnClick({R.id.imageView_publishDynamic, R.id.imageView_publishIllustration,
          R.id.imageView_publishWork, R.id.textView_publishDynamic,
          R.id.textView_publishIllustration, R.id.textView_publishWork})
  public void onViewClicked(View view) {
    // The icon and label of each choice lead to the same callback, so tapping either view has the
    // same effect.
    switch (view.getId()) {
      case R.id.imageView_publishDynamic:
      case R.id.textView_publishDynamic:
        // 发布动态
        mView.publishDynamic();
        break;

      case R.id.imageView_publishIllustration:
      case R.id.textView_publishIllustration:
        //发布插画
        mView.publishIllustration();
        break;

      case R.id.imageView_publishWork:
      case R.id.textView_publishWork:
        //发布作品
        mView.publishWork();
        break;
    }
  }

  public void show() {
    if (mDialog != null) {
      mDialog.show();

      // Window attributes are adjusted after show() each time the sheet opens.
      Window window = mDialog.getWindow();

      if (window != null) {
        // 使用下面这句可以保证底部的dialog全屏显示
        window.getDecorView().setPadding(0, 0, 0, 0);

        WindowManager.LayoutParams lp = window.getAttributes();
        // 宽度铺满，靠底部显示
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.BOTTOM;

        window.setAttributes(lp);
      }
    }

  }
}
