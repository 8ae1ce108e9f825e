package com.selnerex.panda.ad;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.selnerex.config.tool.ActivityMgr;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The five-minute ad break screen opens from its intent with its own layout. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class FiveMinAdActivityTest {

    @Test
    public void opensWithItsLayout() {
        Application app = RuntimeEnvironment.getApplication();
        MMKV.initialize(app);
        ActivityMgr.INSTANCE.init(app, () -> false);
        FiveMinAdActivity activity = Robolectric
                .buildActivity(FiveMinAdActivity.class, new Intent(app, FiveMinAdActivity.class)).setup().get();
        View content = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(content instanceof FrameLayout);
        assertFalse(activity.isFinishing());
    }
}
