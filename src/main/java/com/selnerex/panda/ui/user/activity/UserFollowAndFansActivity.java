/*
 * Shows one user's follow list and fans list as two ViewPager pages, starting on the page given by
 * the "pos" extra. Two labels act as tabs and are restyled whenever the page changes. A search box
 * appears only when the shown user is the logged-in user. Its text is passed to the current page's
 * UserFollowFansFragment, but not while the input method is still composing. Counts, change flags
 * and search visibility arrive through the HomeContract.FollowFansNumView callbacks. On leaving, a
 * recorded change triggers a follow refresh event and a user info request, and the reply is saved
 * by onSuccessful.
 */
package com.selnerex.panda.ui.user.activity;

import android.os.Bundle;
import android.os.PersistableBundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.UnderlineSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.tellefen.common.network.Environment;
import com.tellefen.common.network.user.UserHttpClient;
import com.tellefen.common.utils.SizeUtils;
import com.tellefen.model.user.UserPersonalHomeHeadBean;
import com.selnerex.config.tool.RefreshEvent;
import com.selnerex.config.tool.UserUtils;
import com.selnerex.config.tool.manager.MMKVUserManager;
import com.selnerex.panda.R;
import com.selnerex.panda.adapter.user.UserFollowFansFragmentPagerAdapter;
import com.selnerex.panda.fishballbase.BaseActivity;
import com.selnerex.panda.ui.user.fragment.UserFollowFansFragment;
import com.selnerex.panda.view.HomeContract;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 个人主页
 * 粉丝和关注列表
 *
 */

public class UserFollowAndFansActivity extends BaseActivity implements  HomeContract.FollowFansNumView {

    @BindView(R.id.textView_fansNum)
    public TextView textViewFansNum;

    @BindView(R.id.textView_followNum)
    public TextView textViewFollowNum;

    @BindView(R.id.viewPager_follow_fans_Home)
    public ViewPager viewPagerFollowFansHome;

    @BindView(R.id.editText_input_userName)
    public EditText editTextInputUserName;

    @BindView(R.id.imageView_input_username_del)
    public ImageView imageViewInputUsernameDel;

    private UserFollowFansFragmentPagerAdapter userFollowFansFragmentPagerAdapter;

    /**
     * Set through isChange. It decides whether leaving posts a refresh event and reloads the user
     * info.
     */
    private boolean mIsChange = false;

    /**
     * 0 is the follow page and 1 is the fans page, matching setFollowTitle and setFansTitle.
     */
    private int mCurPos;
    private String mUserId;
    private String mUserName;

    private boolean mIsSearchVisible;

    /**
     * Set by setTextChangeData and read when the page changes.
     */
    private boolean inputState;

    @Override
    public int getLayoutId() {
        return R.layout.user_follow_fans_activity;
    }

    @Override
    public void initView() {

        if (getIntent() != null) {
            // Defaults to the follow page when the extra is absent.
            mCurPos = getIntent().getIntExtra("pos", 0);
            mUserName = getIntent().getStringExtra("userName");
            mUserId = getIntent().getStringExtra("user_id");

            setTitleImg(R.drawable.main_black_back_icon, mUserName, -1);
        }

        // The search box is shown only on the user's own profile, where the ids match.
        if(!TextUtils.isEmpty(mUserId) && mUserId.equals(UserUtils.getUserId())){
            editTextInputUserName.setVisibility(View.VISIBLE);
        }else{
            editTextInputUserName.setVisibility(View.GONE);
        }

        editTextInputUserName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Typed text shows the clear icon and filters the list. Empty text hides the icon
                // and sends "" so the page shows everything again.
                if (!TextUtils.isEmpty(editTextInputUserName.getText().toString())) {
                    //有内容
                    imageViewInputUsernameDel.setVisibility(View.VISIBLE);

                    //判断输入内容改变
                    setTextChangeData();
                } else {
                    imageViewInputUsernameDel.setVisibility(View.GONE);

                    //无内容
                    setSearchData("");
                }

            }
        });

        userFollowFansFragmentPagerAdapter = new UserFollowFansFragmentPagerAdapter(getSupportFragmentManager(), mUserId);
        viewPagerFollowFansHome.setAdapter(userFollowFansFragmentPagerAdapter);
        // Keeps pages up to two away alive, so switching tabs does not drop the other page's
        // fragment.
        viewPagerFollowFansHome.setOffscreenPageLimit(2);
        viewPagerFollowFansHome.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The selected page's query is re-sent. While a composition is in progress, an
                // empty query is sent instead of half-typed text.
                mCurPos = position;

                if (mCurPos == 0) {
                    //关注
                    setFollowTitle();
                } else {
                    //粉丝
                    setFansTitle();
                }

                if(inputState){
                    setSearchData("");
                }else{
                    setSearchData(editTextInputUserName.getText().toString());
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Page 0 is already current, so setCurrentItem would not fire onPageSelected and the tabs
        // are styled directly. Any other position goes through onPageSelected, which styles the
        // fans tab.
        if (mCurPos == 0) {
            //关注
            setFollowTitle();
        } else {
            //粉丝
            viewPagerFollowFansHome.setCurrentItem(mCurPos);
        }

    }

    @Override
    public void initData() {

    }

    @Override
    public void onLeftClick(View view) {
        setBackData();
    }

    /**
     * Passes the query to the fragment at mCurPos, but only on the user's own profile and only
     * when that item is a UserFollowFansFragment.
     */
    private void setSearchData(String searchContent) {

        if(!TextUtils.isEmpty(mUserId) && mUserId.equals(UserUtils.getUserId())){
            if (userFollowFansFragmentPagerAdapter != null) {
                Fragment fragment = userFollowFansFragmentPagerAdapter.getItem(mCurPos);
                if (fragment instanceof UserFollowFansFragment) {
                    ((UserFollowFansFragment) fragment).setSearchData(searchContent);
                }
            }
        }

    }

    /**
     * Searches only after composition ends. For example, pinyin still being typed is underlined
     * and triggers no search until it is committed.
     */
    private void setTextChangeData() {

        if(!TextUtils.isEmpty(mUserId) && mUserId.equals(UserUtils.getUserId())){
            Editable editable = editTextInputUserName.getText();
            int len = editTextInputUserName.getText().toString().length();
            Object[] spans = editable.getSpans(0, len, Object.class);
            inputState = false;
            // an underlined span means the input method is still composing
            if (spans != null) {
                for (Object span : spans) {
                    if (span instanceof UnderlineSpan) {
                        inputState = true;
                        break;
                    }
                }
            }
            if(!inputState){
                setSearchData(editTextInputUserName.getText().toString());
            }
        }

    }

    @Override
    public void fansNum(int fansNum) {
        // The label is the fans text followed directly by the number, for example the fans text
        // then 12.
        textViewFansNum.setText(getString(R.string.fans) + fansNum);
    }

    @Override
    public void followNum(int followNum) {
        textViewFollowNum.setText(getString(R.string.follow) + followNum);
    }

    @Override
    public void isChange(boolean isChange) {
        mIsChange = isChange;
    }

    @Override
    public void onBackPressed() {
        setBackData();
    }

    /**
     * The screen closes first. If a follow changed, listeners are told to refresh and the user
     * info is requested again, with the reply handled under USER_INFO.
     */
    private void setBackData(){
        finish();

        if (mIsChange) {
            EventBus.getDefault().post(RefreshEvent.REFRESH_CHANGE_FOLLOW);
            UserHttpClient.getInstance().getUserInfo(this, listCompositeDisposable, this, false, "");
        }
    }

    /**
     * The box is toggled only on the user's own profile, and the flag is stored in either case.
     */
    @Override
    public void searchViewState(boolean isVisible) {
        mIsSearchVisible = isVisible;

        if(!TextUtils.isEmpty(mUserId) && mUserId.equals(UserUtils.getUserId())){
            //自己
            if (mIsSearchVisible) {
                editTextInputUserName.setVisibility(View.VISIBLE);
            } else {
                editTextInputUserName.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // super writes into a new throwaway Bundle, so outState receives none of the activity's
        // view or fragment state.
        super.onSaveInstanceState(new Bundle());
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState, @NonNull PersistableBundle outPersistentState) {
        // This overload also discards state, by calling the one-argument super with an empty
        // Bundle.
        super.onSaveInstanceState(new Bundle());
    }

    @OnClick({R.id.textView_fansNum, R.id.textView_followNum, R.id.imageView_input_username_del})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.textView_fansNum:
                //粉丝
                if (mCurPos != 1) {
                    setFansTitle();
                }
                break;
            case R.id.textView_followNum:
                //关注
                if (mCurPos != 0) {
                    setFollowTitle();
                }
                break;
            case R.id.imageView_input_username_del:
                //数据清空
                if (!TextUtils.isEmpty(editTextInputUserName.getText().toString())) {
                    // Clearing the text fires the watcher, which hides the icon and sends an empty
                    // search.
                    editTextInputUserName.setText("");
                }
                break;
        }
    }

    private void setFollowTitle() {
        //关注
        mCurPos = 0;
        viewPagerFollowFansHome.setCurrentItem(mCurPos);

        setTextView(textViewFollowNum, 18, true, 0xff333333, R.drawable.dynamic_title_top_icon);
        setTextView(textViewFansNum, 16, false, 0xff666666, 0);
    }

    private void setFansTitle() {
        //粉丝
        mCurPos = 1;
        viewPagerFollowFansHome.setCurrentItem(mCurPos);

        setTextView(textViewFansNum, 18, true, 0xff333333, R.drawable.dynamic_title_top_icon);
        setTextView(textViewFollowNum, 16, false, 0xff666666, 0);
    }

    private void setTextView(TextView textView, int textSize, boolean isBold, int textColor, int drawableRes) {
        // The size is converted from sp to pixels and set in pixels, so it follows the user's font
        // scale. A drawableRes of 0 removes the top icon.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, SizeUtils.INSTANCE.sp2px(this, textSize));
        textView.getPaint().setFakeBoldText(isBold);
        textView.setTextColor(textColor);
        textView.setCompoundDrawablesWithIntrinsicBounds(0, drawableRes, 0, 0);
    }

    @Override
    public void onSuccessful(Object data, int type, Map map) {
        // Only type USER_INFO is handled. The profile is saved and listeners are told to refresh the
        // user info.
        if (type == Environment.USER_INFO) {
            // A null result is ignored, so nothing is saved or posted.
            UserPersonalHomeHeadBean userPersonalHomeHeadBean = (UserPersonalHomeHeadBean) data;
            if (userPersonalHomeHeadBean != null) {
                MMKVUserManager.getInstance().saveUserInfo(userPersonalHomeHeadBean);

                EventBus.getDefault().post(RefreshEvent.REFRESH_USERINFO);
            }
        }
    }
}
