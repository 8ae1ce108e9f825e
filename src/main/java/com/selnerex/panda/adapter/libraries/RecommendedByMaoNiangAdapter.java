/*
 * Binds recommendation beans to rows with a cover, title, author, intro and like count.
 * BaseQuickAdapter inflates the constructor's layout and calls convert, which first cleans the
 * intro text and then fills every view.
 */
package com.selnerex.panda.adapter.libraries;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tellefen.common.utils.GlideLoadUtils;
import com.tellefen.model.libraries.bookdetails.GetOrangeGirlRecommendBean;
import com.selnerex.panda.R;

import java.util.List;

public class RecommendedByMaoNiangAdapter extends BaseQuickAdapter<GetOrangeGirlRecommendBean, BaseViewHolder> {
    public RecommendedByMaoNiangAdapter(int layoutResId, List<GetOrangeGirlRecommendBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, GetOrangeGirlRecommendBean item) {
        // The intro shown is "" for a null or empty bookIntro. Otherwise every "\n" is removed, so
        // "a\nb" becomes "ab"; any other characters, "\r" included, are kept.
        String bookIntro = "";
        if (!TextUtils.isEmpty(item.bookIntro)){
            if (item.bookIntro.contains("\n")) {
               bookIntro = item.bookIntro.replaceAll("\n", "");
            } else {
                bookIntro = item.bookIntro;
            }
        }
        GlideLoadUtils.getInstance().glideLoad(getContext(), item.coverUrl, helper.getView(R.id.shapeImageView_librariesbBook), false);
        // The like count is joined with an empty string so setText gets text instead of an int it
        // would read as a string resource id.
        helper.setText(R.id.textView_librariesbBookName, item.bookTitle)
                .setText(R.id.textView_librariesbBookAuthorName, item.authorName)
                .setText(R.id.textView_librariesbBookIntro, bookIntro)
                .setText(R.id.textView_librariesbBookGiveLike, item.totalLikeNum + "");
    }
}
