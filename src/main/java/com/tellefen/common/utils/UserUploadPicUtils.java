/*
 * Collects the chosen file names from the picked photo beans and hands them to
 * UserHttpClient.userFileUpload, which receives the disposable container, listener and compress
 * flag unchanged.
 */
package com.tellefen.common.utils;

import android.content.Context;
import android.text.TextUtils;

import com.tellefen.common.network.SubscriberListener;
import com.tellefen.common.network.user.UserHttpClient;
import com.tellefen.model.dynamic.DynamicPhotoPickerCheckBean;

import io.reactivex.internal.disposables.ListCompositeDisposable;

import java.util.ArrayList;
import java.util.List;

public class UserUploadPicUtils {

    /**
     * 文件上传
     */
    public static void onSelectFromGalleryResult(final Context context, final ListCompositeDisposable mCompositeDisposable, final SubscriberListener listener, final boolean isCompress, final ArrayList<DynamicPhotoPickerCheckBean> dataList) {
        // A null or empty selection returns without any request or listener call.
        if (dataList == null || dataList.size() <= 0) {
            return;
        }
        List<String> stringList = new ArrayList<>();
        for (DynamicPhotoPickerCheckBean photoPicker : dataList) {
            // Beans with an empty file name are skipped, so the upload list may be shorter than
            // dataList.
            if (!TextUtils.isEmpty(photoPicker.getCheckFileName())){
                stringList.add(photoPicker.getCheckFileName());
            }
        }
        UserHttpClient.getInstance().userFileUpload(context, mCompositeDisposable, listener, isCompress, stringList);
    }
}
