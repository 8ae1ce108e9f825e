/*
 * Binds the gift choices of a reward dialog: each item's name, icon, coin cost and arch cost, plus
 * a stroked background when isCheck is set.
 */
package com.selnerex.panda.adapter.dynamic;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tellefen.common.utils.GlideLoadUtils;
import com.tellefen.model.home.MainRewardDialogBean;
import com.selnerex.panda.R;

import java.util.List;

/**
 * @Description 打赏弹窗Adapter
 */
public class MainRewardDialogQuickAdapter extends BaseQuickAdapter<MainRewardDialogBean, BaseViewHolder> {

    public MainRewardDialogQuickAdapter(int layoutResId, @Nullable List<MainRewardDialogBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, MainRewardDialogBean item) {

        // The arch count is visible at positions 0 and 1 and INVISIBLE at positions 2 and 3, which
        // keeps its space. From position 4 on it is GONE, so position 4 collapses the space that
        // position 3 still reserves.
        helper.getView(R.id.textView_jqNum).setVisibility(helper.getAdapterPosition() == 0 || helper.getAdapterPosition() == 1 ? View.VISIBLE : helper.getAdapterPosition() <= 3 ? View.INVISIBLE : View.GONE);

        // Selection is drawn by swapping the background between a stroked drawable and plain
        // white, so the holder must be rebound after isCheck changes.
        helper.setText(R.id.textView_rewardTitle, item.propName)
                .setBackgroundResource(R.id.constraintLayout_reward_dialog_item, item.isCheck ? R.drawable.user_stroke_000_21 : R.color.color_FFFFFF)
                .setText(R.id.textView_mbNum, item.costCoin+"")//墨币
                .setText(R.id.textView_jqNum, item.costArch+"");//方舟数量

        // The gift icon loads through GlideLoadUtils with the same false flag used for the other
        // non-avatar images.
        GlideLoadUtils.getInstance().glideLoad(getContext(),  item.propImage, (ImageView) helper.getView(R.id.imageView_rewardIcon), false);
    }
}
