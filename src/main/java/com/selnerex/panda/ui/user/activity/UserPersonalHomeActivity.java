/*
 * Shows a user's profile screen with a collapsing header, follow and fan counts, a follow button
 * and up to three swipeable content tabs. initData takes a user id or a serialized header bean
 * from the intent and asks UserHttpClient for user info; replies come back through onSuccessful,
 * which fills the header and, on the first reply only, builds the pager and the scroll listeners.
 * The follow state travels as a string ("0", "1", "2") kept in followType and is shared by the
 * button, the login flow and onPause. EventBus keeps this page in step with login changes, profile
 * edits and follow changes made on other pages.
 */
package com.selnerex.panda.ui.user.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tellefen.common.network.Environment;
import com.tellefen.common.network.user.UserHttpClient;
import com.tellefen.common.utils.GlideLoadUtils;
import com.tellefen.common.utils.SizeUtils;
import com.tellefen.common.utils.ToastUtils;
import com.tellefen.common.utils.report.UMStatisticsReportUtils;
import com.tellefen.model.user.UserFollowEventBean;
import com.tellefen.model.user.UserLoginEventBean;
import com.tellefen.model.user.UserPersonalHomeHeadBean;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.selnerex.config.tool.DeployBean;
import com.selnerex.config.tool.RefreshEvent;
import com.selnerex.config.tool.UserUtils;
import com.selnerex.config.tool.manager.MMKVUserManager;
import com.selnerex.panda.R;
import com.selnerex.panda.adapter.user.UserPersonalHomeFragmentPagerAdapter;
import com.selnerex.panda.fishballbase.BaseActivity;
import com.selnerex.panda.ui.dynamic.activity.DynamicPhotoPreviewActivity;
import com.selnerex.panda.view.ActivityUtils;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;

import static android.util.TypedValue.COMPLEX_UNIT_PX;

@Route(path = "/app/userPersonalHome")
public class UserPersonalHomeActivity extends BaseActivity {

    /**
     * Bound to likeIv, which onViewClicked treats as a back button; the app bar listener fades it
     * in with the collapsed title bar.
     */
    @BindView(R.id.likeIv)
    public ImageView imageViewBack;
    @BindView(R.id.imageView_userHead)
    public ShapeableImageView imageViewUserHead;
    @BindView(com.tellefen.login.R.id.textView_userName)
    public TextView textViewUserName;
    @BindView(com.tellefen.login.R.id.imageView_userStatusAuthor)
    public ImageView imageViewUserStatusAuthor;
    @BindView(com.tellefen.login.R.id.imageView_userStatusDraw)
    public TextView imageViewUserStatusDraw;
    @BindView(R.id.textView_userDes)
    public TextView textViewUserDes;
    @BindView(R.id.textView_userFans)
    public TextView textViewUserFans;
    @BindView(R.id.textView_followBtn)
    public TextView textViewFollowBtn;
    @BindView(R.id.textView_dynamic)
    public TextView textViewDynamic;
    @BindView(R.id.textView_work)
    public TextView textViewWork;
    @BindView(R.id.textView_illustrtion)
    public TextView textViewIllustrtion;
    @BindView(R.id.viewPager_user_presonal_home_details)
    public ViewPager viewPagerUserPresonalHomeDetails;
    @BindView(R.id.appBarLayout_headerView)
    public AppBarLayout appBarLayoutHeaderView;
    @BindView(R.id.imageView_personalBg)
    public ImageView imageViewPersonalBg;
    @BindView(R.id.rl_head_area)
    public RelativeLayout rlHeadArea;
    @BindView(R.id.user_personal_home_title_view)
    public RelativeLayout userPersonalHomeTitleView;
    @BindView(R.id.textView_userFollow)
    public TextView textViewUserFollow;
    @BindView(R.id.imageView_userStatusLevel)
    public ImageView imageViewUserStatusLevel;
    @BindView(R.id.imageView_userEdit)
    public ImageView imageViewUserEdit;
    @BindView(R.id.textView_userTitle)
    public TextView textViewUserTitle;
    @BindView(R.id.view_bottomLine)
    public View viewBottomLine;
    @BindView(R.id.collapseing_toolbar_layout)
    public CollapsingToolbarLayout collapseingToolbarLayout;

    /**
     * Header data for the profile shown. It comes from the intent extra and is replaced by each
     * USER_INFO reply; most handlers do nothing while it is null.
     */
    private UserPersonalHomeHeadBean mHeadBean;
    /**
     * Index of the selected tab: 0 dynamic, 1 work, 2 illustration. The tab setters update it
     * before moving the pager so that onPageSelected sees no change and does not run them a second
     * time.
     */
    private int mCurPos;
    /**
     * Created once in setHeadData; being non-null also tells onResume that the page has finished
     * its first load.
     */
    private UserPersonalHomeFragmentPagerAdapter userPersonalHomeFragmentPagerAdapter;

    /**
     * Id from the intent; when present it wins over the bean's userId both for the info request
     * and for the follow event posted in onPause.
     */
    private String mUserId;
    /**
     * Last follow state as a string: "0" not followed, "1" followed, "2" mutual. It stays null
     * until the first status reply, and until then setFollowLogin does nothing.
     */
    private String followType;
    /**
     * Set by a REFRESH_LOGIN_FOLLOW_BTN event and cleared by each onResume, which re-checks
     * own-profile visibility and follow status when it is set.
     */
    private boolean isLoginChange;
    /**
     * Set once a follow or unfollow reply arrives and never cleared, so each later onPause posts
     * the current follow state again.
     */
    private boolean isChangeFollow;


    @Override
    public int getLayoutId() {
        return R.layout.user_personal_home_activity;
    }

    @Override
    public boolean showToolBar() {
        return false;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        if (getIntent() != null) {
            mHeadBean = (UserPersonalHomeHeadBean) getIntent().getSerializableExtra("mHeadBean");
            mUserId = getIntent().getStringExtra("mUserId");
        }
        // Shows zero counts at once so the fields are not blank while the request runs.
        setFollowFanNum(0, 0);
        // With a user id the page waits for the server. With only a bean it renders that bean at
        // once and then refreshes it from the server using the bean's userId.
        if (!TextUtils.isEmpty(mUserId)) {
            UserHttpClient.getInstance().getUserInfo(this, listCompositeDisposable, this, false, mUserId);
        } else if (mHeadBean != null) {
            setBeanData();
            UserHttpClient.getInstance().getUserInfo(this, listCompositeDisposable, this, false, mHeadBean.userId);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here, matched by the unregister in onDestroy, is what delivers the three
        // @Subscribe handlers below.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.textView_dynamic, R.id.imageView_personalBack, R.id.likeIv, R.id.imageView_userHead, R.id.textView_userFollow,
            R.id.textView_userFans, R.id.textView_work, R.id.textView_illustrtion, R.id.textView_followBtn,
            R.id.imageView_userEdit
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // likeIv and imageView_personalBack both close the page.
            case R.id.likeIv:
            case R.id.imageView_personalBack:
                finish();
                break;
            case R.id.imageView_userEdit:
                startActivity(UserPersonalInfoActivity.class);
                break;
            case R.id.imageView_userHead:
                // The preview opens only when an avatar URL exists; it gets a one-item list with
                // position 0 and type 2.
                if (mHeadBean != null && !TextUtils.isEmpty(mHeadBean.headimgurl)) {
                    Intent intent = new Intent(this, DynamicPhotoPreviewActivity.class);
                    ArrayList<String> listPhoto = new ArrayList<>();
                    listPhoto.add(mHeadBean.headimgurl);
                    intent.putExtra("fileNameData", listPhoto);
                    intent.putExtra("position", 0);
                    intent.putExtra("type", 2);
                    startActivity(intent);
                }
                break;
            case R.id.textView_dynamic:
                // Tapping the tab that is already selected does nothing.
                if (mCurPos != 0) setDynamicTitle();
                break;
            case R.id.textView_work:
                if (mCurPos != 1) setWorkTitle();
                break;
            case R.id.textView_illustrtion:
                if (mCurPos != 2) setIllustrtionTitle();
                break;

            case R.id.textView_followBtn:
                // Logged-out users go to login with request tag 1000004; the UserLoginEventBean
                // handler matches that tag and finishes the follow with fromType 2.
                if (UserUtils.isLogin()) setFollowLogin(1);
                else {
                    ActivityUtils.startLoginActivity(this, 1000004);
                }
                break;
            case R.id.textView_userFollow:
                if (mHeadBean != null) {
                    Intent intent_follow = new Intent(this, UserFollowAndFansActivity.class);
                    // pos 0 opens the follow list and pos 1 the fan list of the same activity.
                    intent_follow.putExtra("pos", 0);
                    intent_follow.putExtra("userName", mHeadBean.userName);
                    intent_follow.putExtra("user_id", mHeadBean.userId);
                    startActivity(intent_follow);
                }
                break;
            case R.id.textView_userFans:
                if (mHeadBean != null) {
                    Intent intent_fans = new Intent(this, UserFollowAndFansActivity.class);
                    intent_fans.putExtra("pos", 1);
                    intent_fans.putExtra("userName", mHeadBean.userName);
                    intent_fans.putExtra("user_id", mHeadBean.userId);
                    startActivity(intent_fans);
                }
                break;
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState, @NonNull PersistableBundle outPersistentState) {
        super.onSaveInstanceState(new Bundle());
    }

    @Override
    public void onSuccessful(Object resultBean, int returnCode, Map headSend) {
        // USER_INFO carries the header bean. MAIN_IS_FOLLOW_AUTHOR and MAIN_CHANGE_FOLLOW_AUTHOR carry
        // the follow state as a string.
        if (returnCode == Environment.USER_INFO) {
            mHeadBean = (UserPersonalHomeHeadBean) resultBean;
            if (mHeadBean != null) {
                setHeadData();
            }
        } else if (returnCode == Environment.MAIN_IS_FOLLOW_AUTHOR
                || returnCode == Environment.MAIN_CHANGE_FOLLOW_AUTHOR) {
            if (returnCode == Environment.MAIN_CHANGE_FOLLOW_AUTHOR) {
                // A MAIN_CHANGE_FOLLOW_AUTHOR reply means the follow state changed here, which
                // onPause then announces to other pages.
                isChangeFollow = true;
            }
            setFollowBtn((String) resultBean, returnCode);
        }
    }

    @Override
    public void onFail(String readMsg, int returnCodeFail, Map paramsSend) {
        super.onFail(readMsg, returnCodeFail, paramsSend);
        // Only failed MAIN_CHANGE_FOLLOW_AUTHOR requests show the server message.
        if (returnCodeFail == Environment.MAIN_CHANGE_FOLLOW_AUTHOR) {
            ToastUtils.showShort(readMsg);
        }
    }

    //数据渲染部分
    private void setBeanData() {
        // Viewing your own profile shows the edit icon and hides the follow button; any other
        // profile does the reverse.
        imageViewUserEdit.setVisibility(UserUtils.getUserId().equals(mHeadBean.userId) ? View.VISIBLE : View.GONE);
        textViewFollowBtn.setVisibility(UserUtils.getUserId().equals(mHeadBean.userId) ? View.GONE : View.VISIBLE);

        if (!UserUtils.getUserId().equals(mHeadBean.userId)) {
            // Only other users' profiles ask for follow status; the reply sets the button through
            // onSuccessful.
            UserHttpClient.getInstance().isFollowAuthor(this, listCompositeDisposable, this, false, mHeadBean.userId);
        } else {
            UMStatisticsReportUtils.Companion.getInstance().pageViewClickReport("my_home_ym", "", this);
            // Own description and background URL are cached so refreshEventBus(RefreshEvent) can
            // reload them after an edit without a request.
            MMKVUserManager.getInstance().saveUserDes(mHeadBean.personalDes);
            MMKVUserManager.getInstance().saveUserBackgroundUrl(mHeadBean.backgroundUrl);
        }

        GlideLoadUtils.getInstance().glideMyUserHomeLoad(this, mHeadBean.backgroundUrl, imageViewPersonalBg);
        GlideLoadUtils.getInstance().glideMyUserHeadLoad(this, mHeadBean.headimgurl, imageViewUserHead);
        textViewUserName.setText(mHeadBean.userName);
        textViewUserDes.setText(mHeadBean.personalDes);
        textViewUserDes.setVisibility(TextUtils.isEmpty(mHeadBean.personalDes) ? View.GONE : View.VISIBLE);
        setFollowFanNum(mHeadBean.followNum, mHeadBean.fansNum);
        // The level icon is hidden only when vipRank is exactly 0.
        imageViewUserStatusLevel.setVisibility(mHeadBean.vipRank == 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * Runs for every USER_INFO reply. Bean data and header height are refreshed each time, but
     * tabs, adapter and listeners are set up only while the adapter is still null.
     */
    private void setHeadData() {
        setBeanData();
        if (userPersonalHomeFragmentPagerAdapter == null) {
            if (!TextUtils.isEmpty(String.valueOf(mHeadBean.identity))) {
                // identity picks the tabs. 0 shows only dynamic; 1 adds a works tab; 2 shows a
                // second tab labelled illustration; 3 shows all three. The author and draw badges
                // follow the same values. Other values leave the views as the layout defines them.
                switch (mHeadBean.identity) {
                    case 0:
                        textViewDynamic.setText(getString(R.string.dynamic_text));
                        textViewWork.setVisibility(View.GONE);
                        textViewIllustrtion.setVisibility(View.GONE);
                        imageViewUserStatusAuthor.setVisibility(View.GONE);
                        imageViewUserStatusDraw.setVisibility(View.GONE);
                        break;
                    case 1:
                        textViewDynamic.setText(getString(R.string.dynamic_text));
                        textViewWork.setText(getString(R.string.works_text));
                        textViewIllustrtion.setVisibility(View.GONE);
                        imageViewUserStatusAuthor.setVisibility(View.VISIBLE);
                        imageViewUserStatusDraw.setVisibility(View.GONE);
                        break;
                    case 2:
                        textViewDynamic.setText(getString(R.string.dynamic_text));
                        textViewWork.setText(getString(R.string.Illustration_text));
                        textViewIllustrtion.setVisibility(View.GONE);
                        imageViewUserStatusAuthor.setVisibility(View.GONE);
                        imageViewUserStatusDraw.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        textViewDynamic.setText(getString(R.string.dynamic_text));
                        textViewWork.setText(getString(R.string.works_text));
                        textViewIllustrtion.setText(getString(R.string.Illustration_text));
                        imageViewUserStatusAuthor.setVisibility(View.VISIBLE);
                        imageViewUserStatusDraw.setVisibility(View.VISIBLE);
                        break;
                    default:
                        break;
                }
            } else {
                imageViewUserStatusAuthor.setVisibility(View.GONE);
                imageViewUserStatusDraw.setVisibility(View.GONE);
            }
            // The adapter gets the same identity, so the pages it builds are expected to line up
            // with the tabs chosen above.
            userPersonalHomeFragmentPagerAdapter = new UserPersonalHomeFragmentPagerAdapter(getSupportFragmentManager(), mHeadBean.userId, mHeadBean.identity);
            viewPagerUserPresonalHomeDetails.setAdapter(userPersonalHomeFragmentPagerAdapter);
            // A limit of 3 keeps the neighbouring pages alive, so switching among the three tabs
            // does not rebuild them.
            viewPagerUserPresonalHomeDetails.setOffscreenPageLimit(3);
            viewPagerUserPresonalHomeDetails.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(final int position) {
                    // Swiping updates the tab styling. A tab tap has already set mCurPos, so the
                    // check stops the title setter from running twice.
                    if (mCurPos != position) {
                        mCurPos = position;
                        if (mCurPos == 0) {
                            setDynamicTitle();
                        } else if (mCurPos == 1) {
                            setWorkTitle();
                        } else if (mCurPos == 2) {
                            setIllustrtionTitle();
                        }
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            appBarLayoutHeaderView.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {
                // The title bar stays invisible until the header has collapsed to within 130 px of
                // its full scroll range, then fades in linearly. With a range of 500: offsets up
                // to 369 give alpha 0, 400 gives 0.8, and 500 gives 1.
                if (-verticalOffset < appBarLayoutHeaderView.getTotalScrollRange() - 130) {//添加偏移量，保证滑动到完全不透明效果
                    userPersonalHomeTitleView.setAlpha(0);
                    imageViewBack.setAlpha(0f);
                    textViewUserTitle.setAlpha(0);
                    viewBottomLine.setAlpha(0);
                } else if (-verticalOffset <= appBarLayoutHeaderView.getTotalScrollRange()) {
                    float alpha = (-verticalOffset) / (float) appBarLayoutHeaderView.getTotalScrollRange();
                    userPersonalHomeTitleView.setAlpha(alpha);
                    imageViewBack.setAlpha(alpha);
                    textViewUserTitle.setAlpha(alpha);
                    viewBottomLine.setAlpha(alpha);
                } else {
                    userPersonalHomeTitleView.setAlpha(1);
                    imageViewBack.setAlpha(1f);
                    textViewUserTitle.setAlpha(1);
                    viewBottomLine.setAlpha(1);
                }
            });
            setDynamicTitle();
        }

        // For overseas builds the follow and fan counts are hidden and the header area uses the
        // shorter px_244 height; otherwise both counts show and it uses px_317.
        if (DeployBean.INSTANCE.getOverSea()) {
            textViewUserFollow.setVisibility(View.GONE);
            textViewUserFans.setVisibility(View.GONE);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rlHeadArea.getLayoutParams();
            layoutParams.height = (int) getResources().getDimension(R.dimen.px_244);
            rlHeadArea.setLayoutParams(layoutParams);
        } else {
            textViewUserFollow.setVisibility(View.VISIBLE);
            textViewUserFans.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rlHeadArea.getLayoutParams();
            layoutParams.height = (int) getResources().getDimension(R.dimen.px_317);
            rlHeadArea.setLayoutParams(layoutParams);
        }
    }

    //动态
    private void setDynamicTitle() {
        // mCurPos is set before setCurrentItem so the page listener treats the change as done.
        mCurPos = 0;
        viewPagerUserPresonalHomeDetails.setCurrentItem(0);
        // The selected tab gets 18 sp bold dark text with the indicator drawn above it; the other
        // two get 16 sp regular grey text with no drawable.
        setTextView(textViewDynamic, 18, true, 0xff333333, R.drawable.dynamic_title_top_icon);
        setTextView(textViewWork, 16, false, 0xff666666, 0);
        setTextView(textViewIllustrtion, 16, false, 0xff666666, 0);
    }

    //作品
    private void setWorkTitle() {
        mCurPos = 1;
        viewPagerUserPresonalHomeDetails.setCurrentItem(1);
        setTextView(textViewWork, 18, true, 0xff333333, R.drawable.dynamic_title_top_icon);
        setTextView(textViewDynamic, 16, false, 0xff666666, 0);
        setTextView(textViewIllustrtion, 16, false, 0xff666666, 0);
    }

    //插画
    private void setIllustrtionTitle() {
        mCurPos = 2;
        viewPagerUserPresonalHomeDetails.setCurrentItem(2);
        setTextView(textViewIllustrtion, 18, true, 0xff333333, R.drawable.dynamic_title_top_icon);
        setTextView(textViewWork, 16, false, 0xff666666, 0);
        setTextView(textViewDynamic, 16, false, 0xff666666, 0);
    }

    /**
     * colorResId is passed straight to setTextColor(int), so callers give an ARGB value such as
     * 0xff333333, not a resource id. A drawableImg of 0 removes the top drawable.
     */
    private void setTextView(TextView textView, int size, boolean bold, int colorResId, int drawableImg) {
        // The sp size is turned into pixels and applied with COMPLEX_UNIT_PX, so the screen's text
        // scaling is applied only once.
        textView.setTextSize(COMPLEX_UNIT_PX, SizeUtils.INSTANCE.sp2px(this, size));
        textView.getPaint().setFakeBoldText(bold);
        textView.setTextColor(colorResId);
        textView.setCompoundDrawablesWithIntrinsicBounds(0, drawableImg, 0, 0);
    }


    /**
     * The state is stored before the switch so setFollowLogin can read it. For "0" the fan count
     * drops by one and for "1" or "2" it rises by one, but changeFansNum applies this only to a
     * follow-change reply. A string outside these three leaves the button unchanged.
     */
    private void setFollowBtn(String bean, int type) {
        followType = bean;
        switch (bean) {
            case "0":
                changeFansNum(type, mHeadBean.fansNum - 1);
                textViewFollowBtn.setBackgroundResource(R.drawable.user_add_follow_btn);
                textViewFollowBtn.setText("+ " + getString(R.string.follow));
                textViewFollowBtn.setTextColor(0xff3385fd);
                break;

            case "1":
                changeFansNum(type, mHeadBean.fansNum + 1);
                textViewFollowBtn.setBackgroundResource(R.drawable.user_have_follow_btn);
                textViewFollowBtn.setText(getString(R.string.attention_paid_text));
                textViewFollowBtn.setTextColor(0xff999999);
                break;

            case "2":
                changeFansNum(type, mHeadBean.fansNum + 1);
                textViewFollowBtn.setBackgroundResource(R.drawable.user_each_follow_btn);
                textViewFollowBtn.setText(getString(R.string.mutual_attention_text));
                textViewFollowBtn.setTextColor(0xff999999);
                break;
        }
    }

    /**
     * Each label is a prefix and then the number, with a bold span from offset 3 that is as long
     * as the number. For example, 25 fans gives a bold span from 3 to 5.
     */
    private void setFollowFanNum(int followNum, int fanNum) {
        String sFollowNum = String.valueOf(followNum);
        // The follow label adds a full-width colon after the follow string; the fans label uses
        // fans_title alone as its prefix.
        String sFollow = getString(R.string.follow) + "：" + sFollowNum;
        SpannableString strFollow = new SpannableString(sFollow);
        strFollow.setSpan(new StyleSpan(Typeface.BOLD), 3, sFollowNum.length() + 3, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        textViewUserFollow.setText(strFollow);

        String sFansNum = String.valueOf(fanNum);
        String sFans = getString(R.string.fans_title) + sFansNum;
        SpannableString strFans = new SpannableString(sFans);
        strFans.setSpan(new StyleSpan(Typeface.BOLD), 3, sFansNum.length() + 3, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        textViewUserFans.setText(strFans);
    }

    private void changeFansNum(int type, int num) {//关注状态改变时更新粉丝数
        // Only a follow or unfollow reply (MAIN_CHANGE_FOLLOW_AUTHOR) moves the fan count. Status
        // queries and synced events pass MAIN_IS_FOLLOW_AUTHOR, so repeated status checks never add
        // or remove a fan. The own profile is never adjusted, and the count is clamped at 0.
        if (mHeadBean != null && type == Environment.MAIN_CHANGE_FOLLOW_AUTHOR
                && !UserUtils.getUserId().equals(mHeadBean.userId)) {
            num = Math.max(num, 0);
            mHeadBean.fansNum = num;
            setFollowFanNum(mHeadBean.followNum, num);
        }
    }

    /**
     * fromType 1 comes from the button and 2 from the post-login event. Not following ("0") always
     * sends a follow. Otherwise an unfollow is sent only for fromType 1, so logging in never
     * unfollows by itself.
     */
    private void setFollowLogin(int fromType) {//fromType是判断是登陆后进入还是登陆按钮进入
        String sourceType = followType;
        // Nothing is sent until a status reply has set followType and the header bean is loaded.
        if (sourceType == null || mHeadBean == null) return;
        if (sourceType.equals("0")) {
            UserHttpClient.getInstance().addFollowAuthor(this, listCompositeDisposable, this,
                    false, mHeadBean.userId, -1);
        } else if (fromType != 2) {
            UserHttpClient.getInstance().cancleFollowAuthor(this, listCompositeDisposable, this,
                    false, mHeadBean.userId, -1);
        }
    }

    //更新个人信息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEventBus(RefreshEvent event) {
        // Only the viewer's own profile reloads from the cached values. The follow and fan counts
        // are read from MMKV strings and parsed as integers.
        if (event == RefreshEvent.REFRESH_USERINFO) {
            if (mHeadBean != null && UserUtils.getUserId().equals(mHeadBean.userId)) {
                GlideLoadUtils.getInstance().glideMyUserHomeLoad(this, MMKVUserManager.getInstance().getUserBackgroundUrl(), imageViewPersonalBg);
                textViewUserDes.setText(MMKVUserManager.getInstance().getUserDes());
                textViewUserDes.setVisibility(TextUtils.isEmpty(MMKVUserManager.getInstance().getUserDes()) ? View.GONE : View.VISIBLE);
                setFollowFanNum(Integer.parseInt(MMKVUserManager.getInstance().getUserFollowNum()),
                        Integer.parseInt(MMKVUserManager.getInstance().getUserFansNum()));
            }
        }
        // The actual update waits for onResume, where the page is visible again.
        if (event == RefreshEvent.REFRESH_LOGIN_FOLLOW_BTN) isLoginChange = true;
    }

    //刷新登陆信息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEventBus(UserLoginEventBean bean) {
        // Only logins started by this page's follow button (tag 1000004) carry on with the follow.
        if (bean.loginTag == 1000004) {
            setFollowLogin(2);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A login change while the page is hidden may change whether this is the viewer's own
        // profile, so visibility and follow status are worked out again. Before the first load the
        // flag is cleared and nothing else happens.
        if (isLoginChange && userPersonalHomeFragmentPagerAdapter != null) {//判断从影响到登陆状态和退出登录
            if (mHeadBean != null) {
                imageViewUserEdit.setVisibility(UserUtils.getUserId().equals(mHeadBean.userId) ? View.VISIBLE : View.GONE);
                textViewFollowBtn.setVisibility(UserUtils.getUserId().equals(mHeadBean.userId) ? View.GONE : View.VISIBLE);
                if (!UserUtils.getUserId().equals(mHeadBean.userId)) {
                    UserHttpClient.getInstance().isFollowAuthor(this, listCompositeDisposable, this, false, mHeadBean.userId);
                }
            }
        }
        isLoginChange = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Other pages are told of the change when this one leaves the foreground, not on each tap;
        // a page that never changed follow state posts nothing.
        if (mHeadBean != null && isChangeFollow) {//关注状态改变后通知其他页面
            // The event carries mUserId when the intent supplied one, otherwise the bean's userId,
            // along with the latest followType.
            EventBus.getDefault().post(new UserFollowEventBean(TextUtils.isEmpty(mUserId) ? mHeadBean.userId : mUserId, followType));
            EventBus.getDefault().post(RefreshEvent.REFRESH_CHANGE_FOLLOW);
        }
    }

    //其他页面改变此作者关注状态后，同步关注按钮
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEventBus(UserFollowEventBean bean) {
        // Only events for the author shown here are applied, and a null event is ignored.
        if (mHeadBean != null && bean != null && bean.user_id.equals(mHeadBean.userId)) {
            // Passing MAIN_IS_FOLLOW_AUTHOR updates the button without touching the fan count or
            // isChangeFollow. This keeps the event this activity posts from onPause from changing
            // its own numbers when it comes back.
            setFollowBtn(bean.followType, Environment.MAIN_IS_FOLLOW_AUTHOR);
        }
    }


}
