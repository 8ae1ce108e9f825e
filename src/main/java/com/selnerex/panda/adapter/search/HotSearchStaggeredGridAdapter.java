/*
 * Shows each hot-search entry by writing its bookTitle into the hotItem text view of the row; no
 * other field of the entity is used.
 */
package com.selnerex.panda.adapter.search;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tellefen.model.search.HotEntity;
import com.selnerex.panda.R;

import java.util.List;

public class HotSearchStaggeredGridAdapter extends BaseQuickAdapter<HotEntity, BaseViewHolder> {

    public HotSearchStaggeredGridAdapter(int layoutId, List<HotEntity> data) {
        super(layoutId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, HotEntity item) {
        TextView textView = helper.findView(R.id.hotItem);
        // A null bookTitle leaves the view empty, because TextView treats null as empty text.
        textView.setText(item.bookTitle);
    }
}
