/*
 * Starts the system camera with a fresh, empty MediaStore image as its output. The caller must
 * keep the returned uri to find the picture when the result for requestCode arrives.
 */
package com.selnerex.panda.view;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

/** Opens the camera app to take a picture into a new MediaStore image, whose uri it returns. */
public final class CameraHelper {
    /**
     * Created eagerly; the helper keeps no state, so one shared instance serves all callers.
     */
    private static final CameraHelper INSTANCE = new CameraHelper();

    private CameraHelper() {
    }

    public static CameraHelper getInstance() {
        return INSTANCE;
    }

    /** The picture arrives at the returned uri; the result comes back under requestCode. */
    public Uri openCamera(Activity activity, int requestCode) {
        Uri uri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // If the row can't be created, the camera still starts without an output uri and the
        // method returns null.
        if (uri != null) {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        }
        activity.startActivityForResult(intent, requestCode);
        return uri;
    }
}
