/*
 * Binds the three continuous check-in milestone rows, and the row position picks the 3-, 5- or
 * 7-day icon and hint. setData fills the icon, hint, reward count and button background. isget
 * then sets the button label and text colour. Both read the same isGet state, where 0 shows the
 * not-yet label, 1 the get-it-now label and 2 the received label.
 */
package com.selnerex.panda.adapter.libraries.signin

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tellefen.model.libraries.signin.UserSigninDto
import com.selnerex.panda.R

/**
 * 功能描述：连续签到布局
 */
class StepContinuousListAdapter(layoutResId: Int) : BaseQuickAdapter<UserSigninDto.ContinueSignsBean,
        BaseViewHolder>(layoutResId, null) {

    override fun convert(helper: BaseViewHolder, item: UserSigninDto.ContinueSignsBean) {

        // Only positions 0, 1 and 2 are bound; the position, not the item, decides which
        // milestone's icon and hint appear.
        when (helper.adapterPosition) {
            0 -> {
                val value = context.getString(R.string.sign_in_three_day_hint)
                setData(helper, item, R.drawable.user_sign_3_day, value)
                isget(helper, item)
            }
            1 -> {
                val value = context.getString(R.string.sign_in_five_day_hint)
                setData(helper, item, R.drawable.user_sign_5_day, value)
                isget(helper, item)
            }
            2 -> {
                val value = context.getString(R.string.sign_in_seven_day_hint)
                setData(helper, item, R.drawable.user_sign_7_day, value)
                isget(helper, item)
            }
        }
    }

    /**
     * 基础数据
     */
    private fun setData(helper: BaseViewHolder, bean: UserSigninDto.ContinueSignsBean, resid: Int, value: String) {
        // Returns nothing, so the caller runs isget afterwards to set the text that matches this
        // background.
        helper.setImageResource(R.id.item_img, resid)
                .setText(R.id.ContinuousSignInDay, value)
                .setText(R.id.tv_award, bean.rewardNum.toString())
                .setBackgroundResource(R.id.tv_confirm,
                        when {
                            // isGet 1 and 2 each have their own button shape, while 0 or any other
                            // value falls back to the unchecked shape.
                            bean.isGet == 1 -> R.drawable.sign_in_btn_shape
                            bean.isGet == 2 -> R.drawable.sign_in_geted_btn_shape
                            else -> R.drawable.sign_in_uncheck_btn_shape
                        })
    }

    private fun isget(helper: BaseViewHolder, bean: UserSigninDto.ContinueSignsBean) {
        // Only 0, 1 and 2 set a label: 0 pairs grey text with the unchecked shape, while 1 and 2
        // use white text.
        when (bean.isGet) {
            0 -> {
                helper.setText(R.id.tv_confirm, context.getString(R.string.not_yet_text))
                helper.setTextColor(R.id.tv_confirm, context.resources.getColor(R.color.text_999))
            }
            1 -> {
                helper.setText(R.id.tv_confirm, context.getString(R.string.get_it_now_text))
                helper.setTextColor(R.id.tv_confirm, context.resources.getColor(R.color.color_FFFFFF))
            }
            2 -> {
                helper.setText(R.id.tv_confirm, context.getString(R.string.received_text))
                helper.setTextColor(R.id.tv_confirm, context.resources.getColor(R.color.color_FFFFFF))
            }
        }
    }
}
