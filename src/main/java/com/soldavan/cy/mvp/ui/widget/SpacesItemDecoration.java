/*
 * Adds spacing around RecyclerView items by filling in each item's offsets. The rules differ for
 * vertical and horizontal LinearLayoutManager orientation.
 */
package com.soldavan.cy.mvp.ui.widget;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
    private int leftRight;
    private int topBottom;

    public SpacesItemDecoration(int leftRight, int topBottom) {
        this.leftRight = leftRight;
        this.topBottom = topBottom;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);

    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The cast requires a LinearLayoutManager; any other layout manager makes this throw
        // ClassCastException.
        LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
        if (layoutManager.getOrientation() == LinearLayoutManager.VERTICAL) {
            // Adapter position 0 returns with all offsets untouched, so the first row gets no
            // spacing on any side.
            if (parent.getChildAdapterPosition(view) == 0) {//第一项没有 leftRight 要留 没有顶部间隙
                return;
            }
            // Only the last row also gets a bottom gap. With topBottom 10, middle rows get 10
            // above, and the last row gets 10 above and 10 below.
            if (parent.getChildAdapterPosition(view) == layoutManager.getItemCount() - 1) {
                outRect.bottom = topBottom;
            }
            outRect.top = topBottom;
            outRect.left = leftRight;
            outRect.right = leftRight;
        } else {
            // Horizontally every item gets left, top and bottom spacing, and only the last item
            // adds right spacing to close the row.
            if (parent.getChildAdapterPosition(view) == layoutManager.getItemCount() - 1) {
                outRect.right = leftRight;
            }
            outRect.top = topBottom;
            outRect.left = leftRight;
            outRect.bottom = topBottom;
        }

    }
}
