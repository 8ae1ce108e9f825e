/*
 * Robolectric tests for the chapter editor, opened on book 1001 with type 0. One test checks the
 * 500-word rule for publishing, and that the text handed to the publish screen survives a round
 * trip through its block form. The other feeds in a server answer with a sixteen-digit content id.
 * open builds a fresh editor each time, and tap clicks and then runs the main looper so the next
 * click is taken. Fetched chapters go in through onSuccessful directly, as a finished request
 * would deliver them, with no server involved.
 */
package com.selnerex.panda.ui.user.activity.work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import com.google.gson.Gson;
import com.selnerex.panda.R;
import com.tellefen.common.network.user.request.UserAddChapterInfoRequest;
import com.tellefen.model.user.UserMyChapterInfoBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The author centre's chapter editor (opened as the new-work screen opens it) and its publish rules. */
@RunWith(RobolectricTestRunner.class)
public class UserUploadChapterActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private UserUploadChapterActivity open() {
        // The same ANDROID_ID is written before every build, so each editor reads one fixed device
        // id.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
        Intent intent = new Intent(app, UserUploadChapterActivity.class)
                .putExtra("bookId", "1001").putExtra("bookTitle", "山海").putExtra("type", 0);
        return Robolectric.buildActivity(UserUploadChapterActivity.class, intent).setup().get();
    }

    /** Taps a button; butterknife takes the next tap only once the main looper has run. */
    private static void tap(UserUploadChapterActivity screen, int id) {
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aBodyChapterNeeds500WordsAndGoesToPublishAsBlocksThatComeBackAsTheSameText() {
        UserUploadChapterActivity editor = open();
        editor.editTextInputChapterTitle.setText("第一章 出山");
        // Three characters, far short of 500: the publish button only shows the warning toast and
        // starts nothing.
        editor.editorChapterContent.setText("太短了");
        tap(editor, R.id.textView_rightBtn);
        assertEquals(app.getString(R.string.please_input_least_500_words), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(editor).getNextStartedActivity());

        // 300 "山", a newline and 250 "海 " make 801 characters but 550 counted words, since the
        // spaces and the newline are not counted; the newline splits the text into two blocks.
        String text = "山".repeat(300) + "\n" + "海 ".repeat(250);
        editor.editorChapterContent.setText(text);
        tap(editor, R.id.textView_rightBtn);
        Intent publish = shadowOf(editor).getNextStartedActivity();
        assertEquals(UserChapterPublishActivity.class.getName(), publish.getComponent().getClassName());
        UserAddChapterInfoRequest chapter = (UserAddChapterInfoRequest) publish.getSerializableExtra("chapterInfo");
        assertEquals("550", chapter.wordsCount);
        // content keeps the plain text as typed, while contentJson carries the block form used
        // below.
        assertEquals(text, chapter.content);

        // a chapter fetched for editing holds those blocks; the editor shows the same text again
        UserUploadChapterActivity again = open();
        UserMyChapterInfoBean saved = new UserMyChapterInfoBean();
        saved.title = chapter.title;
        // The block JSON goes in as the bean's content, as a fetched chapter carries it, and
        // onSuccessful rebuilds the two blocks from it.
        saved.content = chapter.contentJson;
        again.onSuccessful(saved, 5041, null);
        assertEquals(text, again.editorChapterContent.getText().toString());
        assertEquals(2, again.editorChapterContent.getContent().size());
    }

    @Test
    public void aChapterWithASixteenDigitContentIdIsReadAndShown() {
        // the server's answer as its sample gives it, read with the Gson the app's converter uses
        UserMyChapterInfoBean chapter = new Gson().fromJson("{\"bookId\":6,\"content\":\"没想到，没想到\","
                + "\"contentId\":1666882204195921,\"contentType\":1,\"title\":\"出山\"}", UserMyChapterInfoBean.class);
        UserUploadChapterActivity editor = open();
        editor.onSuccessful(chapter, 5041, null);
        assertEquals("出山", editor.editTextInputChapterTitle.getText().toString());
        assertEquals("没想到，没想到", editor.editorChapterContent.getText().toString());
    }
}
