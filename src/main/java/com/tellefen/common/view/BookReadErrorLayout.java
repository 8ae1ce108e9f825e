/*
 * Error overlay for the reader that switches between an off-shelf panel, a network-error panel and
 * a data-load-error panel by error code, and forwards taps to a ReadErrCallback. init inflates the
 * layout and caches the child views once per constructor. refreshByErrorCode then shows the
 * overlay, toggles the panels through ViewGoneAndShowUtils, may show a toast, and reattaches every
 * listener. Taps do nothing until setCallback has supplied a callback.
 */
package com.tellefen.common.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.tellefen.common.R;

public class BookReadErrorLayout extends FrameLayout implements View.OnClickListener {


    private TextView error_dataLoadError, textView_toSettingNet;
    private LinearLayout linearLayout_offline, LinearLayout_chapterErrorNet, linearLayout_chapterDataLoadError;
    private SuperTextView textView_refreshData;
    private TextView textView_catalogView;
    private View imageView_Back;
    /**
     * Error code that selects the text-import branch; the comparison reads this field at call
     * time, so reassigning it changes which code matches.
     */
    public int TXT_IMPORT_ERROR = 11;
    public ReadErrCallback mCallback;


    public BookReadErrorLayout(@NonNull Context context) {
        super(context);
        init();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void init() {
        // Inflating with this as root attaches the layout's children directly to this FrameLayout
        // and returns it, so the lookups below search those children.
        View init = LayoutInflater.from(getContext()).inflate(R.layout.readercore_layout_book_error_handle_item, this);
        error_dataLoadError = (TextView) init.findViewById(R.id.error_dataLoadError);
        linearLayout_offline = (LinearLayout) init.findViewById(R.id.linearLayout_offline);
        LinearLayout_chapterErrorNet = (LinearLayout) init.findViewById(R.id.LinearLayout_chapterErrorNet);
        linearLayout_chapterDataLoadError = (LinearLayout) init.findViewById(R.id.linearLayout_chapterDataLoadError);
        textView_toSettingNet = (TextView) init.findViewById(R.id.textView_toSettingNet);
        textView_refreshData = (SuperTextView) init.findViewById(R.id.textView_refreshData);
        textView_catalogView = (TextView) init.findViewById(R.id.textView_catalogView);
        imageView_Back = init.findViewById(R.id.imageView_Back);

        // The overlay draws nothing of its own, so its onDraw is skipped; children still draw.
        this.setWillNotDraw(true);
    }

    @SuppressLint("ClickableViewAccessibility")
    public void refreshByErrorCode(int errorCode, String msg, boolean isShowParentBook) {
        // The overlay is made visible first on every call, whatever the code.
        ViewGoneAndShowUtils.getInstance().visible(this);

        // true hides the back button, and it also suppresses the toast in the generic error
        // branch.
        if (isShowParentBook) {
            ViewGoneAndShowUtils.getInstance().gone(imageView_Back);
        } else {
            ViewGoneAndShowUtils.getInstance().visible(imageView_Back);
        }

        /**
         * 书籍下架 直接显示下架布局 + toast
         */
        if (errorCode == -1) {
            // The refresh button's visibility is left as it was in this branch.
            ViewGoneAndShowUtils.getInstance().visible(linearLayout_offline);
            ViewGoneAndShowUtils.getInstance().gone(LinearLayout_chapterErrorNet);
            ViewGoneAndShowUtils.getInstance().gone(linearLayout_chapterDataLoadError);
            ViewGoneAndShowUtils.getInstance().gone(textView_catalogView);

            Toast.makeText(getContext(), getContext().getString(R.string.book_taken_off_shelves_text), Toast.LENGTH_SHORT).show();

        } else if (errorCode == -2) {  //网络错误的情况下，显示网络错误的布局 + toast

            ViewGoneAndShowUtils.getInstance().gone(linearLayout_offline);
            ViewGoneAndShowUtils.getInstance().visible(LinearLayout_chapterErrorNet);
            ViewGoneAndShowUtils.getInstance().gone(linearLayout_chapterDataLoadError);
            ViewGoneAndShowUtils.getInstance().gone(textView_catalogView);

            Toast.makeText(getContext(), getContext().getString(R.string.main_nonet_txt), Toast.LENGTH_SHORT).show();
        } else if (errorCode == TXT_IMPORT_ERROR) {

            // Code TXT_IMPORT_ERROR (11): the refresh button is hidden, msg is shown as the error
            // text, and no toast appears. msg is read only in this branch. No branch sets the
            // refresh button visible again, so it stays hidden on later calls with other codes.
            ViewGoneAndShowUtils.getInstance().gone(linearLayout_offline);
            ViewGoneAndShowUtils.getInstance().gone(LinearLayout_chapterErrorNet);
            ViewGoneAndShowUtils.getInstance().gone(textView_refreshData);
            ViewGoneAndShowUtils.getInstance().visible(linearLayout_chapterDataLoadError);
            ViewGoneAndShowUtils.getInstance().visible(textView_catalogView);
            error_dataLoadError.setText(msg);


        } else {


            // Any other code, e.g. 0 or -3, shows the data-load panel with the catalog button; the
            // toast appears only when isShowParentBook is false.
            ViewGoneAndShowUtils.getInstance().gone(linearLayout_offline);
            ViewGoneAndShowUtils.getInstance().gone(LinearLayout_chapterErrorNet);
            ViewGoneAndShowUtils.getInstance().visible(linearLayout_chapterDataLoadError);
            ViewGoneAndShowUtils.getInstance().visible(textView_catalogView);
            if (!isShowParentBook) {
                Toast.makeText(getContext(), getContext().getString(R.string.main_nonet_txt), Toast.LENGTH_SHORT).show();
            }
        }


        // 阻止事件传递
        OnTouchListener linearListener = (view, event) -> {
            // Returning true consumes every touch on the panels so nothing beneath receives it;
            // the callback fires once per gesture, on ACTION_UP.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (null != mCallback)
                    mCallback.onTouch();
            }
            return true;
        };

        // Listeners are set again on every call and replace the previous ones, so repeated calls
        // do not stack handlers.
        linearLayout_offline.setOnTouchListener(linearListener);
        LinearLayout_chapterErrorNet.setOnTouchListener(linearListener);
        linearLayout_chapterDataLoadError.setOnTouchListener(linearListener);

        // Each click listener checks mCallback at click time, so a callback set after this call
        // still receives the click.
        textView_refreshData.setOnClickListener(view -> {
            if (null != mCallback)
                mCallback.refreshData();
        });

        textView_catalogView.setOnClickListener(view -> {
            if (null != mCallback)
                mCallback.toCatalog();
        });

        textView_toSettingNet.setOnClickListener(view -> {

            if (null != mCallback)
                mCallback.toNetSetting();
        });

        imageView_Back.setOnClickListener(view -> {
            if (null != mCallback)
                mCallback.onQuict();
        });
    }

    public void setCallback(ReadErrCallback callback) {
        this.mCallback = callback;
    }

    @Override
    public void onClick(View v) {

    }

    public interface ReadErrCallback {
        void onTouch();

        /**
         * 刷新
         */
        void refreshData();

        /**
         * 去目录
         */
        void toCatalog();


        /**
         * 去设置
         */
        void toNetSetting();

        void onQuict();
    }

    /**
     * Used when inflated from XML; like the other constructors it runs init.
     */
    public BookReadErrorLayout(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BookReadErrorLayout(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

}
