/*
 * Shows the message tabs: the layout's pager gets a fragment adapter, the tab strip follows the
 * pager, and the pager then jumps to the tab chosen by the intent. The data hook and the result
 * hook are both empty, so this screen fetches nothing itself.
 */
package com.selnerex.panda.ui.user.activity;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.tabs.TabLayout;
import com.selnerex.panda.R;
import com.selnerex.panda.adapter.user.UserMyMessageFragmentPagerAdapter;
import com.selnerex.panda.fishballbase.BaseActivity;

import java.util.Map;

/**
 * 我的消息: the message centre, one tab each for messages, praise, rewards and notices (the pager
 * adapter's pages). The "pos" extra picks the tab it opens on (push messages route by their type).
 */
@Route(path = "/app/MessageCenter")
public class UserMyMessageActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.user_my_message_activity;
    }

    @Override
    public void initView() {
        setTitleImg(R.drawable.main_black_back_icon, getString(R.string.my_message_text), -1);
        ViewPager pager = findViewById(R.id.viewPager_myMessage);
        pager.setAdapter(new UserMyMessageFragmentPagerAdapter(getSupportFragmentManager()));
        // A limit of 4 keeps up to four pages on each side alive, so switching among the four tabs
        // does not rebuild their fragments.
        pager.setOffscreenPageLimit(4);
        TabLayout tabs = findViewById(R.id.tabLayout_myMessage);
        // The tab titles are taken from the adapter's page titles.
        tabs.setupWithViewPager(pager);
        // This runs after the tabs are linked, so the selected tab matches the page. A missing
        // extra gives 0, and the pager clamps an index past the last page to the last page.
        pager.setCurrentItem(getIntent().getIntExtra("pos", 0));
    }

    @Override
    public void initData() {

    }

    @Override
    public void onSuccessful(Object o, int i, Map map) {

    }
}
