/*
 * Runs runtime permission requests for one Activity one permission at a time, and falls back to a
 * rationale dialog or the app's settings screen when a permission is denied. applyPermissions asks
 * for the first missing permission in mPermissionModels, and the Activity must forward
 * onRequestPermissionsResult and onActivityResult here to keep the chain going. Each grant is
 * reported to the listener, and the next missing permission is then asked for. When everything is
 * granted or the retry count runs out, the listener hears onAfterApplyAllPermission.
 * setPermissionModels must be called before applyPermissions or isAllRequestedPermissionGranted.
 * The static helpers check single permissions or probe the camera without needing an instance.
 */
package com.selnerex.panda.ui.readercore.utils;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bytedance.applog.tracker.Tracker;
import com.selnerex.config.tool.LogUtils;
import com.selnerex.panda.ApplicationContext;
import com.selnerex.panda.R;

public class PermissionHelper {
    /**
     * Used for permission checks, building dialogs, launching the settings screen and finishing
     * the screen when the user gives up.
     */
    private Activity mActivity;
    private OnApplyPermissionListener mOnApplyPermissionListener;
    /**
     * Array order is request order, and lookups by permission string take the first matching
     * model.
     */
    private PermissionModel[] mPermissionModels;
    /**
     * 重新申请权限的次数
     */
    private int mAppPermissionNum;

    /**
     * name goes into the settings-dialog text and explain into the rationale dialog. requestCode
     * is passed to requestPermissions and later handed back through onApplyOnPermission.
     */
    public static class PermissionModel{
        public String name;
        public String permission;
        public String explain;
        public int requestCode;

        public PermissionModel(String name, String permission, String explain, int requestCode) {
            this.name = name;
            this.permission = permission;
            this.explain = explain;
            this.requestCode = requestCode;
        }
    }

    /**
     * onApplyOnPermission receives the request code of each permission just granted.
     * onAfterApplyAllPermission fires when nothing is missing, when the retry limit is reached, or
     * when the user returns from settings with everything granted.
     */
    public interface OnApplyPermissionListener{
        void onApplyOnPermission(int code);
        void onAfterApplyAllPermission();
    }

    /**
     * Scans the models linearly and returns the explain of the first model whose permission
     * matches. It returns null when no model matches or no models are set.
     */
    private String findPermissionExplain(String permission){
        String explain=null;
        if(mPermissionModels!=null){
            for(PermissionModel permissionModel :mPermissionModels){
                if(permissionModel!=null && permissionModel.permission!=null && permissionModel.permission.equals(permission)){
                    explain=permissionModel.explain;
                    break;
                }
            }
        }
        return explain;
    }

    /**
     * Same scan as findPermissionExplain, but returns the display name used in the go-to-settings
     * dialog.
     */
    private String findPermissionName(String permission){
        String name=null;
        if(mPermissionModels!=null){
            for(PermissionModel permissionModel :mPermissionModels){
                if(permissionModel!=null && permissionModel.permission!=null && permissionModel.permission.equals(permission)){
                    name=permissionModel.name;
                    break;
                }
            }
        }
        return name;
    }

    /**
     * 是否已授予读取手机状态权限
     */
    public static boolean isAcceptReadPhoneState() {
        // Uses the application-wide context, so these checks work without an Activity or a helper
        // instance.
        return ContextCompat.checkSelfPermission(ApplicationContext.Companion.context(),
                 Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 是否已授予写外部存储权限
     */
    public static boolean isAcceptWriteExternalStorage() {
        return ContextCompat.checkSelfPermission(ApplicationContext.Companion.context(),
                 Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 是否已授予精确定位权限
     */
    public static boolean isAcceptAccessFineLocation() {
        return ContextCompat.checkSelfPermission(ApplicationContext.Companion.context(),
                 Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 照相机是否启用
     */
    public static boolean isCameraEnable() {
        // result starts true and turns false if opening the camera or round-tripping its
        // parameters throws. For example, Camera.open throws when the camera is in use or access
        // is denied. It returns null when there is no back-facing camera, and the following
        // getParameters call then throws.
        boolean result = true;
        Camera mCamera = null;
        try {
            mCamera = Camera.open();
            Camera.Parameters mParameters = mCamera.getParameters();
            mCamera.setParameters(mParameters);
        } catch (Exception e) {
            result = false;
        }
        // The camera is released whenever it was opened, so the probe does not keep hold of it. A
        // failure to release is only printed and does not change the result.
        if (mCamera != null) {
            try {
                mCamera.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * onActivityResult matches this code to tell that the user came back from the app settings
     * page.
     */
    private static final int REQUEST_OPEN_APPLICATION_SETTINGS_CODE = 291;
    /**
     * Opens this package's app-details settings page for a result. It returns true once the launch
     * is started, and returns false after logging if starting it throws.
     */
    private boolean openApplicationSettings(int requestCode) {
        try {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.parse("package:" + mActivity.getPackageName()));
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            mActivity.startActivityForResult(intent, requestCode);
            return true;
        } catch (Throwable e) {
            LogUtils.loge("ContentValues", "", e);
        }
        return false;
    }

    /**
     * Requests only the first permission that is not yet granted, then returns; the next one is
     * asked for from onRequestPermissionsResult. Example: with models [A granted, B missing, C
     * missing], only B is requested, using B's requestCode. With nothing missing, the listener is
     * told straight away.
     */
    public void applyPermissions(){
        try {
            for(PermissionModel permissionModel:mPermissionModels){
                if(ContextCompat.checkSelfPermission(mActivity,permissionModel.permission)!= PackageManager.PERMISSION_GRANTED){
                    ActivityCompat.requestPermissions(mActivity, new String[]{permissionModel.permission},permissionModel.requestCode);
                    return;
                }
            }
            if(mOnApplyPermissionListener !=null){
                mOnApplyPermissionListener.onAfterApplyAllPermission();
            }
        } catch (Throwable e) {
            // Any throwable is printed and swallowed, for example when no model array has been
            // set, and then the listener is not called.
            e.printStackTrace();
        }
    }

    /**
     * Returns true only if every model's permission is granted, so an empty array gives true. The
     * model array must already be set.
     */
    public boolean isAllRequestedPermissionGranted(){
        for(PermissionModel permissionModel:mPermissionModels){
            if(ContextCompat.checkSelfPermission(mActivity,permissionModel.permission)!= PackageManager.PERMISSION_GRANTED){
                return false;
            }
        }
        return true;
    }

    public PermissionHelper(Activity mActivity) {
        this.mActivity = mActivity;
    }

    public void setPermissionModels(PermissionModel[] permissionModels) {
        this.mPermissionModels = permissionModels;
    }

    public void setOnApplyPermissionListener(OnApplyPermissionListener onApplyPermissionListener) {
        this.mOnApplyPermissionListener = onApplyPermissionListener;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode is ignored. Only the grant state after returning from settings decides
        // between telling the listener and finishing the Activity.
        if (requestCode==REQUEST_OPEN_APPLICATION_SETTINGS_CODE) {
            if (isAllRequestedPermissionGranted()) {
                if (mOnApplyPermissionListener != null) {
                    mOnApplyPermissionListener.onAfterApplyAllPermission();
                }
            } else {
                mActivity.finish();
            }
        }
    }

    public void onRequestPermissionsResult(int requestCode, final String[] permissions, int[] grantResults) {
        // An empty result, such as one from an interrupted request, is dropped without any further
        // request or callback.
        if(grantResults==null||grantResults.length==0)
            return;
        // Only the first entry is examined, because applyPermissions asks for a single permission
        // per request.
        if (grantResults[0]!=PackageManager.PERMISSION_GRANTED) {
            // True when the user denied the permission but it may still be asked again. False
            // after "don't ask again", and then only the settings page can turn it on.
            if (ActivityCompat.shouldShowRequestPermissionRationale(mActivity, permissions[0])) {
                AlertDialog.Builder builder=new AlertDialog.Builder(mActivity).setTitle(mActivity.getString(R.string.authority_application_text))
                        .setMessage(findPermissionExplain(permissions[0]))
                        .setPositiveButton(mActivity.getString(R.string.main_confirm_txt), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                Tracker.onClick(dialogInterface, i);
                                // Re-runs the chain, which asks again for the first missing
                                // permission, normally the one just denied.
                                applyPermissions();
                             }
                        });
                // Not cancelable, so the user has to pick a button and the flow cannot stall on a
                // dismissed dialog.
                builder.setCancelable(false);
                builder.show();
            } else {
                AlertDialog.Builder builder=new AlertDialog.Builder(mActivity).setTitle(mActivity.getString(R.string.authority_application_text))
                        .setMessage(mActivity.getString(R.string.open_permission_of_open_window_text)+ findPermissionName(permissions[0])+mActivity.getString(R.string.normal_use_hint_text))
                        .setPositiveButton(mActivity.getString(R.string.to_set_up_text), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                Tracker.onClick(dialogInterface, i);
                                // The outcome comes back through onActivityResult with
                                // REQUEST_OPEN_APPLICATION_SETTINGS_CODE.
                                openApplicationSettings(REQUEST_OPEN_APPLICATION_SETTINGS_CODE);
                            }
                        }).setNegativeButton(mActivity.getString(R.string.main_cancel_txt), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                Tracker.onClick(dialogInterface, i);
                                // Declining to open settings closes the Activity that owns this
                                // helper.
                                mActivity.finish();
                            }
                        });
                builder.setCancelable(false);
                builder.show();
            }
            return;
        }
        if (mOnApplyPermissionListener != null) {
            // Reached only on a grant, with the request code of the permission just granted.
            mOnApplyPermissionListener.onApplyOnPermission(requestCode);
        }
        if (isAllRequestedPermissionGranted()) {
            if (mOnApplyPermissionListener != null) {
                mOnApplyPermissionListener.onAfterApplyAllPermission();
            }
        } else {
            // Counting from 0, the first four such grants each trigger the next request. On the
            // fifth the count reaches 5, and completion is reported instead, even though some
            // permission is still missing.
            mAppPermissionNum++;
            if (mAppPermissionNum < 5) {
                applyPermissions();
            } else {
                if (mOnApplyPermissionListener != null) {
                    mOnApplyPermissionListener.onAfterApplyAllPermission();
                }
            }
        }
    }
}
