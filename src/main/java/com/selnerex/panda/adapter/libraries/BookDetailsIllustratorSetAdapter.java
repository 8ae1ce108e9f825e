/*
 * Shows one image per row for a list of illustration beans. BaseQuickAdapter inflates the
 * constructor's layout and calls convert, which loads the bean's insetUrl into the row's
 * ShapeableImageView through GlideLoadUtils.
 */
package com.selnerex.panda.adapter.libraries;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tellefen.common.utils.GlideLoadUtils;
import com.tellefen.model.libraries.bookdetails.BookDetailInsetDetailsBean;
import com.google.android.material.imageview.ShapeableImageView;
import com.selnerex.panda.R;

import java.util.List;

public class BookDetailsIllustratorSetAdapter extends BaseQuickAdapter<BookDetailInsetDetailsBean, BaseViewHolder> {
    public BookDetailsIllustratorSetAdapter(int layoutResId, List<BookDetailInsetDetailsBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, BookDetailInsetDetailsBean item) {
        // The view is looked up by id in the row inflated from the constructor's layout, so that
        // layout must hold this id.
        ShapeableImageView shapeableImageView = helper.getView(R.id.shapeImageView_bookeDetails);
        GlideLoadUtils.getInstance().glideLoad(getContext(), item.insetUrl, shapeableImageView, false);
    }
}
