/*
 * Fills each bookmark row with its title, description, creation time and progress. Progress is the
 * bookmark's chapter as a whole-number percentage of the book's chapter count stored in
 * SettingManager.
 */
package com.selnerex.panda.ui.libraries.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tellefen.common.utils.manager.SettingManager;
import com.tellefen.model.common.BookMark;
import com.selnerex.panda.R;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class CatalogBookMarkAdapter extends BaseQuickAdapter<BookMark, BaseViewHolder> {
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd　HH:mm:ss");
    private DecimalFormat decimalFormat = new DecimalFormat("0.##");
    private String bookId;
    public CatalogBookMarkAdapter(int layoutResId, @Nullable List<BookMark> data, String bookId) {
        super(layoutResId, data);
        this.bookId = bookId;
    }

    @Override
    public void convert(BaseViewHolder holder, BookMark bookMark) {
        holder.setText(R.id.textView_bookCatalogMarkTitle, bookMark.title);
        holder.setText(R.id.textView_bookCatalogMarkContentDec, bookMark.desc);
        int allChapterCount = SettingManager.Companion.getInstance().getChapterCount(bookId);
        // Integer division truncates: chapter 7 of 30 gives 700 / 30 = 23. A stored chapter count
        // of 0 makes this division throw ArithmeticException.
        int read = bookMark.chapter * 100 / allChapterCount;

        String progress = read + "";
        // read is already whole, so the "0.##" pattern prints no decimals and 23 becomes "23%".
        String chapterProgress = decimalFormat.format(Double.parseDouble(progress)) + "%";

        // Date treats bookMark.time as milliseconds since the epoch.
        holder.setText(R.id.textView_bookCatalogMarkCreateTime, simpleDateFormat.format(new Date(bookMark.time)));
        holder.setText(R.id.textView_bookCatalogMarkReadTotal, chapterProgress);
    }
}
