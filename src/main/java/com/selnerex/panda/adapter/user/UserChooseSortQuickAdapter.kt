/*
 * Shows one preference tag per item, styled for whichever gender the adapter was built for. The
 * type string chooses the background selector and the highlight colour, and the item's isLike flag
 * chooses between that colour and grey and also sets the view's selected state.
 */
package com.selnerex.panda.adapter.user

import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tellefen.model.user.UserPreferenceBean
import com.selnerex.panda.R

class UserChooseSortQuickAdapter(val type: String, layoutResId: Int) :
        BaseQuickAdapter<UserPreferenceBean, BaseViewHolder>(layoutResId) {
    override fun convert(holder: BaseViewHolder, item: UserPreferenceBean) {
        // Only "male" and "female" are matched; any other type sets no background or colour, so
        // recycled views keep their earlier styling.
        when (type) {
            "male" -> {
                holder.setBackgroundResource(R.id.textView_sortName, R.drawable.user_selector_sort_male_btn)
                if (item.isLike)
                    holder.setTextColorRes(R.id.textView_sortName, R.color.color_3385FD)
                else
                    holder.setTextColorRes(R.id.textView_sortName, R.color.color_999999)
            }
            "female" -> {
                holder.setBackgroundResource(R.id.textView_sortName, R.drawable.user_selector_sort_female_new_btn)
                if (item.isLike)
                    holder.setTextColorRes(R.id.textView_sortName, R.color.color_FF7D74)
                else
                    holder.setTextColorRes(R.id.textView_sortName, R.color.color_999999)
            }
        }
        holder.setText(R.id.textView_sortName, item.name)
                .getView<View>(R.id.textView_sortName).isSelected = item.isLike
    }
}
