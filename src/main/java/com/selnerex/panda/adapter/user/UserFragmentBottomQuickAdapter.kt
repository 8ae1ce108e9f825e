/*
 * Fills a list of bottom menu entries, showing each title with a red-dot marker and passing the
 * image URL to ChooseResourceDataImage together with the title view.
 */
package com.selnerex.panda.adapter.user

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tellefen.model.user.UserFragmentBottomBean.ListBean
import com.selnerex.panda.R
import com.selnerex.panda.view.ChooseResourceDataImage

class UserFragmentBottomQuickAdapter(layoutResId: Int, data: List<ListBean>?) :
        BaseQuickAdapter<ListBean, BaseViewHolder>(layoutResId, data as MutableList<ListBean>?) {
    override fun convert(helper: BaseViewHolder, item: ListBean) {
        helper.setText(R.id.textView_bottomTitle, item.bottomTitle)
                .setVisible(R.id.image_bottom_isRed, item.isRed == 1)
        ChooseResourceDataImage().UserFragmentBottomIcon(item.imageUrl, helper.getView<TextView>(R.id.textView_bottomTitle))
    }
}
