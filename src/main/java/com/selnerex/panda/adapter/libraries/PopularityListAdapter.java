/*
 * Draws a ranked book list. BaseQuickAdapter inflates the constructor's layout for each row and
 * calls convert, which loads the cover through GlideLoadUtils and writes the rank-prefixed title
 * and the intro.
 */
package com.selnerex.panda.adapter.libraries;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tellefen.common.utils.GlideLoadUtils;
import com.tellefen.model.libraries.bookdetails.GetBookRecommendPageBean;
import com.selnerex.panda.R;

import java.util.List;

public class PopularityListAdapter extends BaseQuickAdapter<GetBookRecommendPageBean, BaseViewHolder> {
    private static final String TAG = "PopularityListAdapter";

    public PopularityListAdapter(int layoutResId, List<GetBookRecommendPageBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, GetBookRecommendPageBean item) {
        // The rank is the adapter position plus one and is stored on the bean, so the third row,
        // at position 2, reads "3.Title".
        int x = helper.getAdapterPosition() + 1;
        item.rankingNum=x;
        GlideLoadUtils.getInstance().glideLoad(getContext(), item.coverUrl, helper.getView(R.id.shapeImageView_popularityListImage), false);
        helper
                .setText(R.id.textView_popularityListBookName, item.rankingNum+"."+item.bookTitle)
                .setText(R.id.textView_popularityListBookAuthorName, item.bookIntro);
    }
}
