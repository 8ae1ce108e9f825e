/*
 * Shows a book's chapters in a RecyclerView, one title per row. The row whose sort value matches
 * the reader's saved current chapter is colored. The current chapter is read from SettingManager's
 * saved progress in the constructor and again in notifyChapter, which then redraws every row. Row
 * taps go to an OnItemClickListener as the position the row had when bound. currentPosition holds
 * the last highlighted row that was bound, and callers may also write it.
 */
package com.selnerex.panda.ui.libraries.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.applog.tracker.Tracker;
import com.tellefen.common.utils.manager.SettingManager;
import com.tellefen.model.common.BookRecordBean;
import com.tellefen.model.libraries.bookdetails.ChapterByListSuccessBean;
import com.selnerex.panda.R;

import java.util.List;

public class CatalogAdapter extends RecyclerView.Adapter<CatalogAdapter.Holder> {
    private Context context;
    /**
     * Saved chapter number compared against each row's sort. It stays 0 when the book has no saved
     * progress.
     */
    private int currentChapter = 0;
    private List<ChapterByListSuccessBean> data;
    private int preChapterType = 0;
    /**
     * Set only when the highlighted row is bound, so it tracks that row only after it has been
     * laid out.
     */
    public int currentPosition;

    public CatalogAdapter(Context context, List<ChapterByListSuccessBean> data, String bookId) {
        BookRecordBean cur = SettingManager.Companion.getInstance(). getCurReadProgress(bookId);
        if (null != cur) {
            currentChapter = cur.getChapter();
        }
        // The list is held by reference. Changes the caller makes to it in place, such as a
        // reverse, appear after the next notify.
        this.data = data;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void notifyChapter(String bookId) {
        BookRecordBean cur = SettingManager.Companion.getInstance(). getCurReadProgress(bookId);
        if (null != cur) {
            currentChapter = cur.getChapter();
        }
        // A full redraw is needed because both the old and the new highlighted rows must be
        // rebound.
        this.notifyDataSetChanged();
    }

    private CatalogAdapter.OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(CatalogAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, @SuppressLint("RecyclerView") int position) {
        ChapterByListSuccessBean mSection = data.get(position);
        // Matching uses sort, not position, so the highlight follows the chapter when the list is
        // reversed. For example, with 100 chapters sorted 1..100, currentChapter 5 colors position
        // 4 in ascending order and position 95 when reversed.
        if (currentChapter == mSection.sort) {
            holder.section_title.setTextColor(Color.parseColor("#3385FD"));
            currentPosition = position;
        } else {
            holder.section_title.setTextColor(Color.parseColor("#333333"));
        }
        holder.section_title.setText(mSection.title);
        // The click listener is attached at bind time, so a listener set later reaches only rows
        // bound after that.
        if(null != onItemClickListener){
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Tracker.onClick(v);
                    // Passes the position captured when this row was bound.
                    onItemClickListener.onItemClick(position);
                }
            });
        }
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with no parent, so the inflater does not apply the item root's layout width and
        // height attributes.
        return new Holder(LayoutInflater.from(context).inflate(R.layout.chapterlist_section_item, null, false));
    }

    /**
     * Looks up four child views; onBindViewHolder writes only section_title.
     */
    public static class Holder extends RecyclerView.ViewHolder {
        public TextView content;
        public ImageView section_pay_state;
        public TextView section_title;
        public ImageView section_read_state;

        public Holder(View itemView) {
            super(itemView);
            content = (TextView) itemView.findViewById(R.id.content);
            section_title = (TextView) itemView.findViewById(R.id.textView_drawerCatalogTitle);
            section_read_state = (ImageView) itemView.findViewById(R.id.imageView_drawerCatalogRead);
            section_pay_state = itemView.findViewById(R.id.imageView_drawerCatalogPay);

        }
    }
}
