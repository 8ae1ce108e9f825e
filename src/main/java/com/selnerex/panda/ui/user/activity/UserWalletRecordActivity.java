/*
 * Shows a three-tab record screen: a ViewPager filled by UserWalletRecordFragmentPagerAdapter,
 * with three TextViews above it acting as tab headers. The pager position and the header styling
 * are kept in step through mCurPos. A swipe reaches onPageSelected and a header tap reaches
 * onViewClicked, and both end in one of the set*Title methods, which move the pager and restyle
 * all three headers. The starting tab comes from the "pos" intent extra.
 */
package com.selnerex.panda.ui.user.activity;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tellefen.common.utils.SizeUtils;
import com.selnerex.panda.R;
import com.selnerex.panda.adapter.user.UserWalletRecordFragmentPagerAdapter;
import com.selnerex.panda.fishballbase.BaseActivity;

import java.util.Map;

/*** 我账单--充值*/
@Route(path = "/app/MyWalletRecord")
public class UserWalletRecordActivity extends BaseActivity {
    @BindView(R.id.textView_dynamic)
    public TextView textViewCharge;
    @BindView(R.id.textView_work)
    public TextView textViewConsume;
    @BindView(R.id.textView_illustrtion)
    public TextView textViewReward;
    @BindView(R.id.viewPager_user_wallet_record)
    public ViewPager viewPagerUserWalletRecord;
    /**
     * Index of the tab shown, 0 to 2. The page listener and each set*Title method write it, and
     * onViewClicked reads it to skip restyling when the tapped header is already current.
     */
    private int mCurPos;

    @Override
    public int getLayoutId() {
        return R.layout.user_wallet_record_activity;
    }

    @Override
    public void initData() {

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Super writes into a fresh Bundle that is then dropped, so nothing the framework saves
        // reaches outState, and a recreated screen starts again from its intent extra.
        super.onSaveInstanceState(new Bundle());
    }

    @Override
    public void initView() {
        if (getIntent() != null) {
            mCurPos = getIntent().getIntExtra("pos",0);
        }
        setTitleImg(R.drawable.main_black_back_icon, getString(R.string.record), -1);
        UserWalletRecordFragmentPagerAdapter mAdapter = new UserWalletRecordFragmentPagerAdapter(getSupportFragmentManager());
        viewPagerUserWalletRecord.setAdapter(mAdapter);
        // Keeps up to three pages on each side of the current one alive, so all three tabs stay
        // loaded while switching.
        viewPagerUserWalletRecord.setOffscreenPageLimit(3);
        viewPagerUserWalletRecord.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i2) {

            }

            @Override
            public void onPageSelected(int i) {
                // The set*Title methods call setCurrentItem with the page that is already
                // selected, which does not fire this callback again, so there is no loop.
                mCurPos = i;
                if (mCurPos == 0) {
                    setChargeTitle();
                }else if (mCurPos == 1) {
                    setConsumeTitle();
                }else if (mCurPos == 2) {
                    setRewardTitle();
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // ViewPager reports onPageSelected only when the item changes, and position 0 is already
        // current, so the headers are styled directly. Any other position, e.g. 2, goes through
        // setCurrentItem, whose callback then runs setRewardTitle.
        if (mCurPos == 0) {
            setChargeTitle();
        }else {
            viewPagerUserWalletRecord.setCurrentItem(mCurPos);
        }

        textViewCharge.setText(getString(R.string.recharge_text));
        textViewConsume.setText(getString(R.string.consumption_text));
        textViewReward.setText(getString(R.string.reward_text));
    }

    @OnClick({R.id.textView_dynamic, R.id.textView_work, R.id.textView_illustrtion})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.textView_dynamic:
                // Tapping the header of the tab already shown does nothing.
                if (mCurPos != 0){
                    setChargeTitle();
                }
                break;
            case R.id.textView_work:
                if (mCurPos != 1){
                    setConsumeTitle();
                }
                break;
            case R.id.textView_illustrtion:
                if (mCurPos != 2) {
                    setRewardTitle();
                }
                break;
            default:
        }
    }

    /*** 充值*/
    private void setChargeTitle() {
        mCurPos = 0;
        viewPagerUserWalletRecord.setCurrentItem(0);
        // Selected header: 18sp, bold, the darker grey and an indicator drawable above the text.
        // The other two go back to 16sp, normal weight and the lighter grey with no drawable.
        setTextView(textViewCharge, 18, true, 0xFF333333, R.drawable.dynamic_title_top_icon);
        setTextView(textViewConsume, 16, false, 0xFF666666, 0);
        setTextView(textViewReward, 16, false, 0xFF666666, 0);
    }

    private void setConsumeTitle() {
        mCurPos = 1;
        viewPagerUserWalletRecord.setCurrentItem(1);
        setTextView(textViewConsume, 18, true, 0xFF333333, R.drawable.dynamic_title_top_icon);
        setTextView(textViewCharge, 16, false, 0xFF666666, 0);
        setTextView(textViewReward, 16, false, 0xFF666666, 0);
    }

    private void setRewardTitle() {
        mCurPos = 2;
        viewPagerUserWalletRecord.setCurrentItem(2);
        setTextView(textViewReward, 18, true, 0xFF333333, R.drawable.dynamic_title_top_icon);
        setTextView(textViewConsume, 16, false, 0xFF666666, 0);
        setTextView(textViewCharge, 16, false, 0xFF666666, 0);
    }

    private void setTextView(TextView view, int textSize, boolean bold, int color, int drawable) {

        // The sp value is converted to pixels first, so it must be applied with COMPLEX_UNIT_PX;
        // passing it as sp would scale it twice.
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, SizeUtils.INSTANCE.sp2px(this, textSize));
        view.getPaint().setFakeBoldText(bold);
        view.setTextColor(color);
        // A drawable id of 0 removes the top drawable, which is how unselected headers lose the
        // indicator.
        view.setCompoundDrawablesWithIntrinsicBounds(0, drawable, 0, 0);
    }

    @Override
    public void onSuccessful(Object o, int i, Map map) {

    }
}
