/*
 * Draws one sign-in reward row: the reward count, the reading minutes, a state-dependent icon or
 * count, and the left line, center circle and right line that join the rows. rewardState 2 and 3
 * both use the 3385FD drawables and colors for the connectors, and any other state uses the
 * 1A000000 ones. The first row uses a left-end drawable for its left line and the last row a
 * right-end drawable for its right line, while middle rows use plain colors.
 * notGetCurrencyPosition, set through getNotGetCurrencyPosition, overrides the colors of one
 * middle row.
 */
package com.selnerex.panda.adapter.libraries.signin

import android.annotation.SuppressLint
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tellefen.model.libraries.signin.UserReadReward
import com.selnerex.panda.R

class SignInCurrencyAdapter constructor(layoutResId: Int) :
    BaseQuickAdapter<UserReadReward, BaseViewHolder>(layoutResId) {
    /**
     * Only middle rows are compared against this; row 0 and the last row ignore it.
     */
    var notGetCurrencyPosition: Int = 0

    @SuppressLint("ResourceAsColor")
    override fun convert(holder: BaseViewHolder, item: UserReadReward) {
        // The count gets a leading plus sign, so rewardCount 10 shows "+10", and a readTime of 5
        // is followed by the minute unit string.
        holder.setText(R.id.tv_currency_number, "+" + item.rewardCount)
        holder.setText(
            R.id.tv_get_currency_minute,
            item.readTime.toString() + context.getString(R.string.main_unit_minute)
        )
        // State 3 hides lv_get_currency_type and the number and shows the type text with the
        // sign_in_get_currency icon. State 2 shows only lv_get_currency_type and the number. Any
        // other state shows the sign_in_can_get_currency icon with the number.
        if (item.rewardState == 3) {
            holder.setGone(R.id.lv_get_currency_type, true)
            holder.setGone(R.id.iv_get_currency_type, false)
            holder.setGone(R.id.tv_currency_type, false)
            holder.setGone(R.id.tv_currency_number, true)
            holder.setImageResource(R.id.iv_get_currency_type, R.drawable.sign_in_get_currency)
        } else if (item.rewardState == 2) {
            holder.setGone(R.id.lv_get_currency_type, false)
            holder.setGone(R.id.iv_get_currency_type, true)
            holder.setGone(R.id.tv_currency_type, true)
            holder.setGone(R.id.tv_currency_number, false)
        } else {
            holder.setGone(R.id.lv_get_currency_type, true)
            holder.setGone(R.id.iv_get_currency_type, false)
            holder.setGone(R.id.tv_currency_type, true)
            holder.setGone(R.id.tv_currency_number, false)
            holder.setImageResource(R.id.iv_get_currency_type, R.drawable.sign_in_can_get_currency)
        }
        // The branches are checked in order, so with a single row, position 0 takes the first
        // branch even though it is also data.size - 1.
        when (holder.adapterPosition) {
            0 -> {
                if (item.rewardState == 2 || item.rewardState == 3) {
                    holder.setBackgroundResource(R.id.v_left_line, R.drawable.sign_in_line_left_3385fd)
                    holder.setBackgroundResource(R.id.v_center_circle, R.drawable.sign_in_shape_3385fd_60)
                    holder.setBackgroundColor(R.id.v_right_line,context.resources.getColor(R.color.color_3385FD))
                } else {
                    holder.setBackgroundResource(R.id.v_left_line, R.drawable.sign_in_line_left_1a000000)
                    holder.setBackgroundResource(R.id.v_center_circle, R.drawable.sign_in_shape_1a000000_60)
                    holder.setBackgroundColor(R.id.v_right_line,context.resources.getColor(R.color.color_1A000000))
                }
            }
            data.size - 1 -> {
                if (item.rewardState == 2 || item.rewardState == 3) {
                    holder.setBackgroundColor(R.id.v_left_line,context.resources.getColor(R.color.color_3385FD))
                    holder.setBackgroundResource(R.id.v_center_circle, R.drawable.sign_in_shape_3385fd_60)
                    holder.setBackgroundResource(R.id.v_right_line, R.drawable.sign_in_line_right_3385fd)
                } else {
                    holder.setBackgroundColor(R.id.v_left_line,context.resources.getColor(R.color.color_1A000000))
                    holder.setBackgroundResource(R.id.v_center_circle, R.drawable.sign_in_shape_1a000000_60)
                    holder.setBackgroundResource(R.id.v_right_line, R.drawable.sign_in_line_right_1a000000)
                }
            }
            else -> {
                // This is checked before rewardState, so the matching row gets a 3385FD left line
                // but a 1A000000 circle and right line, whatever its state.
                if (holder.adapterPosition == notGetCurrencyPosition) {
                    holder.setBackgroundColor(R.id.v_left_line,context.resources.getColor(R.color.color_3385FD))
                    holder.setBackgroundResource(R.id.v_center_circle, R.drawable.sign_in_shape_1a000000_60)
                    holder.setBackgroundColor(R.id.v_right_line,context.resources.getColor(R.color.color_1A000000))
                } else if (item.rewardState == 2 || item.rewardState == 3) {
                    holder.setBackgroundColor(R.id.v_left_line,context.resources.getColor(R.color.color_3385FD))
                    holder.setBackgroundResource(R.id.v_center_circle, R.drawable.sign_in_shape_3385fd_60)
                    holder.setBackgroundColor(R.id.v_right_line,context.resources.getColor(R.color.color_3385FD))
                } else {
                    holder.setBackgroundColor(R.id.v_left_line,context.resources.getColor(R.color.color_1A000000))
                    holder.setBackgroundResource(R.id.v_center_circle, R.drawable.sign_in_shape_1a000000_60)
                    holder.setBackgroundColor(R.id.v_right_line,context.resources.getColor(R.color.color_1A000000))
                }
            }
        }
    }

    /**
     * This only stores the value; rows already bound keep their connectors until the adapter binds
     * them again.
     */
    fun getNotGetCurrencyPosition(notGetCurrencyPosition: Int) {
        this.notGetCurrencyPosition = notGetCurrencyPosition
    }
}
