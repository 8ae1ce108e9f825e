/*
 * Builds the photo preview screen from an intent holding three file paths and a start position of
 * 1. Through the screen's ViewPager it then checks that there is one page per path and that the
 * pager starts on index 1, the second picture.
 */
package com.selnerex.panda.ui.dynamic.activity;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import com.selnerex.config.tool.ActivityMgr;
import com.selnerex.panda.R;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;

/** The photo preview (opened from feedback and profile pictures): one page a picture, opening on the tapped one. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DynamicPhotoPreviewActivityTest {

    @Test
    public void opensOnTheTappedPictureWithOnePageEach() {
        // The test runs under a plain Application, so MMKV and ActivityMgr are set up here, before
        // the activity is built, and not by the app's own start-up.
        Application app = RuntimeEnvironment.getApplication();
        MMKV.initialize(app);
        ActivityMgr.INSTANCE.init(app, () -> false);
        Intent intent = new Intent(app, DynamicPhotoPreviewActivity.class)
                .putStringArrayListExtra("fileNameData", new ArrayList<>(Arrays.asList("/sdcard/a.jpg", "/sdcard/b.jpg", "/sdcard/c.jpg")))
                .putExtra("position", 1)
                .putExtra("type", 2);
        // setup() runs the activity through create, start and resume, so the pager and its adapter
        // exist before they are read.
        DynamicPhotoPreviewActivity activity = Robolectric.buildActivity(DynamicPhotoPreviewActivity.class, intent).setup().get();

        ViewPager pager = activity.findViewById(R.id.viewPager_photoPreview);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
    }
}
