/*
 * Binds one VIP purchase option per row: its name, a per-month line, a selected highlight and a
 * price block. The form of the price block depends on mVipPreferential, which the caller sets for
 * the whole list. For vipType 1 items with a positive gift value, mode 3 shows discountPrice with
 * the normal price struck through, and the tag shows discount × 10 truncated, so "0.8" gives 8 and
 * "0.85" also gives 8. Mode 2 shows price and line price with a gift-days tag. Every other case
 * shows price, line price and the item's own corner tag. In each case the struck line price is
 * hidden when it is empty or not above zero.
 */
package com.selnerex.panda.adapter.user

import android.graphics.Paint
import android.os.Build
import android.text.TextUtils
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.annotation.RequiresApi

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tellefen.common.utils.toMoney
import com.tellefen.model.user.UserVipCenterBean
import com.selnerex.config.tool.DateTimeUtils
import com.selnerex.config.tool.toStringTwoFormat
import com.selnerex.panda.R

/**
 * 功能描述：会员充值适配器
 */
class UserVipListQuickAdapter(layoutResId: Int, list: List<UserVipCenterBean>?) :
    BaseQuickAdapter<UserVipCenterBean, BaseViewHolder>(layoutResId, list as MutableList<UserVipCenterBean>?) {

    //会员优惠方式 1：无，2：赠送天数，3：限时折扣
    var mVipPreferential: Int = 1

    /**
     * 会员充值适配
     */
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun convert(helper: BaseViewHolder, bean: UserVipCenterBean) {

        // The month price is converted to a double and formatted by DateTimeUtils.formatNumber; it
        // is only shown when the item has no text of its own.
        val monthlyPrice = bean?.monthPrice?.toDouble()?.let { DateTimeUtils.formatNumber(it) }

        // The card counts as selected only when flag is 1, and the second line uses the
        // monthly-only label plus the formatted month price.
        helper.setText(R.id.textView_vipChargeDur, bean?.vipName)
            .setText(
                R.id.textView_vipCharge_meanMoney,
                if (TextUtils.isEmpty(bean?.text)) {
                    "${context.getString(R.string.monthly_only_text)}${monthlyPrice?.toMoney()}"
                } else {
                    // Non-empty text from the item replaces the computed monthly line entirely.
                    bean?.text
                }
            )
            .getView<RelativeLayout>(R.id.shadowLayout_vip_charge_item).isSelected =
                bean != null && bean.flag == 1

        //设置中划线
        var textview = helper.getView<TextView>(R.id.textView_linePrice)
        // Assigning flags replaces every paint flag with strike-through alone, so anti-aliasing
        // has to be turned back on afterwards.
        textview.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG//中划线
        textview.paint.isAntiAlias = true//抗锯齿

        //会员充值期限和价格
        if (bean?.vipType == 1 && mVipPreferential == 3 && !bean.vipGift.discount.isNullOrEmpty() && bean.vipGift.discount.toDouble() > 0) {
            //限时折扣
            // 折扣价格
            helper.setText(
                R.id.textView_vipCharge_allMoney,
                toStringTwoFormat(bean.discountPrice)?.toMoney()
            )
                .setText(R.id.textView_linePrice, bean.price?.toMoney())
                .setGone(
                    R.id.textView_linePrice,
                    bean.price.isNullOrEmpty() || bean.price.toDouble() <= 0
                )
                .setText(
                    R.id.textView_vipTag,
                    context.getString(
                        R.string.limited_time_discount,
                        (bean.vipGift.discount.toDouble() * 10).toInt().toString()
                    )
                )
                .setGone(R.id.textView_vipTag, false)

        } else if (bean?.vipType == 1 && mVipPreferential == 2 && !bean.vipGift.giveDays.isNullOrEmpty() && bean.vipGift.giveDays.toInt() > 0) {
            //赠送天数
            helper.setText(R.id.textView_vipCharge_allMoney, bean.price?.toMoney())
                .setText(R.id.textView_linePrice, bean.linePrice?.toMoney())
                .setGone(
                    R.id.textView_linePrice,
                    bean.linePrice.isNullOrEmpty() || bean.linePrice.toDouble() <= 0
                )
                .setText(R.id.textView_vipTag, context.getString(R.string.gift_day, bean.vipGift.giveDays))
                .setGone(R.id.textView_vipTag, false)
        } else {
            //原价
            helper.setText(R.id.textView_vipCharge_allMoney, bean?.price?.toMoney())
                .setText(R.id.textView_linePrice, bean?.linePrice?.toMoney())
                .setGone(
                    R.id.textView_linePrice,
                    bean?.linePrice.isNullOrEmpty() || bean?.linePrice!!.toDouble() <= 0
                )
                .setText(R.id.textView_vipTag, bean?.characterCorner)
                .setGone(R.id.textView_vipTag, TextUtils.isEmpty(bean?.characterCorner))
        }
    }


}
