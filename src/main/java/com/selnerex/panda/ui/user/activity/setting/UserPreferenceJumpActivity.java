/*
 * Lets the user pick preferred reading categories from a three-column grid, then either skips
 * straight to HomeActivity or saves the choice first. initData requests all categories. setAdapter
 * parses the reply into mList, and the liked items in it seed mChecklist and the finish button's
 * selected state. Each tap on an item toggles its like flag and rebuilds mChecklist. Finish joins
 * the liked category ids with commas and sends them through updateUserReadHobby, and that reply
 * opens HomeActivity and closes the screen.
 */
package com.selnerex.panda.ui.user.activity.setting;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.tellefen.common.network.Environment;
import com.tellefen.common.network.user.UserHttpClient;
import com.tellefen.common.utils.GlideLoadUtils;
import com.tellefen.common.utils.JsonUtils;
import com.tellefen.common.utils.ToastUtils;
import com.tellefen.home.view.HomeActivity;
import com.tellefen.model.user.UserPreferenceBean;
import com.selnerex.panda.R;
import com.selnerex.panda.adapter.user.UserPreferenceSettingQuickAdapter;
import com.selnerex.panda.fishballbase.BaseActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class UserPreferenceJumpActivity extends BaseActivity {

    @BindView(R.id.recyclerView_preference_setting)
    public RecyclerView recyclerViewPreferenceSetting;
    @BindView(R.id.textView_finishBtn)
    public TextView textViewFinishBtn;
    @BindView(R.id.viewPreferenceBg)
    public ImageView viewPreferenceBg;
    @BindView(R.id.imageview_PreferenceHeadBg)
    public ImageView imageviewPreferenceHeadBg;

    private UserPreferenceSettingQuickAdapter userPreferenceSettingQuickAdapter;

    /**
     * Null until setAdapter runs. Each category response replaces it rather than merging into it.
     */
    private List<UserPreferenceBean> mList;
    /**
     * The liked subset of mList, rebuilt in full after every toggle. It stays null until the first
     * response, so Finish before then only shows the hint toast.
     */
    private ArrayList<UserPreferenceBean> mChecklist;
    private String mCategoryIds;

    @Override
    public int getLayoutId() {
        return R.layout.user_preference_activity;
    }

    @Override
    public boolean showToolBar() {
        return false;
    }

    @Override
    public void initView() {
        GlideLoadUtils.getInstance().glidePreferenceBgLoad(this, R.drawable.user_shape_solid_2a2a2a, viewPreferenceBg);

        recyclerViewPreferenceSetting.setLayoutManager(new GridLayoutManager(this, 3));
        if (userPreferenceSettingQuickAdapter == null) {
            // mList is null here unless a response has already arrived, so the adapter can start
            // empty. setAdapter supplies the rows.
            userPreferenceSettingQuickAdapter = new UserPreferenceSettingQuickAdapter(R.layout.user_preference_setting_item, mList);
        }

        recyclerViewPreferenceSetting.setAdapter(userPreferenceSettingQuickAdapter);
    }

    @Override
    public void initData() {
        UserHttpClient.getInstance().getAllCategory(mContext, listCompositeDisposable, this, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onSuccessful(Object t, int requestCode, Map paramMap) {
        // The reply is turned into JSON only to test it. A null or empty result stops handling for
        // every request code.
        String body = JsonUtils.INSTANCE.bean2Json(t);
        if (TextUtils.isEmpty(body)) {
            return;
        }
        switch (requestCode) {
            // 70001 loads the category grid. USER_UPDATE_HOBBY follows the hobby update and goes
            // home, closing this screen.
            case 70001:
                setAdapter(t);
                break;
            case Environment.USER_UPDATE_HOBBY:
                startActivity(HomeActivity.class);
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * 设置适配器数据
     */
    private void setAdapter(Object t) {
        // The response is converted to JSON and parsed back as a list of UserPreferenceBean.
        mList = JsonUtils.INSTANCE.json2ArrayByFastJson(JsonUtils.INSTANCE.bean2Json(t), UserPreferenceBean.class);
        mChecklist = new ArrayList<>();
        // Categories the server already marks as liked start out selected, with no tap needed.
        for (UserPreferenceBean userPreferenceBean : mList) {
            if (userPreferenceBean.isLike()) {
                mChecklist.add(userPreferenceBean);
            }
        }
        // onViewClicked checks mChecklist itself, not this selected state.
        textViewFinishBtn.setSelected(mChecklist.size() > 0 ? true : false);

        // This runs on every category response, and each setOnItemChildClickListener call replaces
        // the previous listener.
        userPreferenceSettingQuickAdapter.addChildClickViewIds(R.id.frameLayout_preferencePic);
        userPreferenceSettingQuickAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                //兴趣偏好选择
                mList.get(position).setLike(!mList.get(position).isLike());

                if (mChecklist != null) {
                    mChecklist.clear();
                }
                // Rebuilding from mList keeps the liked ids in grid order, whatever order they
                // were tapped in.
                for (UserPreferenceBean userPreferenceBean : mList) {
                    if (userPreferenceBean.isLike()) {
                        mChecklist.add(userPreferenceBean);
                    }
                }

                textViewFinishBtn.setSelected(mChecklist.size() > 0 ? true : false);

                // The same list is passed again, and every item is redrawn to show the new state.
                userPreferenceSettingQuickAdapter.setNewData(mList);
                userPreferenceSettingQuickAdapter.notifyDataSetChanged();
            }
        });

        userPreferenceSettingQuickAdapter.setList(mList);
    }

    @OnClick({R.id.textView_jump, R.id.textView_finishBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.textView_jump:
                //跳过
                startActivity(HomeActivity.class);
                finish();
                break;
            case R.id.textView_finishBtn:
                //完成
                if (mChecklist != null && mChecklist.size() > 0) {
                    // Example: liked ids 3 and 7 build "3,7,", and cutting the last character
                    // gives "3,7". The size check ensures there is a trailing comma to cut.
                    StringBuffer stringBufferSearch = new StringBuffer();
                    UserPreferenceBean userPreferenceBean;
                    for (int i = 0; i < mChecklist.size(); i++) {
                        userPreferenceBean = mChecklist.get(i);
                        stringBufferSearch.append(userPreferenceBean.getCategoryId() + ",");
                    }
                    mCategoryIds = stringBufferSearch.substring(0, stringBufferSearch.length() - 1).toString();

                    // The screen stays open until the USER_UPDATE_HOBBY reply arrives in
                    // onSuccessful.
                    UserHttpClient.getInstance().updateUserReadHobby(this, listCompositeDisposable, this, false, mCategoryIds);
                } else {
                    ToastUtils.showShort(R.string.please_select_like_read_type);
                }
                break;
            default:
                break;
        }
    }

}
