/*
 * Comment input sheet that sends the entered text, together with the reply target, to a
 * PublishCommentView. Callers set the target with setPos and setCommentName, then call show().
 * show() clears leftover text, posts the soft keyboard 100 ms later and pins the window full width
 * to the bottom. Pressing publish with non-empty text sends the comment and cancels the sheet.
 * Empty text only shows a toast.
 */
package com.selnerex.panda.ui.dynamic.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tellefen.common.comment.BookCommentBottomDialog;
import com.tellefen.common.utils.ToastUtils;
import com.selnerex.config.tool.SoftKeyboardUtils;
import com.selnerex.panda.R;

/**
 * 发布评论底部弹窗
 */
public class PublishCommentBottomDialog extends Dialog {
  /**
   * The layout lives in this inner dialog. show(), cancel() and the dismiss() override act on
   * it.
   */
  private Dialog mDialog;

  /**
   * Runs the delayed keyboard task from show(). clearView removes any pending task and sets this
   * to null.
   */
  public Handler mHandler = new Handler();
  @BindView(R.id.textView_publishBtn)
  public TextView textViewPublishBtn;
  @BindView(R.id.editText_input_comment)
  public EditText editTextInputComment;
  /**
   * Receives sendComment with the text, both positions and the reply name.
   */
  private BookCommentBottomDialog.PublishCommentView mView;

  /**
   * mOutPos and mPosition are passed back unchanged to sendComment to identify the item being
   * commented on.
   */
  private int mOutPos;
  private int mPosition;
  /**
   * Name of the user being replied to. An empty or null value means a plain comment and selects
   * the default hint.
   */
  private String mCommentName;

  private Context mContext;

  public PublishCommentBottomDialog(Context context, BookCommentBottomDialog.PublishCommentView view) {
    // The superclass builds the outer dialog. The layout itself goes into mDialog in initView.
    super(context);
    mContext = context;
    mView = view;
    initView();
  }

  private void initView() {
    View view = View.inflate(mContext, R.layout.dynamic_publish_comment_bottom_dialog, null);
    // Binding onto this object fills both view fields and routes the publish button click to
    // onViewClicked.
    ButterKnife.bind(this, view);

    mDialog = new Dialog(mContext, R.style.transparentDialogStyle);
    mDialog.setContentView(view);
    mDialog.setCanceledOnTouchOutside(true);
  }

  @Override
  public void cancel() {
    if (mDialog != null) {
      mDialog.cancel();
    }
  }

  public void clearView() {
    if (mHandler != null) {
      mHandler.removeCallbacksAndMessages(null);
      mHandler = null;
    }
  }

  @Override
  public void dismiss() {
    // The keyboard is hidden only when the inner dialog's focused view is a TextView, which
    // includes the input box. Then the inner dialog and the outer one are both dismissed.
    View view = mDialog != null ? mDialog.getCurrentFocus() : null;
    if (view instanceof TextView) {
      InputMethodManager im = ( InputMethodManager ) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
      im.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
    if (mDialog != null) {
      mDialog.dismiss();
    }
    super.dismiss();
  }

  @OnClick(R.id.textView_publishBtn)
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.textView_publishBtn:
        //发送评论
        if (!TextUtils.isEmpty(editTextInputComment.getText().toString())) {
          // The text is read at click time and sent with the stored positions and name. Then
          // cancel closes the inner dialog.
          mView.sendComment(editTextInputComment.getText().toString(), mOutPos, mPosition, mCommentName);
          cancel();
        } else {
          ToastUtils.showShort(getContext().getString(R.string.enter_comments_text));
        }
        break;
    }
  }

  public void setCommentName(String commentName) {
    mCommentName = commentName;

    if (!TextUtils.isEmpty(mCommentName)) {
      // htmlEncode escapes the name before it is placed in markup, so a name containing < shows
      // literally. Example: "Tom" gives the hint "@Tom" in blue.
      editTextInputComment.setHint(Html.fromHtml("<font color='#3385FD' > @" + TextUtils.htmlEncode(mCommentName) + "</font>"));
    } else {
      editTextInputComment.setHint(getContext().getString(R.string.i_want_say_text));
    }
  }

  public void setPos(int outPos, int position) {
    mOutPos = outPos;
    mPosition = position;
  }

  @Override
  public void show() {
    if (mDialog != null) {
      // Leftover text from an earlier opening is cleared so each opening starts empty.
      if (!TextUtils.isEmpty(editTextInputComment.getText().toString())) {
        editTextInputComment.setText("");
      }
      // 延迟弹出软键盘
      mHandler.postDelayed(() -> SoftKeyboardUtils.showSoftKeyboard(editTextInputComment), 100);

      mDialog.show();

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
