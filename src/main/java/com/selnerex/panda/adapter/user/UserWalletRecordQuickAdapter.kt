/*
 * Binds wallet history rows in one of three layouts, chosen by the constructor's mAction: 0 for
 * recharges, 1 for spending, and any other value for reward props. Each branch fills the left top
 * and bottom texts and a right-side time from fields of the same UserWalletRecordBean, with unit
 * labels taken from string resources. Only the recharge layout uses the right-centre slot, and
 * only for createTime. The bottom divider depends solely on the list size.
 */
package com.selnerex.panda.adapter.user

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tellefen.common.utils.toMoney
import com.tellefen.model.user.UserWalletRecordBean
import com.selnerex.panda.R

/**
 * 功能描述：个人钱包记录
 */
class UserWalletRecordQuickAdapter(layoutResId: Int,
                                   list: MutableList<UserWalletRecordBean>?,
                                   private val mAction: Int) :
    BaseQuickAdapter<UserWalletRecordBean, BaseViewHolder>(layoutResId, list) {

    /**
     * 个人钱包记录
     */
    override fun convert(helper: BaseViewHolder, item: UserWalletRecordBean) {
        // With exactly one record the divider is removed with setGone; otherwise every row, the
        // last included, shows it.
        if (data.size == 1) {
            helper.setGone(R.id.view_bottomLine, true)
        } else {
            helper.setVisible(R.id.view_bottomLine, true)
        }
        when (mAction) {
            //钱包充值列表
            0 -> {
                helper.setText(
                    R.id.textView_recordLeftTop, if (item.vipType != null) {
                        // A non-null vipType marks a membership purchase: remarks plus a duration
                        // label, where 0 is one month, 1 three months and any other value twelve
                        // months, with totalFee as money below.
                        StringBuilder().append(item.remarks)
                            .append(
                                when (item.vipType) {
                                    0 -> context.getString(R.string.one_month_text)
                                    1 -> context.getString(R.string.three_month_text)
                                    else -> context.getString(R.string.twelve_month_text)
                                }
                            ).toString()
                    } else {
                        // Without vipType the title is the recharge label, the coin count and the
                        // coin unit, and remarks move to the second line.
                        context.getString(R.string.recharge_text) + item.coin + context.getString(R.string.main_book_money_txt)
                    }
                )
                    .setText(
                        R.id.textView_recordLeftBottom,
                        if (item.vipType != null) item.totalFee?.toMoney() else item.remarks
                    )
                    .setText(R.id.textView_recordrightCenter, item.createTime)
            }
            //消费记录
            1 -> {
                // type 1 is a membership purchase, showing vipMonth with the months unit and money
                // formatted as currency. Any other type reads vipMonth as a chapter count and
                // shows money with the book currency text, so vipMonth 3 gives "3" plus the
                // chapter unit.
                helper.setText(
                    R.id.textView_recordLeftTop,
                    if (item.type == 1) context.getString(R.string.buy_members_text) else context.getString(R.string.purchase_section_text)
                )
                    .setText(
                        R.id.textView_recordLeftBottom,
                        if (item.type == 1) "${item.vipMonth}${context.getString(R.string.months_unit_text)}" else "${item.vipMonth}${context.getString(
                            R.string.main_unit_chapter
                        )}"
                    )
                    .setText(
                        R.id.textView_recordrightTop,
                        if (item.type == 1) item.money?.toMoney() else "${item.money}${context.getString(R.string.book_currency_text)}"
                    )
                    .setText(R.id.textView_recordrightBottom, item.createTime)
            }
            else -> {
                // Reward rows show the prop name times the count, so giveNum 2 gives "name×2".
                // totalValue takes the coin unit when propType is 1 and the currency unit
                // otherwise.
                helper.setText(
                    R.id.textView_recordLeftTop,
                    context.getString(R.string.reward_props_text)
                )
                    .setText(R.id.textView_recordLeftBottom, "${item.propName}×${item.giveNum}")
                    .setText(
                        R.id.textView_recordrightTop, "${item.totalValue}${
                            if (item.propType == 1) context.getString(R.string.main_book_coin_unit_text) else context.getString(
                                R.string.book_currency_unit_text
                            )
                        }"
                    )
                    .setText(R.id.textView_recordrightBottom, item.createTime)
            }
        }
    }


}
