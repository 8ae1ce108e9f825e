/*
 * Tests the bookshelf and the reading-record screens as user 7701 against the stub server. Each
 * test seeds data by posting straight to the server and opens the screen. It then waits for the
 * network to fill the lists, acts through clicks and long presses, and checks the result both on
 * screen and by asking the server again.
 */
package com.selnerex.panda.ui.user;

import static com.selnerex.panda.ui.user.UserScreens.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.selnerex.panda.R;
import com.selnerex.panda.ui.user.activity.UserBookShelfActivity;
import com.selnerex.panda.ui.user.activity.UserBookShelfEditActivity;
import com.selnerex.panda.ui.user.activity.UserReadRecordActivity;

import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The old user bookshelf screen and the reading record (/app/UserReadRecord). */
@RunWith(RobolectricTestRunner.class)
public class UserShelfJobsTest {
    private UserScreens s;

    @Before
    public void setUp() {
        s = new UserScreens("7701");
    }

    @After
    public void tearDown() {
        s.stop();
    }

    private void read(String chapterId) throws Exception {
        // The server files a record under the chapter's book; by the assertions below, chapter
        // 100101 later appears as book 1001.
        Map<String, Object> body = new HashMap<>();
        body.put("chapterId", chapterId);
        s.post("readRecord/addUserReadRecord", body);
    }

    @Test
    public void bookshelfShowsTheShelfAndBannerAndRemovesAPressedBook() throws Exception {
        Map<String, Object> body = new HashMap<>();
        body.put("bookId", "1002");
        // The book is shelved on the server before the screen opens, so the first load already
        // contains it.
        s.post("reader/addBookCase", body);
        s.host.startActivity(new Intent(s.host, UserBookShelfActivity.class));
        UserBookShelfActivity screen = s.startNext(s.host);
        RecyclerView grid = screen.recyclerViewBookShelf;
        await(() -> grid.getAdapter().getItemCount() > 0 && screen.viewPageBookShelf.getAdapter() != null);

        // the shelved book and the "add a book" cell after it
        assertEquals(2, grid.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, screen.viewPageBookShelf.getVisibility());
        // The banner's three pages each get one indicator dot, so both counts are 3.
        assertEquals(3, screen.viewPageBookShelf.getAdapter().getCount());
        assertEquals(3, screen.linearLayoutIndicatorView.getChildCount());

        // a long press on the book opens the edit screen with it selected; removing it empties the shelf
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 1920);
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.relativeLayout_bookView).performLongClick();
        UserBookShelfEditActivity edit = s.startNext(screen);
        edit.findViewById(R.id.textView_del_text).performClick();
        await(() -> true); // ButterKnife takes one click per main-looper turn
        // The right button of the confirmation dialog confirms the removal.
        ShadowDialog.getLatestDialog().findViewById(R.id.textView_dialogRightBtn).performClick();
        await(edit::isFinishing);
        // The edit screen reports RESULT_OK as it finishes, which is how the shelf learns
        // something changed.
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        // The removal is checked against the server, not just the screen.
        assertFalse(s.post("reader/myBookshelf", new HashMap<>()).contains("\"bookId\":\"1002\""));
    }

    private static View row(RecyclerView list) {
        // The list is laid out again on every call, because switching into edit mode rebinds the
        // rows and the earlier holder may be stale.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.constraintLayout_read_record_item);
    }

    @Test
    public void readRecordDeletesTheSelectedRecord() throws Exception {
        read("100101");
        // The short pause keeps the two reads from sharing a timestamp; by the end of the test,
        // the newest record is the one at position 0.
        Thread.sleep(5);
        read("100302");
        UserReadRecordActivity screen = s.open("/app/UserReadRecord", new Bundle());
        RecyclerView list = screen.recyclerViewReadRecord;
        await(() -> list.getAdapter().getItemCount() == 2);
        // a long press enters edit mode, a tap then checks the row
        row(list).performLongClick();
        row(list).performClick();
        // The delete label carries the selected count, 1 after a single tap.
        assertEquals(s.app.getString(R.string.delete_number_text, 1), screen.textViewDelText.getText().toString());
        screen.textViewDelText.performClick();
        await(() -> list.getAdapter().getItemCount() == 1);

        // Only the earlier read, book 1001, is left, so the row deleted at position 0 was the
        // later read of book 1003.
        String left = s.post("userInfo/getUserReadRecord", new HashMap<>());
        assertTrue(left.contains("\"bookId\":\"1001\""));
        assertFalse(left.contains("\"bookId\":\"1003\""));
    }
}
