/*
 * Binds bookshelf entries to list rows and toggles a selection box for edit mode. The edit flag is
 * set at construction and changed through setmIsEdit, which redraws every row. convert reads that
 * flag, together with each bean's isCheck flag, to show and select the box. The first row gets a
 * 50-pixel top margin, and the add button is hidden in both modes.
 */
package com.selnerex.panda.adapter.user;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tellefen.common.utils.GlideLoadUtils;
import com.tellefen.model.user.UserBookShelfBean;
import com.selnerex.config.tool.DateTimeUtils;
import com.selnerex.panda.R;

import java.util.List;

public class UserBookShelfListQuickAdapter extends BaseQuickAdapter<UserBookShelfBean, BaseViewHolder> {

    private boolean mIsEdit = false;

    public UserBookShelfListQuickAdapter(int layoutResId, @Nullable List<UserBookShelfBean> data, boolean isEdit) {
        super(layoutResId, data);
        mIsEdit = isEdit;
    }

    /**
     * Setting the flag alone would not update rows already on screen, so the whole list is
     * refreshed.
     */
    public void setmIsEdit(boolean mIsEdit) {
        this.mIsEdit = mIsEdit;
        notifyDataSetChanged();
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, UserBookShelfBean item) {
        // Margins are written for both cases because row views are recycled; setting only the
        // first row's margin would leave it on reused views.
        RecyclerView.LayoutParams mParams = (RecyclerView.LayoutParams) helper.itemView.getLayoutParams();
        if (helper.getAdapterPosition() == 0) {
            mParams.setMargins(0, 50, 0, 0);
        } else {
            mParams.setMargins(0, 0, 0, 0);
        }

        // item.category must be non-null inside this block, because its name is read both for the
        // sort label and for that label's visibility.
        if (item != null) {
            helper.setText(R.id.textView_tagTitle, item.bookTitle)
                    .setText(R.id.textView_tagDate, DateTimeUtils.formateDate(item.readTime) + getContext().getString(R.string.read_text))
                    .setText(R.id.textView_tagReadChapter, getContext().getString(R.string.last_read_to_text) + item.readChapter + getContext().getString(R.string.main_unit_chapter))
                    .setText(R.id.textView_tagDes, !TextUtils.isEmpty(item.authorName) ? item.authorName : "")
                    .setText(R.id.textView_tagSort, item.category.name)
                    .setGone(R.id.textView_tagSort, TextUtils.isEmpty(item.category.name))
                    .setGone(R.id.imageView_addBookBtn, true);
            GlideLoadUtils.getInstance().glideLoad(getContext(), item.coverUrl, helper.getView(R.id.imageView_bookCover), false);
        }
        ImageView imageView = helper.getView(R.id.imageView_bookSelect);
        //设置选框
        if (mIsEdit) {
            // Both modes hide the add button, and only the visibility of the selection box differs
            // between them.
            helper.setVisible(R.id.imageView_bookSelect, true).setGone(R.id.imageView_addBookBtn, true);
        } else {
            helper.setGone(R.id.imageView_bookSelect, true).setGone(R.id.imageView_addBookBtn, true);
        }
        //设置是否选中
        if (item.isCheck) {
            imageView.setSelected(true);
        } else {
            imageView.setSelected(false);
        }
    }
}
