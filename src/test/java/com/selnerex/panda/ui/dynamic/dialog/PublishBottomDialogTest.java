/*
 * Shows the publish sheet over a bare activity, with a PublishView that records each callback by
 * name. It then clicks three of the sheet's views in turn and compares the recorded names with the
 * click order. Because the list order follows the click order, a view wired to the wrong action
 * shows up as a mismatched entry.
 */
package com.selnerex.panda.ui.dynamic.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;

import com.selnerex.panda.R;
import com.selnerex.panda.view.HomeContract;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The community's publish sheet: each choice, icon or label, reaches its own publish action. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PublishBottomDialogTest {

    @Test
    public void iconsAndLabelsPickTheirPublishAction() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> calls = new ArrayList<>();
        PublishBottomDialog dialog = new PublishBottomDialog(activity, new HomeContract.PublishView() {
            @Override public void publishDynamic() { calls.add("dynamic"); }
            @Override public void publishIllustration() { calls.add("illustration"); }
            @Override public void publishWork() { calls.add("work"); }
        });
        dialog.show();
        // The window is taken from Robolectric's record of the latest dialog, so the views clicked
        // are the ones actually on screen.
        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(shown.isShowing());

        // ButterKnife lets one click through per frame, so the frame runs between taps
        for (int id : new int[]{R.id.textView_publishIllustration, R.id.imageView_publishWork, R.id.imageView_publishDynamic}) {
            shown.findViewById(id).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(Arrays.asList("illustration", "work", "dynamic"), calls);
    }
}
