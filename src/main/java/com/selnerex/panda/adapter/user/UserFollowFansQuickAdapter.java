/*
 * Binds a follow or fan row. It sets the user name, the personal description, the head image, and
 * a follow button whose background, text colour and label come from the follow status. The name is
 * highlighted through MatcherSearch only when the bean is flagged as a match and has both a name
 * and a search key. The follow button is hidden when the row's user id equals
 * UserUtils.getUserId() or is empty.
 */
package com.selnerex.panda.adapter.user;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tellefen.common.utils.GlideLoadUtils;
import com.tellefen.login.R;
import com.tellefen.model.dynamic.DynamicFollowHeadBean;
import com.selnerex.config.tool.UserUtils;
import com.selnerex.panda.view.MatcherSearch;

import java.util.List;

public class UserFollowFansQuickAdapter extends BaseQuickAdapter<DynamicFollowHeadBean, BaseViewHolder> {

    public UserFollowFansQuickAdapter(int layoutResId, @Nullable List<DynamicFollowHeadBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, DynamicFollowHeadBean item) {
        // This view id comes from the login module's R class, while the other ids come from
        // com.selnerex.panda.R.
        TextView nameTv = helper.getView(R.id.textView_userName);
        // All three conditions must hold for the highlight; for example, a matched row with a name
        // but an empty key falls back to the plain name.
        if (item.isMatch && !TextUtils.isEmpty(item.getUserName()) && !TextUtils.isEmpty(item.key)) {
            // The highlight colour is resolved from the app's colour resources and passed along
            // with the full name and the key to build the styled text.
            nameTv.setText(MatcherSearch.matcherSearchText(getContext().getResources().getColor(com.selnerex.panda.R.color.color_21D4CF), item.getUserName(), item.key));
        } else {
            nameTv.setText(item.getUserName());
        }
        // equals is called on the value from UserUtils.getUserId(), so that value must be
        // non-null; the empty-id check on the row only runs when the ids differ.
        helper.setText(com.selnerex.panda.R.id.textView_personalDes, item.getPersonalDes())
                .setGone(com.selnerex.panda.R.id.textView_followBtn, UserUtils.getUserId().equals(item.getUserId()) || TextUtils.isEmpty(item.getUserId()));
        // The head image goes through the helper's dedicated head loader into the circular image
        // view.
        GlideLoadUtils.getInstance().glideMyUserHeadLoad(getContext(), item.getHeadimgurl(), helper.getView(com.selnerex.panda.R.id.circleImageView_userHead));
        //用户关注状态：0.未关注 1关注 2互相关注
        switch (item.getIsFollow()) {
            case 0:
                //未关注
                helper.setBackgroundResource(com.selnerex.panda.R.id.textView_followBtn, com.selnerex.panda.R.drawable.user_add_follow_btn)
                        .setTextColorRes(com.selnerex.panda.R.id.textView_followBtn, com.selnerex.panda.R.color.color_222222)
                        .setText(com.selnerex.panda.R.id.textView_followBtn, getContext().getString(com.selnerex.panda.R.string.follow));
                break;
            case 1:
                //已关注
                helper.setBackgroundResource(com.selnerex.panda.R.id.textView_followBtn, com.selnerex.panda.R.drawable.user_have_follow_btn)
                        .setTextColorRes(com.selnerex.panda.R.id.textView_followBtn, com.selnerex.panda.R.color.color_999999)
                        .setText(com.selnerex.panda.R.id.textView_followBtn, getContext().getString(com.selnerex.panda.R.string.attention_paid_text));
                break;
            case 2:
                //互相关注
                helper.setBackgroundResource(com.selnerex.panda.R.id.textView_followBtn, com.selnerex.panda.R.drawable.user_each_follow_btn)
                        .setTextColorRes(com.selnerex.panda.R.id.textView_followBtn, com.selnerex.panda.R.color.color_999999)
                        .setText(com.selnerex.panda.R.id.textView_followBtn, getContext().getString(com.selnerex.panda.R.string.mutual_attention_text));
                break;
        }
    }
}
