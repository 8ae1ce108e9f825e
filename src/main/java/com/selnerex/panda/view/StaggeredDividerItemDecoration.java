/*
 * Converts a dp gap into pixels once, then offsets each staggered-grid cell by the column it was
 * placed in.
 */
package com.selnerex.panda.view;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Even gaps of the given dp between the cells of a two-or-more column staggered grid: half a gap
 * on each inner side of a cell, a whole gap at the outer edges and below each cell.
 */
public class StaggeredDividerItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public StaggeredDividerItemDecoration(Context context, int spaceDp) {
        // Example: 8 dp at density 2.75 gives 22 px; rounding once keeps every gap on a device the
        // same size.
        space = Math.round(spaceDp * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        // Under any other layout manager, or for a view whose params aren't staggered-grid params,
        // the offsets stay at zero.
        if (!(manager instanceof StaggeredGridLayoutManager)
                || !(view.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams)) {
            return;
        }
        int spanCount = ((StaggeredGridLayoutManager) manager).getSpanCount();
        int column = ((StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
        // With 22 px and two columns, column 0 gets 22 left and 11 right and column 1 gets 11 left
        // and 22 right, so the middle gap is 22 like the edges. With one column, both sides get
        // 22. No top offset is ever set.
        outRect.left = column == 0 ? space : space / 2;
        outRect.right = column == spanCount - 1 ? space : space / 2;
        outRect.bottom = space;
    }
}
