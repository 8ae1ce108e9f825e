/*
 * Shows one of the user's books for chapter management: a header with cover, title, intro,
 * category, word and chapter counts and plot tags, above a two-page pager with drafts on page 0
 * and published chapters on page 1. Loading starts in initData, which requests the chapter refusal
 * info for the intent's book id. Whether that request succeeds or fails, its callback then
 * requests the header info. The header result fills the views and, on its first arrival, builds
 * the pager. The stored refusal result decides whether the add-chapter button opens the upload
 * screen and which notice shows above the lists, and a refresh event on the EventBus reloads the
 * header.
 */
package com.selnerex.panda.ui.user.activity.work;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.tellefen.common.network.Environment;
import com.tellefen.common.network.user.UserHttpClient;
import com.tellefen.common.utils.GlideLoadUtils;
import com.tellefen.common.utils.JsonUtils;
import com.tellefen.common.utils.NumberToStringUtils;
import com.tellefen.common.utils.SizeUtils;
import com.tellefen.common.utils.ToastUtils;
import com.tellefen.model.bookstore.BookStoreCategoryBean;
import com.tellefen.model.user.UserChapterHeadBean;
import com.tellefen.model.user.UserChapterRefuseBean;
import com.tellefen.model.user.UserChooseSortBean;
import com.selnerex.config.tool.RefreshEvent;
import com.selnerex.panda.R;
import com.selnerex.panda.adapter.user.UserWorkChapterFragmentPagerAdapter;
import com.selnerex.panda.fishballbase.BaseActivity;
import com.selnerex.panda.ui.user.fragment.UserWorkChapterLazyFragment;
import com.selnerex.panda.view.HomeContract;

import java.util.ArrayList;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Every UserHttpClient result arrives through onSuccessful or onFail, and both branch on whatCode
 * to tell the refusal request from the header request.
 */
public class UserWorkChapterActivity extends BaseActivity implements HomeContract.CommentRewardNumView {

    @BindView(R.id.textView_baseTitle)
    public TextView textViewBaseTitle;
    @BindView(R.id.textView_rightBtn)
    public TextView textViewRightBtn;
    /**
     * The textView_commentNum id is bound to the draft-tab label, which shows the draft count and
     * selects page 0 when tapped.
     */
    @BindView(R.id.textView_commentNum)
    public TextView textViewDraftNum;
    /**
     * The textView_rewardNum id is bound to the published-tab label, which selects page 1 when
     * tapped.
     */
    @BindView(R.id.textView_rewardNum)
    public TextView textViewPublishNum;
    @BindView(R.id.viewPager_work_chapter_details)
    public ViewPager viewPagerWorkChapterDetails;
    @BindView(R.id.linearLayout_chooseTag)
    public LinearLayout linearLayoutChooseTag;
    @BindView(R.id.imageView_bookPic)
    public ImageView imageViewBookPic;
    @BindView(R.id.textView_bookTitle)
    public TextView textViewBookTitle;
    /**
     * Declared as a TextView although its id names an edit text; only setText is called on it.
     */
    @BindView(R.id.editText_inputDes)
    public TextView editTextInputDes;
    @BindView(R.id.textView_workSortCheck)
    public TextView textViewWorkSortCheck;
    @BindView(R.id.textView_bookWord_chapter)
    public TextView textViewBookWordChapter;
    @BindView(R.id.linearLayout_tabView)
    public LinearLayout linearLayoutTabView;
    @BindView(R.id.textView_refuseReason)
    public TextView textViewRefuseReason;

    /**
     * Index of the selected pager page, 0 for drafts and 1 for published; setDraftTitle,
     * setPublishTitle and the page-change listener keep it in step.
     */
    private int mCurPos;
    private UserWorkChapterFragmentPagerAdapter userWorkChapterFragmentPagerAdapter;
    /**
     * Latest header result, null until a header request succeeds; the edit-info action puts it
     * into its intent as it is, even while null.
     */
    private UserChapterHeadBean mHeadBean;
    private ArrayList<UserChooseSortBean> mChooseTagList;
    /**
     * Taken from the intent's "bookId" extra in initData; every refusal and header request uses
     * it.
     */
    private String mBookId;
    /**
     * Refusal result, null until the refusal request succeeds; isAdd == 1 is the only case that
     * lets the add-chapter button open the upload screen.
     */
    private UserChapterRefuseBean userChapterRefuseBean;
    /**
     * Copied from the header's state in setHeadData and passed to the upload screen and the pager
     * adapter.
     */
    private int mBookState;

    @Override
    public void initData() {
        // The assignment inside the condition stores the id even when it is empty. Only a
        // non-empty id starts the refusal request, and the header request is chained from that
        // request's callbacks, so without an id nothing loads.
        if (getIntent() != null && !TextUtils.isEmpty(mBookId = getIntent().getStringExtra("bookId"))) {
            UserHttpClient.getInstance().getChapterRefuseInfo(this, listCompositeDisposable, this, mBookId);
        }
        // The tag list is created once and reused; setHeadData clears it before refilling it.
        if (mChooseTagList == null) mChooseTagList = new ArrayList<>();
    }

    @Override
    public void initView() {
        // Dark status-bar icons suit the light status-bar colour set below; setStatusBarColor
        // needs API 21.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = this.getWindow();
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.color_F9F9F9));
        }
        textViewBaseTitle.setText(R.string.editing_fiction);
        textViewRightBtn.setText(R.string.add_section);
        textViewRightBtn.setBackgroundResource(R.drawable.dynamic_publish_text_check38_btn);
        // ARGB literal for fully opaque dark grey text.
        textViewRightBtn.setTextColor(0xff222222);
        // The draft count shows 0 until rewardNum delivers the real count.
        textViewDraftNum.setText(getString(R.string.draft_box_number_text, 0));
        textViewPublishNum.setText(R.string.published_chapter);
        linearLayoutTabView.setBackgroundResource(R.color.color_FFFFFF);
    }

    @Override
    public int getLayoutId() {
        return R.layout.user_work_chapter_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here is paired with unregistration in onDestroy, so refreshEventBus stops
        // receiving events once the activity is destroyed.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean immersiveToolBar() {
        return false;
    }

    @Override
    public boolean showToolBar() {
        return false;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The superclass writes into a fresh Bundle instead of outState, so none of its state,
        // fragment state included, ends up in outState for a later recreate.
        super.onSaveInstanceState(new Bundle());
    }

    @OnClick({R.id.imageView_back, R.id.textView_rightBtn, R.id.textView_commentNum, R.id.textView_rewardNum, R.id.textView_workEditInfo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imageView_back:
                finish();
                break;
            // The mCurPos checks skip paging and restyling when the tapped tab is already the
            // current one.
            case R.id.textView_commentNum:
                //草稿箱
                if (mCurPos != 0) setDraftTitle();
                break;
            case R.id.textView_rewardNum:
                //已发布
                if (mCurPos != 1) setPublishTitle();
                break;
            // Adding chapters needs refusal info loaded with isAdd == 1; any other case shows the
            // tip. Even when adding is allowed, nothing happens until both the book id and the
            // header are present, because the upload screen needs the title.
            case R.id.textView_rightBtn://添加章节
                if (userChapterRefuseBean != null && userChapterRefuseBean.isAdd == 1) {
                    if (!TextUtils.isEmpty(mBookId) && mHeadBean != null) {
                        Intent intent = new Intent(this, UserUploadChapterActivity.class);
                        intent.putExtra("bookId", mBookId);
                        intent.putExtra("bookTitle", mHeadBean.getBookTitle());
                        intent.putExtra("bookState", mBookState);
                        startActivity(intent);
                    }
                } else ToastUtils.showShort(R.string.user_work_chapter_published_tips);
                break;
            case R.id.textView_workEditInfo:
                Intent intent = new Intent(this, UserWorkPublishActivity.class);
                intent.putExtra("isEdit", 1);
                intent.putExtra("mHeadBean", mHeadBean);
                startActivity(intent);
                break;
        }
    }

    /**
     * Selects page 0 and styles the draft label as active (18sp, bold, dark, top icon) and the
     * published label as inactive (16sp, plain, lighter, no icon); setPublishTitle is the mirror
     * image.
     */
    private void setDraftTitle() {
        mCurPos = 0;
        viewPagerWorkChapterDetails.setCurrentItem(0);
        setTextView(textViewDraftNum, 18, true, 0xff333333, R.drawable.dynamic_title_top_icon);
        setTextView(textViewPublishNum, 16, false, 0xff666666, 0);
    }

    private void setPublishTitle() {
        mCurPos = 1;
        viewPagerWorkChapterDetails.setCurrentItem(1);
        setTextView(textViewPublishNum, 18, true, 0xff333333, R.drawable.dynamic_title_top_icon);
        setTextView(textViewDraftNum, 16, false, 0xff666666, 0);
    }

    private void setTextView(TextView view, int textSize, boolean bold, int color, int drawableId) {
        // The sp size is converted to pixels here and applied with COMPLEX_UNIT_PX, so it is not
        // scaled a second time.
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, SizeUtils.INSTANCE.sp2px(this, textSize));
        // Bold is toggled on the paint, which leaves the typeface itself unchanged.
        view.getPaint().setFakeBoldText(bold);
        view.setTextColor(color);
        // A drawableId of 0 clears the top drawable, which is how the inactive label loses its
        // icon.
        view.setCompoundDrawablesWithIntrinsicBounds(0, drawableId, 0, 0);
    }

    @Override
    public void rewardNum(int rewardNum) {
        textViewDraftNum.setText(getString(R.string.draft_box_number_text, rewardNum));
    }

    @Override
    public void commentNum(int commentNum) {

    }

    @Override
    public void onFail(String mess, int whatCode, Map map) {
        ToastUtils.showShort(mess);
        if (whatCode == Environment.USER_CHAPTER_REFUSEREASON) {
            UserHttpClient.getInstance().getChapterHeadInfo(this, listCompositeDisposable, this, false, mBookId);
        }
    }

    @Override
    public void onSuccessful(Object o, int whatCode, Map map) {
        // Results whose JSON form is empty are dropped before any cast or whatCode branch.
        if (TextUtils.isEmpty(JsonUtils.INSTANCE.bean2Json(o))) return;
        if (whatCode == Environment.USER_CHAPTER_HEADINFO) {
            mHeadBean = (UserChapterHeadBean) o;
            if (mHeadBean != null) setHeadData();
        } else if (whatCode == Environment.USER_CHAPTER_REFUSEREASON) {
            // Each refusal result starts a fresh header load, which fills the header and builds or
            // updates the pager.
            UserHttpClient.getInstance().getChapterHeadInfo(this, listCompositeDisposable, this, false, mBookId);
            userChapterRefuseBean = (UserChapterRefuseBean) o;
            // Three cases: isAdd 0 with state 1 shows the publish tip; otherwise a non-empty
            // refusalReason is shown after the not-approved prefix; otherwise the notice is
            // hidden. For example, isAdd 1 with a refusalReason of "x" shows the prefix followed
            // by "x".
            if (userChapterRefuseBean.isAdd == 0 && userChapterRefuseBean.state == 1) {
                textViewRefuseReason.setVisibility(View.VISIBLE);
                textViewRefuseReason.setText(getResources().getString(R.string.user_work_publish_tips));
            } else if (!TextUtils.isEmpty(userChapterRefuseBean.refusalReason)) {
                textViewRefuseReason.setVisibility(View.VISIBLE);
                textViewRefuseReason.setText(getString(R.string.novel_chapters_not_approved) + userChapterRefuseBean.refusalReason);
            } else textViewRefuseReason.setVisibility(View.GONE);
        }
    }

    private void setHeadData() {
        // Kept for the add-chapter intent and the adapter constructor.
        mBookState = mHeadBean.state;
        GlideLoadUtils.getInstance().glideLoad(this, mHeadBean.getCoverUrl(), imageViewBookPic, false);
        textViewBookTitle.setText(mHeadBean.getBookTitle());
        editTextInputDes.setText(mHeadBean.getBookIntro());
        BookStoreCategoryBean category = mHeadBean.category;
        if (category != null) textViewWorkSortCheck.setText(category.name);
        // Counts of 10000 or more are formatted by NumberToStringUtils.intToDouble and use the "w"
        // word-total string, so 12000 takes this branch. 9999 is printed as the raw number with
        // the plain word-total string. Both branches then append the chapter count and its suffix.
        if (mHeadBean.getWordCount() >= 10000) {
            textViewBookWordChapter.setText(NumberToStringUtils.INSTANCE.intToDouble(mHeadBean.getWordCount()) + getString(R.string.user_work_chapter_word_total_w)
                    + mHeadBean.getChapterCount() + getString(R.string.a_chapter));
        } else {
            textViewBookWordChapter.setText(mHeadBean.getWordCount() + getString(R.string.user_work_chapter_word_total)
                    + mHeadBean.getChapterCount() + getString(R.string.a_chapter));
        }
        // Tags arrive comma-separated: "a,b" yields two unselected UserChooseSortBean entries and
        // two tag views, while an empty or null label only clears the tag row.
        String plotlabel = mHeadBean.getPlotlabel();
        if (!TextUtils.isEmpty(plotlabel)) {
            mChooseTagList.clear();
            String[] split = plotlabel.split(",");
            for (int i = 0; i < split.length; i++) {
                mChooseTagList.add(new UserChooseSortBean(split[i], false));
            }
            setChooseTagList(mChooseTagList);
        } else linearLayoutChooseTag.removeAllViews();
        // The adapter is built only on the first header result, with isAdd falling back to 0 if
        // refusal info has not loaded. Later header results, such as after
        // REFRESH_CHANGE_WORKINFO, push new data into the existing fragments instead: page 1 gets
        // the title and state, page 0 gets only the state.
        if (userWorkChapterFragmentPagerAdapter == null) {
            userWorkChapterFragmentPagerAdapter = new UserWorkChapterFragmentPagerAdapter(getSupportFragmentManager(), mBookId, mBookState, mHeadBean.getBookTitle(), userChapterRefuseBean != null ? userChapterRefuseBean.isAdd : 0);
            viewPagerWorkChapterDetails.setAdapter(userWorkChapterFragmentPagerAdapter);
            // With two pages, a limit of 2 keeps the other page alive while one is shown.
            viewPagerWorkChapterDetails.setOffscreenPageLimit(2);
            viewPagerWorkChapterDetails.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    mCurPos = position;
                    if (mCurPos == 0) setDraftTitle();
                    else setPublishTitle();
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            // The first load opens on the published page.
            setPublishTitle();
        } else {
            ((UserWorkChapterLazyFragment) userWorkChapterFragmentPagerAdapter.getItem(1)).updateBookInfo(mHeadBean.getBookTitle(), mHeadBean.state);
            ((UserWorkChapterLazyFragment) userWorkChapterFragmentPagerAdapter.getItem(0)).updateBookState(mHeadBean.state);
        }
    }

    private void setChooseTagList(ArrayList<UserChooseSortBean> mChooseTagList) {
        // Old tag views are removed first, so repeated header loads don't stack tags.
        linearLayoutChooseTag.removeAllViews();
        for (UserChooseSortBean bean : mChooseTagList) {
            // Inflated with the row as parent but not attached, so the row's layout params apply
            // and addView attaches it.
            TextView textView = (TextView) LayoutInflater.from(this).inflate(R.layout.user_publish_tag_item, linearLayoutChooseTag, false);
            textView.setText(bean.getBookSortName());
            linearLayoutChooseTag.addView(textView);
        }
        linearLayoutChooseTag.invalidate();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEventBus(RefreshEvent event) {
        if (event == RefreshEvent.REFRESH_CHANGE_WORKINFO
                && !TextUtils.isEmpty(mBookId)) {
            UserHttpClient.getInstance().getChapterHeadInfo(this, listCompositeDisposable, this, false, mBookId);
        } else if (event == RefreshEvent.REFRESH_PUBLISHLIST
                && textViewRefuseReason.getVisibility() == View.VISIBLE
                && userChapterRefuseBean.isAdd == 0) {
            textViewRefuseReason.setVisibility(View.VISIBLE);
            textViewRefuseReason.setText(getResources().getString(R.string.user_work_publish_tips));
        }
    }

}
