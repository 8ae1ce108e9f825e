/*
 * Shows an in-app update prompt and runs the APK download and install through XUpdate. The
 * constructor inflates and sizes the dialog. setDownLoadContent must then supply the text,
 * download URL, version and forced flag before the dialog is shown. The update button's label
 * serves as its state: while it reads the start-upgrade string, a click downloads; otherwise it
 * installs the file the download stored. A forced flag of 1 keeps the dialog from being cancelled
 * and hides the close icons, and the download callbacks switch which close icon is visible.
 */
package com.tellefen.common.comment;

import android.app.Dialog;
import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.tellefen.common.R;
import com.tellefen.common.utils.ToastUtils;
import com.jd.ai.tool.LogUtil;
import com.selnerex.widget.progressbar.TextProgressBar;
import com.xuexiang.xupdate.XUpdate;
import com.xuexiang.xupdate._XUpdate;
import com.xuexiang.xupdate.service.OnFileDownloadListener;
import com.xuexiang.xupdate.utils.FileUtils;

import java.io.File;
import java.util.Objects;

/**
 * 版本更新的对话框
 *
 */
public class UploadDialog implements View.OnClickListener {

    private Context mContext;
    private Dialog mDialog;
    private ImageView imageView_isClose;
    private TextView textView_updateTitle, textView_updateContent, textView_descTitle;
    private TextProgressBar progressBar_uploadProgress;
    private Button button_update;
    /**
     * The downloaded APK, assigned only in onCompleted. installApp dereferences it, so an install
     * must follow a finished download.
     */
    private File file;
    private DialogCallback dialogCallback;
    /**
     * 1 marks a forced update; any other value lets the user dismiss the dialog.
     */
    private int mMastUpdate;
    private ImageView dialog_close;
    private String downLoadUrl;
    private String versionName;

    public UploadDialog(Context context) {
        mContext = context;
        initView();
    }

    private void initView() {
        View dialogView = View.inflate(mContext, R.layout.upload_dialog, null);
        ImageView imageView_updateImage = dialogView.findViewById(R.id.imageView_updateImage);
        imageView_isClose = dialogView.findViewById(R.id.imageView_isClose);
        textView_updateTitle = dialogView.findViewById(R.id.textView_updateTitle);
        textView_updateContent = dialogView.findViewById(R.id.textView_updateContent);
        textView_descTitle = dialogView.findViewById(R.id.textView_descTitle);
        progressBar_uploadProgress = dialogView.findViewById(R.id.progressBar_uploadProgress);
        button_update = dialogView.findViewById(R.id.button_update);
        dialog_close = dialogView.findViewById(R.id.dialog_close);

        button_update.setOnClickListener(this);
        imageView_isClose.setOnClickListener(this);
        dialog_close.setOnClickListener(this);

        mDialog = new Dialog(mContext, R.style.dialogStyle);
        mDialog.setContentView(dialogView);
        // The window attributes are changed after setContentView so they apply to this dialog's
        // window: centred, a fixed width from px_862, and a height that wraps the content.
        WindowManager.LayoutParams layoutParams = mDialog.getWindow().getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.width = mContext.getResources().getDimensionPixelOffset(R.dimen.px_862);
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mDialog.getWindow().setAttributes(layoutParams);

    }

    private void updateApp() {
        // The APK goes into the app-specific external Downloads directory, and the listener below
        // drives the dialog's states for start, progress, completion and error.
        XUpdate.newBuild(mContext)
                .apkCacheDir(String.valueOf(mContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)))
                //设置apk下载路径
                .build()
                .download(downLoadUrl, new OnFileDownloadListener() {
                    @Override
                    public void onStart() {
                        textView_updateTitle.setText(mContext.getString(R.string.downloading_text));
                        textView_descTitle.setText(mContext.getString(R.string.start_fish_ball_hint_text) + versionName + mContext.getString(R.string.edition_text));
                        // The button becomes invisible rather than gone, so it keeps its space in
                        // the layout while the progress bar is shown.
                        button_update.setVisibility(View.INVISIBLE);
                        progressBar_uploadProgress.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onProgress(float progress, long total) {
                        // progress is treated as a 0–1 fraction and scaled to a whole percentage;
                        // for example, 0.456 becomes 46.
                        progressBar_uploadProgress.setProgress(Math.round(progress * 100));
                    }

                    @Override
                    public boolean onCompleted(File file) {
                        // Storing the file and relabelling the button install_now makes the next
                        // click in onClick go to installApp.
                        UploadDialog.this.file = file;
                        button_update.setVisibility(View.VISIBLE);
                        button_update.setText(mContext.getString(R.string.install_now));
                        button_update.setBackgroundResource(R.drawable.upload_now_button_bg);
                        progressBar_uploadProgress.setVisibility(View.GONE);
                        imageView_isClose.setVisibility(View.GONE);
                        // After the download, a forced update leaves no close control at all.
                        // Otherwise the dialog_close icon appears, while the imageView_isClose
                        // icon stays hidden.
                        if (mMastUpdate == 1) {
                            dialog_close.setVisibility(View.GONE);
                        } else {
                            dialog_close.setVisibility(View.VISIBLE);
                        }
                        return false;
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // On failure the button goes back to the start-upgrade label, so the next
                        // click retries the download. The imageView_isClose icon returns unless
                        // the update is forced.
                        LogUtil.debug(mContext.getString(R.string.download_failed), throwable.getMessage());
                        progressBar_uploadProgress.setVisibility(View.GONE);
                        ToastUtils.showShort(mContext.getString(R.string.download_failed));
                        button_update.setVisibility(View.VISIBLE);
                        button_update.setText(mContext.getString(R.string.start_upgrade_text));
                        button_update.setBackgroundResource(R.drawable.user_text_check60_btn);
                        dialog_close.setVisibility(View.GONE);
                        if (mMastUpdate == 1) {
                            imageView_isClose.setVisibility(View.GONE);
                        } else {
                            imageView_isClose.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    public void cancel() {
        if (mDialog != null) {
            mDialog.cancel();
        }
    }

    public void installApp() {
        // requireNonNull throws if FileUtils yields null for the path, and that happens before the
        // dialog is cancelled.
        _XUpdate.startInstallApk(mContext, Objects.requireNonNull(FileUtils.getFileByPath(file.getAbsolutePath())));
        cancel();
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.button_update) {
            // The comparison uses the current localized string. Any other label, including
            // install_now, leads to installApp.
            if (button_update.getText().equals(mContext.getString(R.string.start_upgrade_text))) {
                updateApp();
            } else {
                installApp();
            }
        } else if (viewId == R.id.imageView_isClose || viewId == R.id.dialog_close) {
            // The callback is told about the close before the dialog is cancelled, and only if one
            // was set.
            if (dialogCallback != null) {
                dialogCallback.close();
            }
            cancel();
        }
    }

    public interface DialogCallback {
        void close();
    }

    public void setDialogCallback(DialogCallback dialogCallback) {
        this.dialogCallback = dialogCallback;
    }

    /**
     * Must be called before show, because it stores the URL and version that updateApp uses. For
     * version "2.1" the description reads "V2.1" followed by is_coming_text; an empty version or
     * content yields blank text.
     */
    public void setDownLoadContent(String content, String downLoadUrl, int mastUpdate, String versionName) {
        this.mMastUpdate = mastUpdate;
        this.versionName = versionName;
        textView_updateContent.setText(TextUtils.isEmpty(content) ? "" : content);
        textView_updateTitle.setText(mContext.getString(R.string.new_version_found_text));
        textView_descTitle.setText(TextUtils.isEmpty(versionName) ? "" : "V" + versionName + mContext.getString(R.string.is_coming_text));
        this.downLoadUrl = downLoadUrl;
        // For a forced update neither the back key nor a tap outside can dismiss the dialog, and
        // the top close icon is hidden.
        if (mMastUpdate == 1) {
            imageView_isClose.setVisibility(View.GONE);
            mDialog.setCancelable(false);
            mDialog.setCanceledOnTouchOutside(false);
        } else {
            imageView_isClose.setVisibility(View.VISIBLE);
            mDialog.setCancelable(true);
            mDialog.setCanceledOnTouchOutside(true);
        }
    }

    public void show() {
        if (mDialog != null) {
            mDialog.show();
        }
    }

}
