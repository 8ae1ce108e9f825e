/*
 * Robolectric tests for the illustration manager as user 7501. Both tests reach the manager
 * through openManager: it builds the illustration centre, taps the centre's first work title, and
 * lets s.startNext give back the screen that tap started. One test first saves an illustration for
 * book 1001 through the server and then checks the manager's grid row for it. The other checks the
 * manager's right button and the activity its tap starts. UserScreens is created before each test
 * and stopped after it.
 */
package com.selnerex.panda.ui.user.activity.illustration;

import static com.selnerex.panda.ui.user.UserScreens.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selnerex.panda.R;
import com.selnerex.panda.ui.artist.activity.ArtistPublishActivity;
import com.selnerex.panda.ui.user.UserScreens;
import com.selnerex.panda.ui.user.activity.UserIllustrationCenterActivity;

import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The illustrator centre's "my illustrations" entry opens the manager, which lists the user's published illustrations. */
@RunWith(RobolectricTestRunner.class)
public class UserIllustrationManageJobsTest {
    private UserScreens s;

    @Before
    public void setUp() {
        s = new UserScreens("7501");
    }

    @After
    public void tearDown() {
        s.stop();
    }

    @Test
    public void managerListsThePublishedIllustration() throws Exception {
        // Saved on the server before the manager opens, so the list the manager fetches already
        // holds it.
        Map<String, Object> inset = new HashMap<>();
        inset.put("insetTitle", "灯下");
        // The image URL is built on s.server's base URL, so the picture comes from the same server
        // as the data.
        inset.put("insetUrl", s.server.baseUrl() + "image/inset/1.png");
        inset.put("bookId", "1001");
        s.post("studio/saveInsetInfo", inset);

        UserIllustrationManageActivity screen = openManager();
        RecyclerView grid = screen.findViewById(R.id.recyclerView_artistManage);
        // Two items: the add tile at position 0 and the saved illustration at 1; waiting for
        // exactly 2 also catches a duplicated row.
        await(() -> grid.getAdapter().getItemCount() == 2);

        assertEquals(s.app.getString(R.string.lllustrator_manager), screen.textViewBaseTitle.getText().toString());
        // the add tile first, then the illustration under its book with its review state
        RecyclerView.ViewHolder row = grid.findViewHolderForAdapterPosition(1);
        // The row shows the title of book 1001, not the illustration's own title "灯下" saved above.
        assertEquals("灯下的小城", ((TextView) row.itemView.findViewById(R.id.textView_bookTitle)).getText().toString());
        assertEquals(s.app.getString(R.string.passed_text),
                ((TextView) row.itemView.findViewById(R.id.textView_artistStatus)).getText().toString());
    }

    @Test
    public void managersCreateButtonOpensTheIllustrationPublisher() {
        UserIllustrationManageActivity screen = openManager();
        assertEquals(s.app.getString(R.string.create_lllustrator), screen.textViewRightBtn.getText().toString());
        screen.textViewRightBtn.performClick();
        shadowOf(Looper.getMainLooper()).idle(); // butterknife takes the next tap (in any test) once the looper has run
        // The start is read from the manager's shadow, since the manager itself asked for the
        // publisher.
        assertEquals(ArtistPublishActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    /** The illustration centre's first work title opens the illustration manager. */
    private UserIllustrationManageActivity openManager() {
        UserIllustrationCenterActivity centre = Robolectric.buildActivity(UserIllustrationCenterActivity.class,
                new Intent(s.app, UserIllustrationCenterActivity.class)).setup().get();
        // Under Robolectric the tap only records the start; s.startNext then builds the started
        // screen from the centre's request, typed here as the manager.
        centre.findViewById(R.id.textView_workTitle1).performClick();
        return s.startNext(centre);
    }
}
