/*
 * Popup that lists image folders vertically and passes item clicks to the folder-click callback
 * given by the caller. The constructor stores the context, list and callback, then inflates the
 * layout, attaches the adapter, and sizes the window to the full screen width and 60% of the
 * screen height. setData later swaps the list shown by that same adapter.
 */
package com.selnerex.panda.ui.dynamic.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tellefen.model.dynamic.DynamicPhotoPickerBean;
import com.selnerex.config.tool.AppTool;
import com.selnerex.panda.R;
import com.selnerex.panda.adapter.dynamic.DynamicImageFoldersAdapter;
import com.selnerex.panda.view.HomeContract;

import java.util.ArrayList;

public class ImageFolderPopupWindow extends PopupWindow {


    private ArrayList<DynamicPhotoPickerBean> mMediaFolderList;
    private DynamicImageFoldersAdapter mImageFoldersAdapter;
    private Context mContext;
    private HomeContract.DynamicFolderClickView mDynamicFolderClickView;

    public ImageFolderPopupWindow(Context context, ArrayList<DynamicPhotoPickerBean> mediaFolderList, HomeContract.DynamicFolderClickView dynamicFolderClickView) {
        mContext = context;
        mMediaFolderList = mediaFolderList;
        mDynamicFolderClickView = dynamicFolderClickView;
        // Must run after the fields above are set, since it builds the adapter from the list and
        // the callback.
        initView();
    }

    private void initPopupWindow(View view) {
        setContentView(view);
        int mScreenWidth = AppTool.INSTANCE.getScreenWidth(mContext);
        int screenHeight = AppTool.INSTANCE.getScreenHeight(mContext);
        setWidth(mScreenWidth);
        // For example, a 2000 px tall screen gives a 1200 px popup; the int cast drops any
        // fraction.
        setHeight((int) (screenHeight * 0.6));
        //点击空白处时，隐藏掉pop窗口
        setBackgroundDrawable(new ColorDrawable());
        //点击外部消失
        setOutsideTouchable(true);
        //设置可以获取焦点
        setFocusable(true);
        // A touch outside the window closes it; returning false lets every touch carry on to the
        // normal handling.
        setTouchInterceptor((v, event) -> {
            //点击外部关闭
            if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                dismiss();
            }
            return false;
        });
    }

    private void initView() {
        View imageFolderView = LayoutInflater.from(mContext).inflate(R.layout.dynamic_photo_dialog, null);
        RecyclerView rvImageFolders = (RecyclerView) imageFolderView.findViewById(R.id.rv_main_imageFolders);
        rvImageFolders.setLayoutManager(new LinearLayoutManager(mContext));
        if (mImageFoldersAdapter == null) {
            mImageFoldersAdapter = new DynamicImageFoldersAdapter(R.layout.dynamic_photo_folder_item, mMediaFolderList, mDynamicFolderClickView);
        }
        rvImageFolders.setAdapter(mImageFoldersAdapter);
        initPopupWindow(imageFolderView);
    }

    /**
     * Stores the new list, passes it to the adapter and refreshes it so the folder list redraws.
     */
    public void setData(ArrayList<DynamicPhotoPickerBean> items) {
        mMediaFolderList = items;
        if (mImageFoldersAdapter != null) {
            mImageFoldersAdapter.setNewData(mMediaFolderList);
            mImageFoldersAdapter.notifyDataSetChanged();
        }
    }

}
