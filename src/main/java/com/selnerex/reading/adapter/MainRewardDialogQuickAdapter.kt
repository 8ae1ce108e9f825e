/*
 * Binds reward options for a reward dialog, where a row's position controls whether its second
 * cost label is visible. The selected item gets a stroked background and the others a plain white
 * one. The title, both cost numbers and the item image are bound from the item on every bind.
 */
package com.selnerex.reading.adapter

import android.view.View
import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tellefen.common.utils.GlideLoadUtils
import com.tellefen.model.home.MainRewardDialogBean
import com.selnerex.reading.R

class MainRewardDialogQuickAdapter(layoutResId: Int, list: MutableList<MainRewardDialogBean>?) :
    BaseQuickAdapter<MainRewardDialogBean, BaseViewHolder>(layoutResId, list) {
    override fun convert(helper: BaseViewHolder, bean: MainRewardDialogBean) {
        // Positions 0 and 1 show textView_jqNum. Positions 2 and 3 hide it but keep its space, and
        // position 4 onward removes it from the layout.
        helper.getView<View>(R.id.textView_jqNum).setVisibility(
                when {
                    (helper.getAdapterPosition() == 0 || helper.getAdapterPosition() == 1) -> {
                        View.VISIBLE
                    }
                    (helper.getAdapterPosition() <= 3) -> {
                        View.INVISIBLE
                    }
                    else -> {
                        View.GONE
                    }
                }
        )
        // A null isCheck counts as unselected. The unselected background is a color resource,
        // while the selected one is a drawable.
        helper.setText(R.id.textView_rewardTitle, bean?.propName).setBackgroundResource(
                R.id.constraintLayout_reward_dialog_item,
                if ((bean?.isCheck ?: false)) {
                    R.drawable.user_stroke_000_21
                } else {
                    R.color.color_FFFFFF
                }
        ).setText(R.id.textView_mbNum, "${bean?.costCoin.toString()}").setText(
                R.id.textView_jqNum,
                "${bean?.costArch.toString()}"
        )
        GlideLoadUtils.getInstance()
                .glideLoad(
                        context,
                        bean?.propImage,
                        helper.getView<ImageView>(R.id.imageView_rewardIcon),
                        false
                )
    }
}
