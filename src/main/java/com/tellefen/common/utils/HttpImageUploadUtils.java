/*
 * Builds OkHttp multipart parts for image uploads. The single-file method first adds the form
 * fields of a BaseRequestParams object, turned into a string map through JSON, and names the file
 * part uploadImage. The others send images under files, two of them after
 * BitmapUtils.compressImage. File names are URL-encoded as UTF-8, except in the single PNG helper.
 */
package com.tellefen.common.utils;

import android.text.TextUtils;

import com.tellefen.common.R;
import com.selnerex.config.base.BaseRequestParams;
import com.selnerex.config.tool.ActivityMgr;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 文件上传
 */
public class HttpImageUploadUtils {

    /**
     * Holder idiom: INSTANCE is created on the first getInstance call.
     */
    public static class HttpRuestUtilsHolder {
        private static final HttpImageUploadUtils INSTANCE = new HttpImageUploadUtils();

        private HttpRuestUtilsHolder() {
        }
    }

    public static HttpImageUploadUtils getInstance() {
        return HttpImageUploadUtils.HttpRuestUtilsHolder.INSTANCE;
    }

    private HttpImageUploadUtils() {
    }

    /**
     * 上传图片
     */
    public List<MultipartBody.Part> filesToMultipartBodyPart(File file) {
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpg"), file);
        BaseRequestParams mBaseRequestParams = new BaseRequestParams();
        // Serializing to JSON and back flattens the params bean into string pairs, one text part
        // per field, ahead of the file part.
        Map<String, String> map = JsonUtils.INSTANCE.jsonStrToMap(JsonUtils.INSTANCE.bean2Json(mBaseRequestParams));
        List<MultipartBody.Part> parts = new ArrayList<>();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            parts.add(MultipartBody.Part.createFormData(entry.getKey(), entry.getValue()));
        }
        try {
            // If encoding fails the image part is left out, so the list holds only the text
            // fields.
            parts.add(MultipartBody.Part.createFormData("uploadImage", URLEncoder.encode(file.getName(), "UTF-8"), requestFile));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return parts;
    }

    /**
     * 多图上传
     */
    public List<MultipartBody.Part> filesToMultipartBodyParts(List<String> files) {
        List<File> fileList = new ArrayList<>();
        for (String file : files) {
            // Empty paths and paths whose compression returns null are dropped, so the result can
            // be shorter than files, or empty.
            if (!TextUtils.isEmpty(file)) {
                File file1 = BitmapUtils.compressImage(file);
                if (file1 != null) {
                    fileList.add(file1);
                }
            }
        }
        List<MultipartBody.Part> parts = new ArrayList<>();
        if (fileList.size() > 0) {
            for (File file : fileList) {
                RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpg"), file);
                MultipartBody.Part body = null;
                try {
                    body = MultipartBody.Part.createFormData("files", URLEncoder.encode(file.getName(), "UTF-8"), requestFile);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                parts.add(body);
            }
        }
        return parts;
    }

    public MultipartBody.Part singleFilesToMultipartBodyParts(File file) {
        //创建 RequestBody，用于封装构建RequestBody
        RequestBody body = RequestBody.create(MediaType.parse("image/png"), file);
        // Sent as image/png with the raw file name, and without compressing the file first.
        return  MultipartBody.Part.createFormData("files", file.getName(), body);
    }

    public List<MultipartBody.Part> filesToMultipartBodyParts(File file) {
        List<MultipartBody.Part> parts = new ArrayList<>();
        // The compressed copy replaces file; a null input or a failed compression ends in the
        // upload-failed toast and an empty list.
        if (file != null) {
            file = BitmapUtils.compressImage(file.getPath());
        }
        if (file != null) {
            RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpg"), file);
            MultipartBody.Part body = null;
            try {
                body = MultipartBody.Part.createFormData("files", URLEncoder.encode(file.getName(), "UTF-8"), requestFile);
                parts.add(body);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        } else {
            ToastUtils.showShort(ActivityMgr.INSTANCE.getContext().getString(R.string.upload_failed_text));
        }
        return parts;
    }

}
