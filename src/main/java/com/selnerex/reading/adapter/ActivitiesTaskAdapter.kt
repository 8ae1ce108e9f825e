/*
 * Binds task rows for a BaseQuickAdapter. Each row shows tips, currency and a money-formatted
 * price, and its select button mirrors the item's isCheck flag. Binding a checked row also records
 * its position, which getSelectedPosition returns.
 */
package com.selnerex.reading.adapter

import android.widget.Button
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tellefen.common.utils.toMoney
import com.tellefen.model.user.activities.ActivitiesTaskBean
import com.tellefen.usercenter.R

class ActivitiesTaskAdapter(layoutResId: Int, data: MutableList<ActivitiesTaskBean.ListBean>?) :
    BaseQuickAdapter<ActivitiesTaskBean.ListBean, BaseViewHolder>(layoutResId, data) {

    // Adapter position of the last bound item that is checked
    @JvmField
    var selectedPosition = -1

    fun getSelectedPosition(): Int {
        return selectedPosition
    }

    override fun convert(helper: BaseViewHolder, item: ActivitiesTaskBean.ListBean) {
        // Only set while binding a checked row and never cleared here, so it stays -1 only until
        // such a row binds.
        if (item.isCheck) {
            selectedPosition = helper.adapterPosition
        }
        helper.getView<Button>(R.id.selectButton).isSelected = item.isCheck


        helper.setText(R.id.tipsTv, item.tipsText)
        helper.setText(R.id.bookCurrencyTv, item.bookCurrency)
        helper.setText(R.id.priceTv, item.price.toString().toMoney())
    }
}
