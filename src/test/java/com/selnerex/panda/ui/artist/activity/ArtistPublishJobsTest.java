/*
 * Checks that the illustration publisher keeps an unsaved title. The centre's create button opens
 * ArtistPublishActivity and a title is typed. Back is confirmed with the dialog's right button,
 * and once that screen finishes a second create must show the same title. The centre is built
 * directly with Robolectric, and s.startNext turns the intent it fires into the running publisher.
 */
package com.selnerex.panda.ui.artist.activity;

import static com.selnerex.panda.ui.user.UserScreens.await;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.selnerex.panda.R;
import com.selnerex.panda.ui.user.UserScreens;
import com.selnerex.panda.ui.user.activity.UserIllustrationCenterActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The illustration publisher (opened from the illustrator centre): an unfinished new illustration is kept as a draft. */
@RunWith(RobolectricTestRunner.class)
public class ArtistPublishJobsTest {
    private UserScreens s;

    @Before
    public void setUp() {
        s = new UserScreens("7703");
    }

    @After
    public void tearDown() {
        s.stop();
    }

    @Test
    public void newIllustrationIsKeptAsDraftAndShownAgain() {
        UserIllustrationCenterActivity centre = Robolectric.buildActivity(UserIllustrationCenterActivity.class,
                new Intent(s.app, UserIllustrationCenterActivity.class)).setup().get();
        centre.findViewById(R.id.textView_workCreatBtn).performClick();
        ArtistPublishActivity screen = s.startNext(centre);
        screen.editTextInputName.setText("月下少女");

        // back asks whether to keep the edit; keeping it saves the draft
        screen.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.textView_dialogRightBtn).performClick();
        // Waiting for finishing means the draft is stored before the second publisher opens and
        // reads it.
        await(screen::isFinishing);

        centre.findViewById(R.id.textView_workCreatBtn).performClick();
        // A new publisher instance, not the finished one, so the title can only come from the kept
        // draft.
        ArtistPublishActivity again = s.startNext(centre);
        assertEquals("月下少女", again.editTextInputName.getText().toString());
    }
}
