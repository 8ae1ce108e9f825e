/*
 * Binds each search-suggestion entry to a list row. A small tag view is styled from the entry's
 * search type, the name is rendered from HTML, and the first row swaps the tag for a search icon.
 * BaseQuickAdapter calls convert for every bound row and rows are recycled, so each branch resets
 * the views that the other branch changed.
 */
package com.selnerex.panda.adapter.libraries.search;

import android.text.Html;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tellefen.login.R;
import com.tellefen.model.search.SearchKeyDto;

import java.util.List;

public class SearchKeyAdapter extends BaseQuickAdapter<SearchKeyDto, BaseViewHolder> {

    public SearchKeyAdapter(int layoutId, List<SearchKeyDto> data) {
        super(layoutId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, SearchKeyDto item) {
        // The tag id comes from the login module's R class and the content id from this app's R
        // class.
        TextView tagStateTv = helper.findView(R.id.imageView_userStatusDraw);
        TextView contentTv = helper.findView(com.selnerex.panda.R.id.content);

        // The tag is restyled only when searchType is 0; other types get the layout's plain tag
        // back (no background, no text). A null searchType is skipped by the check before unboxing.
        if (item.searchType != null && item.searchType == 0) {
            tagStateTv.setBackgroundResource(com.selnerex.panda.R.drawable.user_add_follow_btn);
            tagStateTv.setText(getContext().getString(com.selnerex.panda.R.string.book_text));
        } else {
            tagStateTv.setBackground(null);
            tagStateTv.setText("");
        }
        // contentName is parsed as HTML, so any markup in it is rendered rather than shown as
        // literal text.
        contentTv.setText(Html.fromHtml(item.contentName));

        // Position 0 hides the tag and shows the search icon, and all later rows do the reverse,
        // so a recycled first-row view gets its tag back.
        if (helper.getAdapterPosition() == 0) {
            helper.setGone(R.id.imageView_userStatusDraw, true).setVisible(com.selnerex.panda.R.id.imageView_search, true);
        } else {
            helper.setVisible(R.id.imageView_userStatusDraw, true).setGone(com.selnerex.panda.R.id.imageView_search, true);
        }
    }
}
