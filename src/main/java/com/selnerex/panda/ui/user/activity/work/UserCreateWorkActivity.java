/*
 * Shows a book's header (title, cover and intro) and offers two actions: editing the work info and
 * uploading a chapter. The header comes from one of two places. When the launching intent carries
 * a "bookId", it is fetched over the network and the result arrives in onSuccessful. Otherwise the
 * serialized "mHeadBean" extra is drawn directly. The activity stays registered with EventBus from
 * onCreate to onDestroy, so a REFRESH_CHANGE_WORKINFO event re-fetches the header, but only for a
 * screen launched with a book id. Both button clicks go through onViewClicked, which passes the
 * current header bean on to the publish or upload screen.
 */
package com.selnerex.panda.ui.user.activity.work;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tellefen.common.network.Environment;
import com.tellefen.common.network.user.UserHttpClient;
import com.tellefen.common.utils.GlideLoadUtils;
import com.tellefen.common.utils.JsonUtils;
import com.tellefen.model.user.UserChapterHeadBean;
import com.google.android.material.imageview.ShapeableImageView;
import com.selnerex.config.tool.RefreshEvent;
import com.selnerex.panda.R;
import com.selnerex.panda.fishballbase.BaseActivity;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserCreateWorkActivity extends BaseActivity {

    @BindView(R.id.textView_bookTitle)
    public TextView textViewBookTitle;
    @BindView(R.id.imageView_bookPic)
    public ShapeableImageView imageViewBookPic;
    @BindView(R.id.textView_bookDes)
    public TextView textViewBookDes;
    /**
     * The header currently on screen. Each successful USER_CHAPTER_HEADINFO response replaces it.
     * It stays null if neither the intent nor the network supplies one, and then the upload button
     * does nothing.
     */
    private UserChapterHeadBean mHeadBean;

    /**
     * Non-empty only when the activity was launched with a "bookId" extra. It decides both whether
     * the header is fetched at start and whether refresh events fetch it again.
     */
    private String mBookId;

    @Override
    public int getLayoutId() {
        return R.layout.user_create_work_activity;
    }

    @Override
    public void initData() {
        if (getIntent() != null) {
            mHeadBean = (UserChapterHeadBean) getIntent().getSerializableExtra("mHeadBean");
            mBookId = getIntent().getStringExtra("bookId");
            // With a book id, the fetch takes priority: a bean passed in the intent is still
            // stored but is not drawn until the response replaces it.
            if (!TextUtils.isEmpty(mBookId)) {
                UserHttpClient.getInstance().getChapterHeadInfo(this, listCompositeDisposable, this, true, mBookId);
            } else {
                if (mHeadBean != null) {
                    setHeadData();
                }
            }
        }
    }

    /**
     * Requires mHeadBean to be non-null; both callers check this first.
     */
    private void setHeadData() {
        textViewBookTitle.setText(mHeadBean.getBookTitle());
        GlideLoadUtils.getInstance().glideLoad(this, mHeadBean.getCoverUrl(), imageViewBookPic, false);
        textViewBookDes.setText(mHeadBean.getBookIntro());
    }

    @Override
    public void initView() {
        setTitleContent(R.drawable.main_black_back_icon, getString(R.string.create_work), "");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here pairs with unregister in onDestroy. Without that, the bus would keep
        // delivering events to, and holding, a destroyed activity.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.textView_changeInfo, R.id.textView_uploadBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.textView_changeInfo:
                // Opens the publish screen in edit mode with the current bean, which may be null
                // if no header was ever loaded.
                Intent intent = new Intent(this, UserWorkPublishActivity.class);
                intent.putExtra("isEdit", 1);
                intent.putExtra("mHeadBean", mHeadBean);
                startActivity(intent);
                break;
            case R.id.textView_uploadBtn:
                // Upload is offered only once the header has a non-empty id; otherwise the tap is
                // silently ignored.
                if (mHeadBean != null && !TextUtils.isEmpty(mHeadBean.id)) {
                    Intent intent1 = new Intent(UserCreateWorkActivity.this, UserUploadChapterActivity.class);
                    intent1.putExtra("bookId", mHeadBean.id);
                    intent1.putExtra("bookState", mHeadBean.state);
                    intent1.putExtra("bookTitle", mHeadBean.getBookTitle());
                    intent1.putExtra("noAddChpater", 1);
                    startActivity(intent1);
                }
                break;
        }
    }


    @Override
    public void onSuccessful(Object obj, int type, Map map) {
        String mJson = JsonUtils.INSTANCE.bean2Json(obj);
        // A response that serializes to empty JSON is dropped without touching the views.
        if (!android.text.TextUtils.isEmpty(mJson)) {
            switch (type) {
                // Only type USER_CHAPTER_HEADINFO is handled. Its payload is read as the chapter
                // header, and the views are redrawn only if parsing gives a non-null bean.
                case Environment.USER_CHAPTER_HEADINFO:
                    mHeadBean = JsonUtils.INSTANCE.getBeanForJson(obj, UserChapterHeadBean.class);
                    if (mHeadBean != null) {
                        setHeadData();
                    }
                    break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEventBus(RefreshEvent refreshEvent) {
        switch (refreshEvent) {
            case REFRESH_CHANGE_WORKINFO:
                // A screen opened only from an intent bean has no id to fetch with, so it ignores
                // this event and keeps its old header.
                if (!TextUtils.isEmpty(mBookId)) {
                    UserHttpClient.getInstance().getChapterHeadInfo(this, listCompositeDisposable, this, false, mBookId);
                }
                break;
        }
    }


}
