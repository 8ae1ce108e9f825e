/*
 * Binds book recommendation beans to rows. BaseQuickAdapter inflates the constructor's layout and
 * calls convert, which loads the cover through GlideLoadUtils and sets the title.
 */
package com.selnerex.panda.adapter.libraries;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tellefen.common.utils.GlideLoadUtils;
import com.tellefen.model.libraries.bookdetails.GetBookRecommendInfoBean;
import com.selnerex.panda.R;

import java.util.List;

public class GoodLookAdapter extends BaseQuickAdapter<GetBookRecommendInfoBean, BaseViewHolder> {

    public GoodLookAdapter(int layoutResId, List<GetBookRecommendInfoBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, GetBookRecommendInfoBean item) {
        // The cover and title go to views with these ids, which the layout passed to the
        // constructor must contain.
        GlideLoadUtils.getInstance().glideLoad(getContext(), item.coverUrl, helper.getView(R.id.shapeImageView_intoThePit), false);
        helper.setText(R.id.textView_intoThePit, item.bookTitle);
    }
}
