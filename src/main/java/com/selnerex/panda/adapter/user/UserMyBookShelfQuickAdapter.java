/*
 * Drives the bookshelf grid, which mixes remote books, an optional first tile for imported local
 * books and a trailing add tile, plus an edit mode. getItemViewType decides each cell from mIsEdit
 * and the data list. onCreateViewHolder inflates either the add layout or the shared book layout,
 * and convert binds covers, titles and reading progress. Taps and long presses reach the
 * BookShelfView as positions or as local book lists. mIsEdit is private and set only in the
 * constructor, so changing mode needs a new adapter.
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
import com.tellefen.model.user.UserBookShelfBean;
import com.selnerex.panda.R;
import com.selnerex.panda.view.HomeContract;

import java.util.List;

/**
 * 我的书架
 */
public class UserMyBookShelfQuickAdapter extends BaseQuickAdapter<UserBookShelfBean, BaseViewHolder> {
    /**
     * TYPE_BOOK is 2, not 1; the codes only need to differ from each other for the switches.
     */
    public static final int TYPE_ADD = 0, TYPE_BOOK = 2, TYPE_LOCALBOOK = 3;
    /**
     * When true, every cell, the last and the first included, is laid out and bound as a plain
     * book with its select mark visible.
     */
    private boolean mIsEdit;
    private HomeContract.BookShelfView mView;

    public UserMyBookShelfQuickAdapter(int layoutResId, @Nullable List<UserBookShelfBean> data, boolean isEdit, HomeContract.BookShelfView view) {
        super(layoutResId, data);
        mIsEdit = isEdit;
        this.mView = view;
    }

    @Override
    public int getItemViewType(int position) {
        if (mIsEdit) {
            return TYPE_BOOK;
        } else {
            // Outside edit mode, index 0 becomes the local tile only when its localBookList is
            // non-empty; otherwise the last index is the add tile and the rest are books. Example:
            // four beans with local books on the first give 0 local, 1 and 2 books, 3 add. A
            // single bean with local books gives only the local tile, because this check runs
            // before the last-index check.
            if (position == 0 && getData() != null && getData().size() > 0 && getData().get(0).localBookList != null && getData().get(0).localBookList.size() > 0) {
                return TYPE_LOCALBOOK;
            } else {
                if (position == getData().size() - 1) {
                    return TYPE_ADD;
                } else {
                    return TYPE_BOOK;
                }
            }
        }
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, UserBookShelfBean item) {
        switch (helper.getItemViewType()) {
            case TYPE_ADD:
                RelativeLayout frameLayout = helper.getView(R.id.frameLayout_addBook);
                frameLayout.setOnClickListener(view -> {
                    Tracker.onClick(view);
                    mView.addBookClick(0);
                });
                break;
            case TYPE_BOOK:
                GlideLoadUtils.getInstance().glideLoad(getContext(), item.coverUrl, helper.getView(R.id.imageView_bookCover), false);
                // The select mark hides outside edit mode, and the update tag hides unless
                // isUpdate is exactly 1. For progress, readChapter 12 shows the read-to text, then
                // 12, then the chapter unit; 0 or less shows the to-be-read text.
                helper.setGone(R.id.imageView_bookSelect, !mIsEdit).setGone(R.id.imageView_bookTag, item.isUpdate != 1).setText(R.id.textView_bookTitle, item.bookTitle)
                        .setText(R.id.textView_bookReadChapter, item.readChapter > 0 ? getContext().getString(R.string.read_to_text) + item.readChapter +
                                getContext().getString(R.string.main_unit_chapter) : getContext().getString(R.string.to_be_read_text));

                RelativeLayout relativeLayout = helper.getView(R.id.relativeLayout_bookView);
                ImageView selectImg = helper.getView(R.id.imageView_bookSelect);
                // Selection is set both ways on every bind because holders are reused and would
                // otherwise keep another book's mark.
                if (item.isCheck) {
                    selectImg.setSelected(true);
                } else {
                    selectImg.setSelected(false);
                }

                relativeLayout.setOnClickListener(view -> {
                    Tracker.onClick(view);
                    if (mView != null) {
                        // Short taps report the raw adapter position, which still counts the local
                        // tile when there is one.
                        mView.bookClick(helper.getAdapterPosition());
                    }
                });
                relativeLayout.setOnLongClickListener(view -> {
                    // 首项为本地书时，书籍位置需减去该项
                    if (getData() != null && getData().get(0) != null &&
                            getData().get(0).localBookList != null &&
                            getData().get(0).localBookList.size() > 0 && helper.getAdapterPosition() > 0) {
                        // Example: with a local tile in place, a long press at adapter position 3
                        // reports 2, which is the index among the books that follow that tile.
                        mView.bookLongClick(helper.getAdapterPosition() - 1);
                    } else {
                        mView.bookLongClick(helper.getAdapterPosition());
                    }
                    // Returning true consumes the long press, so the click listener does not
                    // fire on release.
                    return true;
                });
                break;
            case TYPE_LOCALBOOK:
                if (item.localBookList != null && item.localBookList.size() > 0) {
                    RelativeLayout relativeView = helper.getView(R.id.relativeLayout_bookView);
                    // The local tile always hides the select mark and the update tag, because it
                    // shares the book layout.
                    helper.setGone(R.id.imageView_bookSelect, true)
                            .setGone(R.id.imageView_bookTag, true);
                    // One local book shows its own name and its progress as a percent with the
                    // single-file icon; for example, getSpend 40 shows the read-to text followed
                    // by 40%. Two or more books collapse into a generic local-files tile that
                    // hands over the whole list.
                    if (item.localBookList.size() == 1) {
                        helper.setText(R.id.textView_bookTitle, item.localBookList.get(0).getNetName())
                                .setText(R.id.textView_bookReadChapter, item.localBookList.get(0).isRead() > 0 ? getContext().getString(R.string.read_to_text) + item.localBookList.get(0).getSpend() + "%" : getContext().getString(R.string.to_be_read_text));
                        GlideLoadUtils.getInstance().glideLoad(getContext(), R.drawable.shelf_import_book_txt_icon1, helper.getView(R.id.imageView_bookCover), false);

                        relativeView.setOnClickListener(view -> {
                            Tracker.onClick(view);
                            if (mView != null) {
                                mView.localBookOneClick(item.localBookList.get(0));
                            }
                        });
                        relativeView.setOnLongClickListener(view -> {
                            if (mView != null) {
                                mView.localBookOneLongClick();
                            }
                            return true;
                        });
                    } else {
                        helper.setText(R.id.textView_bookTitle, getContext().getString(R.string.local_file_text))
                                .setText(R.id.textView_bookReadChapter, getContext().getString(R.string.click_to_read_text));
                        GlideLoadUtils.getInstance().glideLoad(getContext(), R.drawable.shelf_import_book_txt_icon2, helper.getView(R.id.imageView_bookCover), false);

                        relativeView.setOnClickListener(view -> {
                            Tracker.onClick(view);
                            if (mView != null) {
                                mView.localBookManyClick(item.localBookList);
                            }
                        });
                    }
                }
                break;
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        BaseViewHolder viewHolder = null;
        // Books and the local tile share one layout, which is why convert sets the select mark and
        // tag visibility again for each type.
        switch (viewType) {
            case TYPE_ADD:
                viewHolder = new BaseViewHolder(inflater.inflate(R.layout.user_book_shelf_add_item, parent, false));
                break;
            case TYPE_BOOK:
            case TYPE_LOCALBOOK:
                viewHolder = new BaseViewHolder(inflater.inflate(R.layout.user_book_shelf_item, parent, false));
                break;
        }
        return viewHolder;
    }
}
