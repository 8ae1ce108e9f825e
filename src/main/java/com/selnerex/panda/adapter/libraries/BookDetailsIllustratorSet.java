/*
 * Adapts a list of strings to rows built from the layout id given to the constructor;
 * BaseQuickAdapter inflates each row and hands it to convert for binding.
 */
package com.selnerex.panda.adapter.libraries;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class BookDetailsIllustratorSet extends BaseQuickAdapter<String, BaseViewHolder> {
    public BookDetailsIllustratorSet(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {
    }
}
