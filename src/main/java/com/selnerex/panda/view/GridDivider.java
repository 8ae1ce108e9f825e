/*
 * Computes per-cell insets for a grid laid out row by row with one span per item; spanCount must
 * be greater than 0.
 */
package com.selnerex.panda.view;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Gaps between the cells of a grid of spanCount columns: horizontalSpace between columns, shared
 * out so every cell keeps the same width, and verticalSpace above every row but the first.
 */
public class GridDivider extends RecyclerView.ItemDecoration {
    private final int horizontalSpace;
    private final int verticalSpace;
    private final int spanCount;

    public GridDivider(int horizontalSpace, int verticalSpace, int spanCount) {
        this.horizontalSpace = horizontalSpace;
        this.verticalSpace = verticalSpace;
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // NO_POSITION, as for a view being removed, leaves the offsets unset.
        if (position < 0) {
            return;
        }
        int column = position % spanCount;
        // With spanCount 3 and horizontalSpace 30, the columns get left/right insets of 0/20,
        // 10/10 and 20/0, so every cell loses 20 and each gap between columns totals 30.
        outRect.left = column * horizontalSpace / spanCount;
        outRect.right = horizontalSpace - (column + 1) * horizontalSpace / spanCount;
        // The first spanCount positions form the top row.
        outRect.top = position < spanCount ? 0 : verticalSpace;
    }
}
