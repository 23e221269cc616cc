package com.evdarex.smartcampus.util;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Spacing between items: type 0 a grid cell (space all round), otherwise a list row (space below).
 */
public class MyRecyclerItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;
    private final int type;

    public MyRecyclerItemDecoration(int space, int type) {
        this.space = space;
        this.type = type;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.bottom = space;
        if (type == 0) {
            outRect.left = space;
            outRect.right = space;
            outRect.top = space;
        }
    }
}
