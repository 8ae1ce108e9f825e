/*
 * Lists book search results, rendering each title from HTML and marking searchType 0 entries with
 * a leading icon.
 */
package com.selnerex.panda.adapter.dynamic;

import android.text.Html;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tellefen.model.user.UserRelationBookListBean;
import com.selnerex.panda.R;

import java.util.List;

public class DynamicSearchBookQuickAdapter extends BaseQuickAdapter<UserRelationBookListBean, BaseViewHolder> {

    public DynamicSearchBookQuickAdapter(int layoutResId, @Nullable List<UserRelationBookListBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, UserRelationBookListBean item) {
        // contentName goes through Html.fromHtml, so its markup is rendered. A null or non-zero
        // searchType passes 0 as the left drawable, which clears any icon a recycled view still
        // had.
        helper.setText(R.id.textView_bookTitle, Html.fromHtml(item.contentName));
        ((TextView) helper.getView(R.id.textView_bookTitle)).setCompoundDrawablesWithIntrinsicBounds(item.searchType != null && item.searchType == 0 ? R.drawable.artist_relation_book_icon : 0, 0, 0, 0);
    }
}
