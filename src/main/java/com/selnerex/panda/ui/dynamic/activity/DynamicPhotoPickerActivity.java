/*
 * Lets the user pick images from the device's MediaStore, or take a photo, and hands the choice
 * back to the calling screen. initView reads the preselected list, the cap and the crop mode from
 * the intent, then checks permissions. getAllImages loads every image on a worker thread;
 * mHandler, back on the main thread, restores earlier checks, sorts, inserts an empty first item,
 * fills the grid and builds the folder groups for the popup. mCheckImageList is the one selection
 * shared by the grid, the folder views and the confirm button. On confirm, or after a camera photo
 * is uploaded, the list goes back through setResult; in crop mode the image goes through CropImage
 * first and only the cropped uri is returned.
 */
package com.selnerex.panda.ui.dynamic.activity;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tellefen.common.network.Environment;
import com.tellefen.common.network.user.UserHttpClient;
import com.tellefen.common.utils.ToastUtils;
import com.tellefen.model.dynamic.DynamicPhotoPickerBean;
import com.tellefen.model.dynamic.DynamicPhotoPickerCheckBean;
import com.selnerex.config.tool.PermissionUtils;
import com.selnerex.panda.R;
import com.selnerex.panda.adapter.dynamic.DynamicPhotoPickerQuickAdapter;
import com.selnerex.panda.fishballbase.BaseActivity;
import com.selnerex.panda.ui.dynamic.dialog.ImageFolderPopupWindow;
import com.selnerex.panda.ui.user.activity.UserPersonalInfoActivity;
import com.selnerex.panda.view.BitmapUtils;
import com.selnerex.panda.view.CameraHelper;
import com.selnerex.panda.view.GridDivider;
import com.selnerex.panda.view.HomeContract;
import com.selnerex.panda.view.crop.CropImage;
import com.selnerex.widget.crop.CropImageView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 图片选择 相机胶卷界面
 */
@Route(path = "/app/PhotoPicker")
public class DynamicPhotoPickerActivity extends BaseActivity implements HomeContract.PhotoPickerView, HomeContract.DynamicFolderClickView {
    /**
     * Window alpha modes for setLightMode: LIGHT_OFF dims the screen while the folder popup is
     * open, and LIGHT_ON restores it when the popup is dismissed.
     */
    private static final int LIGHT_OFF = 0;
    private static final int LIGHT_ON = 1;

    @BindView(R.id.recyclerView_image)
    public RecyclerView recyclerViewImage;
    @BindView(R.id.textView_returnText)
    public TextView textViewReturnText;
    @BindView(R.id.textView_confirmText)
    public TextView textViewConfirmText;
    @BindView(R.id.view_bottomLine)
    public View viewBottomLine;
    private DynamicPhotoPickerQuickAdapter dynamicPhotoPickerQuickAdapter;

    /**
     * Images of the folder picked in the popup, with an empty item at index 0 like mAllImageList;
     * the grid shows this list whenever mFolderName is not the "all" title.
     */
    private ArrayList<DynamicPhotoPickerBean.ListBean> mRealImageList;

    /**
     * Folder groups built by getMediaFolder and shared with the popup; this stays null until the
     * first load finishes, which keeps onRightClick from opening the popup early.
     */
    private ArrayList<DynamicPhotoPickerBean> mMediaFolderList;
    private ImageFolderPopupWindow mImageFolderPopupWindow;
    //相册数据
    private ArrayList<DynamicPhotoPickerBean.ListBean> mAllImageList;
    //选中的相册 所有数据
    private ArrayList<DynamicPhotoPickerCheckBean> mCheckImageList;

    //设置最多可选择的图片数据
    private int mAllCheckImageSize = 0;

    /**
     * Crop mode from the "isheadcrop" extra: 0 returns the picked list as it is, while any other
     * value sends the image through CropImage with this value as request code and also picks the
     * aspect ratio, where 1 gives a square.
     */
    private int mIsHeadCrop;
    //拍照返回 保存图片uri
    private Uri mCameraUri;

    /**
     * Title of the list the grid is showing; it starts as the "all" string and is replaced by
     * folderItemClick, so the single-pick swap can redraw the right list.
     */
    private String mFolderName;


    @Override
    public int getLayoutId() {
        return R.layout.dynamic_photo_picker_activity;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        mFolderName = getString(R.string.whole_text);
        setTitleContent(R.drawable.main_black_back_icon, getString(R.string.camera_roll_text), "");
        recyclerViewImage.setLayoutManager(new GridLayoutManager(this, 4, RecyclerView.VERTICAL, false));
        recyclerViewImage.addItemDecoration(new GridDivider(getResources().getDimensionPixelSize(R.dimen.px_21), getResources().getDimensionPixelSize(R.dimen.px_20), 4));
        dynamicPhotoPickerQuickAdapter = new DynamicPhotoPickerQuickAdapter(-1, null, this);
        recyclerViewImage.setAdapter(dynamicPhotoPickerQuickAdapter);

        mAllImageList = new ArrayList<>();
        mCheckImageList = new ArrayList<>();
        if (getIntent() != null) {
            // Preselected images, cap and crop mode come from the caller; missing extras leave an
            // empty selection, a cap of 0 and plain mode, and with a cap of 0 every tap on an
            // unchecked image ends in the at-most toast.
            ArrayList<DynamicPhotoPickerCheckBean> checkImageList = getIntent().getParcelableArrayListExtra("checkImage");
            if (checkImageList != null) {
                mCheckImageList.addAll(checkImageList);
            }

            mAllCheckImageSize = getIntent().getIntExtra("allcheckImageSize", 0);

            mIsHeadCrop = getIntent().getIntExtra("isheadcrop", 0);

        }

        // Drawing the bottom bar before any image loads shows the preselected count at once, e.g.
        // "(2/9)".
        setBottomView();

        // Loading starts only from here, after the storage and camera permissions are confirmed or
        // granted.
        setPermissionJudge();

    }

    private void getAllImages() {
        setTitleContent(R.drawable.main_black_back_icon, getString(R.string.camera_roll_text), getString(R.string.whole_text));
        // The MediaStore query runs on a worker thread; rows are appended to mAllImageList and
        // handed to the main thread through mHandler, which does all the view work.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Cursor mCursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        null, null, null, null);

                // A null cursor ends the load without a message, so the grid stays empty and the
                // folder popup is never built.
                if (mCursor == null) {
                    return;
                }

                while (mCursor.moveToNext()) {
                    // 获取图片的路径
                    @SuppressLint("Range") String path = mCursor.getString(mCursor.getColumnIndex(MediaStore.Images.Media.DATA));
                    //保存此图片的信息
                    mAllImageList.add(new DynamicPhotoPickerBean().new ListBean(path, false, mCursor.getString(mCursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME)), mCursor.getLong(mCursor.getColumnIndex(MediaStore.Images.Media.DATE_TAKEN))));
                }

                // One empty message signals the end of the load; the cursor is closed after it is
                // sent.
                mHandler.sendMessage(mHandler.obtainMessage());

                mCursor.close();
            }
        }).start();
    }

    /**
     * Created as a field while the activity is built on the main thread, so handleMessage runs on
     * that thread and may touch views.
     */
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (mCheckImageList.size() > 0) {
                for (DynamicPhotoPickerCheckBean dynamicPhotoPickerCheckBean : mCheckImageList) {
                    // Only preselected entries that have a file name and a position other than -1
                    // are restored; the first image with the same path gets checked.
                    if (!TextUtils.isEmpty(dynamicPhotoPickerCheckBean.getCheckFileName()) && dynamicPhotoPickerCheckBean.getCheckPos() != -1) {
                        for (DynamicPhotoPickerBean.ListBean listBean : mAllImageList) {
                            if (!TextUtils.isEmpty(listBean.getFileName()) && listBean.getFileName().equals(dynamicPhotoPickerCheckBean.getCheckFileName())) {
                                mAllImageList.get(mAllImageList.indexOf(listBean)).setCheck(true);
                                break;
                            }
                        }
                    }
                }
            }
            // Sort order comes from ListBean's own comparison; the empty item is added after
            // sorting so it always sits at index 0.
            Collections.sort(mAllImageList);
            mAllImageList.add(0, new DynamicPhotoPickerBean().new ListBean());

            if (dynamicPhotoPickerQuickAdapter != null) {
                dynamicPhotoPickerQuickAdapter.setNewData(mAllImageList);
                dynamicPhotoPickerQuickAdapter.notifyDataSetChanged();
            }

            // Must run after the empty item is inserted, because getMediaFolder drops index 0 from
            // its copy.
            getMediaFolder();
        }
    };

    /**
     * 按文件夹对图片分组
     */
    public List<DynamicPhotoPickerBean> getMediaFolder() {
        // Works on a copy without the leading empty item, so regrouping never reorders the grid's
        // list; the beans inside are the same objects, so a check flag set on one shows in every
        // group that holds it.
        ArrayList<DynamicPhotoPickerBean.ListBean> list = new ArrayList<>();
        list.addAll(mAllImageList);
        list.remove(0);


        Map<String, DynamicPhotoPickerBean> photoMap = new HashMap<>();
        Collections.sort(list);
        if (!list.isEmpty()) {

            // The "all" group holds every image and is created with true as its last flag; every
            // other group is created with false the first time its folder name appears and then
            // gets each image of that folder appended, e.g. images in folders A, A, B give "all"
            // with 3, A with 2 and B with 1.
            photoMap.put(getString(R.string.whole_text), new DynamicPhotoPickerBean(list, getString(R.string.whole_text), list.get(0).getFileName(), true));
            for (DynamicPhotoPickerBean.ListBean rBean : list) {
                // Images without a file name stay in the "all" group but join no folder.
                if (!TextUtils.isEmpty(rBean.getFileName())) {
                    DynamicPhotoPickerBean dBean = photoMap.get(rBean.getFolderName());
                    if (dBean == null) {
                        dBean = new DynamicPhotoPickerBean(new ArrayList<>(), rBean.getFolderName(), rBean.getFileName(), false);
                    }
                    List<DynamicPhotoPickerBean.ListBean> pList = dBean.getList();
                    pList.add(rBean);
                    dBean.setList(pList);
                    photoMap.put(rBean.getFolderName(), dBean);
                }
            }
        }

        //转换成list集合
        List<DynamicPhotoPickerBean> resultList = new ArrayList<>();
        // HashMap order is unspecified, so the groups are sorted by their own comparison and then
        // the first one is marked checked.
        for (String key : photoMap.keySet()) {
            resultList.add(photoMap.get(key));
        }

        Collections.sort(resultList);

        if (!resultList.isEmpty()) {
            resultList.get(0).setCheck(true);
            // The popup is created once, with the shared mMediaFolderList and a dismiss listener
            // that restores full brightness; later loads only pass it the new data.
            if (mMediaFolderList == null) {
                mMediaFolderList = new ArrayList<>();
            }
            mMediaFolderList.clear();
            mMediaFolderList.addAll(resultList);
            if (mImageFolderPopupWindow == null) {
                mImageFolderPopupWindow = new ImageFolderPopupWindow(this, mMediaFolderList, this);
                mImageFolderPopupWindow.setAnimationStyle(R.style.imageFolderAnimator);
                mImageFolderPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        setLightMode(LIGHT_ON);
                    }
                });
            } else {
                mImageFolderPopupWindow.setData(mMediaFolderList);
            }
        }
        return resultList;
    }


    /**
     * 选中每一项图片
     */
    private void setItemCheckBoxJudge(DynamicPhotoPickerBean.ListBean listBean, ImageView checkBox) {
        // The tapped bean is looked up in mAllImageList with indexOf, so items tapped in a folder
        // view must be found there too; the check flag and the stored position both refer to this
        // list.
        int position = mAllImageList.indexOf(listBean);
        if (!mAllImageList.get(position).isCheck()) {
            // With room left under the cap the image is added unless an entry with the same path
            // already exists, and is then marked checked.
            if (mCheckImageList != null && mCheckImageList.size() < mAllCheckImageSize) {
                boolean isFlag = false;
                for (DynamicPhotoPickerCheckBean dpc : mCheckImageList) {
                    if (!TextUtils.isEmpty(dpc.getCheckFileName()) && dpc.getCheckFileName().equals(mAllImageList.get(position).getFileName())) {
                        isFlag = true;
                        break;
                    }
                }
                if (!isFlag) {
                    mCheckImageList.add(new DynamicPhotoPickerCheckBean(mAllImageList.get(position).getFileName(), position));
                }

                mAllImageList.get(position).setCheck(true);
                checkBox.setSelected(true);


            } else if (mAllCheckImageSize == 1) {
                // Cap reached with a cap of 1: the tap swaps the pick, so the old image is
                // unchecked, the new one replaces the only entry and the visible list is redrawn
                // because the old check box may be on screen; the first branch failed, so the list
                // holds at least one entry for get(0).
                for (DynamicPhotoPickerBean.ListBean b : mAllImageList) {
                    if (!TextUtils.isEmpty(b.getFileName()) && b.getFileName().equals(mCheckImageList.get(0).getCheckFileName())) {
                        b.setCheck(false);
                    }
                }
                mAllImageList.get(position).setCheck(true);
                mCheckImageList.clear();
                mCheckImageList.add(new DynamicPhotoPickerCheckBean(mAllImageList.get(position).getFileName(), position));
                if (mFolderName.equals(getString(R.string.whole_text))) {
                    dynamicPhotoPickerQuickAdapter.setNewData(mAllImageList);
                    dynamicPhotoPickerQuickAdapter.notifyDataSetChanged();
                } else {
                    // In a folder view the flags are recomputed by path, so only the new pick is
                    // checked there.
                    if (mRealImageList != null && mRealImageList.size() > 0) {
                        for (DynamicPhotoPickerBean.ListBean r : mRealImageList) {

                            if (r.getFileName() != null && r.getFileName().equals(mCheckImageList.get(0).getCheckFileName())) {
                                r.setCheck(true);
                            } else {
                                r.setCheck(false);
                            }
                        }
                        dynamicPhotoPickerQuickAdapter.setNewData(mRealImageList);
                        dynamicPhotoPickerQuickAdapter.notifyDataSetChanged();
                    }
                }

            } else {
                // Cap reached with any other cap, e.g. 9 of 9 picked or a cap of 0: nothing
                // changes and a toast names the cap.
                Toast.makeText(this, getString(R.string.choose_at_most_hint_text) + mAllCheckImageSize + getString(R.string.picture_unit_text), Toast.LENGTH_SHORT).show();
            }
            setBottomView();
        } else {
            // Tapping a checked image unchecks it and removes the entry with the same path; the
            // loop stops right after remove so the for-each never steps over the changed list.
            mAllImageList.get(position).setCheck(false);
            checkBox.setSelected(false);
            if (mCheckImageList != null && mCheckImageList.size() > 0) {
                for (DynamicPhotoPickerCheckBean pBean : mCheckImageList) {
                    if (!TextUtils.isEmpty(mAllImageList.get(position).getFileName()) && !TextUtils.isEmpty(pBean.getCheckFileName()) && pBean.getCheckFileName().equals(mAllImageList.get(position).getFileName())) {
                        mCheckImageList.remove(pBean);
                        break;
                    }
                }
            }
            setBottomView();
        }
    }

    /**
     * 设置底部按钮样式和已选数量
     */
    private void setBottomView() {
        // Grey backgrounds with nothing picked; the confirm text shows picked over cap, e.g. 2
        // picked with a cap of 9 gives the confirm label followed by "(2/9)".
        if (mCheckImageList.size() == 0) {
            textViewReturnText.setBackgroundResource(R.drawable.dynamic_stroke_photo_bottom_gray_bg);
            textViewConfirmText.setBackgroundResource(R.drawable.dynamic_stroke_photo_bottom_gray_bg);
        } else {
            textViewReturnText.setBackgroundResource(R.drawable.dynamic_stroke_photo_bottom_white_bg);
            textViewConfirmText.setBackgroundResource(R.drawable.dynamic_stroke_photo_bottom_theme_bg);
        }
        textViewConfirmText.setText(getString(R.string.main_confirm_txt) + "(" + mCheckImageList.size() + "/" + mAllCheckImageSize + ")");
    }

    @OnClick({R.id.textView_returnText, R.id.textView_confirmText})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            default:
                break;
            case R.id.textView_returnText:
                finish();
                break;
            case R.id.textView_confirmText:
                if (mCheckImageList.size() > 0) {
                    // Plain mode returns the whole selection under "checkImageList"; crop mode
                    // crops only the first selected path, at 1:1 when mIsHeadCrop is 1 and 2:1
                    // otherwise, and the result comes back in onActivityResult with mIsHeadCrop as
                    // request code.
                    if (mIsHeadCrop == 0) {
                        Intent intent = new Intent();
                        intent.putParcelableArrayListExtra("checkImageList", mCheckImageList);
                        setResult(RESULT_OK, intent);
                        finish();
                    } else {
                        CropImage.activity(Uri.fromFile(new File(mCheckImageList.get(0).getCheckFileName())))
                                .setGuidelines(CropImageView.Guidelines.ON)
                                .setActivityTitle(getString(R.string.tailoring_text))
                                .setCropMenuCropButtonTitle(getString(R.string.main_confirm_txt))
                                .setAspectRatio(mIsHeadCrop == 1 ? 1 : 2, 1)
                                .start(this, mIsHeadCrop);
                    }

                } else {
                    // Confirm with nothing picked only shows a toast and keeps the screen open.
                    Toast.makeText(this, getString(R.string.select_picture_text), Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    public void setPermissionJudge() {
        PermissionUtils permissionUtils = PermissionUtils.permission("android.permission-group.STORAGE", "android.permission.CAMERA");
        // With both already granted, images load at once; otherwise they load on grant, and a
        // denial clears the title's right text, shows a toast and closes the screen.
        if (!PermissionUtils.isGranted("android.permission-group.STORAGE", "android.permission.CAMERA")) {
            permissionUtils.callback(new PermissionUtils.SimpleCallback() {
                @Override
                public void onGranted() {
                    getAllImages();
                }

                @Override
                public void onDenied() {
                    setTitleContent(R.drawable.main_black_back_icon, getString(R.string.camera_roll_text), "");
                    ToastUtils.showShort(getString(R.string.denying_permissions_hint_text));
                    finish();
                }
            });
            permissionUtils.request();
        } else {

            getAllImages();
        }
    }

    @Override
    public void photoCameraClick() {
        // Request code 1 matches the camera case in onActivityResult; the returned uri, which may
        // be null, decides how setTakePhotoResult reads the photo.
        mCameraUri = CameraHelper.getInstance().openCamera(this, 1);
    }

    @Override
    public void photoCheckBoxClick(DynamicPhotoPickerBean.ListBean listBean, ImageView checkBox) {
        setItemCheckBoxJudge(listBean, checkBox);
    }

    /**
     * 设置窗口亮度模式
     */
    private void setLightMode(int type) {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        switch (type) {
            default:
                break;
            case LIGHT_OFF:
                // 0.7 alpha dims the window behind the folder popup; 1 is fully opaque.
                params.alpha = 0.7f;
                break;
            case LIGHT_ON:
                params.alpha = 1;
                break;
        }
        getWindow().setAttributes(params);
    }

    @Override
    public void onRightClick(View view) {
        // The popup opens only once getMediaFolder has built at least one group, dropping down
        // from the bottom line view.
        if (mMediaFolderList != null && mMediaFolderList.size() > 0) {
            setLightMode(LIGHT_OFF);
            if (mImageFolderPopupWindow != null) {
                mImageFolderPopupWindow.showAsDropDown(viewBottomLine);
            }
        }
    }

    @Override
    public void folderItemClick(List<DynamicPhotoPickerBean.ListBean> listBeans, String folderName) {
        // Picking a folder switches the grid to a copy of that folder's list with the same empty
        // first item as the full list; the stored name tells setItemCheckBoxJudge which list to
        // redraw.
        mFolderName = folderName;
        setTitleContent(R.drawable.main_black_back_icon, getString(R.string.camera_roll_text),
                folderName);
        if (mRealImageList == null) {
            mRealImageList = new ArrayList<>();
        }
        mRealImageList.clear();
        mRealImageList.addAll(listBeans);
        mRealImageList.add(0, new DynamicPhotoPickerBean().new ListBean());
        dynamicPhotoPickerQuickAdapter.setNewData(mRealImageList);
        dynamicPhotoPickerQuickAdapter.notifyDataSetChanged();
        if (mImageFolderPopupWindow != null) {
            mImageFolderPopupWindow.dismiss();
        }
    }

    @Override
    public void onSuccessful(Object object, int action, Map maps) {
        // Result of the camera photo upload: a new selection entry is built from -1 and the first
        // returned string, and the screen closes with the list.
        if (action == Environment.HTTP_GET_IMAGE_UPLOAD) {
            ArrayList<String> imgIdList = (ArrayList<String>) object;
            if (imgIdList != null && imgIdList.size() > 0) {
                mCheckImageList.add(new DynamicPhotoPickerCheckBean(-1, imgIdList.get(0)));
            }
            setResultIntent();
        }
    }

    private void setResultIntent() {

        Intent intent = new Intent();
        intent.putParcelableArrayListExtra("checkImageList", mCheckImageList);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onFail(String msg, int action, Map maps) {
        // A failed upload shows the message and still returns the current selection, without the
        // new photo.
        if (action == Environment.HTTP_GET_IMAGE_UPLOAD) {
            ToastUtils.showShort(msg);
            setResultIntent();
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored; code 1 is the camera, and 1100 and 1101 are crop results
        // whose uri is returned under "cropUri".
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                //拍照返回
                case 1:
                    setTakePhotoResult(data);
                    break;
                //裁剪返回
                case 1100:
                case 1101:
                    CropImage.ActivityResult result = CropImage.getActivityResult(data);
                    Uri uri = result.getUri();
                    Intent intent = new Intent(this, UserPersonalInfoActivity.class);
                    intent.putExtra("cropUri", uri);
                    setResult(RESULT_OK, intent);
                    finish();
                    break;
            }

        }
    }

    /**
     * 拍照返回结果 保存 data是照相时返回的数据
     */
    private void setTakePhotoResult(Intent data) {
        // Plain mode: with no uri from openCamera the bitmap in the "data" extra is stored in
        // MediaStore, otherwise the photo is decoded from the uri; a decoded bitmap is written to
        // a file and uploaded, and onSuccessful or onFail then closes the screen.
        if (mIsHeadCrop == 0) {
            Bitmap bitmap = null;
            if (mCameraUri == null) {
                if (data != null && null != data.getExtras()) {
                    bitmap = (Bitmap) data.getExtras().get("data");
                    String url = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, null, null);
                    mCameraUri = Uri.parse(url);
                } else {
                    ToastUtils.showShort(getString(R.string.upload_failed_text));
                }
            } else {
                try {
                    ContentResolver contentResolver = getContentResolver();
                    bitmap = BitmapFactory.decodeStream(contentResolver.openInputStream(mCameraUri));
                } catch (IOException e) {
                    ToastUtils.showShort(getString(R.string.upload_failed_text));
                    e.printStackTrace();
                }
            }
            // A missing bitmap, from absent extras or a failed decode, ends here with the failure
            // toast and no upload.
            if (bitmap == null) {
                ToastUtils.showShort(getString(R.string.upload_failed_text));
            } else {
                File f = BitmapUtils.saveFile(bitmap);
                if (f == null) {
                    ToastUtils.showShort(getString(R.string.upload_failed_text));
                } else {
                    //上传
                    UserHttpClient.getInstance().userFileUpload(this, listCompositeDisposable, this, true, f);
                }
            }
        } else {
            if (mCameraUri == null) {
                Bitmap bitmap = null;
                if (data != null && null != data.getExtras()) {
                    bitmap = (Bitmap) data.getExtras().get("data");
                    String url = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, null, null);
                    mCameraUri = Uri.parse(url);
                } else {
                    ToastUtils.showShort(getString(R.string.upload_failed_text));
                }
            } else {
                // Crop mode: the photo at mCameraUri is cropped with guidelines shown on touch, at
                // 1:1 when mIsHeadCrop is 1 and 540:251 otherwise, and returns under mIsHeadCrop
                // as request code.
                CropImage.activity(mCameraUri)
                        .setGuidelines(CropImageView.Guidelines.ON_TOUCH)
                        .setActivityTitle(getString(R.string.tailoring_text))
                        .setAspectRatio(mIsHeadCrop == 1 ? 1 : 540, mIsHeadCrop == 1 ? 1 : 251)
                        .start(this, mIsHeadCrop);
            }
        }


    }
}
