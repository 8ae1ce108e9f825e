/*
 * Shows word-count filter options as selectable rows with one row highlighted. notifyData records
 * the chosen position and rebinds every row, and convert then gives the selected row the select
 * background and all other rows the unselect background.
 */
package com.selnerex.panda.adapter.libraries;

import android.annotation.SuppressLint;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tellefen.model.libraries.bookdetails.WordCountBean;
import com.selnerex.panda.R;

import java.util.List;

public class WordCountAdapter extends BaseQuickAdapter<WordCountBean, BaseViewHolder> {
    public WordCountAdapter(int layoutResId, List<WordCountBean> data) {
        super(layoutResId, data);
    }

    /**
     * The first row starts out selected; a value outside the list's positions leaves no row
     * highlighted.
     */
    private int selectPostion = 0;

    @SuppressLint("NotifyDataSetChanged")
    public void notifyData(int position){
        // A full rebind is needed so the previously highlighted row also switches back to the
        // unselect background.
        this.selectPostion = position;
        notifyDataSetChanged();
    }

    @Override
    public void convert(BaseViewHolder helper, WordCountBean item) {
        int adapterPosition = helper.getLayoutPosition();

        TextView textViewSelect = helper.getView(R.id.textViewn_wordCountSelect);
        textViewSelect.setText(item.countName);

        // After notifyData(2), only the row with layout position 2 gets
        // classification_item_select_shape, and every other row gets
        // classification_item_unselect_shape.
        if (adapterPosition== selectPostion){
            textViewSelect.setBackgroundResource(R.drawable.classification_item_select_shape);
        }
        else{
            textViewSelect.setBackgroundResource(R.drawable.classification_item_unselect_shape);
        }

    }
}
