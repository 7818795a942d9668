/*
 * Adds spacing around RecyclerView items by setting item offsets, based on the list's orientation
 * and each item's position. Drawing is left to the superclass.
 */
package com.soldavan.cy.app.app_tools;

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
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                               RecyclerView.State state) {
        // The layout manager must be a LinearLayoutManager; any other type makes this cast throw
        // ClassCastException.
        LinearLayoutManager ms = (LinearLayoutManager) parent.getLayoutManager();
        if (ms.getOrientation() == LinearLayoutManager.VERTICAL) {
            // In a vertical list, item 0 gets no offsets at all. With three items and topBottom 8,
            // item 0 gets 0, item 1 gets top 8, and item 2 gets top 8 and bottom 8.
            if (parent.getChildAdapterPosition(view) == 0) {
                return;
            }
            int max = ms.getItemCount();
            if (parent.getChildAdapterPosition(view) == (max - 1)) {
                outRect.bottom = topBottom;
            }
            outRect.top = topBottom;
            outRect.left = leftRight;
            outRect.right = leftRight;
        } else {
            // In a horizontal list, each item gets left, top and bottom spacing. Only the last
            // item also gets right spacing, which closes the row.
            if (parent.getChildAdapterPosition(view) == (ms.getItemCount() - 1)) {
                outRect.right = leftRight;
            }
            outRect.top = topBottom;
            outRect.left = leftRight;
            outRect.bottom = topBottom;
        }
    }

}
