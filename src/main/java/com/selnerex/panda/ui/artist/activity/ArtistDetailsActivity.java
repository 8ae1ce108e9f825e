/*
 * Shows the detail page of one illustration: its header (author, image, title, tags, linked book,
 * like count), a two-page pager of comments and rewards, and a bottom bar for like, reward, share
 * and comment. Header data comes either from a bean passed in the intent or from an
 * ArtistHttpClient detail request, and setHeadData fills the views from mDetailsHeadBean. Every
 * network reply comes back through onSuccessful or onFail and is routed by its request code, so
 * most user actions are a request here and a matching branch there. EventBus is registered in
 * onCreate and unregistered in onDestroy; the flags set by events are read later in onResume,
 * onPause and setHeadData.
 */
package com.selnerex.panda.ui.artist.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qqtheme.framework.util.ScreenUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.tellefen.common.comment.BookCommentBottomDialog;
import com.tellefen.common.flash.FlashUtilsFileKt;
import com.tellefen.common.network.Environment;
import com.tellefen.common.network.artist.ArtistHttpClient;
import com.tellefen.common.network.dynamic.DynamicHttpClient;
import com.tellefen.common.network.libraries.BookNestHttpClient;
import com.tellefen.common.network.user.UserHttpClient;
import com.tellefen.common.utils.GlideLoadUtils;
import com.tellefen.common.utils.JsonUtils;
import com.tellefen.common.utils.SizeUtils;
import com.tellefen.common.utils.ToastUtils;
import com.tellefen.common.utils.report.UMStatisticsReportUtils;
import com.tellefen.common.view.PeriscopeLayout;
import com.tellefen.model.artist.ArtistRecommendBean;
import com.tellefen.model.dynamic.DynamicCommentBean;
import com.tellefen.model.home.MainListDataBean;
import com.tellefen.model.home.MainRewardDialogBean;
import com.tellefen.model.libraries.bookdetails.ShareBean;
import com.tellefen.model.user.UserAccountInfoOldBean;
import com.tellefen.model.user.UserFollowEventBean;
import com.tellefen.model.user.UserLoginEventBean;
import com.google.android.material.imageview.ShapeableImageView;
import com.selnerex.config.tool.RefreshEvent;
import com.selnerex.config.tool.UserUtils;
import com.selnerex.config.tool.manager.MMKVUserManager;
import com.selnerex.panda.R;
import com.selnerex.panda.adapter.dynamic.DynamicDetailsFragmentPagerAdapter;
import com.selnerex.panda.fishballbase.BaseActivity;
import com.selnerex.panda.ui.artist.dialog.ArtistEditBottomDialog;
import com.selnerex.panda.ui.dynamic.activity.DynamicPhotoPreviewActivity;
import com.selnerex.panda.ui.dynamic.dialog.PublishCommentBottomDialog;
import com.selnerex.panda.ui.dynamic.dialog.RewardBottomDialog;
import com.selnerex.panda.ui.dynamic.fragment.DynamicDetailsCommentFragment;
import com.selnerex.panda.ui.dynamic.fragment.DynamicDetailsRewardFragment;
import com.selnerex.panda.ui.main.dialog.ShareBottomDialog;
import com.selnerex.panda.ui.readercore.ReaderBookActivity;
import com.selnerex.panda.ui.user.activity.UserPersonalHomeActivity;
import com.selnerex.panda.view.ActivityUtils;
import com.selnerex.panda.view.HomeContract;
import com.selnerex.widget.refresh.MySmartRefreshLayout;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Opened through the ARouter path, or by an Intent carrying the extras "mDetailsHeadBean",
 * "insetId" and "commentId". The implemented interfaces let the comment, edit, share and reward
 * dialogs and the pager fragments call back into this activity.
 */
@Route(path = "/app/ArtistDetails")
public class ArtistDetailsActivity extends BaseActivity implements BookCommentBottomDialog.PublishCommentView, HomeContract.DetailsEditView, HomeContract.DetailsShareView, HomeContract.RewardView, HomeContract.CommentRewardNumView {

    /**
     * Fields marked with BindView are injected by ButterKnife from the layout named in
     * getLayoutId, so they must stay non-private and are not set until binding has run.
     */
    @BindView(R.id.viewPager_dynamic_details)
    public ViewPager viewPagerArtistDetails;//画师详情viewPager
    @BindView(R.id.imageView_dynamic_like)
    public TextView imageViewDynamicLike;//点赞
    @BindView(R.id.imageView_dynamic_reward)
    public ImageView imageViewDynamicReward;//赏
    @BindView(R.id.textView_commentNum)
    public TextView textViewCommentNum;//评论
    @BindView(R.id.textView_rewardNum)
    public TextView textViewRewardNum;//赏
    @BindView(R.id.imageView_dynamic_share)
    public ImageView imageViewDynamicShare;//分享
    @BindView(R.id.imageView_moreIcon)
    public ImageView imageViewMoreIcon;//编辑按钮
    @BindView(R.id.imageView_userHead)
    public ShapeableImageView imageViewUserHead;//用户头像
    @BindView(R.id.textView_likeNum)
    public TextView textViewLikeNum;//喜欢Tab
    @BindView(R.id.smartRefreshLayout_base_list)
    public MySmartRefreshLayout smartRefreshLayoutBaseList;
    @BindView(R.id.textView_artistRole)
    public TextView textViewArtistRole;//角色标识
    @BindView(R.id.textView_followBtn)
    public TextView textViewFollowBtn;//关注按钮
    @BindView(R.id.textView_detailsTitle)
    public TextView textViewDetailsTitle;//画师标题
    @BindView(R.id.textView_detailsDes)
    public TextView textViewDetailsDes;//画师描述
    @BindView(R.id.textView_detailsDate)
    public TextView textViewDetailsDate;//创作时间
    @BindView(R.id.textView_detailsTag)
    public TextView textViewDetailsTag;//角色标签
    @BindView(R.id.imageView_illustrationPic)
    public ImageView imageViewIllustrationPic;//插画图片
    @BindView(R.id.textView_tagTitle)
    public TextView textViewTagTitle;//书籍标签
    @BindView(R.id.textView_tagDes)
    public TextView textViewTagDes;
    @BindView(R.id.textView_tagMood)
    public TextView textViewTagMood;
    @BindView(R.id.imageView_bookPic)
    public ShapeableImageView imageViewBookPic;//书籍图片
    @BindView(R.id.constraintLayout_book)
    public ConstraintLayout constraintLayoutBook;//书籍
    /**
     * This id is resolved through the login module's R class, not the app's own.
     */
    @BindView(com.tellefen.login.R.id.textView_userName)
    public TextView textViewUserName;//用户昵称
    /**
     * Heart animation played when the like-count text is tapped.
     */
    @BindView(R.id.periscopeLayout_like1)
    public PeriscopeLayout periscopeLayoutLike1;
    /**
     * Heart animation played when the like icon is tapped.
     */
    @BindView(R.id.periscopeLayout_like2)
    public PeriscopeLayout periscopeLayoutLike2;
    /**
     * When non-empty, this id is used instead of the bean's id for the detail request, the comment
     * report and the share request.
     */
    private String mInsetId;//插画id
    /**
     * Passed to the pager adapter when the comment and reward pages are created.
     */
    private String mCommentId;//评论id

    /**
     * Stays null until setHeadData first runs, so the refresh, comment and reward callbacks check
     * for null before using it.
     */
    private DynamicDetailsFragmentPagerAdapter artistDetailsFragmentPagerAdapter;//评论、悬赏适配器
    private PublishCommentBottomDialog mPublishCommentBottomDialog;//发表评论弹框
    /**
     * Reused on each preview tap; it is cleared first, so it never holds more than the one image
     * URL.
     */
    private ArrayList<Object> mFileNameList;//全屏预览图片数组
    /**
     * Created on the first reward tap; it is shown once the reward list and account balance have
     * loaded.
     */
    private RewardBottomDialog mRewardBottomDialog;//赏弹框
    /**
     * Filled from the MAIN_REWARD reply; while it is null, a reward tap does not show the dialog
     * directly.
     */
    private List<MainRewardDialogBean> mRewardList;//赏列表
    /**
     * Once a paid reward has succeeded, later account-info replies only save the balance and no
     * longer reopen the reward dialog.
     */
    private boolean isRewardSuccess;//赏成功
    /**
     * 0 means the comment page is selected and 1 the reward page.
     */
    private int mCurPos;//当前滑动位置
    /**
     * Header data for the page; it is replaced completely by each ARTIST_DETAILS reply.
     */
    private ArtistRecommendBean mDetailsHeadBean;//头部数据
    /**
     * Set by the REFRESH_ARTIST_EDIT event so that the reload after an edit refreshes the header
     * without building a second pager.
     */
    private boolean isArtistEdit = false;//是否编辑

    //分享
    private ShareBean mShareBean;
    /**
     * Built with the first share bean received; later share taps reuse it without rebuilding it.
     */
    private ShareBottomDialog shareBottomDialog;
    //自己改变关注状态
    private boolean isChangeFollow;
    //关注状态
    private String followType;
    /**
     * Set by the REFRESH_LOGIN_FOLLOW_BTN event; onResume reads it, reloads if needed and resets
     * it.
     */
    private boolean isLoginChange;
    /**
     * Created on the first tap of the more icon and reused after that.
     */
    private ArtistEditBottomDialog mArtistEditBottomDialog;
    /**
     * Costs of the last reward sent; if either is above zero, a successful reward triggers a
     * balance refresh.
     */
    private int mJqCost;
    private int mMbCost;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered after super.onCreate so the Subscribe methods below can receive events for as
        // long as the activity exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here stops events from reaching a destroyed activity and its views.
        EventBus.getDefault().unregister(this); // 注销eventbus
    }

    /**
     * Runs on the main thread. A login-follow event only sets a flag and the reload happens in
     * onResume. An edit event marks the page as edited and asks for fresh details, so that reply
     * rebuilds the header in place. Any other RefreshEvent value is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEventBus(RefreshEvent refreshEvent) {
        switch (refreshEvent) {
            case REFRESH_LOGIN_FOLLOW_BTN:
                isLoginChange = true;
                break;
            case REFRESH_ARTIST_EDIT:
                isArtistEdit = true;
                // "" + turns the numeric inset id into the string the client expects.
                ArtistHttpClient.getInstance().getArtistDetails(this, listCompositeDisposable, this, false, "" + mDetailsHeadBean.getInsetId());
                break;
        }
    }

    /**
     * 1000003 is the same tag the follow button passes to startLoginActivity. A login that began
     * from that button therefore ends in setFollowLogin(2), which can follow but never unfollow.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEventBus(UserLoginEventBean loginEventBean) {
        if (loginEventBean.loginTag == 1000003) {
            setFollowLogin(2);
        }
    }

    /**
     * Keeps the button in step when the follow state for this author changes on another screen.
     * The ids are compared as strings.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEventBus(UserFollowEventBean followEventBean) {
        if (followEventBean.user_id.equals("" + mDetailsHeadBean.getUserId())) {
            setFollowBtn(followEventBean.followType);
        }
    }

    /**
     * Stores the state for setFollowLogin and onPause, then styles the button: "1" followed, "2"
     * mutual, "0" not followed. Any other value is stored but leaves the button unchanged.
     */
    private void setFollowBtn(String followType) {
        this.followType = followType;
        switch (followType) {
            case "1":
                //关注
                textViewFollowBtn.setBackgroundResource(R.drawable.user_have_follow_btn);
                textViewFollowBtn.setText(getString(R.string.attention_paid_text));
                textViewFollowBtn.setTextColor(0xFF999999);
                break;
            case "2":
                //互关
                textViewFollowBtn.setBackgroundResource(R.drawable.user_each_follow_btn);
                textViewFollowBtn.setText(getString(R.string.mutual_attention_text));
                textViewFollowBtn.setTextColor(0xFF999999);
                break;
            case "0":
                //未关注
                textViewFollowBtn.setBackgroundResource(R.drawable.user_add_follow_btn);
                textViewFollowBtn.setText("+ " + getString(R.string.follow));
                textViewFollowBtn.setTextColor(0xFF222222);
                break;
        }
    }

    /**
     * Layout inflated by BaseActivity for this screen.
     */
    @Override
    public int getLayoutId() {
        return R.layout.artist_details_activity;
    }

    /**
     * Both flags are off, so the base toolbar is not used and initView sets the status bar itself.
     */
    @Override
    public boolean showToolBar() {
        return false;
    }

    @Override
    public boolean immersiveToolBar() {
        return false;
    }

    @Override
    public void initView() {
        // The light-status-bar flag asks for dark status icons. Setting the bar colour needs API
        // 21, hence the version check.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.color_FFFFFF));
        //默认评论
        setCommentTitle();
        //默认隐藏书籍
        constraintLayoutBook.setVisibility(View.GONE);
        //默认隐藏奖励
        imageViewDynamicReward.setVisibility(View.GONE);
        // Reward widgets stay hidden; nothing in this activity makes them visible again.
        textViewRewardNum.setVisibility(View.GONE);
        //禁用加载
        smartRefreshLayoutBaseList.setEnableLoadMore(false);
        // A pull refresh reloads only the page at mCurPos. finishRefresh is called right after the
        // fragment is asked to reload, without waiting for its data.
        smartRefreshLayoutBaseList.setOnRefreshListener(refreshLayout -> {
            if (artistDetailsFragmentPagerAdapter != null) {
                Fragment item = artistDetailsFragmentPagerAdapter.getItem(mCurPos);
                // Page 0 holds the comment fragment and page 1 the reward fragment; the type check
                // picks the matching reload call.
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
     * If an insetId extra is present, the header is fetched from the server and filled in the
     * ARTIST_DETAILS branch. Otherwise the passed bean is shown directly. With neither, the header
     * stays empty and no pager is built.
     */
    @Override
    public void initData() {
        if (getIntent() != null) {
            mDetailsHeadBean = (ArtistRecommendBean) getIntent().getSerializableExtra("mDetailsHeadBean");
            mInsetId = getIntent().getStringExtra("insetId");
            mCommentId = getIntent().getStringExtra("commentId");
        }
        if (!TextUtils.isEmpty(mInsetId)) {
            ArtistHttpClient.getInstance().getArtistDetails(this, listCompositeDisposable, this, false, mInsetId);
        } else {
            if (mDetailsHeadBean != null) {
                setHeadData();
            }
        }
    }

    /**
     * Fills every header view from mDetailsHeadBean, so that bean must be set first. It is called
     * from initData and after each detail reply. Only on the first call that is not an edit reload
     * does it build the comment and reward pager.
     */
    private void setHeadData() {
        // Sends a view report with the title, ids and author name. The name is empty when the bean
        // has no user info.
        UMStatisticsReportUtils.Companion.getInstance().artDetailViewClick(mDetailsHeadBean.getInsetTitle(), mDetailsHeadBean.getInsetId(), mDetailsHeadBean.getUserId(), mDetailsHeadBean.getUserInfo() != null ? mDetailsHeadBean.getUserInfo().userName : "", this);

        //我自己是否点赞
        imageViewDynamicLike.setSelected(mDetailsHeadBean.isLike());

        //是否是自己的画师
        imageViewMoreIcon.setVisibility(UserUtils.getUserId().equals("" + mDetailsHeadBean.getUserId()) ? View.VISIBLE : View.GONE);
        textViewFollowBtn.setVisibility(UserUtils.getUserId().equals("" + mDetailsHeadBean.getUserId()) ? View.GONE : View.VISIBLE);
        if (!UserUtils.getUserId().equals("" + mDetailsHeadBean.getUserId())) {
            //该用户是否关注
            UserHttpClient.getInstance().isFollowAuthor(this, listCompositeDisposable, this, false, "" + mDetailsHeadBean.getUserId());
        }
        //角色标识
        textViewArtistRole.setVisibility(TextUtils.isEmpty(mDetailsHeadBean.getRoleName()) ? View.GONE : View.VISIBLE);
        // The role badge is hidden and cleared when the role name is empty.
        textViewArtistRole.setText(TextUtils.isEmpty(mDetailsHeadBean.getRoleName()) ? "" : mDetailsHeadBean.getRoleName());

        //用户头像
        GlideLoadUtils.getInstance().glideMyUserHeadLoad(this, mDetailsHeadBean.getUserInfo() != null ? mDetailsHeadBean.getUserInfo().headimgurl : "", imageViewUserHead);
        //用户昵称
        textViewUserName.setText(mDetailsHeadBean.getUserInfo() != null ? mDetailsHeadBean.getUserInfo().userName : "");
        //标题
        textViewDetailsTitle.setText(mDetailsHeadBean.getInsetTitle());
        //描述
        textViewDetailsDes.setText(mDetailsHeadBean.getInsetIntro());
        //时间
        textViewDetailsDate.setText(mDetailsHeadBean.convertCreatetime);
        //图片
        setImageView();
        //角色
        textViewDetailsTag.setVisibility(TextUtils.isEmpty(mDetailsHeadBean.getRoleLabel()) ? View.GONE : View.VISIBLE);
        // Both text and visibility follow the role label, so an empty label hides the tag.
        textViewDetailsTag.setText(mDetailsHeadBean.getRoleLabel());
        //点赞数目id
        textViewLikeNum.setText(mDetailsHeadBean.getLikeNum() + getString(R.string.people_like_it_text));
        // Selected state matches the like icon, so both show liked or not liked together.
        textViewLikeNum.setSelected(mDetailsHeadBean.isLike());
        //书籍信息
        setBookInfo();

        // After an edit the existing pager and its page listener are kept. This stops a second
        // listener from being added and keeps the loaded comment and reward pages.
        if (isArtistEdit) {
            return;
        }

        //评论、赏列表
        artistDetailsFragmentPagerAdapter = new DynamicDetailsFragmentPagerAdapter(getSupportFragmentManager(), null, mDetailsHeadBean, mDetailsHeadBean.getUserId(), mDetailsHeadBean.getInsetId(), 1, mCommentId);
        viewPagerArtistDetails.setAdapter(artistDetailsFragmentPagerAdapter);
        // Only two pages exist, so a limit of 2 keeps both alive while switching.
        viewPagerArtistDetails.setOffscreenPageLimit(2);
        viewPagerArtistDetails.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {//位置一致时不响应
                // setCommentTitle and setRewardTitle update mCurPos before calling setCurrentItem.
                // When their own call triggers this callback the positions already match, so it
                // does not run again; only a user swipe changes the titles here.
                if (mCurPos != position) {
                    mCurPos = position;
                    if (mCurPos == 0) {
                        setCommentTitle();
                    } else {
                        setRewardTitle();
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Loads the illustration as a bitmap, then sizes the view to the full content width with a
     * height scaled to the image and clamped to a range.
     */
    private void setImageView() {
        int px_50 = (int) getResources().getDimension(R.dimen.px_40);
        // Content width is the screen width minus the px_40 margin on both sides.
        final int itemWidth = ScreenUtils.widthPixels(this) - (px_50 * 2);//屏幕宽度减去两侧边距
        final ConstraintLayout.LayoutParams imageLayoutParams = (ConstraintLayout.LayoutParams) imageViewIllustrationPic.getLayoutParams();
        RequestOptions options = new RequestOptions()
                .error(R.drawable.main_place_holder_match_bitmap)
                .placeholder(R.drawable.main_place_holder_match_bitmap);//默认铺满宽度，高做处理
        // The request is bounded by the content width and the px_1026 height; onResourceReady
        // receives the bitmap Glide decoded within those bounds.
        Glide.with(this)
                .asBitmap()
                .load(mDetailsHeadBean.getInsetUrl())
                .apply(options)
                .override(itemWidth, (int) getResources().getDimension(R.dimen.px_1026))
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        int itemHeight = resource.getHeight();
                        int itemWidth2 = resource.getWidth();
                        // Height the image would take at full content width. The float cast avoids
                        // integer division, which for 1000/1200 would give 0. Example: itemWidth
                        // 1000 and a 500x800 bitmap give 800 × 2 = 1600, above 1280, so the
                        // px_1280 height is used. A 1000x600 bitmap gives 600 and the height is
                        // 600.
                        float px = itemHeight * (itemWidth / (float) itemWidth2);
                        if (px < 580) {
                            imageLayoutParams.height = (int) getResources().getDimension(R.dimen.px_580);
                        } else if (px > 1280) {
                            imageLayoutParams.height = (int) getResources().getDimension(R.dimen.px_1280);
                        } else {
                            imageLayoutParams.height = (int) px;
                        }
                        // The layout params are changed in place, and CENTER_CROP fills the
                        // clamped box, trimming the image when its height was clamped.
                        imageLayoutParams.width = itemWidth;
                        imageViewIllustrationPic.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        imageViewIllustrationPic.setImageBitmap(resource);
                    }
                });
    }

    /**
     * Shows the book card only when book info with a non-empty book id exists. The subtitle joins
     * author and second category as "author   |   category", shows whichever one exists, or hides
     * when both are empty. The popularity line is always set on the visible card.
     */
    private void setBookInfo() {
        //书籍
        if (mDetailsHeadBean.getBookInfo() != null && !TextUtils.isEmpty(mDetailsHeadBean.getBookInfo().getBookId())) {
            constraintLayoutBook.setVisibility(View.VISIBLE);
            textViewTagTitle.setText(mDetailsHeadBean.getBookInfo().getBookTitle());
            GlideLoadUtils.getInstance().glideLoad(this, mDetailsHeadBean.getBookInfo().getCoverUrl(), imageViewBookPic, true);
            textViewTagDes.setVisibility(TextUtils.isEmpty(mDetailsHeadBean.getBookInfo().getAuthorName()) && TextUtils.isEmpty(mDetailsHeadBean.getBookInfo().category_name_2) ? View.GONE : View.VISIBLE);
            if (!TextUtils.isEmpty(mDetailsHeadBean.getBookInfo().getAuthorName()) && !TextUtils.isEmpty(mDetailsHeadBean.getBookInfo().category_name_2)) {
                textViewTagDes.setText(mDetailsHeadBean.getBookInfo().getAuthorName() + "   |   " + mDetailsHeadBean.getBookInfo().category_name_2);
            } else if (!TextUtils.isEmpty(mDetailsHeadBean.getBookInfo().getAuthorName())) {
                textViewTagDes.setText(mDetailsHeadBean.getBookInfo().getAuthorName());
            } else if (!TextUtils.isEmpty(mDetailsHeadBean.getBookInfo().category_name_2)) {
                textViewTagDes.setText(mDetailsHeadBean.getBookInfo().category_name_2);
            }
            textViewTagMood.setText(getString(R.string.popularity_value_text) + "：" + mDetailsHeadBean.getBookInfo().getPopularValue());
        } else {
            constraintLayoutBook.setVisibility(View.GONE);
        }
    }

    /**
     * Error code -1 shows the fixed sensitive-words message; every other failure shows the
     * server's message.
     */
    @Override
    public void onFail(String errorMsg, int errorCode, Map mHashMapData) {
        if (errorCode == -1) {
            ToastUtils.showShort(getString(R.string.main_comment_sensitive_words));
        } else {
            ToastUtils.showShort(errorMsg);
        }
    }

    /**
     * Central dispatcher for all requests sent from this screen. A reply whose JSON form is empty
     * is dropped before any branch runs. Each branch matches a request code sent by one of the
     * click handlers or dialog callbacks.
     */
    @Override
    public void onSuccessful(Object responseBean, int requestCode, Map mHashMapData) {
        if (!TextUtils.isEmpty(JsonUtils.INSTANCE.bean2Json(responseBean))) {
            if (requestCode == Environment.MAIN_REWARD) {//赏列表
                getRewardData(responseBean);
            } else if (requestCode == Environment.ARTIST_LIKE) {//点赞
                if (mHashMapData != null) {
                    // "likeNum" is the count sent with the like request, so the new count is that
                    // plus one. For example, a request sent with 5 shows 6. The updated bean is
                    // then posted on EventBus for other screens that show this illustration.
                    int likeNum = (int) mHashMapData.get("likeNum");
                    mDetailsHeadBean.setLike(true);
                    mDetailsHeadBean.setLikeNum(likeNum + 1);
                    imageViewDynamicLike.setSelected(mDetailsHeadBean.isLike());
                    textViewLikeNum.setText(mDetailsHeadBean.getLikeNum() + getString(R.string.people_like_it_text));
                    textViewLikeNum.setSelected(mDetailsHeadBean.isLike());
                    EventBus.getDefault().post(mDetailsHeadBean);
                }
            } else if (requestCode == Environment.MAIN_IS_FOLLOW_AUTHOR || requestCode == Environment.MAIN_CHANGE_FOLLOW_AUTHOR) {
                // Only a change made on this screen sets the flag; a plain status query does not.
                // onPause uses the flag to broadcast the new state.
                if (requestCode == Environment.MAIN_CHANGE_FOLLOW_AUTHOR) {
                    isChangeFollow = true;
                }
                // Both follow replies carry the follow state as a String and go through the same
                // button update.
                String followType = (String) responseBean;
                setFollowBtn(followType);
            } else if (requestCode == Environment.MAIN_REWARD_GIFT) {//赏成功
                setRewardSuccessData(mHashMapData);
            } else if (requestCode == Environment.MAIN_USER_ACCOUNT_INFO) {//用户账户金额
                // The balance is saved first so the reward dialog can read it. The dialog opens
                // here on the first reward tap, but not when this reply only refreshes the balance
                // after a paid reward.
                MMKVUserManager.getInstance().saveUserAccountInfo((UserAccountInfoOldBean) responseBean);
                if (!isRewardSuccess) {
                    mRewardBottomDialog.show();
                }
            } else if (requestCode == Environment.ARTIST_ADD_COMMENT) {//发布评论
                setCommentSuccess(mHashMapData, (DynamicCommentBean) responseBean);
            } else if (requestCode == Environment.ARTIST_DETAILS) {//画师详情
                // Converted through JSON so the reply becomes a typed ArtistRecommendBean. If
                // conversion yields null, the old views are left as they were.
                mDetailsHeadBean = JsonUtils.INSTANCE.json2Bean(JsonUtils.INSTANCE.bean2Json(responseBean), ArtistRecommendBean.class);
                if (mDetailsHeadBean != null) {
                    setHeadData();
                }
            } else if (requestCode == Environment.ARTIST_DETAILS_DEL) {//删除插画
                ToastUtils.showShort(getString(R.string.successfully_deleted_text));
                // Other screens are told to reload their lists before this page closes.
                EventBus.getDefault().post(RefreshEvent.REFRESH_ARTIST_LIST);//刷新列表
                finish();
            } else if (requestCode == Environment.LIBRARIES_CONTENT_SHARE) {//分享
                //弹窗
                mShareBean = JsonUtils.INSTANCE.getBeanForJson(responseBean, ShareBean.class);
                if (shareBottomDialog == null) {
                    shareBottomDialog = new ShareBottomDialog(this, this, mShareBean, 1);
                }
                shareBottomDialog.show();
            }
        }
    }

    /**
     * Reported by the reward fragment and shown in the tab title as label plus count in full-width
     * brackets, for example label（3）.
     */
    @Override
    public void rewardNum(int rewardNum) {
        textViewRewardNum.setText(getString(R.string.reward_text) + "（" + rewardNum + "）");
    }

    /**
     * Reported by the comment fragment, in the same bracketed form as the reward count.
     */
    @Override
    public void commentNum(int commentNum) {
        textViewCommentNum.setText(getString(R.string.comment_text) + "（" + commentNum + "）");
    }

    /**
     * Second step of the reward flow: tap, then the reward-list request, then this step, then the
     * account request, then the dialog is shown. The dialog is created in the same click branch
     * that sends the list request. A null body or null rows stops the flow, and the dialog is not
     * shown.
     */
    private void getRewardData(Object o) {
        MainListDataBean rewardListBean = (MainListDataBean) o;
        if (rewardListBean != null) {
            mRewardList = rewardListBean.rows;
            if (mRewardList != null) {
                mRewardBottomDialog.setRewardList(mRewardList);
                UserHttpClient.getInstance().getUserAccountInfo(this, listCompositeDisposable, this, false);
            }
        }
    }

    /**
     * Page 0 is the comment page; the new comment returned by the server is handed to it so the
     * list updates without a full reload.
     */
    private void setCommentSuccess(Map mHashMapData, DynamicCommentBean dynamicCommentBean) {
        ToastUtils.showShort(getString(R.string.comment_success_text));
        if (artistDetailsFragmentPagerAdapter != null) {
            Fragment item = artistDetailsFragmentPagerAdapter.getItem(0);
            if (item instanceof DynamicDetailsCommentFragment) {
                ((DynamicDetailsCommentFragment) item).setNewData(dynamicCommentBean);
            }
        }
    }

    //***************************评论********************************//

    @Override
    public void sendComment(String content, int imagePos, int position, String referedId) {
        // Called by the comment dialog. It reports the comment, then posts it with the current
        // comment count; the reply arrives as ARTIST_ADD_COMMENT. Nothing is sent while the header
        // is not loaded.
        if (mDetailsHeadBean != null) {
            //友盟评论动态
            UMStatisticsReportUtils.Companion.getInstance().contentComment(mDetailsHeadBean.getInsetTitle(), !TextUtils.isEmpty(mInsetId) ? mInsetId : "" + mDetailsHeadBean.getInsetId(), "" + mDetailsHeadBean.getUserId(), mDetailsHeadBean.getUserInfo() != null ? mDetailsHeadBean.getUserInfo().userName : "", "art", "", "", "", "", this);
            ArtistHttpClient.getInstance().addArtistComment(this, listCompositeDisposable, this, false, mDetailsHeadBean.getInsetId(), content, "", mDetailsHeadBean.getCommentNum());
        }
    }

    /**
     * One handler for all tappable views in the layout, switched on the view id.
     */
    @OnClick({R.id.imageView_back, R.id.imageView_userHead, R.id.imageView_moreIcon, R.id.imageView_dynamic_like, R.id.imageView_dynamic_reward, R.id.imageView_dynamic_share, R.id.textView_rewardNum, R.id.textView_commentNum, R.id.constraintLayout_book, R.id.textView_dynamic_details_comment, R.id.textView_followBtn, R.id.textView_likeNum, R.id.imageView_illustrationPic})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imageView_back:
                finish();
                break;
            // Opens the author's home page with the user info taken from the header bean.
            case R.id.imageView_userHead://点击头像跳个人首页
                if (mDetailsHeadBean != null) {
                    Intent userPersonalHomeIntent = new Intent(this, UserPersonalHomeActivity.class);
                    userPersonalHomeIntent.putExtra("mHeadBean", mDetailsHeadBean.getUserInfo());
                    startActivity(userPersonalHomeIntent);
                }
                break;
            case R.id.imageView_moreIcon://编辑弹框
                if (mArtistEditBottomDialog == null) {
                    mArtistEditBottomDialog = new ArtistEditBottomDialog(this, this, 1);
                }
                mArtistEditBottomDialog.show();
                break;
            // Preview always gets a one-element list starting at position 0; an empty URL shows an
            // error toast.
            case R.id.imageView_illustrationPic://预览图片
                if (mDetailsHeadBean != null) {
                    if (mFileNameList == null) {
                        mFileNameList = new ArrayList<>();
                    }
                    mFileNameList.clear();
                    if (!TextUtils.isEmpty(mDetailsHeadBean.getInsetUrl())) {
                        mFileNameList.add(mDetailsHeadBean.getInsetUrl());
                        Intent photoPreviewIntent = new Intent(this, DynamicPhotoPreviewActivity.class);
                        photoPreviewIntent.putExtra("fileNameData", mFileNameList);
                        photoPreviewIntent.putExtra("position", 0);
                        photoPreviewIntent.putExtra("type", 1);
                        startActivity(photoPreviewIntent);
                    } else {
                        ToastUtils.showShort(getString(R.string.picture_error_text));
                    }
                }
                break;
            // The heart animation plays on every tap, but a like request is sent only when the
            // illustration is not yet liked. There is no unlike.
            case R.id.imageView_dynamic_like://点赞
                periscopeLayoutLike2.addHeart();
                if (mDetailsHeadBean != null) {
                    if (!mDetailsHeadBean.isLike()) {
                        ArtistHttpClient.getInstance().setLikeData(this, listCompositeDisposable, this, false, mDetailsHeadBean.getInsetId(), mDetailsHeadBean.getPos(), mDetailsHeadBean.getLikeNum());
                    }
                }

                break;
            // Same like flow as the icon, but with the other heart layout.
            case R.id.textView_likeNum://点赞
                periscopeLayoutLike1.addHeart();
                if (mDetailsHeadBean != null) {
                    if (!mDetailsHeadBean.isLike()) {
                        ArtistHttpClient.getInstance().setLikeData(this, listCompositeDisposable, this, false, mDetailsHeadBean.getInsetId(), mDetailsHeadBean.getPos(), mDetailsHeadBean.getLikeNum());
                    }
                }
                break;
            // Authors cannot reward themselves. The first tap requests the gift list and builds
            // the dialog; since the list is still null, the dialog is opened later by the
            // account-info reply. Later taps show it at once if the list arrived.
            case R.id.imageView_dynamic_reward://赏
                if (UserUtils.getUserId().equals("" + mDetailsHeadBean.getUserId())) {
                    ToastUtils.showShort(getString(R.string.can_not_reward_yourself_text));
                } else {
                    //友盟支付按钮事件
                    UMStatisticsReportUtils.Companion.getInstance().payViewClick("tip_fuceng", this);
                    if (mRewardBottomDialog == null) {
                        DynamicHttpClient.getInstance().getRewardDialogData(this, listCompositeDisposable, this, true, 1, 8);
                        mRewardBottomDialog = new RewardBottomDialog(this, this, mDetailsHeadBean.getUserId(), mDetailsHeadBean.getInsetId(), 1, mDetailsHeadBean.getRewardNum(), mDetailsHeadBean.getAuthorName());
                    }
                    if (mRewardList != null) {
                        mRewardBottomDialog.show();
                    }
                }
                break;
            // A cached share bean opens the dialog directly. Otherwise share data is requested
            // with content type 2 and the inset id, and the LIBRARIES_CONTENT_SHARE reply opens
            // it.
            case R.id.imageView_dynamic_share://分享
                if (mShareBean != null) {
                    if (shareBottomDialog == null) {
                        shareBottomDialog = new ShareBottomDialog(this, this, mShareBean, 1);
                    }
                    shareBottomDialog.show();
                } else {
                    //分享数据
                    BookNestHttpClient.getInstance().shareBook(this, listCompositeDisposable, this, Environment.LIBRARIES_CONTENT_SHARE, 2, !TextUtils.isEmpty(mInsetId) ? mInsetId : "" + mDetailsHeadBean.getInsetId());
                }
                break;
            // Opens the reader with the bean's checked book id, or an empty id when that is blank.
            case R.id.constraintLayout_book://跳书
                if (mDetailsHeadBean != null) {
                    Intent bookIntent = new Intent(mContext, ReaderBookActivity.class);
                    bookIntent.putExtra("book_id", !mDetailsHeadBean.getCheckBookId().equals("") ? "" + mDetailsHeadBean.getCheckBookId() : "");
                    startActivity(bookIntent);
                }
                break;
            // Tapping a tab title switches page only when it is not already selected.
            case R.id.textView_commentNum:
                if (mCurPos != 0) {
                    setCommentTitle();
                }
                break;
            case R.id.textView_rewardNum:
                if (mCurPos != 1) {
                    setRewardTitle();
                }
                break;
            // The comment tap is always reported. Posting requires login; otherwise the shared
            // login flow starts and no dialog opens.
            case R.id.textView_dynamic_details_comment://评论
                //友盟评论按钮事件
                UMStatisticsReportUtils.Companion.getInstance().commentClickReprot("art_detail", this);
                if (mDetailsHeadBean != null) {
                    if (UserUtils.isLogin()) {
                        if (mPublishCommentBottomDialog == null) {
                            mPublishCommentBottomDialog = new PublishCommentBottomDialog(this, this);
                        }
                        mPublishCommentBottomDialog.show();
                    } else {
                        //统一登录跳转
                        FlashUtilsFileKt.startFlashOrSimpleLogin(this, "", 1);
                    }
                }
                break;
            // Logged-in users toggle the follow state. Otherwise login starts with tag 1000003,
            // and the login event it produces follows the author after login.
            case R.id.textView_followBtn://添加关注
                if (UserUtils.isLogin()) {
                    setFollowLogin(1);
                } else {
                    ActivityUtils.startLoginActivity(this, 1000003);
                }
                break;
        }
    }

    /**
     * mCurPos is set before setCurrentItem so the page listener treats the resulting callback as
     * already handled. The selected title is 18sp, bold, with a top marker; the other is 16sp,
     * plain, with no marker.
     */
    private void setCommentTitle() {
        mCurPos = 0;
        viewPagerArtistDetails.setCurrentItem(0);
        setTextView(textViewCommentNum, 18, true, 0xFF333333, R.drawable.dynamic_title_top_icon);
        setTextView(textViewRewardNum, 16, false, 0xFF666666, 0);
    }

    /**
     * Mirror of setCommentTitle for page 1.
     */
    private void setRewardTitle() {
        mCurPos = 1;
        viewPagerArtistDetails.setCurrentItem(1);
        setTextView(textViewRewardNum, 18, true, 0xFF333333, R.drawable.dynamic_title_top_icon);
        setTextView(textViewCommentNum, 16, false, 0xFF666666, 0);
    }

    /**
     * sp is converted to pixels by SizeUtils and applied in pixel units. A drawId of 0 removes the
     * top drawable.
     */
    private void setTextView(TextView textView, int sp, boolean boldFlag, int colorId, int drawId) {
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, SizeUtils.INSTANCE.sp2px(this, sp));
        textView.getPaint().setFakeBoldText(boldFlag);
        textView.setTextColor(colorId);
        textView.setCompoundDrawablesWithIntrinsicBounds(0, drawId, 0, 0);
    }

    /**
     * Called by the reward dialog. The costs are kept so a successful paid reward can refresh the
     * balance. The gift request replies as MAIN_REWARD_GIFT.
     */
    @Override
    public void rewardBtn(int jqCost, int mbCost, String giftId, int receiveUserId, int receiveArtId, String payPwd, int receiveType, int giftNum) {
        mJqCost = jqCost;
        mMbCost = mbCost;
        UserHttpClient.getInstance().rewardUserGift(this, listCompositeDisposable, this, false, giftId, receiveUserId, receiveArtId, payPwd, receiveType, giftNum);
    }

    @Override
    public void bookOther(int other) {

    }

    //赏成功
    private void setRewardSuccessData(Map mHashMapData) {
        // Reloads page 1 so the new reward appears. When any cost was above zero, the flag is set
        // before the balance request so its reply does not reopen the dialog.
        ToastUtils.showShort(getString(R.string.main_reward_success_txt));
        if (artistDetailsFragmentPagerAdapter != null) {
            Fragment item = artistDetailsFragmentPagerAdapter.getItem(1);
            if (item instanceof DynamicDetailsRewardFragment) {
                ((DynamicDetailsRewardFragment) item).setNewData();
            }
        }
        if (mJqCost > 0 || mMbCost > 0) {
            isRewardSuccess = true;
            //获取用户、充值余额
            UserHttpClient.getInstance().getUserAccountInfo(this, listCompositeDisposable, this, false);
        }
    }

    @Override
    public void chargeBtn() {

    }

    //***************************全部********************************//

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // An empty Bundle goes to super and outState is left unfilled, so no state is stored for
        // this activity.
        super.onSaveInstanceState(new Bundle());//解决记录fragment上次销毁前的状态
    }

    /**
     * Does nothing while followType is null, for example before the status reply or on the owner's
     * own illustration. "0" follows. Any other state unfollows, but only when loginType is not 2,
     * so the post-login path can only add a follow. The reply is MAIN_CHANGE_FOLLOW_AUTHOR.
     */
    private void setFollowLogin(int loginType) {
        if (followType != null) {
            if (followType.equals("0")) {//关注
                UserHttpClient.getInstance().addFollowAuthor(this, listCompositeDisposable, this, false, "" + mDetailsHeadBean.getUserId(), -1);
            } else {//取消
                if (loginType != 2) {
                    UserHttpClient.getInstance().cancleFollowAuthor(this, listCompositeDisposable, this, false, "" + mDetailsHeadBean.getUserId(), -1);
                }
            }
        }
    }

    /**
     * Closes the edit menu and requests deletion; the ARTIST_DETAILS_DEL reply shows a toast,
     * posts a list refresh and closes the page.
     */
    @Override
    public void delDetails() {
        if (mArtistEditBottomDialog != null) {
            mArtistEditBottomDialog.cancel();
        }
        ArtistHttpClient.getInstance().delArtistDetails(this, listCompositeDisposable, this, false, "" + mDetailsHeadBean.getInsetId());
    }

    /**
     * Opens the publish screen in mode 1 with the current bean. A later REFRESH_ARTIST_EDIT event
     * reloads the header here without rebuilding the pager.
     */
    @Override
    public void editDetails() {
        if (mArtistEditBottomDialog != null) {
            mArtistEditBottomDialog.cancel();
        }
        Intent intent = new Intent(this, ArtistPublishActivity.class);
        intent.putExtra("type", 1);
        intent.putExtra("mDetailsHeadBean", mDetailsHeadBean);
        startActivity(intent);
    }

    /**
     * After a login while away, details are reloaded so the like and follow state reflect the new
     * user. This happens only once the pager exists, preferring mInsetId over the bean's id. The
     * flag is reset on every resume.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (isLoginChange) {
            if (artistDetailsFragmentPagerAdapter != null) {
                if (!TextUtils.isEmpty(mInsetId)) {
                    ArtistHttpClient.getInstance().getArtistDetails(this, listCompositeDisposable, this, false, mInsetId);
                } else {
                    if (!TextUtils.isEmpty("" + mDetailsHeadBean.getInsetId())) {
                        ArtistHttpClient.getInstance().getArtistDetails(this, listCompositeDisposable, this, false, "" + mDetailsHeadBean.getInsetId());
                    }
                }
            }
        }
        isLoginChange = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (isChangeFollow) {
            // While isChangeFollow is set, each pause sends the current follow state for this
            // author and a follow-list refresh to other screens.
            EventBus.getDefault().post(new UserFollowEventBean("" + mDetailsHeadBean.getUserId(), followType));
            EventBus.getDefault().post(RefreshEvent.REFRESH_CHANGE_FOLLOW);
        }
    }

    @Override
    public void shareSuccess(String type) {
        // Confirms the share, closes the dialog and reports the share type for this page.
        ToastUtils.showShort(getString(R.string.share_success_text));
        if (shareBottomDialog != null) {
            shareBottomDialog.cancel();
        }
        UMStatisticsReportUtils.Companion.getInstance().pageShare(type, "art_detail", this);
    }

    @Override
    public void shareError(String error) {
        // Shows the error text given by the share dialog.
        ToastUtils.showShort(error);
    }

}
