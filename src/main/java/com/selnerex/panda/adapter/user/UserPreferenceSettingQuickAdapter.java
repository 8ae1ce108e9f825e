/*
 * Binds reading-preference categories, each with an icon chosen by category id, a name, and a like
 * marker whose selected state mirrors isLike.
 */
package com.selnerex.panda.adapter.user;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tellefen.model.user.UserPreferenceBean;
import com.selnerex.panda.R;
import com.selnerex.panda.view.ChooseResourceDataImage;

import java.util.List;

/*
 * 个人阅读偏好设置列表
 */
public class UserPreferenceSettingQuickAdapter extends BaseQuickAdapter<UserPreferenceBean, BaseViewHolder> {

    public UserPreferenceSettingQuickAdapter(int layoutResId, @Nullable List<UserPreferenceBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, UserPreferenceBean item) {
        // A null category id is passed on as -1, and a new ChooseResourceDataImage is created on
        // every bind to set the icon.
        new ChooseResourceDataImage().UserCategoryIcon(item.getCategoryId() == null ? -1 : item.getCategoryId(), (ImageView) helper.getView(R.id.imageView_preferencePic));

        View preferenceView = helper.getView(R.id.imageView_preference);

        // Selection is set to true or false on every bind so that a reused row never keeps another
        // category's like state.
        preferenceView.setSelected(item.isLike());

        helper.setText(R.id.textView_readType, item.getName());
    }
}
