/*
 * Shows a list of recommended books whose first row uses a large header layout and whose other
 * rows use a smaller one. getItemViewType maps position 0 to TYPE_ONE and every other position to
 * TYPE_TWO. onCreateViewHolder inflates the layout for that type, and convert fills the matching
 * views. In both row kinds a tap is recorded with Tracker and then passed as the book's id to the
 * HomeContract.WindVaneView given to the constructor, so that view must be non-null before any row
 * is clicked.
 */
package com.selnerex.panda.adapter.libraries;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.applog.tracker.Tracker;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tellefen.common.utils.GlideLoadUtils;
import com.tellefen.model.libraries.bookdetails.GetBookRecommendInfoBean;
import com.selnerex.panda.R;
import com.selnerex.panda.view.HomeContract;

import java.util.List;

public class LibraryWindVaneQuickAdapter extends BaseQuickAdapter<GetBookRecommendInfoBean, BaseViewHolder> {
    /**
     * Receives each row's click as a bookId; set once in the constructor and used by every click
     * listener.
     */
    private HomeContract.WindVaneView mView;
    /**
     * These values serve as the view types returned by getItemViewType and as the keys that
     * onCreateViewHolder and convert switch on.
     */
    public static final int TYPE_ONE = 0;       //头部状元的项
    public static final int TYPE_TWO = 1;

    public LibraryWindVaneQuickAdapter(int layoutResId, @Nullable List<GetBookRecommendInfoBean> data,HomeContract.WindVaneView view) {
        super(layoutResId, data);
        this.mView = view;
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, GetBookRecommendInfoBean item) {
        // A null item leaves the row's views as they are, with no text, image or listener set.
        if (item != null) {
            switch (holder.getItemViewType()) {
                case TYPE_ONE:
                    GlideLoadUtils.getInstance().glideLoad(getContext(),item.coverUrl,holder.getView(R.id.shapeImageView_librariesbBook),false);
                    // The subtitle joins category and author with " | " when both are non-empty,
                    // so "Fantasy" and "Li" give "Fantasy | Li". If only one is non-empty, it
                    // shows alone, and if both are empty or null, the subtitle is an empty string.
                    holder
                            .setText(R.id.textView_librariesbBookName,item.bookTitle)
                            .setText(R.id.textView_librariesbBookIntro,item.bookIntro)
                            .setText(R.id.textView_librariesAuthorNameSort,
                                    !TextUtils.isEmpty(item.category_name_2)&&!TextUtils.isEmpty(item.authorName)?item.category_name_2+" | "+item.authorName:
                                    !TextUtils.isEmpty(item.category_name_2)?item.category_name_2:
                                    !TextUtils.isEmpty(item.authorName)?item.authorName:"");
                    // The listener is replaced on every bind, so a recycled row always reports the
                    // bookId of the item currently bound to it. Tracker.onClick records the view
                    // click before the callback runs.
                    holder.getView(R.id.bookStore_soarItemView).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Tracker.onClick(v);
                            mView.windVaneItenClick(item.bookId);
                        }
                    });
                    break;
                // Every row after the first uses the compact layout, which only has a cover, a
                // title and a clickable container.
                case TYPE_TWO:
                    GlideLoadUtils.getInstance().glideLoad(getContext(),item.coverUrl,holder.getView(R.id.shapeImageView_bookImage),false);
                    holder.setText(R.id.textView_bookName,item.bookTitle);
                    holder.getView(R.id.linearLayout_bookView).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Tracker.onClick(v);
                            mView.windVaneItenClick(item.bookId);
                        }
                    });
                    break;
            }

        }
    }

    /**
     * The layout is chosen here by view type, so the layoutResId passed to the constructor is not
     * used for inflation.
     */
    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        switch (viewType) {
            case TYPE_ONE:
                return new BaseViewHolder(inflater.inflate(R.layout.libraries_choiceness_one_item, parent, false));
            case TYPE_TWO:
                return new BaseViewHolder(inflater.inflate(R.layout.libraries_choiceness_great_potential_item, parent, false));

            default:
                return null;
        }
    }

    /**
     * 重写getItemViewType方法，返回对应位置的Type
     * @param position adapter的position索引
     * @return 第一项为TYPE_ONE，其余为TYPE_TWO
     */
    @Override
    public int getItemViewType(int position) {
        // Only position 0 counts as the header, so a list with one item shows only the header
        // layout.
        if (position == 0) {
            //第一项为头部状元所占的type
            return TYPE_ONE;
        } else {
            return TYPE_TWO;
        }
    }
}
