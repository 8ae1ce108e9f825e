/*
 * Binds an artist's work list into a grid whose position 0 is always an add tile and whose other
 * positions are work cards. The type comes from position alone, so the data list needs a bean at
 * index 0 that the add tile never reads. getItemViewType picks the type, onCreateViewHolder
 * inflates the matching layout, and convert fills it. Taps go back to the ArtistManageView either
 * as an add request or as a position plus review state. mType is fixed at construction and chooses
 * which image each card shows.
 */
package com.selnerex.panda.adapter.user;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.applog.tracker.Tracker;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tellefen.common.utils.GlideLoadUtils;
import com.tellefen.model.user.UserWorkListBean;
import com.selnerex.panda.R;
import com.selnerex.panda.view.HomeContract;

import java.util.List;

/**
 * 艺术家作品管理
 */
public class UserIllustrationManageQuickAdapter extends BaseQuickAdapter<UserWorkListBean, BaseViewHolder> {
    /**
     * View type codes returned by getItemViewType and switched on in both onCreateViewHolder and
     * convert.
     */
    public static final int ARTIST_ADD = 0, ARTIST_ITEM = 1;
    private HomeContract.ArtistManageView mView;
    /**
     * Zero shows each card's coverUrl; any other value shows its insetUrl.
     */
    private int mType;

    public UserIllustrationManageQuickAdapter(int layoutResId, @Nullable List<UserWorkListBean> data, HomeContract.ArtistManageView view, int type) {
        super(layoutResId, data);
        mView = view;
        mType = type;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the position counts here, so with a one-element list only the add tile shows, and
        // the bean at index 0 is never drawn as a card.
        if (position == 0) {
            return ARTIST_ADD;
        } else {
            return ARTIST_ITEM;
        }
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, UserWorkListBean item) {
        // The holder's type was fixed by getItemViewType when it was created, so for the add tile
        // the item argument is ignored.
        switch (helper.getItemViewType()) {
            case ARTIST_ADD:
                FrameLayout frameLayout = helper.getView(R.id.frameLayout_addBook);
                frameLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Tracker.onClick(view);
                        mView.artistManageAddClick();
                    }
                });
                break;
            case ARTIST_ITEM:
                String stateText;
                // State ladder: 0 is not submitted, 1 is under review, 2 is passed, and any other
                // value, negatives included, falls through to the failed-review text.
                if (item.state == 0) {
                    //未投稿
                    stateText = getContext().getString(R.string.not_submitted_text);
                } else if (item.state == 1) {
                    //审核中
                    stateText = getContext().getString(R.string.under_review_text);
                } else if (item.state == 2) {
                    //通过
                    stateText = getContext().getString(R.string.passed_text);
                } else {
                    //未过审
                    stateText = getContext().getString(R.string.failed_to_pass_the_audit_text);
                }

                int textColor;
                // Colours follow the same ladder as opaque ARGB ints; under review and failed
                // share one value.
                if (item.state == 0) {
                    textColor = 0xfffba002;
                } else if (item.state == 1) {
                    textColor = 0xffef2828;
                } else if (item.state == 2) {
                    textColor = 0xff49e773;
                } else {
                    textColor = 0xffef2828;
                }
                helper.setText(R.id.textView_artistStatus, stateText).setTextColor(R.id.textView_artistStatus, textColor)
                        .setText(R.id.textView_bookTitle, item.bookTitle);

                // Example: with mType 0 the card loads item.coverUrl, with mType 1 it loads
                // item.insetUrl, always into the same image view.
                GlideLoadUtils.getInstance().glideLoad(getContext(), mType == 0 ? item.coverUrl : item.insetUrl, helper.getView(R.id.imageView_bookCover), false);

                ConstraintLayout constraintLayout = helper.getView(R.id.shadowLayout_workManageItem);
                constraintLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Tracker.onClick(view);
                        // The position is read when the tap happens, not captured at bind, so it
                        // stays current after inserts or removals; it counts the add tile, so the
                        // first work reports 1.
                        mView.artistManageItemClick(helper.getAdapterPosition(), item.state);
                    }
                });
                break;
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each layout is inflated with attachToRoot false so RecyclerView attaches it; the
        // layoutResId given to the constructor is not what either type inflates here.
        LayoutInflater inflater = LayoutInflater.from(getContext());
        BaseViewHolder viewHolder = null;
        switch (viewType) {
            case ARTIST_ADD:
                viewHolder = new BaseViewHolder(inflater.inflate(R.layout.user_illustration_manage_add_item, parent, false));
                break;
            case ARTIST_ITEM:
                viewHolder = new BaseViewHolder(inflater.inflate(R.layout.user_illustration_manage_item, parent, false));
                break;
        }
        return viewHolder;
    }
}
