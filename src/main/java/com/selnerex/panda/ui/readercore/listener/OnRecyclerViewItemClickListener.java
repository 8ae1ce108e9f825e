/*
 * Callback reporting a tapped list item's view and its position.
 */
package com.selnerex.panda.ui.readercore.listener;

import android.view.View;

/**
 * 类说明：RecyclerView的item点击监听
 */
public interface OnRecyclerViewItemClickListener {
    void onItemClick(View view, int position);
}
