/*
 * Shows the user's reading-preference categories in a three-column grid, lets the user toggle
 * them, and sends the chosen category ids back. initData sends the category request, and
 * onSuccessful passes the reply to setAdapter. setAdapter builds mList and its liked subset
 * mChecklist from each item's like flag, then wires the tap handler. Each tap flips one item's
 * flag, rebuilds mChecklist and updates the finish button's selected state. Tapping finish joins
 * the liked ids into a comma-separated string and posts it, and the update reply closes the
 * screen.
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
import com.tellefen.model.user.UserPreferenceBean;
import com.selnerex.panda.R;
import com.selnerex.panda.adapter.user.UserPreferenceSettingQuickAdapter;
import com.selnerex.panda.fishballbase.BaseActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class UserPreferenceSettingActivity extends BaseActivity {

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
     * Categories parsed from the read reply. It stays null until that reply arrives, so a tap on
     * finish before then shows the prompt.
     */
    private List<UserPreferenceBean> mList;
    /**
     * Items of mList whose like flag is set. After each toggle it is rebuilt from the whole of
     * mList, not patched, so it always matches the flags.
     */
    private ArrayList<UserPreferenceBean> mChecklist;
    /**
     * Comma-joined ids from the last finish tap. For example, liked ids 3 and 7 give "3,7".
     */
    private String mCategoryIds;

    @Override
    public int getLayoutId() {
        return R.layout.user_preference_setting_activity;
    }

    @Override
    public void initData() {
        // The category request is sent before the adapter exists. The adapter is built with mList
        // still null, and items arrive through setList in setAdapter when code USER_READ_HOBBY comes
        // back.
        UserHttpClient.getInstance().checkUserCategory(mContext, listCompositeDisposable, this, true);
        if (userPreferenceSettingQuickAdapter == null) {
            userPreferenceSettingQuickAdapter = new UserPreferenceSettingQuickAdapter(R.layout.user_preference_setting_item, mList);
        }
        recyclerViewPreferenceSetting.setAdapter(userPreferenceSettingQuickAdapter);
    }

    @Override
    public void initView() {
        // Three categories per row.
        recyclerViewPreferenceSetting.setLayoutManager(new GridLayoutManager(this, 3));
        GlideLoadUtils.getInstance().glidePreferenceBgLoad(this, R.drawable.user_shape_solid_2a2a2a, viewPreferenceBg);
    }

    @Override
    public boolean showToolBar() {
        return false;
    }

    @OnClick({R.id.imageView_imageBack, R.id.textView_finishBtn})
    public void onViewClicked(View view) {
        int viewId = view.getId();
        if (viewId == R.id.textView_finishBtn) {
            // An empty or not-yet-loaded list shows a prompt instead of sending an empty id
            // string.
            if (mChecklist != null && mChecklist.size() > 0) {
                StringBuffer stringBuffer = new StringBuffer();
                // For liked ids 3 and 7 the buffer becomes "3,7,", and the cut below leaves "3,7".
                for (int j = 0; j < mChecklist.size(); j++) {
                    stringBuffer.append(mChecklist.get(j).getCategoryId() + ",");
                }
                // Drop the trailing comma
                mCategoryIds = stringBuffer.substring(0, stringBuffer.length() - 1).toString();
                UserHttpClient.getInstance().updateUserReadHobby(this, listCompositeDisposable, this, false, mCategoryIds);
            } else {
                ToastUtils.showShort(R.string.please_select_like_read_type);
            }
        } else if (viewId == R.id.imageView_imageBack) {
            finish();
        }
    }

    @Override
    public void onSuccessful(Object object, int code, Map map) {
        // An empty serialized payload is ignored for both codes. Codes other than USER_READ_HOBBY
        // and USER_UPDATE_HOBBY have no effect.
        if (!TextUtils.isEmpty(JsonUtils.INSTANCE.bean2Json(object))) {
            if (code == Environment.USER_READ_HOBBY) {
                setAdapter(object);
            } else if (code == Environment.USER_UPDATE_HOBBY) {
                finish();
            }
        }
    }

    private void setAdapter(Object object) {
        // Serializes the reply object to JSON again and parses it as a list of UserPreferenceBean.
        mList = JsonUtils.INSTANCE.json2ArrayByFastJson(JsonUtils.INSTANCE.bean2Json(object), UserPreferenceBean.class);
        // Preselects the categories the server already marks as liked.
        mChecklist = new ArrayList<>();
        for (UserPreferenceBean userPreferenceBean : mList) {
            if (userPreferenceBean.isLike()) {
                mChecklist.add(userPreferenceBean);
            }
        }
        // Finish looks selected only while at least one category is liked.
        textViewFinishBtn.setSelected(mChecklist.size() > 0);
        // Only taps on an item's picture reach the listener below.
        userPreferenceSettingQuickAdapter.addChildClickViewIds(R.id.frameLayout_preferencePic);
        userPreferenceSettingQuickAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Flips the flag on the shared mList item, so the change survives when the whole
                // list is given back to the adapter.
                mList.get(position).setLike(!mList.get(position).isLike());
                if (mChecklist != null) {
                    mChecklist.clear();
                }
                for (UserPreferenceBean userPreferenceBean : mList) {
                    if (userPreferenceBean.isLike()) {
                        mChecklist.add(userPreferenceBean);
                    }
                }
                textViewFinishBtn.setSelected(mChecklist.size() > 0);
                // Passes the same list again and redraws every cell with the new flags.
                userPreferenceSettingQuickAdapter.setNewData(mList);
                userPreferenceSettingQuickAdapter.notifyDataSetChanged();
            }
        });
        // Items reach the grid only here, after the tap handler is in place.
        userPreferenceSettingQuickAdapter.setList(mList);
    }
}
