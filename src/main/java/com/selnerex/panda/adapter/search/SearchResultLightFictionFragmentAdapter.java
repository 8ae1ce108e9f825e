/*
 * Declares a string-item adapter for a row layout chosen by the caller; convert binds nothing, so
 * rows show the layout exactly as it was inflated.
 */
package com.selnerex.panda.adapter.search;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class SearchResultLightFictionFragmentAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public SearchResultLightFictionFragmentAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {

    }
}
