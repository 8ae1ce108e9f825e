/*
 * Writes each stored search-history string directly into the hotItem text view of its row, with no
 * other state or branching.
 */
package com.selnerex.panda.adapter.search;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selnerex.panda.R;

import java.util.List;

public class HistorySearchStaggeredGridAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public HistorySearchStaggeredGridAdapter(int layoutId, List<String> data) {
        super(layoutId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {
        // Uses the same hotItem view id as the hot-search adapter.
        TextView textView = helper.findView(R.id.hotItem);
        textView.setText(item);
    }
}
