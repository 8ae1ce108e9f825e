/*
 * Opens a personal home by starting UserPersonalHomeActivity from the UserScreens host with an
 * mUserId extra, acting as user 7601. It then checks following, the follow list and the works tab
 * against the server. home() waits until the details ViewPager has an adapter before returning the
 * screen. Lists are measured and laid out by hand before their first row is clicked. Each click is
 * checked through the next activity it started.
 */
package com.selnerex.panda.ui.user;

import static com.selnerex.panda.ui.user.UserScreens.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.selnerex.panda.R;
import com.selnerex.panda.ui.readercore.ReaderBookActivity;
import com.selnerex.panda.ui.user.activity.UserFollowAndFansActivity;
import com.selnerex.panda.ui.user.activity.UserPersonalHomeActivity;
import com.selnerex.panda.ui.user.fragment.UserWorkLazyFragment;

import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A user's personal home (opened from a commenter's head, extra mUserId) with follow, its
 * follow/fans lists, and an author's works tab.
 */
@RunWith(RobolectricTestRunner.class)
public class UserPersonalHomeJobsTest {
    /**
     * The author the tests visit and follow; the server reports 林知夏 and a single book, 1001, for
     * this id.
     */
    private static final String AUTHOR = "9001";
    private UserScreens s;

    @Before
    public void setUp() {
        s = new UserScreens("7601");
    }

    @After
    public void tearDown() {
        s.stop();
    }

    private UserPersonalHomeActivity home(String userId) {
        // Started with an explicit intent on the host, and startNext builds the activity that this
        // start recorded.
        s.host.startActivity(new Intent(s.host, UserPersonalHomeActivity.class).putExtra("mUserId", userId));
        UserPersonalHomeActivity screen = s.startNext(s.host);
        await(() -> screen.viewPagerUserPresonalHomeDetails.getAdapter() != null);
        return screen;
    }

    @Test
    public void followButtonFollowsTheAuthorAndCountsTheFan() throws Exception {
        UserPersonalHomeActivity screen = home(AUTHOR);
        assertEquals("林知夏", screen.textViewUserName.getText().toString());
        // The follow state must load before the click, so the click goes from not followed to
        // followed.
        await(() -> screen.textViewFollowBtn.getText().toString().contains(s.app.getString(R.string.follow)));

        screen.textViewFollowBtn.performClick();
        await(() -> screen.textViewFollowBtn.getText().toString().equals(s.app.getString(R.string.attention_paid_text)));
        // After following, the fans text is the fans label followed by 1.
        assertEquals(s.app.getString(R.string.fans_title) + "1", screen.textViewUserFans.getText().toString());
        Map<String, Object> body = new HashMap<>();
        body.put("authorId", AUTHOR);
        // "source":"1" in the checkUserAttention reply is the followed state.
        assertTrue(s.post("userInfo/checkUserAttention", body).contains("\"source\":\"1\""));
    }

    @Test
    public void followListShowsTheFollowedAuthorAndOpensTheirHome() throws Exception {
        Map<String, Object> body = new HashMap<>();
        body.put("authorId", AUTHOR);
        // The follow is seeded on the server before the screen opens, so the list is filled on its
        // first load.
        s.post("userInfo/addfollow", body);
        // Opens 7601's own home, where the edit icon is visible.
        UserPersonalHomeActivity own = home("7601");
        assertEquals(View.VISIBLE, own.imageViewUserEdit.getVisibility());

        own.textViewUserFollow.performClick();
        UserFollowAndFansActivity lists = s.startNext(own);
        RecyclerView follows = lists.findViewById(R.id.recyclerView_follow_fragment);
        await(() -> follows.getAdapter().getItemCount() > 0);
        assertEquals(1, follows.getAdapter().getItemCount());
        assertEquals(s.app.getString(R.string.follow) + "1", lists.textViewFollowNum.getText().toString());

        // Measuring and laying the list out at 1080x1920 lets Robolectric create the holder for
        // position 0 before it is clicked.
        follows.measure(0, 0);
        follows.layout(0, 0, 1080, 1920);
        follows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.bookStore_soarItemView).performClick();
        Intent next = shadowOf(lists).getNextStartedActivity();
        assertEquals(UserPersonalHomeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(AUTHOR, next.getStringExtra("mUserId"));
    }

    /**
     * Returns the first UserWorkLazyFragment whose view exists, or null until the works tab has
     * created it. Because it is called inside await, it looks the fragment up again on each poll.
     */
    private static UserWorkLazyFragment work(UserPersonalHomeActivity screen) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments())
            if (f instanceof UserWorkLazyFragment && f.getView() != null) return (UserWorkLazyFragment) f;
        return null;
    }

    @Test
    public void worksTabListsTheAuthorsBooksAndOpensTheReader() {
        UserPersonalHomeActivity screen = home(AUTHOR);
        screen.textViewWork.performClick();
        await(() -> work(screen) != null && work(screen).recyclerViewBaseList.getAdapter().getItemCount() > 0);
        RecyclerView works = work(screen).recyclerViewBaseList;
        assertEquals(1, works.getAdapter().getItemCount());

        works.measure(0, 0);
        works.layout(0, 0, 1080, 1920);
        works.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.constraintLayout_book).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(ReaderBookActivity.class.getName(), next.getComponent().getClassName());
        // The reader opens 1001, the author's only book.
        assertEquals("1001", next.getStringExtra("book_id"));
    }
}
