package com.selnerex.panda.fishballbase;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Map;

/** The lazy rule: data loads once the view exists and the page is shown, and only once. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BaseLazyFragmentTest {

    public static class Page extends BaseLazyFragment {
        int loads;

        @Override public int getLayoutId() { return android.R.layout.simple_list_item_1; }
        @Override public void initView() { }
        @Override public void initLazyData() { loads++; }
        @Override public void onSuccessful(Object data, int code, Map header) { }
    }

    @Test
    public void loadsWhenShownAndOnlyOnce() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Page page = new Page();
        page.setUserVisibleHint(false);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        assertEquals(0, page.loads);
        page.setUserVisibleHint(true);
        assertEquals(1, page.loads);
        page.setUserVisibleHint(false);
        page.setUserVisibleHint(true);
        assertEquals(1, page.loads);
    }
}
