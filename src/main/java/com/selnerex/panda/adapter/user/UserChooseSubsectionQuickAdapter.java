/*
 * Binds volume-choice rows. Each row shows the volume title, whose selected state follows the
 * bean's check flag. The last row gets a 220-pixel bottom margin, and every other row gets none.
 */
package com.selnerex.panda.adapter.user;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tellefen.model.user.UserChooseSubsectionBean;
import com.selnerex.panda.R;

import java.util.List;

public class UserChooseSubsectionQuickAdapter extends BaseQuickAdapter<UserChooseSubsectionBean, BaseViewHolder> {

    public UserChooseSubsectionQuickAdapter(int layoutResId, @Nullable List<UserChooseSubsectionBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, UserChooseSubsectionBean item) {
        //选择分段item
        ConstraintLayout mConstraintLayout = helper.getView(R.id.constraintLayout_choose_subsection_item);
        // The selected state is set from isCheck on every bind, so recycled rows always reflect
        // the current bean.
        helper.getView(R.id.textView_titleText).setSelected(item.isCheck());
        RecyclerView.LayoutParams mLayoutParams = null;
        helper.setText(R.id.textView_titleText, item.getVolumeTitle());

        // Both branches write the margin because rows are recycled; for a list of 5 items,
        // position 4 gets 220 and positions 0 to 3 get 0.
        if (helper.getAdapterPosition() == getData().size() - 1) {
            mLayoutParams = (RecyclerView.LayoutParams) mConstraintLayout.getLayoutParams();
            mLayoutParams.bottomMargin = 220;
            mConstraintLayout.setLayoutParams(mLayoutParams);
        } else {
            mLayoutParams = (RecyclerView.LayoutParams) mConstraintLayout.getLayoutParams();
            mLayoutParams.bottomMargin = 0;
            mConstraintLayout.setLayoutParams(mLayoutParams);
        }
    }
}
