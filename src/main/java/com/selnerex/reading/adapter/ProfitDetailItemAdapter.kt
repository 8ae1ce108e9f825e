/*
 * Binds profit records to list rows in one of two modes chosen by profitType. With 0, the record's
 * type picks the label and the sign; any other value shows reward income rows. Each row gets a
 * label, a date formatted from createTime and a signed amount passed through toMoney.
 */
package com.selnerex.reading.adapter

import androidx.databinding.ObservableArrayList

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tellefen.common.utils.toMoney
import com.tellefen.model.user.UserProfitDetailBean
import com.tellefen.usercenter.R
import com.selnerex.config.tool.DateTimeUtils

class ProfitDetailItemAdapter(
    layoutResId: Int,
    list: ObservableArrayList<UserProfitDetailBean>,
    private val profitType: Int
) :
    BaseQuickAdapter<UserProfitDetailBean, BaseViewHolder>(layoutResId, list) {

    override fun convert(baseViewHolder: BaseViewHolder, bean: UserProfitDetailBean) {
        // profitType is fixed at construction, so one adapter instance shows only one mode.
        when (profitType) {
            0 -> {
                // Type 3 gets the cash label and a minus sign, so money 10 becomes "-10" before
                // toMoney. Type 5 gets the rebate label with a plus sign. Any other type,
                // including null, gets the cash-fail label with a plus sign.
                when (bean?.type) {
                    3 -> baseViewHolder.setText(
                        R.id.textView_recordLeftTop,
                        context.resources.getString(R.string.user_profit_item_cash_txt)
                    ).setText(R.id.textView_recordrightCenter, "-${bean.money}".toMoney())

                    5 -> baseViewHolder.setText(
                        R.id.textView_recordLeftTop,
                        context.resources.getString(R.string.user_profit_item_rebate_txt)
                    ).setText(R.id.textView_recordrightCenter, "+${bean.money}".toMoney())

                    else -> baseViewHolder.setText(
                        R.id.textView_recordLeftTop,
                        context.resources.getString(R.string.user_profit_item_cash_fail_txt)
                    ).setText(R.id.textView_recordrightCenter, "+${bean?.money}".toMoney())
                }
                // Set after the when, so every type shares the same date line.
                baseViewHolder.setText(
                    R.id.textView_recordLeftBottom,
                    DateTimeUtils.formateDate(bean?.createTime)
                )
            }
            else -> {
                // This mode reads incomeMoney instead of money and always prefixes "+".
                baseViewHolder.setText(
                    R.id.textView_recordLeftTop,
                    context.resources.getString(R.string.user_profit_reward_txt)
                ).setText(
                    R.id.textView_recordLeftBottom,
                    DateTimeUtils.formateDate(bean?.createTime)
                ).setText(
                    R.id.textView_recordrightCenter,
                    "+${bean?.incomeMoney}".toMoney()
                )
            }
        }
    }
}
