/*
 * Drives the community post details screen for user 7501, while a second user, 7502, supplies the
 * content through postAs. 7502 saves an illustration and a post, the post's id is read from the
 * recommendation list, and /app/DynamicDetails is opened with it. The test likes and comments by
 * clicking, awaiting each step, then opens the gift sheet and presses its reward button. It checks
 * both the low-credit dialog text and that the server records no reward for the post.
 */
package com.selnerex.panda.ui.dynamic.activity;

import static com.selnerex.panda.ui.dynamic.CommunityScreens.postAs;
import static com.selnerex.panda.ui.dynamic.CommunityScreens.texts;
import static com.selnerex.panda.ui.user.UserScreens.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonParser;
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

/** A community post (/app/DynamicDetails): liked, commented on, and a gift needs coins. */
@RunWith(RobolectricTestRunner.class)
public class DynamicDetailsJobsTest {
    private UserScreens s;

    @Before
    public void setUp() {
        s = CommunityScreens.start("7501");
    }

    @After
    public void tearDown() {
        s.stop();
    }

    /**
     * Searches every dialog shown so far for one still showing that holds the reward button. It
     * returns null until the sheet is up, which is what the await polls.
     */
    private static Dialog giftSheet() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(R.id.textView_rewardBtn) != null) return d;
        }
        return null;
    }

    @Test
    public void postIsLikedCommentedAndAGiftNeedsCoins() throws Exception {
        // the author publishes illustrations, so readers may give them gifts
        Map<String, Object> inset = new HashMap<>();
        inset.put("insetUrl", s.server.baseUrl() + "image/inset/1.png");
        postAs(s, "7502", "studio/saveInsetInfo", inset);
        Map<String, Object> post = new HashMap<>();
        post.put("dynamicText", "今天读完了第一卷");
        postAs(s, "7502", "dynamicInfo/saveDynamicInfo", post);
        // With a fresh server and one saved post, the first recommendation row is that post.
        String dynamicId = postAs(s, "7502", "dynamicInfo/recommendList", new HashMap<>())
                .getAsJsonArray("rows").get(0).getAsJsonObject().get("dynamicId").getAsString();
        Bundle extras = new Bundle();
        extras.putString("dynamicId", dynamicId);
        DynamicDetailsActivity screen = s.open("/app/DynamicDetails", extras);
        // The text is first awaited as non-empty, so the equality check after it reports a wrong
        // text rather than a timeout.
        await(() -> screen.textViewSendContent.getText().length() > 0);
        assertEquals("今天读完了第一卷", screen.textViewSendContent.getText().toString());

        screen.findViewById(R.id.imageView_dynamic_like).performClick();
        await(() -> screen.imageViewDynamicLike.isSelected());
        // On this screen the like view itself carries the count, read back as its text.
        assertEquals("1", screen.imageViewDynamicLike.getText().toString());

        screen.findViewById(R.id.textView_dynamic_details_comment).performClick();
        Dialog input = ShadowDialog.getLatestDialog();
        await(input::isShowing); // ButterKnife lets one click through per frame
        ((EditText) input.findViewById(R.id.editText_input_comment)).setText("写得真好");
        input.findViewById(R.id.textView_publishBtn).performClick();
        await(() -> texts(screen.viewPagerDynamicDetails).contains("写得真好"));
        assertTrue(texts(screen.viewPagerDynamicDetails).contains("写得真好"));

        // the gift sheet opens with the gifts and the balance; with no coins, a gift asks for a
        // recharge and nothing is charged or given
        screen.findViewById(R.id.imageView_dynamic_reward).performClick();
        await(() -> giftSheet() != null);
        // Looked up again after the wait, since the await only checked for it.
        Dialog sheet = giftSheet();
        sheet.findViewById(R.id.textView_rewardBtn).performClick();
        // The recharge prompt is recognised by its right button, and its content must be the
        // low-credit hint.
        await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.textView_dialogRightBtn) != null);
        assertEquals(screen.getString(R.string.credit_is_running_low_hint_text),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.textView_dialogContent)).getText().toString());
        // The reward count on the server for this post id (classType 2) must be 0, so the refused
        // gift left nothing recorded.
        Map<String, Object> rewards = new HashMap<>();
        rewards.put("classId", dynamicId);
        rewards.put("classType", 2);
        assertEquals(0, JsonParser.parseString(s.post("givereward/getClassRewardCount", rewards)).getAsJsonObject().get("total").getAsInt());
    }
}
