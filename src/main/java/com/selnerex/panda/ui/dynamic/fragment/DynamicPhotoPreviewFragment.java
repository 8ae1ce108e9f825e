/*
 * One page of the photo preview: it loads a single image named in its arguments, finishes the host
 * activity when the image is tapped, and can save what is shown. newInstance packs the file name
 * and type into arguments that initView reads back. Type 0 hides the save button, type 2 loads
 * through the shared Glide helper, and any other type loads a screen-width bitmap with a
 * placeholder. Saving checks or requests permissions first, then renders the image view into a
 * bitmap and hands it to PhotoUtils.
 */
package com.selnerex.panda.ui.dynamic.fragment;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qqtheme.framework.util.ScreenUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.tellefen.common.utils.GlideLoadUtils;
import com.tellefen.common.utils.ToastUtils;
import com.selnerex.config.tool.PermissionUtils;
import com.selnerex.panda.R;
import com.selnerex.panda.fishballbase.BaseFragment;
import com.selnerex.panda.util.PhotoUtils;

import java.util.Map;

public class DynamicPhotoPreviewFragment extends BaseFragment {


    @BindView(R.id.textView_savePic)
    public TextView textViewSavePic;
    @BindView(R.id.imageView_previewPhoto)
    public ImageView imageViewPreviewPhoto;

    /**
     * Holds the instance most recently made by newInstance; onDestroy sets it back to null.
     */
    private static DynamicPhotoPreviewFragment fragment;
    private String mFileName;
    private int mType;

    /**
     * Values go into arguments, which the fragment manager keeps when it recreates the fragment,
     * rather than into fields set directly.
     */
    public static DynamicPhotoPreviewFragment newInstance(String fileName, int type) {
        fragment = new DynamicPhotoPreviewFragment();
        Bundle bundle = new Bundle();
        bundle.putString("fileName", fileName);
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dynamic_photo_preview_fragment;
    }

    @Override
    public void initView() {
        if (getArguments() != null) {
            mFileName = getArguments().getString("fileName");
            mType = getArguments().getInt("type", 0);
        }
        // Only the save control depends on the type; a tap on the image closes the screen in every
        // mode.
        textViewSavePic.setVisibility(mType == 0 ? View.GONE : View.VISIBLE);
        // A null or empty name skips loading in both branches, leaving the view as it is.
        if (mType == 2 && !TextUtils.isEmpty(mFileName)) {
            GlideLoadUtils.getInstance().glideLoad(this, mFileName, imageViewPreviewPhoto);
        } else {
            if (!TextUtils.isEmpty(mFileName) && getActivity() != null && !getActivity().isDestroyed()) {
                RequestOptions options = new RequestOptions().error(R.drawable.main_place_holder_match_bitmap).placeholder(R.drawable.main_place_holder_match_bitmap);
                // The target width is the screen width and the height has no practical limit, so
                // the bitmap is scaled to fit across the screen; the same placeholder shows while
                // loading and on error.
                Glide.with(mContext).asBitmap().apply(options).load(mFileName).override(ScreenUtils.widthPixels(getActivity()), Integer.MAX_VALUE).into(imageViewPreviewPhoto);
            }
        }
    }

    private void saveBitmap() {
        Bitmap viewBitmap = getViewBitmap(imageViewPreviewPhoto);
        // Saving is attempted only when a bitmap could be drawn; a view with no size counts as a
        // failure and shows the failure toast.
        boolean saveBitmap = (viewBitmap != null) && PhotoUtils.saveBitmap(getContext(), viewBitmap);
        if (saveBitmap) {
            ToastUtils.showShort(getString(R.string.save_success_text));
        } else {
            ToastUtils.showShort(getString(R.string.save_failed_text));
        }
    }

    private void setPermission() {
        PermissionUtils permissionUtils = PermissionUtils.permission("android.permission-group.STORAGE", "android.permission.INTERNET", "android.permission.CAMERA", "android.permission.ACCESS_NETWORK_STATE");
        // The check covers the storage group and internet; when both are held, saving runs at
        // once, otherwise all four listed permissions are requested.
        if (!PermissionUtils.isGranted("android.permission-group.STORAGE", "android.permission.INTERNET")) {
            permissionUtils.callback(new PermissionUtils.SimpleCallback() {
                @Override
                public void onDenied() {
                    // Denial closes the whole preview screen, not just this page.
                    ToastUtils.showShort(getString(R.string.denying_permissions_hint_text));
                    if (getActivity() != null && !getActivity().isDestroyed()) {
                        getActivity().finish();
                    }
                }

                @Override
                public void onGranted() {
                    saveBitmap();
                }
            });
            permissionUtils.request();
        } else {
            saveBitmap();
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void onSuccessful(Object data, int requestCode, Map errMsg) {

    }

    /**
     * 获取控件的bitmap
     *
     * @param v 要绘制的控件
     * @return 控件内容的bitmap，控件为空或无尺寸时返回null
     */
    public Bitmap getViewBitmap(View v) {
        // A view that has not been laid out yet has zero width or height and yields null.
        boolean getViewBitmap = (v != null) && (v.getWidth() != 0) && (v.getHeight() != 0);
        if (getViewBitmap) {
            // ARGB_8888 uses 4 bytes per pixel, so a 1080 by 1920 view needs 1080 × 1920 × 4 =
            // 8,294,400 bytes, about 8.3 MB.
            Bitmap bitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
            //利用bitmap生成画布
            Canvas canvas = new Canvas(bitmap);
            //把view中的内容绘制在画布上
            v.draw(canvas);
            return bitmap;
        }
        return null;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (fragment != null) {
            fragment = null;
        }
    }

    @OnClick({R.id.textView_savePic, R.id.imageView_previewPhoto})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.textView_savePic:
                setPermission();
                break;
            case R.id.imageView_previewPhoto:
                // finish is called only if the activity is still attached and not destroyed.
                if (getActivity() != null && !getActivity().isDestroyed()) {
                    getActivity().finish();
                }
                break;
        }
    }
}
