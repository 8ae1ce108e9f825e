/*
 * Binds reading-history rows through BaseQuickAdapter's convert callback, filling each row from
 * the record's book and read time. An edit flag is set in the constructor and can be changed with
 * setmIsEdit, which redraws all rows. The flag switches each row between showing a selection
 * marker and showing an add button. The marker's selected state follows the record's check flag,
 * so the list can show which records are picked while editing.
 */
package com.selnerex.panda.adapter.user;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tellefen.common.utils.GlideLoadUtils;
import com.tellefen.model.user.UserReadRecordBean;
import com.selnerex.config.tool.DateTimeUtils;
import com.selnerex.panda.R;

import java.util.List;

public class UserReadRecordQuickAdapter extends BaseQuickAdapter<UserReadRecordBean, BaseViewHolder> {
    /**
     * When true, rows show the selection marker and hide the add button; when false, the reverse.
     */
    private boolean mIsEdit;

    public UserReadRecordQuickAdapter(int layoutResId, @Nullable List<UserReadRecordBean> data,boolean mIsEdit) {
        super(layoutResId, data);
        this.mIsEdit=mIsEdit;
    }

    public void setmIsEdit(boolean mIsEdit) {
        this.mIsEdit = mIsEdit;
        // Rebinds every row so the switch between marker and add button shows at once, not only on
        // rows bound later.
        notifyDataSetChanged();
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, UserReadRecordBean item) {
        // The cast needs the row's params to be RecyclerView.LayoutParams.
        RecyclerView.LayoutParams params= (RecyclerView.LayoutParams) helper.itemView.getLayoutParams();
        // Only adapter position 0 gets a 50 px top margin. The else branch resets it to zero,
        // because a recycled view keeps the margin it had before.
        if (helper.getAdapterPosition()==0){
            params.setMargins(0,50,0,0);
        }else {
            params.setMargins(0,0,0,0);
        }
        // Rows whose book is null clear the book views so they do not show a previous item.
        if (item.getAppBook()!=null){
            // The date label is the formatted read time followed by the read_text string. The
            // category label is hidden when the category name is empty.
            helper.setText(R.id.textView_tagTitle,item.getAppBook().bookTitle)
                    .setText(R.id.textView_tagDate,
                            DateTimeUtils.formateDate(item.getReadTime())+getContext().getString(R.string.read_text))
                    .setText(R.id.textView_tagReadChapter,getContext().getString(R.string.last_read_to_text)+item.getAppBook().readChapter+getContext().getString(R.string.main_unit_chapter))
                    .setText(R.id.textView_tagDes,!TextUtils.isEmpty(item.getAppBook().authorName)?item.getAppBook().authorName:"")
                    .setText(R.id.textView_tagSort,item.getAppBook().category.name)
                    .setGone(R.id.textView_tagSort,TextUtils.isEmpty(item.getAppBook().category.name));
            // The add button is selected only when isCollect equals 1; any other value leaves it
            // unselected.
            helper.getView(R.id.imageView_addBookBtn).setSelected(item.getAppBook().isCollect==1);
            GlideLoadUtils.getInstance().glideLoad(getContext(),item.getAppBook().coverUrl,helper.getView(R.id.imageView_tagUrl),false);
        }else {
            helper.setText(R.id.textView_tagTitle,"")
                    .setText(R.id.textView_tagDate,
                            DateTimeUtils.formateDate(item.getReadTime())+getContext().getString(R.string.read_text))
                    .setText(R.id.textView_tagReadChapter,"")
                    .setText(R.id.textView_tagDes,"")
                    .setText(R.id.textView_tagSort,"")
                    .setGone(R.id.textView_tagSort,true)
                    .setImageDrawable(R.id.imageView_tagUrl,null);
            // Cleared explicitly so a recycled view does not keep a collected state.
            helper.getView(R.id.imageView_addBookBtn).setSelected(false);
        }
        ImageView view=helper.getView(R.id.imageView_bookSelect);
        // Each branch sets both views, so a recycled row never keeps the other mode's visibility.
        if (mIsEdit){
           helper.setVisible(R.id.imageView_bookSelect,true)
                   .setGone(R.id.imageView_addBookBtn,true);
        }else {
            helper.setGone(R.id.imageView_bookSelect,true)
                    .setVisible(R.id.imageView_addBookBtn,true);
        }
        // The marker is set in both edit and normal mode, while it is hidden in normal mode.
        if (item.isCheck()){
            view.setSelected(true);
        }else{
            view.setSelected(false);
        }
    }
}
