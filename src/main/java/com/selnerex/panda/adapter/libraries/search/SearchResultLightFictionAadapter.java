/*
 * Fills a search-result row for one book. The cover is loaded into the cover image, and the title,
 * score and introduction are rendered from HTML while the author is set as plain text. The
 * collected flag drives the add button's selected state, and an exclusive label is hidden when
 * isSole is 0.
 */
package com.selnerex.panda.adapter.libraries.search;

import android.text.Html;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tellefen.common.utils.GlideLoadUtils;
import com.tellefen.model.search.ClassifiedSearchDto;
import com.selnerex.panda.R;

import java.util.List;

public class SearchResultLightFictionAadapter extends BaseQuickAdapter<ClassifiedSearchDto, BaseViewHolder> {

    public SearchResultLightFictionAadapter(int layoutResId, List<ClassifiedSearchDto> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, ClassifiedSearchDto item) {
        GlideLoadUtils.getInstance().glideLoad(getContext(), item.coverUrl, helper.getView(R.id.imageView_bookCover), false);
        helper.setText(R.id.textView_tagTitle, Html.fromHtml(item.bookTitle));
        // The whole part of the score is turned into text and followed by a localized point unit;
        // bookScore must be non-null here or the call throws.
        helper.setText(R.id.textView_tagComprehensiveScore, Html.fromHtml(String.valueOf(item.bookScore.getWhole())) + getContext().getString(R.string.number_point));
        helper.setText(R.id.textView_tagDes, item.authorName);
        helper.setText(R.id.textView_tagDate, Html.fromHtml(item.bookIntro));
        ((ImageView) helper.getView(R.id.imageView_addBookBtn)).setSelected(item.isCollect == 1);
        helper.setGone(R.id.textView_bookSole, item.isSole == 0);
    }
}
