/*
 * Binds a list of the user's works, each row showing the cover through GlideLoadUtils, the title
 * and a line that joins author and category.
 */
package com.selnerex.panda.adapter.user;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tellefen.common.utils.GlideLoadUtils;
import com.tellefen.model.user.UserWorkListBean;
import com.selnerex.panda.R;

import java.util.List;

public class UserWorkQuickAdapter extends BaseQuickAdapter<UserWorkListBean, BaseViewHolder> {
    public UserWorkQuickAdapter(int layoutResId, @Nullable List<UserWorkListBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, UserWorkListBean item) {
        GlideLoadUtils.getInstance().glideLoad(getContext(),item.coverUrl,helper.getView(R.id.imageView_tagUrl),false);
        // With both an author and a category name, the line reads author, spaced bar, category.
        // Otherwise it uses the author alone, or else the category name, or else empty text. It is
        // hidden when the author is empty and the category is null or has an empty name.
        helper.setText(R.id.textView_tagTitle,item.bookTitle)
                .setText(R.id.textView_tagDes,!TextUtils.isEmpty(item.authorName)&&item.category!=null&&!TextUtils.isEmpty(item.category.name)?item.authorName+"    |   "+item.category.name
                        :(!TextUtils.isEmpty(item.authorName)?item.authorName:(item.category!=null?item.category.name:"")))
                .setGone(R.id.textView_tagDes,TextUtils.isEmpty(item.authorName)&&item.category==null||(TextUtils.isEmpty(item.authorName)&&item.category!=null&&TextUtils.isEmpty(item.category.name)));

    }
}
