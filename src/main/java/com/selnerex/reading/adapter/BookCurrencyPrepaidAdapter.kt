/*
 * Renders purchase options as a multi-type list. Type 1 is a coin package, type 2 an auto-renewing
 * subscription, and type 3 a regular VIP card; types 2 and 3 share one layout. Every row first
 * gets a struck-through old-price view and the item's selected state. The type branch then fills
 * in prices, the option label and the corner tag. For type 3 with vipType "0", the preferential
 * mode from UserUtils can replace the default rendering. It returns early so the default block
 * does not overwrite it.
 */
package com.selnerex.reading.adapter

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
import com.selnerex.reading.R

class BookCurrencyPrepaidAdapter(data: MutableList<UserAccountChargeBean>?) :
    BaseMultiItemQuickAdapter<UserAccountChargeBean, BaseViewHolder>(data) {

    init {
        // The same layout serves item types 2 and 3, so the two branches must set the same views
        // differently.
        addItemType(1, R.layout.reading_charge_money_item)
        addItemType(2, R.layout.reading_charge_money_continuous_renewal_item)//连续包月
        addItemType(3, R.layout.reading_charge_money_continuous_renewal_item)//普通vip
    }

    override fun convert(h: BaseViewHolder, item: UserAccountChargeBean) {

        val tv_price = h.getView<TextView>(R.id.textView_beforPrice)
        // Assigning flags replaces all paint flags, including anti-aliasing, which is why the next
        // line turns it back on.
        tv_price.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
        tv_price.paint.isAntiAlias = true//抗锯齿
        h.getView<View>(R.id.constraintLayout_chargeView).isSelected = item.selected
        when (h.itemViewType) {
            1 -> {
                // Current price uses vipRechargeSum when present, otherwise rechargeSum; the
                // string is parsed as a double and truncated, so "30.5" becomes "30" before
                // toMoney. The old price stays visible only when a VIP price exists.
                h.setText(R.id.textView_nowPrice,if (TextUtils.isEmpty(item.vipRechargeSum))item.rechargeSum.toDouble().toInt().toString().toMoney() else item.vipRechargeSum.toDouble().toInt().toString().toMoney())//现价
                    .setText(R.id.textView_beforPrice,item.rechargeSum?.toOldMoney())//原价
                    .setText(R.id.textView_chargeMb,item.conversionCoin.toString() + context.getString(R.string.main_book_money_txt))//充值币
                    .setText(R.id.textView_giveMb,context.getString(R.string.give_mb_number_text, item.giveCoin))//赠送币
                    .setGone(R.id.textView_beforPrice,TextUtils.isEmpty(item.vipRechargeSum))
                // INVISIBLE rather than GONE keeps the gift text's space, so rows without bonus
                // coins keep the same layout.
                h.getView<View>(R.id.textView_giveMb).visibility =
                    if ((item.giveCoin) > 0) View.VISIBLE else View.INVISIBLE

                // The corner label and the first-charge icon are both hidden whenever the corner
                // text is null or empty.
                if (item.characterCorner!=null){
                    h.setText(R.id.tv_type_text,item.characterCorner)
                }
                h.setGone(R.id.tv_type_text,TextUtils.isEmpty(item.characterCorner))
                h.setGone(R.id.v_first_charge_icon,TextUtils.isEmpty(item.characterCorner))
            }


            2 -> {//连续包月
                // Old price comes from linePrice; the current price is truncated to a whole number
                // the same way as in type 1.
                h.setText(R.id.textView_beforPrice,item.linePrice?.toOldMoney())
                h.getView<View>(R.id.constraintLayout_chargeView).isSelected = item.selected //连续包月支付
                h.setText(R.id.continuous_renewal_nowPriceTv,item.price.toDouble().toInt().toString().toMoney())
                // vipType "4" shows season, "5" year, and any other value or null shows monthly.
                item.vipType?.let {
                    when (it) {
                        "4"->{
                            h.setText(R.id.textView_chargeMb,context.resources.getString(R.string.consecutive_season))
                        }
                        "5"->{
                            h.setText(R.id.textView_chargeMb,context.resources.getString(R.string.consecutive_year))
                        }
                        else->{
                            h.setText(R.id.textView_chargeMb,context.resources.getString(R.string.consecutive_monthly))
                        }
                    }
                }?:h.setText(R.id.textView_chargeMb,context.resources.getString(R.string.consecutive_monthly))


                // Text is only set when non-empty; empty or null text hides the label on the next
                // line.
                if (item.characterCorner!=null&&item.characterCorner.isNotEmpty()){
                    h.setText(R.id.tv_type_text,item.characterCorner)
                }
                h.setGone(R.id.tv_type_text,TextUtils.isEmpty(item.characterCorner))
            }

            3 -> {//普通vip
                h.getView<View>(R.id.constraintLayout_chargeView).isSelected = item.selected
                h.setText(R.id.textView_chargeMb,context.resources.getString(R.string.month_card))
                // vipType "1" shows season, "2" year, and any other value or null shows month
                // card.
                item.vipType?.let {
                    when (it) {
                        "1"->{
                            h.setText(R.id.textView_chargeMb,context.resources.getString(R.string.season_card))
                        }
                        "2"->{
                            h.setText(R.id.textView_chargeMb,context.resources.getString(R.string.year_card))
                        }
                        else->{
                            h.setText(R.id.textView_chargeMb,context.resources.getString(R.string.month_card))
                        }
                    }
                }?:h.setText(R.id.textView_chargeMb,context.resources.getString(R.string.month_card))

                // The discount layout applies only when vipType is "0", the preference is 3 and
                // discount parses to a positive number. Otherwise control falls through to the
                // gift check and then the default block.
                if (item.vipType==0.toString()&&UserUtils.getVipPreferential()==3){
                    //限时折扣
                    if (item.vipGift.discount==null||item.vipGift.discount.isEmpty()||item.vipGift.discount.toDouble()<=0.0){

                    }else{
                        // Shows discountPrice as the current price. Here item.price is the struck
                        // old price, hidden when null, empty or not positive. The label shows
                        // toDiscount of the discount times ten, truncated to an int.
                        h.setText(R.id.continuous_renewal_nowPriceTv,toStringTwoFormat(item.discountPrice)?.toMoney())//价格
                            .setText(R.id.textView_beforPrice,item.price?.toOldMoney())
                            .setGone(R.id.textView_beforPrice,(item.price==null||item.price.isEmpty()||item.price.toDouble()<=0.0))
                            .setGone(R.id.tv_type_text,false)
                            .setText(R.id.tv_type_text,context.getString(R.string.limited_time_discount,(toDiscount(item.vipGift?.discount!!.toDouble())*10).toInt().toString()))
                        // Returning skips the gift and default blocks, which would reset the
                        // price, the old price and the corner label.
                        return
                    }
                }

                // The gift-days layout applies only when vipType is "0", the preference is 2 and
                // giveDays parses to a positive integer. The corner label then shows giveDays.
                if (item.vipType==0.toString()&&UserUtils.getVipPreferential()==2){
                    //限时赠送
                    if (item.vipGift.giveDays==null||item.vipGift.giveDays.isEmpty()||item.vipGift.giveDays.toInt()<=0){

                    }else{
                        h.setText(R.id.continuous_renewal_nowPriceTv,item.price.toDouble().toInt().toString().toMoney())
                            .setText(R.id.textView_beforPrice,item.linePrice?.toOldMoney())
                            .setGone(R.id.textView_beforPrice,(item.linePrice==null||item.linePrice.isEmpty()||item.linePrice.toDouble()<=0.0))
                            .setGone(R.id.tv_type_text,false)
                            .setText(R.id.tv_type_text,context.getString(R.string.gift_day,item.vipGift?.giveDays))
                        // Returning keeps the default block from replacing the gift-days label
                        // with characterCorner.
                        return
                    }

                }

                // Default VIP rendering. The struck line price is hidden when it is null, empty or not
                // positive, and the corner label is hidden when empty.
                h.setText(R.id.continuous_renewal_nowPriceTv,item.price.toDouble().toInt().toString().toMoney())
                    .setText(R.id.textView_beforPrice,item.linePrice?.toOldMoney())
                    .setGone(R.id.textView_beforPrice,(item.linePrice==null||item.linePrice.isEmpty()||item.linePrice.toDouble()<=0.0))
                    .setGone(R.id.tv_type_text,TextUtils.isEmpty(item.characterCorner))
                    .setText(R.id.tv_type_text,item.characterCorner)
            }
        }
    }
}
