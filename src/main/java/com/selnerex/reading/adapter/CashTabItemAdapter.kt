/*
 * Binds each UserCashInfoBean to an amount cell: the price is shown through toMoney, and the
 * cell's selected state mirrors isCheck so the layout can style the chosen amount.
 */
package com.selnerex.reading.adapter

import android.widget.TextView

import androidx.databinding.ObservableArrayList

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tellefen.common.utils.toMoney
import com.tellefen.model.user.UserCashInfoBean
import com.tellefen.usercenter.R

class CashTabItemAdapter(layoutResId: Int, list: ObservableArrayList<UserCashInfoBean>) :
    BaseQuickAdapter<UserCashInfoBean, BaseViewHolder>(layoutResId, list) {

    override fun convert(baseViewHolder: BaseViewHolder, bean: UserCashInfoBean) {
        baseViewHolder.setText(R.id.textView_cashTabText, bean?.price?.toMoney())
        // Set on every bind so that a recycled view does not keep the previous item's state; a
        // null isCheck counts as unselected.
        baseViewHolder.getView<TextView>(R.id.textView_cashTabText).isSelected =
            bean?.isCheck ?: false
    }
}
