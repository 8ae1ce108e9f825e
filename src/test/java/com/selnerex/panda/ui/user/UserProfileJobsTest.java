/*
 * Exercises profile editing, profile completion and feedback for user 7401, each screen opened by
 * route through UserScreens. After every UI action the test waits for its visible outcome: a
 * toast, a finishing screen or a filled list. It then confirms the stored result with a direct
 * post to the server.
 */
package com.selnerex.panda.ui.user;

import static com.selnerex.panda.ui.user.UserScreens.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.selnerex.panda.R;
import com.selnerex.panda.ui.user.activity.UserMyFeedBackActivity;
import com.selnerex.panda.ui.user.activity.UserPersonalInfoActivity;
import com.selnerex.panda.ui.user.activity.setting.UserModifiedDataActivity;

import java.util.HashMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Edit profile (/app/userPersonalInfo), complete the profile after login (/app/userInfoModify), my feedback (/app/MyFeed). */
@RunWith(RobolectricTestRunner.class)
public class UserProfileJobsTest {
    private UserScreens s;

    @Before
    public void setUp() {
        s = new UserScreens("7401");
    }

    @After
    public void tearDown() {
        s.stop();
    }

    @Test
    public void editProfileSavesTheNewNicknameAndSex() throws Exception {
        UserPersonalInfoActivity screen = s.open("/app/userPersonalInfo", new Bundle());
        // Waits until the loaded nickname is in the field before replacing it.
        await(() -> screen.editTextInputUserName.getText().length() > 0);

        assertEquals(s.app.getString(R.string.save_text), screen.textViewSaveName.getText().toString());
        screen.editTextInputUserName.setText("新的昵称");
        screen.findViewById(R.id.textView_save_name).performClick();
        // The toast marks that the save request has finished.
        await(() -> ShadowToast.getLatestToast() != null);
        assertEquals(s.app.getString(R.string.save_nickname_success_tips), ShadowToast.getTextOfLatestToast());
        assertTrue(s.post("userInfo/getPersonalData", new HashMap<>()).contains("新的昵称"));

        screen.findViewById(R.id.relativeLayout_personalSex).performClick();
        Dialog sex = ShadowDialog.getLatestDialog();
        await(sex::isShowing);
        // Female is stored as sex 2, the value the getPersonalData check below looks for.
        sex.findViewById(R.id.textView_female).performClick();
        await(() -> s.app.getString(R.string.women).equals(screen.textViewPersonalSex.getText().toString()));
        assertEquals(s.app.getString(R.string.women), screen.textViewPersonalSex.getText().toString());
        assertTrue(s.post("userInfo/getPersonalData", new HashMap<>()).contains("\"sex\":2"));
    }

    @Test
    public void completeProfileSavesTheNameAndCloses() throws Exception {
        UserModifiedDataActivity screen = s.open("/app/userInfoModify", new Bundle());
        screen.editTextInputUserName.setText("新来的读者");
        screen.textViewConfirmBtn.performClick();
        // The screen closes only after the save replies, so isFinishing is awaited.
        await(screen::isFinishing);
        assertTrue(screen.isFinishing());
        assertTrue(s.post("userInfo/getPersonalData", new HashMap<>()).contains("新来的读者"));
    }

    @Test
    public void myFeedbackSendsAndListsTheMessage() throws Exception {
        UserMyFeedBackActivity screen = s.open("/app/MyFeed", new Bundle());
        RecyclerView list = screen.findViewById(R.id.recyclerView_feedback);
        // An adapter is set before a message is sent, so the item count below can be read.
        await(() -> list.getAdapter() != null);

        screen.editTextReplyContent.setText("阅读页字体太小");
        screen.findViewById(R.id.imageView_sendMessage).performClick();
        await(() -> list.getAdapter().getItemCount() > 0);
        assertEquals(1, list.getAdapter().getItemCount());
        // The sent message is also listed by the server's feedback list.
        assertTrue(s.post("userFeedBack/feedbackList", new HashMap<>()).contains("阅读页字体太小"));
    }
}
