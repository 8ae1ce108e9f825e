/*
 * Shows a swipeable, full-screen preview of the photo paths or URLs passed in the launching
 * intent, opening at a given index. initView reads the extras, styles the bars, and builds one
 * pager page per entry through the adapter. The adapter also receives the type value, which each
 * page uses to choose how it loads and whether it offers saving.
 */
package com.selnerex.panda.ui.dynamic.activity;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.selnerex.panda.R;
import com.selnerex.panda.adapter.dynamic.DynamicPhotoPreviewFragmentPagerAdapter;
import com.selnerex.panda.fishballbase.BaseActivity;
import com.selnerex.widget.statusbar.StatusBarUtil;

import java.util.ArrayList;
import java.util.Map;

@Route(path = "/app/PhotoPreview")
public class DynamicPhotoPreviewActivity extends BaseActivity {


    @BindView(R.id.viewPager_photoPreview)
    public ViewPager viewPagerPhotoPreview;
    private int mType;
    private ArrayList<String> mFileNameList;
    private int mPos = 0;

    @Override
    public void initView() {
        // Missing extras leave a null list, position 0 and type 0; with a null or empty list the
        // pager gets no adapter and stays blank.
        if (getIntent() != null) {
            mFileNameList = getIntent().getStringArrayListExtra("fileNameData");
            mPos = getIntent().getIntExtra("position", 0);
            mType = getIntent().getIntExtra("type", 0);
        }
        StatusBarUtil.applyStatusBarStyle(this, false, true);
        setTitleImg(R.drawable.main_white_back_icon, "", -1);
        setToolBarBg(R.color.color_000000);
        if (mFileNameList != null && mFileNameList.size() > 0) {
            viewPagerPhotoPreview.setAdapter(new DynamicPhotoPreviewFragmentPagerAdapter(getSupportFragmentManager(), mFileNameList, mType));
            // The limit equals the list size, so with 5 photos every page stays created while
            // swiping instead of being rebuilt.
            viewPagerPhotoPreview.setOffscreenPageLimit(mFileNameList.size());
            viewPagerPhotoPreview.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {

                }

                @Override
                public void onPageSelected(int i) {

                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            });
            // Called after the adapter is set so the page exists; ViewPager clamps an index past
            // the end, e.g. position 7 with 5 photos opens the last one.
            viewPagerPhotoPreview.setCurrentItem(mPos);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The superclass writes into a new, discarded Bundle, so outState receives nothing from
        // this method.
        super.onSaveInstanceState(new Bundle());
    }

    @Override
    public int getLayoutId() {
        return R.layout.dynamic_photo_preview_activity;
    }

    @Override
    public void initData() {

    }

    @Override
    public void onSuccessful(Object data, int requestCode, Map errMsg) {

    }

}
