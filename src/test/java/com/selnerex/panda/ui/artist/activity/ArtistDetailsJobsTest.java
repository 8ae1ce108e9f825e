/*
 * Follows one illustration from publication to the artist tab's lists on Robolectric, with each
 * test working through the helper `s` that setUp creates and tearDown stops. Each test first has
 * 7702 publish a single illustration through postAs. The first test then opens the details screen
 * by route with that illustration's id, and uses its follow, like and comment controls in that
 * order. The second test follows 7702 directly on the server, hosts three list fragments in a bare
 * activity and waits for their adapters to fill. Screen checks come only after await has seen the
 * change, and server state is read back through s.post.
 */
package com.selnerex.panda.ui.artist.activity;

import static com.selnerex.panda.ui.dynamic.CommunityScreens.postAs;
import static com.selnerex.panda.ui.dynamic.CommunityScreens.texts;
import static com.selnerex.panda.ui.user.UserScreens.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.selnerex.panda.R;
import com.selnerex.panda.adapter.artist.ArtistRecommendQuickAdapter;
import com.selnerex.panda.ui.artist.fragment.ArtistFollowFragment;
import com.selnerex.panda.ui.artist.fragment.ArtistRecommendLazyFragment;
import com.selnerex.panda.ui.dynamic.CommunityScreens;
import com.selnerex.panda.ui.user.UserScreens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

/**
 * An illustration (/app/ArtistDetails): its artist is followed, the picture liked and commented on;
 * the illustration tab's followed and recommended lists show it.
 */
@RunWith(RobolectricTestRunner.class)
public class ArtistDetailsJobsTest {
    /**
     * Replaced for every test by setUp; besides opening screens it holds the server whose baseUrl
     * both tests use to build and compare image URLs.
     */
    private UserScreens s;

    @Before
    public void setUp() {
        s = CommunityScreens.start("7701");
    }

    @After
    public void tearDown() {
        // Being an @After method, this runs even when an assertion in the test has failed, so one
        // failing test does not leave its helper running into the next.
        s.stop();
    }

    /** Artist 7702 publishes the illustration 月下少女. */
    private void publishIllustrationOf7702() throws Exception {
        Map<String, Object> inset = new HashMap<>();
        // The URL is built from the server's own base so that the artists-tab check can compare
        // the exact same string later.
        inset.put("insetUrl", s.server.baseUrl() + "image/inset/7.png");
        inset.put("insetTitle", "月下少女");
        postAs(s, "7702", "studio/saveInsetInfo", inset);
    }

    @Test
    public void artistIsFollowedAndIllustrationLikedAndCommented() throws Exception {
        publishIllustrationOf7702();
        // The new id is not known in advance, so it is read from the first element of the list's
        // "source" array, which is taken to be the illustration just published.
        String insetId = postAs(s, "7702", "studio/getInsetList", new HashMap<>())
                .getAsJsonArray("source").get(0).getAsJsonObject().get("insetId").getAsString();

        Bundle extras = new Bundle();
        extras.putString("insetId", insetId);
        ArtistDetailsActivity screen = s.open("/app/ArtistDetails", extras);
        // The details load after the screen opens, so the user name is asserted only once the
        // title has arrived; read earlier, it could still be unfilled.
        await(() -> "月下少女".contentEquals(screen.textViewDetailsTitle.getText()));
        assertEquals("读者7702", screen.textViewUserName.getText().toString());

        screen.findViewById(R.id.textView_followBtn).performClick();
        await(() -> screen.getString(R.string.attention_paid_text).contentEquals(screen.textViewFollowBtn.getText()));
        // Checking the server's follow list as well as the button label shows that the click
        // reached the back end and did not only change the view.
        assertTrue(s.post("userInfo/followlist", new HashMap<>()).contains("\"userId\":\"7702\""));

        screen.findViewById(R.id.imageView_dynamic_like).performClick();
        await(screen.imageViewDynamicLike::isSelected);
        // The like count is the digit joined to the localized suffix, so one like from this reader
        // reads as "1" directly followed by the people-like string.
        assertEquals("1" + screen.getString(R.string.people_like_it_text), screen.textViewLikeNum.getText().toString());

        screen.findViewById(R.id.textView_dynamic_details_comment).performClick();
        // The comment input is a plain Dialog, so it is taken as the latest dialog Robolectric
        // recorded after the comment click.
        Dialog input = ShadowDialog.getLatestDialog();
        await(input::isShowing); // ButterKnife lets one click through per frame
        ((EditText) input.findViewById(R.id.editText_input_comment)).setText("光影很美");
        input.findViewById(R.id.textView_publishBtn).performClick();
        await(() -> texts(screen.viewPagerArtistDetails).contains("光影很美"));
        // The count label is the comment string followed by a full-width parenthesised 1, matching
        // the single comment just published.
        assertEquals(screen.getString(R.string.comment_text) + "（1）", screen.textViewCommentNum.getText().toString());
    }

    @Test
    public void followedAndRecommendedListsShowTheIllustrationWithoutTheEmptyTip() throws Exception {
        publishIllustrationOf7702();
        Map<String, Object> follow = new HashMap<>();
        follow.put("authorId", "7702");
        // The follow is made on the server rather than through a screen, so the followed list
        // already has content when its fragment first loads.
        s.post("userInfo/addfollow", follow);

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ArtistFollowFragment followed = ArtistFollowFragment.newInstance();
        // The two recommended-list instances differ only in their arguments: type 1 with an empty
        // id here, and type 2 with the artist id for the third.
        ArtistRecommendLazyFragment recommended = ArtistRecommendLazyFragment.newInstance(1, "");
        ArtistRecommendLazyFragment artists = ArtistRecommendLazyFragment.newInstance(2, "7702"); // on the artist's own page
        for (Fragment tab : new Fragment[]{followed, recommended, artists}) {
            // commitNow adds each fragment synchronously, so its recycler view and adapter exist
            // before they are read just below.
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        }
        ArtistRecommendQuickAdapter followedList = (ArtistRecommendQuickAdapter) followed.recyclerViewFollow.getAdapter();
        ArtistRecommendQuickAdapter recommendedList = (ArtistRecommendQuickAdapter) recommended.recyclerViewRecommend.getAdapter();
        ArtistRecommendQuickAdapter artistsList = (ArtistRecommendQuickAdapter) artists.recyclerViewRecommend.getAdapter();
        // Each list loads on its own, so one wait covers all three adapters holding exactly one
        // item and two of the empty tips being hidden.
        await(() -> followedList.getData().size() == 1 && recommendedList.getData().size() == 1 && artistsList.getData().size() == 1
                && recommended.customEmptyView.getVisibility() == View.GONE && artists.customEmptyView.getVisibility() == View.GONE);
        assertEquals("月下少女", followedList.getData().get(0).getInsetTitle());
        assertEquals("月下少女", recommendedList.getData().get(0).getInsetTitle());
        assertEquals(s.server.baseUrl() + "image/inset/7.png", artistsList.getData().get(0).getInsetUrl());
        // This also checks the followed list's empty tip, which the wait above did not include.
        for (View tip : new View[]{followed.customEmptyView, recommended.customEmptyView, artists.customEmptyView}) {
            assertEquals(View.GONE, tip.getVisibility());
        }
    }
}
