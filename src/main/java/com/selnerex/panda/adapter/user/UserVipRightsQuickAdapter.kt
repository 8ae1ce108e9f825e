/*
 * Binds each rights entry by putting its bottomTitle on the title TextView. It then hands the
 * entry's imageUrl and that same TextView to ChooseResourceDataImage.UserFragmentBottomIcon, so
 * the title view is the only view this adapter touches.
 */
package com.selnerex.panda.adapter.user

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tellefen.model.user.UserFragmentBottomBean
import com.selnerex.panda.R
import com.selnerex.panda.view.ChooseResourceDataImage

/**
 * 功能描述：我的权益 会员权益
 */
class UserVipRightsQuickAdapter(layoutResId: Int, list: List<UserFragmentBottomBean.ListBean>?) :
        BaseQuickAdapter<UserFragmentBottomBean.ListBean, BaseViewHolder>(layoutResId, list as MutableList<UserFragmentBottomBean.ListBean>?) {


    override fun convert(helper: BaseViewHolder, bean: UserFragmentBottomBean.ListBean) {
        helper.setText(R.id.textView_rightsTitle, bean?.bottomTitle)

        // A new ChooseResourceDataImage is created for every row that is bound.
        ChooseResourceDataImage().UserFragmentBottomIcon(
            bean?.imageUrl,
            helper.getView<TextView>(R.id.textView_rightsTitle)
        )
    }
}
