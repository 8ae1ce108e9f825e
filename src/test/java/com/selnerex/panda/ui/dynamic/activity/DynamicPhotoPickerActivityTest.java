/*
 * Checks the picture picker with a limit of one. A content provider registered under the
 * MediaStore authority answers every query with two picture rows. The picker is started with
 * allcheckImageSize 1 and with the storage and camera permissions granted, and the test waits
 * until the grid holds three items. It then ticks positions 1 and 2 and confirms, expecting
 * RESULT_OK with one picked entry whose file name matches the item at position 2.
 */
package com.selnerex.panda.ui.dynamic.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.selnerex.panda.R;
import com.tellefen.model.dynamic.DynamicPhotoPickerBean;
import com.tellefen.model.dynamic.DynamicPhotoPickerCheckBean;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The picture picker (opened from feedback, profile and the author centre) hands back what was picked. */
@RunWith(RobolectricTestRunner.class)
public class DynamicPhotoPickerActivityTest {

    /** The device's pictures as MediaStore lists them: two photos in two albums. */
    public static class DevicePictures extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Projection, selection, arguments and sort order are ignored. Every query, whichever
            // MediaStore table it targets, gets the same three columns and two rows: a.jpg in
            // Camera and b.jpg in Pictures.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA,
                    MediaStore.Images.Media.BUCKET_DISPLAY_NAME, MediaStore.Images.Media.DATE_TAKEN});
            cursor.addRow(new Object[]{"/sdcard/DCIM/a.jpg", "Camera", 1000L});
            cursor.addRow(new Object[]{"/sdcard/Pictures/b.jpg", "Pictures", 2000L});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private static void tapCheckBox(RecyclerView grid, int position) {
        // Measures and lays out the grid at 1080×1920 so the RecyclerView binds holders for its
        // rows. findViewHolderForAdapterPosition gives null for a position without a bound holder,
        // and the click would then throw.
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 1920);
        grid.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.imageView_photoCheckBox).performClick();
    }

    @Test
    public void aSinglePictureLimitKeepsTheLastTappedAndHandsItBack() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // Registered before the activity is built, so the picker's first load reads these two
        // rows.
        Robolectric.setupContentProvider(DevicePictures.class, MediaStore.AUTHORITY);
        Intent intent = new Intent(app, DynamicPhotoPickerActivity.class).putExtra("allcheckImageSize", 1);
        DynamicPhotoPickerActivity picker = Robolectric.buildActivity(DynamicPhotoPickerActivity.class, intent).setup().get();

        RecyclerView grid = picker.findViewById(R.id.recyclerView_image);
        // Polls up to 500 times, 10 ms apart, until the adapter reaches three items. Position 0 is
        // the camera tile, so the two pictures sit at positions 1 and 2.
        for (int i = 0; i < 500 && grid.getAdapter().getItemCount() < 3; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("the camera tile and two pictures", 3, grid.getAdapter().getItemCount());

        // Position 1 is ticked first and then position 2. With the limit at one, only the second
        // is expected to stay picked.
        tapCheckBox(grid, 1);
        tapCheckBox(grid, 2);
        // Idles once so the work queued by the ticks has run before confirm is pressed.
        shadowOf(Looper.getMainLooper()).idle();
        picker.findViewById(R.id.textView_confirmText).performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        ArrayList<DynamicPhotoPickerCheckBean> picked = shadowOf(picker).getResultIntent().getParcelableArrayListExtra("checkImageList");
        // The expected file name comes from the adapter's own item 2, so the check holds whichever
        // row the sort order placed there.
        DynamicPhotoPickerBean.ListBean last = (DynamicPhotoPickerBean.ListBean) ((BaseQuickAdapter<?, ?>) grid.getAdapter()).getItem(2);
        assertEquals(1, picked.size());
        assertEquals(last.getFileName(), picked.get(0).getCheckFileName());
    }
}
