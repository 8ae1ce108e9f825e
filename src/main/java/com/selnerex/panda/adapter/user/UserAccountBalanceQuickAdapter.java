/*
 * Renders account-balance history rows in one of two modes fixed at construction. Type 0 shows a
 * review-state label, a titled amount and a full date. Any other type shows reward income with
 * only the year and month, and hides the state label. The state and type codes on each bean select
 * the strings and colours.
 */
package com.selnerex.panda.adapter.user;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tellefen.model.user.UserRewardDetailsBean;
import com.selnerex.config.tool.DateTimeUtils;
import com.selnerex.panda.R;

import java.util.List;

public class UserAccountBalanceQuickAdapter extends BaseQuickAdapter<UserRewardDetailsBean, BaseViewHolder> {

    private int mType = 0;

    public UserAccountBalanceQuickAdapter(int layoutResId, @Nullable List<UserRewardDetailsBean> data, int type) {
        super(layoutResId, data);
        mType = type;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, UserRewardDetailsBean item) {
        if (mType == 0) {
            // State 1 maps to under review, state 2 to not passed, and every other value to
            // issued; the next line uses the same three-way split to pick one of three ARGB
            // colours.
            helper.setText(R.id.textView_balanceType, item.getState() == 1 ? getContext().getString(R.string.under_review_text) : (item.getState() == 2 ? getContext().getString(R.string.not_pass_text) : getContext().getString(R.string.issued_text)));
            helper.setTextColor(R.id.textView_balanceType, item.getState() == 1 ? 0xff999999 : (item.getState() == 2 ? 0xffAB0D0D : 0xfff28034));
            // Type 3 rows are titled with the cash text and all other rows with the reward-income
            // text; both append the amount and the money unit.
            helper.setText(R.id.textView_title, item.getType() == 3 ? getContext().getString(R.string.user_cash_txt) + item.getMoney() + getContext().getString(R.string.main_money_unit_txt) : getContext().getString(R.string.reward_income_text) + item.getMoney() + getContext().getString(R.string.main_money_unit_txt));
            helper.setText(R.id.textView_detailsDate, DateTimeUtils.formateDate(item.getCreateTime()));
            // Type 4 rows hide the state label, and every other type keeps it visible.
            helper.setGone(R.id.textView_balanceType, item.getType() != 4 ? false : true);
        } else {
            helper.setText(R.id.textView_title, getContext().getString(R.string.reward_income_text) + item.getIncomeMoney() + getContext().getString(R.string.main_money_unit_txt));
            helper.setText(R.id.textView_detailsDate, DateTimeUtils.formateYearMonth(item.getCreateTime()));
            helper.setGone(R.id.textView_balanceType, true);
        }
    }
}
