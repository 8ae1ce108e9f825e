/*
 * Shows one dynamic post: it reads the post id from the launching intent, loads the post's details
 * over HTTP, fills a header (author, text, pictures, linked book, likes, badges) and then builds a
 * two-page pager of comment and reward lists with a tab indicator. Every network call reports back
 * through onSuccessful or onFail, which dispatch on the action type. Follow, like, comment,
 * reward, share and delete each send a request and update the header bean and views when the
 * answer arrives. Changes go out on EventBus as the shared mDetailsHeadBean, whose refreshType
 * says which count changed; registration runs from onCreate to onDestroy, and the time on the page
 * is timed from onResume to onStop.
 */
package com.selnerex.panda.ui.dynamic.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qqtheme.framework.util.ScreenUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.bytedance.applog.tracker.Tracker;
import com.tellefen.common.comment.BookCommentBottomDialog;
import com.tellefen.common.flash.FlashUtilsFileKt;
import com.tellefen.common.network.Environment;
import com.tellefen.common.network.dynamic.DynamicHttpClient;
import com.tellefen.common.network.libraries.BookNestHttpClient;
import com.tellefen.common.network.user.UserHttpClient;
import com.tellefen.common.utils.GlideLoadUtils;
import com.tellefen.common.utils.JsonUtils;
import com.tellefen.common.utils.SizeUtils;
import com.tellefen.common.utils.ToastUtils;
import com.tellefen.common.utils.report.ApplogReportUtils;
import com.tellefen.common.utils.report.UMStatisticsReportUtils;
import com.tellefen.common.view.CustomEmptyView;
import com.tellefen.common.view.PeriscopeLayout;
import com.tellefen.model.dynamic.DynamicCommentBean;
import com.tellefen.model.dynamic.DynamicRecommendBean;
import com.tellefen.model.home.MainListDataBean;
import com.tellefen.model.home.MainRewardDialogBean;
import com.tellefen.model.libraries.bookdetails.ShareBean;
import com.tellefen.model.user.UserAccountInfoOldBean;
import com.tellefen.model.user.UserFollowEventBean;
import com.tellefen.model.user.UserLoginEventBean;
import com.google.android.material.imageview.ShapeableImageView;
import com.selnerex.config.fragment.BaseDialogFragment;
import com.selnerex.config.tool.RefreshEvent;
import com.selnerex.config.tool.UserUtils;
import com.selnerex.config.tool.manager.MMKVUserManager;
import com.selnerex.panda.R;
import com.selnerex.panda.adapter.dynamic.DynamicDetailsFragmentPagerAdapter;
import com.selnerex.panda.fishballbase.BaseActivity;
import com.selnerex.panda.ui.artist.dialog.ArtistEditBottomDialog;
import com.selnerex.panda.ui.dynamic.dialog.PublishCommentBottomDialog;
import com.selnerex.panda.ui.dynamic.dialog.RewardBottomDialog;
import com.selnerex.panda.ui.dynamic.fragment.DynamicDetailsCommentFragment;
import com.selnerex.panda.ui.dynamic.fragment.DynamicDetailsRewardFragment;
import com.selnerex.panda.ui.main.dialog.BaseTwoBtnDialog;
import com.selnerex.panda.ui.main.dialog.ShareBottomDialog;
import com.selnerex.panda.ui.readercore.ReaderBookActivity;
import com.selnerex.panda.ui.user.activity.UserPersonalHomeActivity;
import com.selnerex.panda.view.ActivityUtils;
import com.selnerex.panda.view.HomeContract;
import com.selnerex.widget.magicindicator.MagicIndicator;
import com.selnerex.widget.magicindicator.helper.CommonNavigatorAdapter;
import com.selnerex.widget.magicindicator.view.CommonNavigator;
import com.selnerex.widget.magicindicator.view.ImgPagerIndicator;
import com.selnerex.widget.magicindicator.view.TxtPagerTitleView;
import com.selnerex.widget.refresh.MySmartRefreshLayout;

import d.m.f.e.indicator.IndicatorPageListener;
import d.m.f.e.indicator.IndicatorSelectionListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 动态详情页
 */

@Route(path = "/app/DynamicDetails")
public class DynamicDetailsActivity extends BaseActivity implements BookCommentBottomDialog.PublishCommentView, HomeContract.DetailsShareView, HomeContract.RewardView, HomeContract.DetailsEditView, HomeContract.CommentRewardNumView, CustomEmptyView.OnRetryListener {

    private String mDynamicId;//动态入参
    private DynamicDetailsFragmentPagerAdapter dynamicDetailsFragmentPagerAdapter;

    /**
     * Last follow state applied by setFollowBtn ("0", "1" or "2"). It stays null until the follow
     * status answers, and setFollowLogin does nothing while it is null.
     */
    private String followType;

    @BindView(R.id.magicIndicator_comment_follow)
    public MagicIndicator magicIndicator_comment_follow;

    @BindView(R.id.viewPager_dynamic_details)
    public ViewPager viewPagerDynamicDetails;

    @BindView(R.id.smartRefreshLayout_baseList)
    public MySmartRefreshLayout smartRefreshLayoutBaseList;

    @BindView(R.id.imageView_dynamic_reward)
    public ImageView imageViewDynamicReward;

    @BindView(R.id.imageView_dynamic_share)
    public ImageView imageViewDynamicShare;

    @BindView(R.id.imageView_dynamic_like)
    public TextView imageViewDynamicLike;

    /**
     * Initial tab titles for the indicator, comment first and reward second, each ending in a
     * placeholder count of 0.
     */
    private ArrayList<String> mCommendTabList;

    /**
     * Header bean from the latest details response. It is null until that response arrives, so
     * click handlers and callbacks check it before use. The same object is posted on EventBus
     * after like, comment and reward updates.
     */
    private DynamicRecommendBean mDetailsHeadBean;

    @BindView(R.id.periscopeLayout_like1)
    public PeriscopeLayout periscopeLayoutLike1;

    @BindView(R.id.periscopeLayout_like2)
    public PeriscopeLayout periscopeLayoutLike2;

    @BindView(R.id.relativeLayout_bookView)
    public RelativeLayout relativeLayoutBookView;

    private CommonNavigator mCommonNavigator;
    /**
     * Index of the pager page now shown, kept in step by the page listener and by tab clicks.
     * Pull-to-refresh uses it to pick which fragment reloads.
     */
    private int mCurPos;

    /*****header********/
    @BindView(R.id.circleImageView_userHead)
    public ImageView circleImageViewUserHead;
    @BindView(R.id.textView_userName)
    public TextView textViewUserName;
    @BindView(R.id.textView_sendDate)
    public TextView textViewSendDate;
    @BindView(R.id.textView_followBtn)
    public TextView textViewFollowBtn;
    @BindView(R.id.imageView_userStatusLevel)
    public ImageView imageViewUserStatusLevel;
    @BindView(R.id.imageView_userStatusAuthor)
    public ImageView imageViewUserStatusAuthor;
    @BindView(R.id.imageView_userStatusDraw)
    public TextView imageViewUserStatusDraw;

    @BindView(R.id.textView_sendContent)
    public TextView textViewSendContent;
    @BindView(R.id.linearLayout_illustrationPic)
    public LinearLayout linearLayoutIllustrationPic;

    @BindView(R.id.textView_likeNum)
    public TextView textViewLikeNum;

    @BindView(R.id.imageView_tagPic)
    public ShapeableImageView imageViewTagPic;
    @BindView(R.id.textView_tagTitle)
    public TextView textViewTagTitle;
    @BindView(R.id.textView_tagDes)
    public TextView textViewTagDes;

    @BindView(R.id.imageView_moreIcon)
    public ImageView imageViewMoreIcon;

    @BindView(R.id.relativeLayout_dynamicDetails)
    public RelativeLayout relativeLayoutDynamicDetails;

    @BindView(R.id.customEmptyView)
    public CustomEmptyView customEmptyView;

    private PublishCommentBottomDialog mPublishCommentBottomDialog;
    private List<MainRewardDialogBean> mRewardList;//打赏数据
    private ArtistEditBottomDialog mArtistEditBottomDialog;
    private BaseTwoBtnDialog baseTwoBtnDialog;
    private String mCommentId;//定位评论的id
    /**
     * Set when a reward with a nonzero cost succeeds. After that, account-info answers only store
     * the balance and do not reopen the reward dialog.
     */
    private boolean isRewardSuccess;
    /**
     * Set when a follow change answers, so that onPause broadcasts the new state. It is never
     * cleared, so each later pause broadcasts again.
     */
    private boolean isChangeFollow;
    /**
     * Set by the REFRESH_LOGIN_FOLLOW_BTN event. onResume reloads the details when it is set and
     * then clears it.
     */
    private boolean isLoginChange;
    /**
     * Share payload from the first share response. Once it is held, share taps open the dialog
     * directly without asking the server again.
     */
    private ShareBean mShareBean;
    private ShareBottomDialog dynamicDetailsShareBottomDialog;
    /**
     * Picture URLs of the post in display order. The list is refilled on each header load and
     * handed whole to the photo preview.
     */
    private ArrayList<String> mFileNamelist;

    @Override
    public int getLayoutId() {
        return R.layout.dynamic_details_activity;
    }

    @Override
    public boolean immersiveToolBar() {
        return false;
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            // Both extras may be absent. commentId is only passed on to the pager adapter.
            mDynamicId = getIntent().getStringExtra("dynamicId");
            mCommentId = getIntent().getStringExtra("commentId");
        }
        // Without an id nothing is requested, and the deleted-by-author message replaces the
        // content area.
        if (!TextUtils.isEmpty(mDynamicId)) {
            DynamicHttpClient.getInstance().getDynamicDetails(this, listCompositeDisposable, this,
                    false, mDynamicId);
        } else {
            customEmptyView.setFailView(getString(R.string.dynamic_deleted_by_author_text));
            relativeLayoutDynamicDetails.setVisibility(View.GONE);
        }
        // The retry listener is set on both paths, so onRetry can repeat the request.
        customEmptyView.setRetryListener(this);
    }

    /**
     * Kind passed to ShareBottomDialog: 1 by default, and 3 once setHeadData sees that the viewer
     * wrote the post. The dialog keeps the value it was built with, because it is created only
     * once.
     */
    private int shareType = 1;

    @Override
    public void initView() {
        // Starts the page-view report. The matching end report, carrying the seconds spent, is
        // sent from notifyServeBrowseComplete.
        ApplogReportUtils.Companion.getInstance().pageViewCenterReport(ApplogReportUtils.Companion.getDONGTAIDETAILS_YM(), "", null, null);

        /*****浅色状态栏********/
        getWindow().getDecorView().
                setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // setStatusBarColor exists only from API 21, hence the check. The light-status-bar flag
        // above asks for dark icons on the light color_F9F9F9 bar.
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.color_F9F9F9));
        }

        // The bottom share icon stays hidden, so sharing starts from the title bar's right icon,
        // which onRightClick handles.
        imageViewDynamicShare.setVisibility(View.GONE);
        setTitleImg(R.drawable.main_black_back_icon, getString(R.string.dynamic_details_text),
                R.drawable.listen_ai_share);

        linearLayoutIllustrationPic.setOrientation(LinearLayout.VERTICAL);
        // Load-more is off; only pull-to-refresh is handled here.
        smartRefreshLayoutBaseList.setEnableLoadMore(false);

        // Pull-to-refresh reloads only the fragment on the current page, found through mCurPos;
        // the header itself is not requested again.
        smartRefreshLayoutBaseList.setOnRefreshListener(refreshLayout -> {
            if (dynamicDetailsFragmentPagerAdapter != null) {
                Fragment item = dynamicDetailsFragmentPagerAdapter.getItem(mCurPos);
                if (item instanceof DynamicDetailsCommentFragment) {
                    ((DynamicDetailsCommentFragment) item).setNewData();
                    smartRefreshLayoutBaseList.finishRefresh();
                } else if (item instanceof DynamicDetailsRewardFragment) {
                    ((DynamicDetailsRewardFragment) item).setNewData();
                    smartRefreshLayoutBaseList.finishRefresh();
                }
            }
        });

    }

    /**
     * Single success callback for every request this activity starts. actiontype says which
     * request answered, and mMap carries extra values such as the counts read below.
     */
    @Override
    public void onSuccessful(Object obj, int actiontype, Map mMap) {
        // Responses whose JSON form is empty are dropped, so no case below runs for them.
        if (!TextUtils.isEmpty(JsonUtils.INSTANCE.bean2Json(obj))) {
            switch (actiontype) {
                // Reward options arrived. getRewardData stores them in the dialog and then asks
                // for the account balance.
                case Environment.MAIN_REWARD:
                    getRewardData(obj);
                    break;
                // The balance answer is the last step of opening the reward dialog. On a first
                // reward tap the dialog is shown here, once options and balance are both known,
                // unless this refresh follows a paid reward.
                case Environment.MAIN_USER_ACCOUNT_INFO:
                    MMKVUserManager.getInstance().saveUserAccountInfo((UserAccountInfoOldBean) obj);
                    if (!isRewardSuccess) {
                        mRewardBottomDialog.show();
                    }

                    break;
                case Environment.MAIN_REWARD_GIFT:
                    setRewardSuccessData(mMap);
                    break;
                // The initial follow-status query and a follow change both answer with a
                // follow-state string. Only a change marks isChangeFollow, so that onPause
                // broadcasts it.
                case Environment.MAIN_IS_FOLLOW_AUTHOR:
                case Environment.MAIN_CHANGE_FOLLOW_AUTHOR:
                    if (actiontype == Environment.MAIN_CHANGE_FOLLOW_AUTHOR) {
                        isChangeFollow = true;
                    }
                    setFollowBtn((String) obj);

                    break;
                // Details loaded: the content area is shown, the empty view is hidden, and the
                // header and pager are rebuilt.
                case Environment.DYNAMIC_DETAILS:
                    this.mDetailsHeadBean = (DynamicRecommendBean) obj;
                    if (mDetailsHeadBean != null) {
                        relativeLayoutDynamicDetails.setVisibility(View.VISIBLE);
                        customEmptyView.hide();

                        // userId is copied from catUser because the own-post checks, the follow
                        // calls and the pager adapter all read mDetailsHeadBean.userId.
                        if (mDetailsHeadBean.catUser != null) {
                            mDetailsHeadBean.userId = mDetailsHeadBean.catUser.userId;
                        }
                        setHeadData();
                    } else {
                        relativeLayoutDynamicDetails.setVisibility(View.GONE);
                        customEmptyView.setFailView(getString(R.string.can_not_find_dynamic_content_text));
                    }
                    break;
                // Delete confirmed: post lists elsewhere are told to refresh, and this page
                // closes.
                case Environment.DYNAMIC_DETAILS_DEL:
                    //删除 刷新动态列表
                    ToastUtils.showShort(getString(R.string.successfully_deleted_text));
                    EventBus.getDefault().post(RefreshEvent.REFRESH_DYNAMIC_LIST);
                    finish();
                    break;
                case Environment.DYNAMIC_ADD_COMMENT:
                    setCommentSuccess(mMap, (DynamicCommentBean) obj);
                    break;
                case Environment.DYNAMIC_LIKE:
                    if (mMap != null && mDetailsHeadBean != null) {
                        // The map's likeNum plus one becomes the new count. For example, likeNum
                        // 12 becomes 13, shown as 13 plus the like text in the header and as 13 on
                        // the bottom icon, which turns selected. refreshType 0 tells EventBus
                        // receivers that the like count changed.
                        int likeNum = (int) mMap.get("likeNum");
                        mDetailsHeadBean.isLike = 1;
                        mDetailsHeadBean.likeNum = likeNum + 1;
                        mDetailsHeadBean.refreshType = 0;
                        textViewLikeNum.setText(mDetailsHeadBean.likeNum + getString(R.string.people_like_it_text));
                        imageViewDynamicLike.setText("" + mDetailsHeadBean.likeNum);
                        imageViewDynamicLike.setSelected(mDetailsHeadBean.isLike == 1);
                        EventBus.getDefault().post(mDetailsHeadBean);//设置点赞数字
                    }
                    break;
                // The dialog is created only on the first share response, with the shareType of
                // that moment, and is reused afterwards.
                case Environment.LIBRARIES_CONTENT_SHARE:
                    mShareBean = JsonUtils.INSTANCE.getBeanForJson(obj, ShareBean.class);
                    if (dynamicDetailsShareBottomDialog == null) {
                        dynamicDetailsShareBottomDialog = new ShareBottomDialog(this, this, mShareBean, shareType);
                    }
                    dynamicDetailsShareBottomDialog.show();
                    break;
            }
        }
    }

    /**
     * Handles a successful comment. It bumps the header's comment count, tells EventBus receivers
     * with refreshType 1 (the map's commentNum plus one, so 4 becomes 5), and hands the new
     * comment to the comment fragment.
     */
    private void setCommentSuccess(Map mMap, DynamicCommentBean comment) {

        ToastUtils.showShort(getString(R.string.comment_success_text));
        if (mMap != null) {
            if (mDetailsHeadBean != null) {
                int commentNum = (int) mMap.get("commentNum");
                mDetailsHeadBean.commentNum = commentNum + 1;
                mDetailsHeadBean.refreshType = 1;
                EventBus.getDefault().post(mDetailsHeadBean);//刷新头部评论数字
            }
        }

        // Page 0 of the pager is the comment list. The instanceof check skips the call if page 0
        // holds another kind of fragment.
        if (dynamicDetailsFragmentPagerAdapter != null) {
            Fragment item = dynamicDetailsFragmentPagerAdapter.getItem(0);
            if (item instanceof DynamicDetailsCommentFragment) {
                ((DynamicDetailsCommentFragment) item).setNewData(comment);
            }
        }

    }

    /**
     * 设置关注按钮
     *
     * @param followType
     */
    private void setFollowBtn(String followType) {
        // Stored before the switch, so setFollowLogin and onPause see the latest state even when
        // the switch ignores the value.
        this.followType = followType;
        // A switch on a null string throws, so followType must not be null. Values other than "0", "1"
        // and "2" leave the button as it was.
        switch (followType) {
            case "0"://未关注
                textViewFollowBtn.setBackgroundResource(R.drawable.user_add_follow_btn);
                textViewFollowBtn.setText("+ " + getString(R.string.follow));
                textViewFollowBtn.setTextColor(0xff3385FD);
                break;
            case "1"://已关注
                textViewFollowBtn.setBackgroundResource(R.drawable.user_have_follow_btn);
                textViewFollowBtn.setText(getString(R.string.attention_paid_text));
                textViewFollowBtn.setTextColor(0xff999999);
                break;
            case "2"://互相关注
                textViewFollowBtn.setBackgroundResource(R.drawable.user_each_follow_btn);
                textViewFollowBtn.setText(getString(R.string.mutual_attention_text));
                textViewFollowBtn.setTextColor(0xff999999);
                break;
        }

    }

    /**
     * 登录后，设置关注
     *
     * @param loginType 1:从页面 2:登录回调
     */
    private void setFollowLogin(int loginType) {
        // Nothing happens until the follow status is known. State "0" sends a follow. Any other
        // state sends an unfollow, but only for a tap on the page (loginType 1). After the login
        // callback (2) an existing follow is left as it is, so logging in from the button never
        // unfollows.
        if (followType != null) {
            if (followType.equals("0")) {//未关注
                if (mDetailsHeadBean != null) {
                    UserHttpClient.getInstance().addFollowAuthor(this, listCompositeDisposable,
                            this, false, mDetailsHeadBean.userId, -1);
                }
            } else {
                if (loginType != 2) {
                    if (mDetailsHeadBean != null) {
                        UserHttpClient.getInstance().cancleFollowAuthor(this, listCompositeDisposable,
                                this, false, mDetailsHeadBean.userId, -1);
                    }
                }
            }
        }
    }

    /**
     * 设置头部view
     */
    private void setHeadData() {
        // When the viewer is the author, the follow button is hidden, no follow status is
        // requested and the reward icon is invisible. For other viewers the reward icon is also
        // invisible when the author's identity is 0.
        textViewFollowBtn.setVisibility(UserUtils.getUserId().equals(mDetailsHeadBean.userId) ? View.GONE : View.VISIBLE);
        imageViewDynamicReward.setVisibility(UserUtils.getUserId().equals(mDetailsHeadBean.userId) ? View.INVISIBLE :
                (mDetailsHeadBean.catUser != null && mDetailsHeadBean.catUser.identity == 0 ? View.INVISIBLE : View.VISIBLE));
        if (!UserUtils.getUserId().equals(mDetailsHeadBean.userId))
            UserHttpClient.getInstance().isFollowAuthor(this, listCompositeDisposable,
                    this, false, mDetailsHeadBean.userId);

        // Own posts share with kind 3. The new kind reaches the share dialog only if the dialog
        // has not been built yet.
        if (UserUtils.getUserId().equals(mDetailsHeadBean.userId)) {
            shareType = 3;
        }

        // A missing catUser gives an empty avatar URL and an empty user name; the views are still
        // filled, not skipped.
        GlideLoadUtils.getInstance().glideMyUserHeadLoad(this, mDetailsHeadBean.catUser != null ?
                mDetailsHeadBean.catUser.headimgurl : "", circleImageViewUserHead);

        textViewUserName.setText(mDetailsHeadBean.catUser != null ? mDetailsHeadBean.catUser.userName : "");
        textViewSendDate.setText(mDetailsHeadBean.convertCreatetime);

        textViewSendContent.setText(mDetailsHeadBean.dynamicText);
        textViewSendContent.setVisibility(!TextUtils.isEmpty(mDetailsHeadBean.dynamicText) ? View.VISIBLE : View.GONE);

        // pictureUrl holds comma-separated URLs. When it is empty, the picture area is hidden.
        if (!TextUtils.isEmpty(mDetailsHeadBean.pictureUrl)) {
            setIllustrationView();
        } else {
            linearLayoutIllustrationPic.setVisibility(View.GONE);
        }

        // Both like counts show the same number. The bottom icon's selected state shows whether
        // the viewer has liked the post (isLike 1).
        textViewLikeNum.setText(mDetailsHeadBean.likeNum + getString(R.string.people_like_it_text));
        textViewLikeNum.setSelected(true);

        imageViewDynamicLike.setText("" + mDetailsHeadBean.likeNum);
        imageViewDynamicLike.setSelected(mDetailsHeadBean.isLike == 1);

        // The book card appears only when appBook carries a non-empty bookId. Tapping the card
        // opens the reader.
        if (mDetailsHeadBean.appBook != null &&
                !TextUtils.isEmpty(mDetailsHeadBean.appBook.bookId)) {
            relativeLayoutBookView.setVisibility(View.VISIBLE);
            GlideLoadUtils.getInstance().glideLoad(this, mDetailsHeadBean.appBook.coverUrl,
                    imageViewTagPic, false);
            textViewTagTitle.setText(mDetailsHeadBean.appBook.bookTitle);
        } else {
            relativeLayoutBookView.setVisibility(View.GONE);
        }

        // The level icon shows when vipRank is above 0. Identity 0 to 3 picks which of the author
        // and skin badges show; any other identity leaves both badges as they were.
        imageViewUserStatusLevel.setVisibility(mDetailsHeadBean.catUser != null && mDetailsHeadBean.catUser.vipRank > 0 ? View.VISIBLE : View.GONE);
        if (mDetailsHeadBean.catUser != null && !TextUtils.isEmpty(String.valueOf(mDetailsHeadBean.catUser.identity))) {
            switch (mDetailsHeadBean.catUser.identity) {
                case 0://普通
                    imageViewUserStatusAuthor.setVisibility(View.GONE);
                    imageViewUserStatusDraw.setVisibility(View.GONE);
                    break;
                case 1://签约作者
                    imageViewUserStatusAuthor.setVisibility(View.VISIBLE);
                    imageViewUserStatusDraw.setVisibility(View.GONE);
                    break;
                case 2://有画皮的达人
                    imageViewUserStatusAuthor.setVisibility(View.GONE);
                    imageViewUserStatusDraw.setVisibility(View.VISIBLE);
                    break;
                case 3://画皮作者
                    imageViewUserStatusAuthor.setVisibility(View.VISIBLE);
                    imageViewUserStatusDraw.setVisibility(View.VISIBLE);
                    break;
            }
        } else {
            imageViewUserStatusAuthor.setVisibility(View.GONE);
            imageViewUserStatusDraw.setVisibility(View.GONE);
        }

        // A new adapter is built on every details load, including reloads from onResume and
        // onRetry, and it receives mCommentId and the post's ids. An offscreen limit of 2 keeps
        // both pages alive while the user switches between them.
        dynamicDetailsFragmentPagerAdapter = new DynamicDetailsFragmentPagerAdapter(getSupportFragmentManager(), mDetailsHeadBean,
                null, mDetailsHeadBean.userId, mDetailsHeadBean.dynamicId,2, mCommentId);
        viewPagerDynamicDetails.setAdapter(dynamicDetailsFragmentPagerAdapter);
        viewPagerDynamicDetails.setOffscreenPageLimit(2);
        viewPagerDynamicDetails.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps mCurPos on the page shown, so that pull-to-refresh targets it.
                if (mCurPos != position) {
                    mCurPos = position;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The tabs are built after the adapter because the navigator reads the adapter's page
        // count.
        setTabViewPager();
    }


    /**
     * Time in ms when the page last became visible. A value of 0 means no visit is open, and the
     * end report is then skipped.
     */
    private long mOldTime;


    /**
     * 设置插图
     */
    private void setIllustrationView() {
        linearLayoutIllustrationPic.setVisibility(View.VISIBLE);
        // The list object is reused across reloads and cleared first, so a reload does not append
        // the old URLs.
        if (mFileNamelist == null) {
            mFileNamelist = new ArrayList<>();
        } else {
            mFileNamelist.clear();
        }
        // String.split drops trailing empty pieces but keeps inner ones. "a,,b" gives three
        // entries with an empty middle one, which shows the picture-error toast when tapped.
        final String[] split = mDetailsHeadBean.pictureUrl.split(",");
        for (int i = 0; i < split.length; i++) {
            mFileNamelist.add(split[i]);
        }

        if (mFileNamelist.size() > 0) {
            // Old picture rows are removed before inflating, so each URL ends up with one row.
            linearLayoutIllustrationPic.removeAllViews();
            for (String s : mFileNamelist) {
                View girlHotViewsAll = LayoutInflater.from(this).inflate(R.layout.dynamic_illustration_pic_details,
                        linearLayoutIllustrationPic, false);
                ImageView imageViewIllustrationPic =
                        girlHotViewsAll.findViewById(R.id.imageView_illustration_pic);
                imageViewIllustrationPic.setOnClickListener(v -> {
                    Tracker.onClick(v);
                    if (!TextUtils.isEmpty(s)) {
                        Intent intent = new Intent(DynamicDetailsActivity.this, DynamicPhotoPreviewActivity.class);
                        intent.putExtra("fileNameData", mFileNamelist);
                        // The index comes from indexOf, so duplicate URLs open at the first copy.
                        // For "a,b,a", the third picture opens at position 0.
                        intent.putExtra("position", mFileNamelist.indexOf(s));
                        intent.putExtra("type", 1);
                        startActivity(intent);

                    } else {
                        ToastUtils.showShort(getString(R.string.picture_error_text));
                    }
                });
                // setImageView sizes the row only after its bitmap has loaded.
                setImageView(s, imageViewIllustrationPic);
                linearLayoutIllustrationPic.addView(girlHotViewsAll);
            }
            linearLayoutIllustrationPic.invalidate();
        }

    }

    /**
     * 加载图片
     *
     * @param url
     */
    private void setImageView(String url, ImageView
            imageViewIllustrationPic) {
        // itemWidth is the screen width less a px_62 margin on each side.
        int mLeftMargin = (int) getResources().getDimension(R.dimen.px_62);
        int mRightMargin = (int) getResources().getDimension(R.dimen.px_62);
        final int itemWidth = ScreenUtils.widthPixels(this) - mLeftMargin - mRightMargin;

        // The cast requires the picture's parent in dynamic_illustration_pic_details to be a
        // FrameLayout. The params object is changed in place once the bitmap arrives.
        FrameLayout.LayoutParams imageLayoutParams = (FrameLayout.LayoutParams) imageViewIllustrationPic.getLayoutParams();

        RequestOptions options = new RequestOptions()
                .error(R.drawable.main_place_holder_match_bitmap)
                .placeholder(R.drawable.main_place_holder_match_bitmap);

        // Glide is asked for a bitmap bounded by itemWidth and px_1026; the bitmap's real size is
        // read in onResourceReady.
        Glide.with(this).asBitmap().load(url).apply(options).
                override(itemWidth, (int) getResources().getDimension(R.dimen.px_1026)).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, Transition<? super Bitmap> transition) {
                final int imgHeight = resource.getHeight();
                final int imgWidth = resource.getWidth();
                // The height is scaled to itemWidth and kept between the px_580 and px_1280
                // dimensions, with the tests made against the raw numbers 580 and 1280. For
                // example, itemWidth 960 and an 800x1200 bitmap give 1200*960/800 = 1440, which is
                // above 1280, so the height becomes px_1280. A 1000x500 bitmap gives 480, so the
                // height becomes px_580.
                float newHeight = (float) imgHeight * ((float) itemWidth / imgWidth);
                if (newHeight < 580) {
                    imageLayoutParams.height = (int) getResources().getDimension(R.dimen.px_580);
                } else if (newHeight > 1280) {
                    imageLayoutParams.height = (int) getResources().getDimension(R.dimen.px_1280);
                } else {
                    imageLayoutParams.height = (int) newHeight;
                }

                imageLayoutParams.width = itemWidth;
                // CENTER_CROP fills the clamped box, cutting the image's edges whenever the height
                // was clamped.
                imageViewIllustrationPic.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageViewIllustrationPic.setImageBitmap(resource);
            }
        });
    }

    /**
     * 设置打赏成功
     *
     * @param mMap
     */
    private void setRewardSuccessData(Map mMap) {
        ((BaseDialogFragment) ARouter.getInstance().build("/reading/dialog_reward_successful").navigation())
                .show(getSupportFragmentManager(), "rewardSuccessful");
        // The header's reward count becomes rewardNum plus num, e.g. 20 + 3 = 25. refreshType 2
        // tells EventBus receivers that the reward count changed.
        if (mMap != null) {

            if (mDetailsHeadBean != null) {
                int num = (int) mMap.get("num");//打赏数量
                int rewardNum = (int) mMap.get("rewardNum");
                mDetailsHeadBean.rewardNum = rewardNum + num;
                mDetailsHeadBean.refreshType = 2;
                EventBus.getDefault().post(mDetailsHeadBean);//刷新头部打赏数字
            }
        }
        // Page 1 is the reward list, reloaded so that the new reward appears.
        if (dynamicDetailsFragmentPagerAdapter != null) {
            Fragment item = dynamicDetailsFragmentPagerAdapter.getItem(1);
            if (item instanceof DynamicDetailsRewardFragment) {
                ((DynamicDetailsRewardFragment) item).setNewData();
            }
        }

        // Only a reward that cost something refreshes the account balance. isRewardSuccess is set
        // first, so that refresh does not reopen the reward dialog.
        if (mJqCost > 0 || mMbCost > 0) {
            isRewardSuccess = true;
            UserHttpClient.getInstance().getUserAccountInfo(this,
                    listCompositeDisposable, this, false);
        }
    }


    /**
     * 设置tab栏 id 与 position对应
     */
    private void setTabViewPager() {
        // Titles are replaced later by commentNum and rewardNum, which address the tabs by index 0
        // and 1.
        mCommendTabList = new ArrayList<>();
        mCommendTabList.add(getString(R.string.comment_text) + " 0");
        mCommendTabList.add(getString(R.string.reward_text) + " 0");
        mCommonNavigator = new CommonNavigator(this);
        mCommonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The tab count follows the pager, so mCommendTabList needs an entry for each page
                // the adapter reports.
                return dynamicDetailsFragmentPagerAdapter.getCount();
            }

            @Override
            public IndicatorSelectionListener getTitleView(Context context, final int index) {
                String title = mCommendTabList.get(index);
                TxtPagerTitleView tabTextView = new TxtPagerTitleView(context);
                tabTextView.setText(title);
                tabTextView.setTextSize(SizeUtils.INSTANCE.dp2px(16));
                tabTextView.setTextColor(getResources().getColor(R.color.color_25000000));
                // With a single page, the chosen color equals the normal color and no indicator is
                // drawn, so the lone tab never looks selected.
                if (dynamicDetailsFragmentPagerAdapter.getCount() == 1) {
                    tabTextView.setChooseColor(getResources().getColor(R.color.color_25000000));
                } else {
                    tabTextView.setChooseColor(getResources().getColor(R.color.color_3385FD));
                }

                tabTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Tracker.onClick(v);
                        // mCurPos is set here too, so that a refresh targets the tapped page.
                        mCurPos = index;
                        viewPagerDynamicDetails.setCurrentItem(index);
                    }
                });
                return tabTextView;
            }

            @Override
            public IndicatorPageListener getIndicator(Context context) {

                if (dynamicDetailsFragmentPagerAdapter.getCount() == 1) {
                    return null;
                } else {
                    ImgPagerIndicator wrapPagerIndicator = new ImgPagerIndicator(context, R.drawable.bookstore_indicator_icon, 2, 0);
                    return wrapPagerIndicator;
                }
            }
        });
        magicIndicator_comment_follow.setNavigator(mCommonNavigator);
        //监听切换的状态 定位动画位置
        viewPagerDynamicDetails.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                magicIndicator_comment_follow.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                magicIndicator_comment_follow.onPageSelected(position);

            }

            @Override
            public void onPageScrollStateChanged(int state) {
                magicIndicator_comment_follow.onPageScrollStateChanged(state);
            }
        });

        viewPagerDynamicDetails.setCurrentItem(0);

    }


    @Override
    public void onFail(String msg, int actiontype, Map mMap) {

        // A -1 action type shows the sensitive-words message. A failed details load is treated as
        // a post deleted by its author. Everything else shows the server's message.
        switch (actiontype) {
            case -1:
                ToastUtils.showShort(getString(R.string.main_comment_sensitive_words));
                break;
            case Environment.DYNAMIC_DETAILS://作者删除时
                relativeLayoutDynamicDetails.setVisibility(View.GONE);
                customEmptyView.setNoDataTip(getString(R.string.dynamic_deleted_by_author_text), R.drawable.user_dynamic_work_empty_icon);
                break;

            default:
                ToastUtils.showShort(msg);
                break;
        }
    }

    public void notifyServeBrowseComplete() {
        //做上报
        if (mOldTime == 0) {
            return;
        }
        // Whole seconds are reported, truncated: 95,400 ms gives 95. mOldTime is then zeroed, so a
        // second stop without a resume reports nothing.
        long mTime = System.currentTimeMillis() - mOldTime;
        ApplogReportUtils.Companion.getInstance().pageViewEndReport(ApplogReportUtils.Companion.getDONGTAIDETAILS_YM(), "",
                (mTime / 1000L), null, null);
        mOldTime = 0;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts timing the visit that onStop ends.
        mOldTime = System.currentTimeMillis();

        // After a login change, the details are requested again only if a first load already built
        // the pager. The flag is cleared either way.
        if (isLoginChange && dynamicDetailsFragmentPagerAdapter != null) {
            if (!TextUtils.isEmpty(mDynamicId)) {
                DynamicHttpClient.getInstance().getDynamicDetails(this, listCompositeDisposable, this,
                        false, mDynamicId);
            } else {
                customEmptyView.setFailView(getString(R.string.dynamic_deleted_by_author_text));
                relativeLayoutDynamicDetails.setVisibility(View.GONE);
            }
        }
        isLoginChange = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (mPublishCommentBottomDialog != null) {
            mPublishCommentBottomDialog.clearView();
        }
        // Pairs with the register call in onCreate. After this, the subscribers below no longer
        // receive events.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @OnClick({R.id.textView_dynamic_details_comment, R.id.imageView_dynamic_reward,
            R.id.imageView_dynamic_share, R.id.imageView_moreIcon,
            R.id.circleImageView_userHead, R.id.textView_followBtn,
            R.id.textView_likeNum, R.id.imageView_dynamic_like, R.id.relativeLayout_bookView})
    public void onViewClicked(View view) {
        // Each tapped view id has its own action. Most actions need mDetailsHeadBean and do
        // nothing before the details load.
        switch (view.getId()) {
            case R.id.textView_dynamic_details_comment://评论
                UMStatisticsReportUtils.Companion.getInstance().commentClickReprot("dongtai_detail", this);
                // Guests are sent to login instead. The comment dialog is built once and reused.
                if (UserUtils.isLogin()) {
                    if (mPublishCommentBottomDialog == null) {
                        mPublishCommentBottomDialog = new PublishCommentBottomDialog(this, this);
                    }
                    mPublishCommentBottomDialog.show();
                } else {
                    FlashUtilsFileKt.startFlashOrSimpleLogin(DynamicDetailsActivity.this, "", 1);
                }

                break;
            case R.id.imageView_dynamic_reward://打赏
                ApplogReportUtils.Companion.getInstance().modularClick(ApplogReportUtils.Companion.getREWARD_BUTTON(),
                        ApplogReportUtils.Companion.getDONGTAIDETAILS_YM(), null, null, null);
                // Opening the reward dialog is a chain: the options request, then getRewardData
                // filling the dialog and asking for the balance, then the balance answer showing
                // the dialog. Tapping your own post stops at a toast.
                if (mDetailsHeadBean != null) {
                    if (UserUtils.getUserId().equals(mDetailsHeadBean.userId)) {//自己看自己
                        ToastUtils.showShort(getString(R.string.can_not_reward_yourself_text));
                        return;
                    }

                    UMStatisticsReportUtils.Companion.getInstance().payViewClick("tip_fuceng", this);
                    // Options are fetched when the dialog or the list is missing or empty. The
                    // dialog is built with the author, post id and reward count known at that
                    // moment.
                    if (mRewardBottomDialog == null || mRewardList == null
                            || mRewardList.size() == 0) {
                        DynamicHttpClient.getInstance().getRewardDialogData(this,
                                listCompositeDisposable, this, true, 1, 8);
                        if (mRewardBottomDialog == null) {
                            mRewardBottomDialog = new RewardBottomDialog(this, this, mDetailsHeadBean.userId, mDetailsHeadBean.dynamicId,
                                    2, mDetailsHeadBean.rewardNum, mDetailsHeadBean.authorName);
                        }
                    }

                    // On a first tap mRewardList is still null, so the dialog is shown from the
                    // balance callback rather than here. Later taps show it at once.
                    if (mRewardList != null) {
                        mRewardBottomDialog.show();
                    }

                }
                break;
            case R.id.imageView_dynamic_share://分享
                // A share payload already held opens the dialog. Otherwise a payload is requested
                // for this post, using the intent's id before the header's.
                if (mShareBean != null) {
                    if (dynamicDetailsShareBottomDialog == null) {
                        dynamicDetailsShareBottomDialog = new ShareBottomDialog(this, this, mShareBean, shareType);
                    }
                    dynamicDetailsShareBottomDialog.show();
                } else {
                    BookNestHttpClient.getInstance().shareBook(this, listCompositeDisposable, this, Environment.LIBRARIES_CONTENT_SHARE,
                            3, !TextUtils.isEmpty(mDynamicId) ? mDynamicId : mDetailsHeadBean.dynamicId);
                }

                break;
            case R.id.imageView_moreIcon://编辑
                if (mArtistEditBottomDialog == null) {
                    mArtistEditBottomDialog = new ArtistEditBottomDialog(this, this, 2);
                }
                mArtistEditBottomDialog.show();
                break;
            case R.id.circleImageView_userHead://头像
                // Opens the author's home page with the catUser bean. Nothing happens when the
                // author is missing.
                if (mDetailsHeadBean != null && mDetailsHeadBean.catUser != null) {
                    Intent intent = new Intent(this, UserPersonalHomeActivity.class);
                    intent.putExtra("mHeadBean", mDetailsHeadBean.catUser);
                    startActivity(intent);
                }
                break;
            case R.id.textView_followBtn://关注
                // Guests go to login with tag 1000002. The UserLoginEventBean subscriber matches
                // that tag and sends the follow after login.
                if (UserUtils.isLogin()) {
                    setFollowLogin(1);
                } else {
                    ActivityUtils.startLoginActivity(this, 1000002);
                }
                break;
            case R.id.textView_likeNum://点赞
                // The heart animation plays on every tap, but a like is sent only while isLike is
                // not 1. Once a like is confirmed, further taps send nothing.
                periscopeLayoutLike1.addHeart();
                if (mDetailsHeadBean != null && mDetailsHeadBean.isLike != 1) {
                    DynamicHttpClient.getInstance().setLikeData(this, listCompositeDisposable,
                            this, false, mDetailsHeadBean.dynamicId, mDetailsHeadBean.pos, mDetailsHeadBean.likeNum);
                }
                break;
            case R.id.imageView_dynamic_like://点赞
                periscopeLayoutLike2.addHeart();
                if (mDetailsHeadBean != null && mDetailsHeadBean.isLike != 1) {
                    DynamicHttpClient.getInstance().setLikeData(this, listCompositeDisposable,
                            this, false, mDetailsHeadBean.dynamicId, mDetailsHeadBean.pos, mDetailsHeadBean.likeNum);
                }
                break;
            case R.id.relativeLayout_bookView:
                if (mDetailsHeadBean != null) {
                    Intent intent = new Intent(mContext, ReaderBookActivity.class);
                    // bookId on the bean takes precedence over appBook.bookId. If both are null,
                    // the reader starts without a book_id extra.
                    if (mDetailsHeadBean.bookId != null) {
                        intent.putExtra("book_id", mDetailsHeadBean.bookId);
                    } else {
                        if (mDetailsHeadBean.appBook != null) {
                            if (mDetailsHeadBean.appBook.bookId != null) {
                                intent.putExtra("book_id", mDetailsHeadBean.appBook.bookId);
                            }
                        }
                    }
                    startActivity(intent);
                }

                break;
        }
    }


    //删除动态
    @Override
    public void delDetails() {
        // The edit sheet is closed before the delete request. The DYNAMIC_DETAILS_DEL success then
        // closes the page.
        if (mArtistEditBottomDialog != null) {
            mArtistEditBottomDialog.cancel();
        }

        if (mDetailsHeadBean != null) {
            DynamicHttpClient.getInstance().delDynamicDetails(this, listCompositeDisposable, this,
                    false, mDetailsHeadBean.dynamicId);
        }
    }

    @Override
    public void editDetails() {

    }


    private void getRewardData(Object obj) {
        // The rows of the list response become the reward options, and then the balance is
        // fetched; the balance answer shows the dialog. This relies on mRewardBottomDialog having
        // been built by the reward tap.
        MainListDataBean mTemp = (MainListDataBean) obj;
        if (mTemp != null) {
            mRewardList = mTemp.rows;
            if (mRewardList != null) {
                mRewardBottomDialog.setRewardList(mRewardList);
                UserHttpClient.getInstance().getUserAccountInfo(this,
                        listCompositeDisposable, this, false);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEventBus(RefreshEvent event) {
        // Only the login-follow refresh is handled. It marks the page for a reload on the next
        // onResume.
        switch (event) {
            case REFRESH_LOGIN_FOLLOW_BTN:
                isLoginChange = true;
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEventBus(UserLoginEventBean event) {
        // 1000002 is the tag the follow button passes to the login screen. Other logins are
        // ignored here.
        if (event.loginTag == 1000002) {
            setFollowLogin(2);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEventBus(UserFollowEventBean event) {
        // Follow changes from any screen update the button when they concern this post's author.
        // This includes the event posted by this activity's own onPause, since it is still
        // registered then.
        if (mDetailsHeadBean == null) {
            return;
        }
        if (event.user_id.equals(mDetailsHeadBean.userId)) {
            setFollowBtn(event.followType);
        }
    }

    /**
     * Built by the reward tap and reused. getRewardData and the balance callback both use it.
     */
    private RewardBottomDialog mRewardBottomDialog;
    /**
     * Costs of the last reward sent through rewardBtn. setRewardSuccessData refreshes the balance
     * only when one of them is above 0.
     */
    private int mJqCost;
    private int mMbCost;

    @Override
    public void sendComment(String content, int pos, int addType, String addStar) {
        // A comment needs the loaded post. The current comment count and pos go along with the
        // text, and setCommentSuccess handles the answer.
        if (mDetailsHeadBean != null) {
            UMStatisticsReportUtils.Companion.getInstance().contentComment(getString(R.string.dynamic_text),
                    !TextUtils.isEmpty(mDynamicId) ? mDynamicId : mDetailsHeadBean.dynamicId,
                    mDetailsHeadBean.userId, mDetailsHeadBean.catUser != null ? mDetailsHeadBean.catUser.userName : "",
                    "dongtai", "", "", "", "", this);

            DynamicHttpClient.getInstance().addDynamicComment(this, listCompositeDisposable,
                    this, false, "", null, mDetailsHeadBean.dynamicId, content, "", 3,mDetailsHeadBean.commentNum, pos);
        }
    }

    //动态打赏
    @Override
    public void rewardBtn(int jqCost, int mbCost, String userId, int type, int noReward, String dynamicId, int source, int pos) {
        // The costs are kept so that the success handler can tell whether the balance changed.
        mJqCost = jqCost;
        mMbCost = mbCost;
        UserHttpClient.getInstance().rewardUserGift(this, listCompositeDisposable,
                this, false, userId, type, noReward, dynamicId, source, pos);
    }

    @Override
    public void chargeBtn() {

    }

    @Override
    public void shareSuccess(String plat) {
        ToastUtils.showShort(getString(R.string.share_success_text));
        // The share dialog is cancelled but kept for reuse.
        if (dynamicDetailsShareBottomDialog != null) {
            dynamicDetailsShareBottomDialog.cancel();
        }
        UMStatisticsReportUtils.Companion.getInstance().pageShare(plat, "dongtai_detail", this);
    }

    @Override
    public void shareError(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void bookOther(int tyoe) {
        // Type 3 sends the same delete request as delDetails; other types do nothing here.
        if (tyoe == 3) {
            if (mDetailsHeadBean != null) {
                DynamicHttpClient.getInstance().delDynamicDetails(this, listCompositeDisposable, this,
                        false, mDetailsHeadBean.dynamicId);
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Ends the visit timed from onResume and reports it.
        notifyServeBrowseComplete();
    }

    @Override
    public void onPause() {
        super.onPause();

        // Posts the current follow state for other screens, plus a general follow-change refresh.
        if (isChangeFollow) {
            if (mDetailsHeadBean != null) {
                EventBus.getDefault().post(new UserFollowEventBean(mDetailsHeadBean.userId, followType));
            }
            EventBus.getDefault().post(RefreshEvent.REFRESH_CHANGE_FOLLOW);
        }

    }

    @Override
    public void commentNum(final int commentNum) {
        // Posted to the indicator view, so it runs later on the UI thread; title view 0 is the
        // comment tab. For example, 7 gives the comment text followed by " 7".
        magicIndicator_comment_follow.post(new Runnable() {
            @Override
            public void run() {
                IndicatorSelectionListener pagerTitleView = mCommonNavigator.getPagerTitleView(0);
                if (pagerTitleView instanceof TxtPagerTitleView) {
                    ((TxtPagerTitleView) pagerTitleView).setText(getString(R.string.comment_text) + " " + commentNum);
                }
            }
        });
    }

    @Override
    public void rewardNum(final int rewardNum) {
        // Same as commentNum, for title view 1, the reward tab.
        magicIndicator_comment_follow.post(new Runnable() {
            @Override
            public void run() {
                IndicatorSelectionListener pagerTitleView = mCommonNavigator.getPagerTitleView(1);
                if (pagerTitleView instanceof TxtPagerTitleView) {
                    ((TxtPagerTitleView) pagerTitleView).setText(getString(R.string.reward_text) + " " + rewardNum);
                }
            }
        });
    }

    @Override
    public void onRetry() {
        // Repeats the request from initData. With no id, the deleted message stays.
        if (!TextUtils.isEmpty(mDynamicId)) {
            DynamicHttpClient.getInstance().getDynamicDetails(this, listCompositeDisposable, this,
                    false, mDynamicId);
        } else {
            customEmptyView.setFailView(getString(R.string.dynamic_deleted_by_author_text));
            relativeLayoutDynamicDetails.setVisibility(View.GONE);
        }
    }

    //标题栏右侧分享
    @Override
    public void onRightClick(View view) {
        super.onRightClick(view);
        // A held payload opens the dialog at once. Otherwise a payload is requested when any post
        // id is known, and the LIBRARIES_CONTENT_SHARE case opens the dialog when that payload
        // arrives.
        if (mShareBean != null) {
            if (dynamicDetailsShareBottomDialog == null) {
                dynamicDetailsShareBottomDialog = new ShareBottomDialog(this, this, mShareBean, shareType);
            }
            dynamicDetailsShareBottomDialog.show();
        } else if (!TextUtils.isEmpty(mDynamicId) || mDetailsHeadBean != null) {
            BookNestHttpClient.getInstance().shareBook(this, listCompositeDisposable, this, Environment.LIBRARIES_CONTENT_SHARE,
                    3, !TextUtils.isEmpty(mDynamicId) ? mDynamicId : mDetailsHeadBean.dynamicId);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // A fresh empty Bundle is passed to super instead of outState, so what the superclass
        // saves does not land in outState for recreation.
        super.onSaveInstanceState(new Bundle());
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState, @NonNull PersistableBundle outPersistentState) {
        // The persistable overload does the same and does not pass outPersistentState on.
        super.onSaveInstanceState(new Bundle());
    }


}
