/*
 * Binds ranked recommendation rows. BaseQuickAdapter inflates the constructor's layout for each
 * row and calls convert, which loads the cover through GlideLoadUtils and fills the title and
 * intro text views.
 */
package com.selnerex.panda.adapter.libraries;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tellefen.common.utils.GlideLoadUtils;
import com.tellefen.model.libraries.bookdetails.GetOrangeGirlRecommendBean;
import com.selnerex.panda.R;

import java.util.List;

public class BlackHorseListAdapter extends BaseQuickAdapter<GetOrangeGirlRecommendBean, BaseViewHolder> {
    public BlackHorseListAdapter(int layoutResId, List<GetOrangeGirlRecommendBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, GetOrangeGirlRecommendBean item) {
        // The rank is the row's adapter position plus one, and it is written back onto the bean
        // before display, so position 0 shows as "1.Title".
        int x = helper.getAdapterPosition() + 1;
        item.rankingNum=x;
        GlideLoadUtils.getInstance().glideLoad(getContext(), item.coverUrl, helper.getView(R.id.shapeImageView_popularityListImage), false);
        helper
                .setText(R.id.textView_popularityListBookName, item.rankingNum + "." + item.bookTitle)
                .setText(R.id.textView_popularityListBookAuthorName, item.bookIntro);
    }
}
