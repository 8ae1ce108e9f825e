/*
 * Shows each followed user's name and head image in a list row, loading the avatar through
 * GlideLoadUtils.
 */
package com.selnerex.panda.adapter.dynamic;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tellefen.common.utils.GlideLoadUtils;
import com.tellefen.model.dynamic.DynamicFollowHeadBean;
import com.selnerex.panda.R;

import java.util.List;

/**
 * @Description 关注动态头像Adapter
 */
public class DynamicFollowHeadQuickAdapter extends BaseQuickAdapter<DynamicFollowHeadBean, BaseViewHolder> {

    public DynamicFollowHeadQuickAdapter(int layoutResId, @Nullable List<DynamicFollowHeadBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, DynamicFollowHeadBean item) {
        // Only the row at adapter position 0 gets a 40px left margin. Other positions never reset
        // it, so a recycled holder that once sat at position 0 keeps the margin it was given.
        if(helper.getAdapterPosition() == 0){
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) helper.itemView.getLayoutParams();
            params.leftMargin = 40;
            helper.itemView.setLayoutParams(params);
        }
        helper.setText(R.id.textView_headUserName, item.getUserName());
        GlideLoadUtils.getInstance().glideMyUserHeadLoad(getContext(), item.getHeadimgurl(), (ImageView) helper.getView(R.id.circleImageView_followHead));
    }
}
