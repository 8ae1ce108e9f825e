/*
 * Resolves picture uris to readable file paths and writes bitmaps to cache files. A path is tried
 * in order: a file uri's own path, then the media store's data column, and only then a byte copy
 * into the cache directory named after the current time. Both methods return null instead of
 * throwing on I/O failure.
 */
package com.selnerex.panda.view;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import com.selnerex.config.tool.ActivityMgr;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** File paths for picked or cropped pictures, and saving a taken picture to a file. */
public class BitmapUtils {

    /**
     * The file path behind uri: file: uris give their path; content: uris give the media store's
     * path, or else a copy of their bytes in the cache directory.
     */
    public static String getImageAbsolutePath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        // try-with-resources closes the cursor on every path, including the early return.
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                // A missing column gives -1 and a null value means no path; either case falls
                // through to copying.
                if (index >= 0 && cursor.getString(index) != null) {
                    return cursor.getString(index);
                }
            }
        } catch (RuntimeException ignored) {
            // not a media store uri: copied below
        }
        // The millisecond timestamp gives each copy its own file name.
        File copy = new File(context.getCacheDir(), "picked_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(copy)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int n;
            // Copies in 8 KB chunks until read reports the end with -1.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return copy.getAbsolutePath();
        } catch (IOException e) {
            // On a read or write error, no path is returned for the partial copy.
            return null;
        }
    }

    /** Saves bitmap as a JPEG file in the app's cache directory. */
    public static File saveFile(Bitmap bitmap) {
        // Uses the context held by ActivityMgr rather than one passed in by the caller.
        File file = new File(ActivityMgr.INSTANCE.getContext().getCacheDir(), "photo_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            return null;
        }
        return file;
    }
}
