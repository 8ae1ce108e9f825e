/*
 * Runs the community tab end to end against the CommunityScreens setup for account 7601. User 7602
 * publishes one post through the back end, the signed-in user publishes another on the publish
 * screen, and the signed-in user then follows 7602. The tab is built from its route and added to a
 * bare FragmentActivity, and the texts of its two pages are read. The recommend page must hold
 * both posts, while the follow page holds only 7602's post and shows 7602 in its head list.
 */
package com.selnerex.panda.ui.dynamic.fragment;

import static com.selnerex.panda.ui.dynamic.CommunityScreens.postAs;
import static com.selnerex.panda.ui.dynamic.CommunityScreens.texts;
import static com.selnerex.panda.ui.user.UserScreens.await;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.selnerex.panda.R;
import com.selnerex.panda.ui.dynamic.CommunityScreens;
import com.selnerex.panda.ui.dynamic.activity.DynamicPublishActivity;
import com.selnerex.panda.ui.user.UserScreens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

/** The community tab (/app/main_dynamic), opened from its route: a post is published; recommend lists every post, follow only those of followed users. */
@RunWith(RobolectricTestRunner.class)
public class DynamicTabJobsTest {
    private UserScreens s;

    @Before
    public void setUp() {
        s = CommunityScreens.start("7601");
    }

    @After
    public void tearDown() {
        s.stop();
    }

    @Test
    public void publishedPostsShowInRecommendAndFollowedOnesInFollow() throws Exception {
        Map<String, Object> post = new HashMap<>();
        post.put("dynamicText", "新书推荐给大家");
        postAs(s, "7602", "dynamicInfo/saveDynamicInfo", post);
        // the user's own post, written on the publish screen the tab's publish button opens
        DynamicPublishActivity publish = Robolectric.buildActivity(DynamicPublishActivity.class,
                new Intent(s.app, DynamicPublishActivity.class)).setup().get();
        publish.editTextInputDynamic.setText("随手一拍");
        publish.findViewById(R.id.textView_publish_btn).performClick();
        // The publish screen finishes once its post is accepted, so waiting on isFinishing keeps
        // the follow call and the tab load from racing the post.
        await(publish::isFinishing);
        assertTrue(publish.isFinishing());
        Map<String, Object> follow = new HashMap<>();
        follow.put("authorId", "7602");
        s.post("userInfo/addfollow", follow);

        // the tab as its route gives it; its two pages come from its pager
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        DynamicFragment tab = (DynamicFragment) ARouter.getInstance().build("/app/main_dynamic").navigation();
        // commitNow attaches the tab straight away, so its view and pager are started before the
        // wait below polls them.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        await(() -> tab.getFragments().size() == 2 && tab.getFragments().get(0).getView() != null);
        // The pager's first page is the follow page and its second the recommend page.
        Fragment followPage = tab.getFragments().get(0), recommendPage = tab.getFragments().get(1);
        View recommend = recommendPage.requireView();
        await(() -> texts(recommend).contains("随手一拍"));
        assertTrue(texts(recommend).contains("新书推荐给大家"));

        View followed = followPage.requireView();
        await(() -> texts(followed).contains("新书推荐给大家"));
        // The user's own post is absent here because the follow page lists only posts of followed
        // users, and the user follows only 7602.
        assertFalse(texts(followed).contains("随手一拍"));
        assertTrue(texts(followed.findViewById(R.id.recyclerView_followHead)).contains("读者7602"));
    }
}
