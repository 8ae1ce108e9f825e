/*
 * Checks that the delete-account confirmation reports only confirm. A recording view stands in for
 * the screen. Cancel closes the dialog with no callback, and confirm closes it and calls
 * rightBtnClick with type 2. The same dialog object is shown twice in a row.
 */
package com.selnerex.panda.ui.user.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;

import com.selnerex.panda.R;
import com.selnerex.panda.view.HomeContract;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** Account security's delete-account confirmation: only "confirm" reports to the screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class UserLoginOutDialogTest {

    @Test
    public void confirmReportsAndClosesCancelOnlyCloses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // calls records every callback in order, so both its content and its size are checked.
        List<String> calls = new ArrayList<>();
        HomeContract.BaseDialogTwoBtnView view = new HomeContract.BaseDialogTwoBtnView() {
            @Override public void leftClick(int type) { calls.add("left" + type); }
            @Override public void rightBtnClick(int type) { calls.add("right" + type); }
        };
        UserLoginOutDialog dialog = new UserLoginOutDialog(activity, view);

        dialog.show();
        // The same Dialog is reused for the second show, so shown stays valid after it is reshown.
        Dialog shown = ShadowDialog.getLatestDialog();
        shown.findViewById(R.id.textView_dialogCancel).performClick();
        assertFalse(shown.isShowing());
        assertTrue(calls.isEmpty());

        dialog.show();
        shown.findViewById(R.id.textView_dialogConfirm).performClick();
        assertFalse(shown.isShowing());
        // There is exactly one call, the right button with type 2; leftClick is never called.
        assertEquals(java.util.Collections.singletonList("right2"), calls);
    }
}
