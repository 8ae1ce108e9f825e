/*
 * Runs the illustration details screen for user 7701 against a fresh server, after another user,
 * 7702, has saved an illustration through postAs. The test reads the new illustration's id from
 * 7702's list and opens /app/ArtistDetails with it. It then drives follow, like and comment by
 * clicking views, awaiting each change before asserting it on the screen or, for the follow, on
 * the server.
 */
package com.selnerex.panda.ui.artist.activity;

import static com.selnerex.panda.ui.dynamic.CommunityScreens.postAs;
import static com.selnerex.panda.ui.dynamic.CommunityScreens.texts;
import static com.selnerex.panda.ui.user.UserScreens.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.EditText;

import com.selnerex.panda.R;
import com.selnerex.panda.ui.dynamic.CommunityScreens;
import com.selnerex.panda.ui.user.UserScreens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

/** An illustration (/app/ArtistDetails): its artist is followed, the picture liked and commented on. */
@RunWith(RobolectricTestRunner.class)
public class ArtistDetailsJobsTest {
    private UserScreens s;

    @Before
    public void setUp() {
        // CommunityScreens.start rather than a plain UserScreens, so the community and
        // illustration clients and the click gate are reset for this test's server.
        s = CommunityScreens.start("7701");
    }

    @After
    public void tearDown() {
        s.stop();
    }

    @Test
    public void artistIsFollowedAndIllustrationLikedAndCommented() throws Exception {
        Map<String, Object> inset = new HashMap<>();
        inset.put("insetUrl", s.server.baseUrl() + "image/inset/7.png");
        inset.put("insetTitle", "月下少女");
        postAs(s, "7702", "studio/saveInsetInfo", inset);
        // The server is fresh for each test, so the first entry in 7702's list is the illustration
        // just saved.
        String insetId = postAs(s, "7702", "studio/getInsetList", new HashMap<>())
                .getAsJsonArray("source").get(0).getAsJsonObject().get("insetId").getAsString();

        Bundle extras = new Bundle();
        extras.putString("insetId", insetId);
        ArtistDetailsActivity screen = s.open("/app/ArtistDetails", extras);
        await(() -> "月下少女".contentEquals(screen.textViewDetailsTitle.getText()));
        // The author shown as 读者7702 ties the screen to the other user, not the viewer.
        assertEquals("读者7702", screen.textViewUserName.getText().toString());

        screen.findViewById(R.id.textView_followBtn).performClick();
        await(() -> screen.getString(R.string.attention_paid_text).contentEquals(screen.textViewFollowBtn.getText()));
        // followlist is read as the viewer, 7701, so 7702 must now be in it.
        assertTrue(s.post("userInfo/followlist", new HashMap<>()).contains("\"userId\":\"7702\""));

        screen.findViewById(R.id.imageView_dynamic_like).performClick();
        await(screen.imageViewDynamicLike::isSelected);
        // A single like from the viewer reads as 1 followed by the like text.
        assertEquals("1" + screen.getString(R.string.people_like_it_text), screen.textViewLikeNum.getText().toString());

        screen.findViewById(R.id.textView_dynamic_details_comment).performClick();
        Dialog input = ShadowDialog.getLatestDialog();
        await(input::isShowing); // ButterKnife lets one click through per frame
        ((EditText) input.findViewById(R.id.editText_input_comment)).setText("光影很美");
        input.findViewById(R.id.textView_publishBtn).performClick();
        await(() -> texts(screen.viewPagerArtistDetails).contains("光影很美"));
        // One comment makes the count read as the comment text followed by （1）.
        assertEquals(screen.getString(R.string.comment_text) + "（1）", screen.textViewCommentNum.getText().toString());
    }
}
