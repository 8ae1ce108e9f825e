/*
 * Binds shelf books for the home page as plain cells showing a cover, a title and an update tag
 * that shows only when isUpdate equals 1. It has no view types, click handlers or edit state, so
 * every item uses the layout passed to the constructor.
 */
package com.selnerex.panda.adapter.user;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tellefen.common.utils.GlideLoadUtils;
import com.tellefen.model.user.UserBookShelfBean;
import com.selnerex.panda.R;

import java.util.List;

/*
 * 我的书架(首页)
 */
public class UserMyHomeBookQuickAdapter extends BaseQuickAdapter<UserBookShelfBean, BaseViewHolder> {

    public UserMyHomeBookQuickAdapter(int layoutResId, @Nullable List<UserBookShelfBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, UserBookShelfBean item) {
        GlideLoadUtils.getInstance().glideLoad(getContext(), item.coverUrl, helper.getView(R.id.imageView_bookCover), false);
        helper.setText(R.id.textView_bookTitle, item.bookTitle).setGone(R.id.imageView_bookTag, item.isUpdate != 1);
    }
}
