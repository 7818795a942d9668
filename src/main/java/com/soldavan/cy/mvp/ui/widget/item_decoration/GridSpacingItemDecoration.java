package com.soldavan.cy.mvp.ui.widget.item_decoration;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Even gaps between the cells of a grid of spanCount columns (rows, for a horizontal grid).
 * spacing is in px; with includeEdge the outer edges get the same gap as the space between cells.
 */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    private int spanCount;
    private int spacing;
    private boolean includeEdge;

    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        // index across the spans, and whether this cell is in the first line of cells
        int span = position % spanCount;
        boolean firstLine = position < spanCount;
        int before;
        int after;
        int lineStart = 0;
        int lineEnd = 0;
        if (includeEdge) {
            before = spacing - span * spacing / spanCount;
            after = (span + 1) * spacing / spanCount;
            if (firstLine) {
                lineStart = spacing;
            }
            lineEnd = spacing;
        } else {
            before = span * spacing / spanCount;
            after = spacing - (span + 1) * spacing / spanCount;
            if (!firstLine) {
                lineStart = spacing;
            }
        }
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        boolean horizontal = layoutManager instanceof GridLayoutManager
                && ((GridLayoutManager) layoutManager).getOrientation() == GridLayoutManager.HORIZONTAL;
        if (horizontal) {
            outRect.top = before;
            outRect.bottom = after;
            outRect.left = lineStart;
            outRect.right = lineEnd;
        } else {
            outRect.left = before;
            outRect.right = after;
            outRect.top = lineStart;
            outRect.bottom = lineEnd;
        }
    }
}
