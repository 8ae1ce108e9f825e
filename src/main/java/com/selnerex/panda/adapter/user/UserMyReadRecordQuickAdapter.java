/*
 * Shows reading-history entries in the shelf's book layout, with a more tile fixed at index 8.
 * Each entry wraps an optional appBook. convert draws its cover, title and chapter progress, or a
 * blank cell when appBook is null. Taps and long presses reach the BookShelfView as adapter
 * positions, and the more tile reuses the add-book callback with argument 0.
 */
package com.selnerex.panda.adapter.user;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.applog.tracker.Tracker;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tellefen.common.utils.GlideLoadUtils;
import com.tellefen.model.user.UserReadRecordBean;
import com.selnerex.panda.R;
import com.selnerex.panda.view.HomeContract;

import java.util.List;

/*
 * 我的阅读记录
 */
public class UserMyReadRecordQuickAdapter extends BaseQuickAdapter<UserReadRecordBean, BaseViewHolder> {
    /**
     * Type codes; only index 8 receives TYPE_MORE.
     */
    public static final int TYPE_MORE = 0, TYPE_BOOK = 1;
    private HomeContract.BookShelfView mView;

    public UserMyReadRecordQuickAdapter(int layoutResId, @Nullable List<UserReadRecordBean> data, boolean isEdit, HomeContract.BookShelfView view) {
        super(layoutResId, data);
        this.mView = view;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with nine entries the ninth cell is the more tile and its bean is not read;
        // with eight or fewer no more tile appears, and entries after index 8 are drawn as books.
        if (position == 8) {
            return TYPE_MORE;
        } else {
            return TYPE_BOOK;
        }
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, UserReadRecordBean item) {
        switch (helper.getItemViewType()) {
            case TYPE_MORE:
                RelativeLayout frameLayout = helper.getView(R.id.frameLayout_addBook);
                frameLayout.setOnClickListener(view -> {
                    Tracker.onClick(view);
                    mView.addBookClick(0);
                });
                break;
            case TYPE_BOOK:
                //appBook 可能为空，需要判空

                    if (item.getAppBook()==null){
                        GlideLoadUtils.getInstance().glideLoad(getContext(), "", helper.getView(R.id.imageView_bookCover), false);
                        helper.setGone(R.id.imageView_bookSelect, true).setGone(R.id.imageView_bookTag, true).setText(R.id.textView_bookTitle, "")
                                .setText(R.id.textView_bookReadChapter, getContext().getString(R.string.to_be_read_text));
                        RelativeLayout  relativeLayout2 = helper.getView(R.id.relativeLayout_bookView);
                        ImageView selectImg2 = helper.getView(R.id.imageView_bookSelect);
                        if (item.isCheck) {
                            selectImg2.setSelected(true);
                        } else {
                            selectImg2.setSelected(false);
                        }
                        relativeLayout2.setOnClickListener(null);
                        relativeLayout2.setOnLongClickListener(null);
                        return;
                    }


                GlideLoadUtils.getInstance().glideLoad(getContext(), item.getAppBook().coverUrl, helper.getView(R.id.imageView_bookCover), false);
                // The select mark and update tag are hidden in every case. Progress follows the
                // shelf rule: readChapter 5 shows the read-to text, 5 and the chapter unit, while
                // 0 shows the to-be-read text.
                helper.setGone(R.id.imageView_bookSelect, true).setGone(R.id.imageView_bookTag, true).setText(R.id.textView_bookTitle, item.getAppBook().bookTitle)
                        .setText(R.id.textView_bookReadChapter, item.getAppBook().readChapter > 0 ? getContext().getString(R.string.read_to_text) + item.getAppBook().readChapter +
                                getContext().getString(R.string.main_unit_chapter) : getContext().getString(R.string.to_be_read_text));

                RelativeLayout relativeLayout = helper.getView(R.id.relativeLayout_bookView);
                ImageView selectImg = helper.getView(R.id.imageView_bookSelect);
                // Set both ways because recycled holders would otherwise carry over another
                // entry's selection.
                if (item.isCheck) {
                    selectImg.setSelected(true);
                } else {
                    selectImg.setSelected(false);
                }

                relativeLayout.setOnClickListener(view -> {
                    Tracker.onClick(view);
                    if (mView != null) {
                        mView.bookClick(helper.getAdapterPosition());
                    }
                });
                relativeLayout.setOnLongClickListener(view -> {
                    mView.bookLongClick(helper.getAdapterPosition());
                    // Returning false leaves the long press unconsumed, so on release the view
                    // also runs its click listener.
                    return false;
                });
                break;
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The more tile has its own layout; book cells share the bookshelf item layout.
        LayoutInflater inflater = LayoutInflater.from(getContext());
        BaseViewHolder viewHolder = null;
        switch (viewType) {
            case TYPE_MORE:
                viewHolder = new BaseViewHolder(inflater.inflate(R.layout.user_book_shelf_more_item, parent, false));
                break;
            case TYPE_BOOK:
                viewHolder = new BaseViewHolder(inflater.inflate(R.layout.user_book_shelf_item, parent, false));
                break;
        }
        return viewHolder;
    }
}
