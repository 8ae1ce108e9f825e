/*
 * Binds one day of a seven-day check-in strip per row, with the caller passing todayIndex as the
 * row of the current day. Each row first gets its "+N" reward text. It then picks check mark or
 * reward text, and chosen or unchosen backgrounds, from the item's isSign flag and from whether
 * the row comes before todayIndex. The row position also picks the weekday label.
 */
package com.selnerex.panda.adapter.libraries.signin

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tellefen.model.libraries.signin.UserSigninDto
import com.selnerex.panda.R

/**
 * 功能描述：用户签到适配
 */
class SignInAdapter(layoutResId: Int, val todayIndex: Int) :
    BaseQuickAdapter<UserSigninDto.DaySignsBean, BaseViewHolder>(layoutResId, null) {

    override fun convert(helper: BaseViewHolder, item: UserSigninDto.DaySignsBean) {
        // The adapter position, not a field of the item, decides both whether a day is past and
        // which weekday label it gets, so items are read in Monday-first order.
        val adapterPosition = helper.adapterPosition
        //不论是今天还是明天，只要是已经领取的就显示勾
        helper.setText(R.id.tv_sign_in_limit_icon,"+${item.rewardNum}")
        // A signed day hides the reward text that was just filled in and shows the check mark on
        // the chosen backgrounds, whatever its position.
        if (item.isSign == 1){
            helper.setVisible(R.id.tv_sign_in_limit_icon, false)
            helper.setVisible(R.id.alreadySignedInIv, true)
            helper.setBackgroundResource(R.id.ll_view_bag, R.drawable.sign_in_choice)
            helper.setBackgroundResource(R.id.bottomV, R.drawable.sign_in_choice_buttom)
            helper.setImageResource(R.id.iv_sign_in_icon, R.drawable.reading_give_coins_coin)
        }else{
            // Unsigned and before today: with todayIndex 3, position 1 keeps the chosen
            // backgrounds like a signed day but shows its +N reward instead of the check mark.
            if (adapterPosition < todayIndex){//已经过了的时间
                helper.setVisible(R.id.tv_sign_in_limit_icon, true)
                helper.setVisible(R.id.alreadySignedInIv, false)
                helper.setBackgroundResource(R.id.ll_view_bag, R.drawable.sign_in_choice)
                helper.setBackgroundResource(R.id.bottomV, R.drawable.sign_in_choice_buttom)
                helper.setImageResource(R.id.iv_sign_in_icon, R.drawable.reading_give_coins_coin)
            }else{
                // Unsigned today or later, such as positions 3 to 6 when todayIndex is 3, gets the
                // unchosen backgrounds; all three branches set the same coin icon.
                helper.setVisible(R.id.tv_sign_in_limit_icon, true)
                helper.setVisible(R.id.alreadySignedInIv, false)
                helper.setBackgroundResource(R.id.ll_view_bag, R.drawable.sign_in_unchoice)
                helper.setBackgroundResource(R.id.bottomV, R.drawable.sign_in_unchoice_buttom)
                helper.setImageResource(R.id.iv_sign_in_icon, R.drawable.reading_give_coins_coin)
            }
        }
        // Positions 0 to 6 map to the Monday through Sunday strings; other positions leave the
        // label as it was.
        when (helper.adapterPosition) {
            0 -> {
                helper.setText(R.id.tv_sign_in_weekend, context.getString(R.string.monday_text))
            }
            1 -> {
                helper.setText(R.id.tv_sign_in_weekend, context.getString(R.string.tuesday_text))
            }
            2 -> {
                helper.setText(R.id.tv_sign_in_weekend, context.getString(R.string.wednesday_text))
            }
            3 -> {
                helper.setText(R.id.tv_sign_in_weekend, context.getString(R.string.thursday_text))
            }
            4 -> {
                helper.setText(R.id.tv_sign_in_weekend, context.getString(R.string.friday_text))
            }
            5 -> {
                helper.setText(R.id.tv_sign_in_weekend, context.getString(R.string.saturday_text))
            }
            6 -> {
                helper.setText(R.id.tv_sign_in_weekend, context.getString(R.string.sunday_text))
            }
        }


    }

}
