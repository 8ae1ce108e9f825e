/*
 * Binds recharge and membership offers into a multi-type list, choosing a layout from each item's
 * numeric type. Type 1 uses the plain recharge layout; types 2 and 3 share the renewal layout but
 * fill it differently. Every bind strikes through the earlier-price text, then branches on the
 * view type. Type 3 also reads the global preferential mode from UserUtils, and that mode decides
 * whether a discount, gift-days or default presentation wins.
 */
package com.selnerex.panda.adapter.user

import android.graphics.Paint
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tellefen.common.utils.toMoney
import com.tellefen.common.utils.toOldMoney
import com.tellefen.model.user.UserAccountChargeBean
import com.selnerex.config.tool.UserUtils
import com.selnerex.config.tool.toDiscount
import com.selnerex.config.tool.toStringTwoFormat
import com.selnerex.panda.R

class UserChargeQuickAdapter(list: MutableList<UserAccountChargeBean>?) :
        BaseMultiItemQuickAdapter<UserAccountChargeBean, BaseViewHolder>(list) {

    /**
     * Types 2 and 3 map to the same layout, so both branches must only touch views that layout
     * contains; textView_beforPrice is fetched before the branch, so all three layouts need it.
     */
    init {
        addItemType(1, R.layout.user_charge_money_item)
        addItemType(2, R.layout.user_charge_money_continuous_renewal_item)
        addItemType(3, R.layout.user_charge_money_continuous_renewal_item)
    }

    override fun convert(helper: BaseViewHolder, item: UserAccountChargeBean) {
        val view = helper.getView<TextView>(R.id.textView_beforPrice)
        // Assigning flags replaces every earlier paint flag, which is why anti-aliasing is
        // switched back on right after.
        view.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG //中划线
        view.paint.isAntiAlias = true //抗锯齿
        when (helper.itemViewType) {
            1 -> {
                val str = if (TextUtils.isEmpty(item.vipRechargeSum))
                    (item.rechargeSum.toDouble().toInt().toString()).toMoney()
                else
                    (item.vipRechargeSum.toDouble().toInt().toString()).toMoney()
                // The struck-through original price is shown only when a VIP sum exists, since
                // otherwise it would equal the current price.
                helper.setText(R.id.textView_nowPrice, str)
                        .setText(R.id.textView_beforPrice, item.rechargeSum?.toOldMoney())
                        .setText(R.id.textView_chargeMb, item.conversionCoin.toString() + context.getString(R.string.main_book_money_txt))
                        .setText(R.id.textView_giveMb, context.getString(R.string.give_mb_number_text, item.giveCoin))
                        .setGone(R.id.textView_beforPrice, TextUtils.isEmpty(item.vipRechargeSum))
                        .getView<View>(R.id.constraintLayout_chargeView).isSelected = item.selected
                // A null corner leaves the old text of a recycled holder, but the lines below hide
                // the label then.
                if (item.characterCorner != null) {
                    helper.setText(R.id.tv_type_text, item.characterCorner)
                }
                // INVISIBLE rather than GONE keeps the bonus line's space, so items with and
                // without a bonus keep the same height.
                val giveCoin = if (item.giveCoin > 0) View.VISIBLE else View.INVISIBLE
                helper.getView<View>(R.id.textView_giveMb).visibility = giveCoin
                helper.setGone(R.id.tv_type_text, TextUtils.isEmpty(item.characterCorner))
                // The first-charge icon follows the corner label, so both show or hide together.
                helper.setGone(R.id.v_first_charge_icon, TextUtils.isEmpty(item.characterCorner))
            }
            2 -> {
                helper.setText(R.id.textView_beforPrice, item.linePrice?.toOldMoney())
                helper.getView<View>(R.id.constraintLayout_chargeView).isSelected = item.selected
                val nowPrice = item.price.toDouble().toInt().toString().toMoney()
                helper.setText(R.id.continuous_renewal_nowPriceTv, nowPrice)
                // Only "4" and "5" are matched; any other value, including null, gets the monthly
                // text.
                when (item.vipType) {
                    "4" -> {
                        helper.setText(R.id.textView_chargeMb, context.resources.getString(R.string.consecutive_season))
                    }
                    "5" -> {
                        helper.setText(R.id.textView_chargeMb, context.resources.getString(R.string.consecutive_year))
                    }
                    else -> {
                        helper.setText(R.id.textView_chargeMb, context.resources.getString(R.string.consecutive_monthly))
                    }
                }
                if (!TextUtils.isEmpty(item.characterCorner)) {
                    helper.setText(R.id.tv_type_text, item.characterCorner)
                }
                helper.setGone(R.id.tv_type_text, TextUtils.isEmpty(item.characterCorner))
            }
            // Three outcomes in fixed order: the discount case, then gift days, then the default.
            // Each of the first two fills the card and returns early, so the default setup never
            // overwrites it.
            3 -> {
                helper.getView<View>(R.id.constraintLayout_chargeView).isSelected = item.selected
                when (item.vipType) {
                    "1" -> {
                        helper.setText(R.id.textView_chargeMb, context.resources.getString(R.string.season_card))
                    }
                    "2" -> {
                        helper.setText(R.id.textView_chargeMb, context.resources.getString(R.string.year_card))
                    }
                    else -> {
                        helper.setText(R.id.textView_chargeMb, context.resources.getString(R.string.month_card))
                    }
                }
                // Both special cases require vipType "0" and differ only by the preferential mode,
                // 3 for discount and 2 for gift days.
                if (item.vipType == 0.toString() && UserUtils.getVipPreferential() == 3) {
                    if (!TextUtils.isEmpty(item.vipGift.discount) && item.vipGift.discount.toDouble() > 0) {
                        // Here the discounted price is current and price becomes the
                        // struck-through one. The label shows the toDiscount result times ten,
                        // truncated: 0.85 gives 8.5, then "8".
                        helper.setText(R.id.continuous_renewal_nowPriceTv, toStringTwoFormat(item.discountPrice)?.toMoney())
                                .setText(R.id.textView_beforPrice, item.price?.toOldMoney())
                                .setGone(R.id.textView_beforPrice, (item.price.isNullOrEmpty() || (item.price?.toDouble() ?: 0.0) <= 0))
                                .setGone(R.id.tv_type_text, false)
                                .setText(R.id.tv_type_text, context.getString(R.string.limited_time_discount, (item.vipGift?.discount!!.toDouble().toDiscount() * 10).toInt().toString()))
                        return
                    }
                }

                if (item.vipType == 0.toString() && UserUtils.getVipPreferential() == 2) {
                    // giveDays must parse as an integer; a value such as "3" passes and "0" falls
                    // through to the default.
                    if (!TextUtils.isEmpty(item.vipGift.giveDays) && item.vipGift.giveDays.toInt() > 0) {
                        helper.setText(R.id.continuous_renewal_nowPriceTv, item.price.toDouble().toInt().toString().toMoney())
                                .setText(R.id.textView_beforPrice, item.linePrice?.toOldMoney())
                                .setGone(R.id.textView_beforPrice, (item.linePrice.isNullOrEmpty() || (item.linePrice.toDouble() <= 0)))
                                .setGone(R.id.tv_type_text, false)
                                .setText(R.id.tv_type_text, context.getString(R.string.gift_day, item.vipGift?.giveDays))
                        return
                    }
                }
                // Default path: the label shows only when characterCorner is non-empty, and the
                // old price hides when linePrice is empty or not positive.
                helper.setText(R.id.continuous_renewal_nowPriceTv, item.price.toDouble().toInt().toString().toMoney())
                        .setText(R.id.textView_beforPrice, item.linePrice?.toOldMoney())
                        .setGone(R.id.textView_beforPrice, item.linePrice.isNullOrEmpty() || (item.linePrice.toDouble() <= 0))
                        .setGone(R.id.tv_type_text, TextUtils.isEmpty(item.characterCorner))
                        .setText(R.id.tv_type_text, item.characterCorner)
            }
        }
    }
}
