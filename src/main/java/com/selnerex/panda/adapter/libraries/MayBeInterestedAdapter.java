/*
 * Binds "may be interested" book beans to rows. BaseQuickAdapter inflates the constructor's layout
 * and calls convert, which loads the cover through GlideLoadUtils and sets the title.
 */
package com.selnerex.panda.adapter.libraries;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tellefen.common.utils.GlideLoadUtils;
import com.tellefen.model.libraries.bookdetails.MayBeInterestedBean;
import com.google.android.material.imageview.ShapeableImageView;
import com.selnerex.panda.R;

import java.util.List;

public class MayBeInterestedAdapter  extends BaseQuickAdapter<MayBeInterestedBean, BaseViewHolder> {
    public MayBeInterestedAdapter(int layoutResId, List<MayBeInterestedBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, MayBeInterestedBean item) {
        ShapeableImageView imageLayout =  helper.getView(R.id.shapeImageView_bookImage);
        // For a null item, the image and title are left untouched and keep whatever the row
        // already showed.
        if (item!=null) {
            GlideLoadUtils.getInstance().glideLoad(getContext(), item.coverUrl,imageLayout,false);
            helper.setText(R.id.textView_bookName,item.bookTitle);
        }
    }
}
