/*
 * Checks two behaviours of the tab navigator under Robolectric. In the first, a MagicIndicator
 * holding a CommonNavigator is bound to a ViewPager through NavigatorHelper.bind, and the chosen
 * title must follow the pager's current page. Both adapters report 3, so every page has a title.
 * In the second, NavigatorHelper.getPositionData must produce a position one past the end of its
 * list, and this needs no views.
 */
package com.selnerex.widget.magicindicator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.selnerex.widget.magicindicator.helper.CommonNavigatorAdapter;
import com.selnerex.widget.magicindicator.helper.NavigatorHelper;
import com.selnerex.widget.magicindicator.model.PositionData;
import com.selnerex.widget.magicindicator.view.CommonNavigator;
import com.selnerex.widget.magicindicator.view.TxtPagerTitleView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import d.m.f.e.indicator.IndicatorSelectionListener;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MagicIndicatorTest {

    /** Bound to a pager, the navigator selects the title of the page the pager selects. */
    @Test public void titlesFollowThePager() {
        Context context = RuntimeEnvironment.getApplication();
        ViewPager pager = new ViewPager(context);
        // Each page is a bare View added to the container and returned as its own key, which is
        // what isViewFromObject compares by identity.
        pager.setAdapter(new PagerAdapter() {
            @Override public int getCount() { return 3; }
            @Override public boolean isViewFromObject(@NonNull View view, @NonNull Object object) { return view == object; }
            @NonNull @Override public Object instantiateItem(@NonNull ViewGroup container, int position) {
                View v = new View(container.getContext());
                container.addView(v);
                return v;
            }
            @Override public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        CommonNavigator navigator = new CommonNavigator(context);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override public int getCount() { return 3; }
            @Override public IndicatorSelectionListener getTitleView(Context c, int index) {
                TxtPagerTitleView title = new TxtPagerTitleView(c);
                title.setText("tab" + index);
                return title;
            }
        });
        MagicIndicator indicator = new MagicIndicator(context);
        indicator.setNavigator(navigator);
        NavigatorHelper.bind(indicator, pager);

        // Title 0 is chosen straight after binding, before any page change, because the pager
        // starts on page 0.
        assertTrue(((TxtPagerTitleView) navigator.getPagerTitleView(0)).getChoose());
        // Passing false jumps to page 2 without a smooth scroll, so the selection can be checked
        // at once.
        pager.setCurrentItem(2, false);
        assertFalse(((TxtPagerTitleView) navigator.getPagerTitleView(0)).getChoose());
        assertTrue(((TxtPagerTitleView) navigator.getPagerTitleView(2)).getChoose());
    }

    /** Past the last tab the indicator aims at an imagined tab as wide as the last one. */
    @Test public void positionPastTheEndIsImagined() {
        PositionData last = new PositionData();
        last.setLeft(100);
        last.setRight(160);
        // The list has two entries, so index 2 is one past the end. The expected box starts at the
        // last tab's right edge, 160, and is the last tab's width wide, 160 - 100 = 60, so its
        // right edge is 220.
        PositionData next = NavigatorHelper.getPositionData(Arrays.asList(new PositionData(), last), 2);
        assertEquals(160, next.getLeft());
        assertEquals(220, next.getRight());
    }
}
