/*
 * Draws a ranked book list. BaseQuickAdapter inflates the constructor's layout for each row and
 * calls convert, which loads the cover, writes a rank number coloured by position, sets the title
 * and picks a finished-or-ongoing label from writingProcess.
 */
package com.selnerex.panda.adapter.libraries;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tellefen.common.utils.GlideLoadUtils;
import com.tellefen.model.libraries.bookdetails.GetBookRecommendInfoBean;
import com.selnerex.panda.R;

import java.util.List;

public class LibrarySoaringListQuickAdapter  extends BaseQuickAdapter<GetBookRecommendInfoBean, BaseViewHolder> {

    public LibrarySoaringListQuickAdapter(int layoutResId, @Nullable List<GetBookRecommendInfoBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, GetBookRecommendInfoBean item) {
        GlideLoadUtils.getInstance().glideLoad(getContext(),item.coverUrl,helper.getView(R.id.bookStore_soarBookPic),false);
        // The rank is position plus one, turned into a string so setText does not read the int as
        // a string resource id. Positions 0, 1 and 2 get color_FF6F55, color_FE912A and
        // color_F8B436, and every later row gets color_333333. A writingProcess of 1 picks
        // main_end_txt, and any other value picks main_serial_txt.
        helper.setText(R.id.bookStore_soarBookNum,""+(helper.getAdapterPosition()+1))
                .setTextColorRes(R.id.bookStore_soarBookNum,helper.getAdapterPosition()==0?R.color.color_FF6F55
                        :helper.getAdapterPosition()==1?R.color.color_FE912A
                        :helper.getAdapterPosition()==2?R.color.color_F8B436:R.color.color_333333)
                .setText(R.id.bookStore_soarBookName,item.bookTitle)
                .setText(R.id.bookStore_soarBookState,item.writingProcess==1?getContext().getString(R.string.main_end_txt):getContext().getString(R.string.main_serial_txt));
    }

}
