/*
 * Binds UserReadReward rows into a reward progress strip: each row shows its reward count and
 * reading minutes, chooses which marker views are visible from rewardState, then paints its left
 * line, centre circle and right line backgrounds from its place in the list. rewardState 3 and 2
 * each get their own marker layout, while null or any other value shares a third. Connector
 * styling depends on the adapter position: the first and last rows get half-length end lines. The
 * row at notGetCurrencyPosition, set through getNotGetCurrencyPosition before binding, gets a
 * mixed look whatever its state.
 */
package com.tellefen.usercenter.adapter

import android.annotation.SuppressLint

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tellefen.model.libraries.signin.UserReadReward
import com.tellefen.usercenter.R

class ReadingGiveCoinsAdapter(layoutResId: Int) :
    BaseQuickAdapter<UserReadReward, BaseViewHolder>(layoutResId) {

    /**
     * Index of the row drawn with a filled left line, grey circle and unfilled right line. At the
     * default of 0 that branch never fires, because position 0 matches the first-row branch
     * earlier in the when.
     */
    var notGetCurrencyPosition = 0

    /**
     * Despite the get prefix, this only assigns the field and doesn't refresh the list, so only
     * rows bound after the call use the new index.
     */
    fun getNotGetCurrencyPosition(notGetCurrencyPosition: Int) {
        this.notGetCurrencyPosition = notGetCurrencyPosition
    }

    /**
     * Visibility below uses BaseViewHolder.setGone, where true hides the view and false shows it.
     */
    @SuppressLint("ResourceAsColor")
    override fun convert(holder: BaseViewHolder, item: UserReadReward) {
        holder.setText(R.id.tv_currency_number, "+" + item.rewardCount)
        // The minutes label is the raw readTime followed by the localized unit, so readTime 30
        // gives "30" plus the unit string.
        holder.setText(
            R.id.tv_get_currency_minute,
            "${item.readTime}" + context.getString(R.string.main_unit_minute)
        )
        // A null rewardState fails both checks and falls to the last branch, as does any value
        // other than 2 or 3; state 3 shows the icon and type text and hides lv and the number.
        if (item.rewardState != null && item.rewardState == 3) { //已领取
            holder.setGone(R.id.lv_get_currency_type, true)
            holder.setGone(R.id.iv_get_currency_type, false)
            holder.setGone(R.id.tv_currency_type, false)
            holder.setGone(R.id.tv_currency_number, true)
            holder.setImageResource(R.id.iv_get_currency_type, R.drawable.sign_in_get_currency)
        } else if (item.rewardState != null && item.rewardState == 2) { //可领取
            // State 2 is the opposite layout: the lv container and the number are visible, and the
            // icon and type text are hidden.
            holder.setGone(R.id.lv_get_currency_type, false)
            holder.setGone(R.id.iv_get_currency_type, true)
            holder.setGone(R.id.tv_currency_type,true)
            holder.setGone(R.id.tv_currency_number, false)
        } else { //不可领取和补签
            // Any other state shows the icon with the sign_in_can_get_currency image plus the
            // number, and hides lv and the type text.
            holder.setGone(R.id.lv_get_currency_type, true)
            holder.setGone(R.id.iv_get_currency_type, false)
            holder.setGone(R.id.tv_currency_type, true)
            holder.setGone(R.id.tv_currency_number, false)
            holder.setImageResource(
                R.id.iv_get_currency_type, R.drawable.sign_in_can_get_currency
            )
        }
        // Branches are tried top to bottom, so with a single item position 0 wins over the
        // last-item branch, and notGetCurrencyPosition is only reached for a middle row. For
        // example, with 5 rows and notGetCurrencyPosition 2, row 0 takes the first branch, row 4
        // the last, row 2 the mixed one, and rows 1 and 3 go by state.
        when (holder.adapterPosition) {
            0 -> {
                // On the first row the left line uses a half drawable and the right a full one.
                // States 2 and 3 render alike, with a filled circle and success lines; every other
                // state gets a grey circle and progress lines.
                if (item.rewardState != null && item.rewardState == 2) {
                    holder.setBackgroundResource(
                        R.id.v_left_line, R.drawable.reading_give_coins_success_half
                    )
                    holder.setBackgroundResource(
                        R.id.v_center_circle, R.drawable.sign_in_shape_3385fd_60
                    )
                    holder.setBackgroundResource(
                        R.id.v_right_line, R.drawable.reading_give_coins_success
                    )
                } else if (item.rewardState != null && item.rewardState == 3) {
                    holder.setBackgroundResource(
                        R.id.v_left_line, R.drawable.reading_give_coins_success_half
                    )
                    holder.setBackgroundResource(
                        R.id.v_center_circle, R.drawable.sign_in_shape_3385fd_60
                    )
                    holder.setBackgroundResource(
                        R.id.v_right_line, R.drawable.reading_give_coins_success
                    )
                } else {
                    holder.setBackgroundResource(
                        R.id.v_left_line, R.drawable.reading_give_coins_progress_half
                    )
                    holder.setBackgroundResource(
                        R.id.v_center_circle, R.drawable.sign_in_shape_1a000000_60
                    )
                    holder.setBackgroundResource(
                        R.id.v_right_line, R.drawable.reading_give_coins_progress
                    )
                }
            }
            data.size - 1 -> {
                // The last row mirrors the first: a full left line and a half right line.
                if (item.rewardState != null && item.rewardState == 2) {
                    holder.setBackgroundResource(
                        R.id.v_left_line, R.drawable.reading_give_coins_success
                    )
                    holder.setBackgroundResource(
                        R.id.v_center_circle, R.drawable.sign_in_shape_3385fd_60
                    )
                    holder.setBackgroundResource(
                        R.id.v_right_line, R.drawable.reading_give_coins_success_half
                    )
                } else if (item.rewardState != null && item.rewardState == 3) {
                    holder.setBackgroundResource(
                        R.id.v_left_line, R.drawable.reading_give_coins_success
                    )
                    holder.setBackgroundResource(
                        R.id.v_center_circle, R.drawable.sign_in_shape_3385fd_60
                    )
                    holder.setBackgroundResource(
                        R.id.v_right_line, R.drawable.reading_give_coins_success_half
                    )
                } else {
                    holder.setBackgroundResource(
                        R.id.v_left_line, R.drawable.reading_give_coins_progress
                    )
                    holder.setBackgroundResource(
                        R.id.v_center_circle, R.drawable.sign_in_shape_1a000000_60
                    )
                    holder.setBackgroundResource(
                        R.id.v_right_line, R.drawable.reading_give_coins_progress_half
                    )
                }
            }
            notGetCurrencyPosition -> {
                // The mixed row ignores rewardState: a success left line leads into a grey circle,
                // followed by a progress right line.
                holder.setBackgroundResource(
                    R.id.v_left_line, R.drawable.reading_give_coins_success
                )
                holder.setBackgroundResource(
                    R.id.v_center_circle, R.drawable.sign_in_shape_1a000000_60
                )
                holder.setBackgroundResource(
                    R.id.v_right_line, R.drawable.reading_give_coins_progress
                )
            }
            else -> {
                // Middle rows use full lines on both sides, success for states 2 and 3 and
                // progress otherwise.
                if (item.rewardState != null && item.rewardState == 2) {
                    holder.setBackgroundResource(
                        R.id.v_left_line, R.drawable.reading_give_coins_success
                    )
                    holder.setBackgroundResource(
                        R.id.v_center_circle, R.drawable.sign_in_shape_3385fd_60
                    )
                    holder.setBackgroundResource(
                        R.id.v_right_line, R.drawable.reading_give_coins_success
                    )
                } else if (item.rewardState != null && item.rewardState == 3) {
                    holder.setBackgroundResource(
                        R.id.v_left_line, R.drawable.reading_give_coins_success
                    )
                    holder.setBackgroundResource(
                        R.id.v_center_circle, R.drawable.sign_in_shape_3385fd_60
                    )
                    holder.setBackgroundResource(
                        R.id.v_right_line, R.drawable.reading_give_coins_success
                    )
                } else {
                    holder.setBackgroundResource(
                        R.id.v_left_line, R.drawable.reading_give_coins_progress
                    )
                    holder.setBackgroundResource(
                        R.id.v_center_circle, R.drawable.sign_in_shape_1a000000_60
                    )
                    holder.setBackgroundResource(
                        R.id.v_right_line, R.drawable.reading_give_coins_progress
                    )
                }
            }
        }
    }
}
