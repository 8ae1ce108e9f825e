/*
 * Binds each reward record: the giver's avatar and name, a sentence built from localized
 * fragments, the total like count and the creation time.
 */
package com.selnerex.panda.adapter.dynamic;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tellefen.common.utils.GlideLoadUtils;
import com.tellefen.model.home.MainRewardBean;
import com.selnerex.panda.R;

import java.util.List;

/**
 * @Description 打赏列表Adapter
 */
public class DynamicRewardQuickAdapter extends BaseQuickAdapter<MainRewardBean, BaseViewHolder> {

    public DynamicRewardQuickAdapter(int layoutResId, @Nullable List<MainRewardBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, MainRewardBean item) {
        // A missing giver or head URL falls back to an empty string for the avatar load, and a
        // missing giver gives an empty name.
        GlideLoadUtils.getInstance().glideMyUserHeadLoad(getContext(), item.giveUserInfo != null && item.giveUserInfo.headimgurl != null ? item.giveUserInfo.headimgurl : "", (ImageView) helper.getView(R.id.circleImageView_userHead));
        // The message joins reward_text, giveNum, unit_text, propName, give_text and gainUserName
        // in that order, with no separators added between them.
        helper.setText(com.tellefen.login.R.id.textView_userName, item.giveUserInfo != null ? item.giveUserInfo.userName : "")
                .setText(R.id.textView_commentContent, getContext().getString(R.string.reward_text) + item.giveNum + getContext().getString(R.string.unit_text) + item.propName + getContext().getString(R.string.give_text) + item.gainUserName)
                .setText(R.id.textView_likeNum, item.totalLikeNum+"")
                .setText(R.id.textView_commentDate, item.createTime);
        // isLike == 1 marks the like counter as selected.
        helper.getView(R.id.textView_likeNum).setSelected(item.isLike == 1);
    }
}
