/*
 * Replaces the parent's height limit with a very large AT_MOST bound, so the grid measures to the
 * full height of all its rows; only the AttributeSet constructor exists.
 */
package com.evdarex.smartcampus.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * displayed all items even larger than the screen.
 */
public class NoScrollGridView extends GridView {
    public NoScrollGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int heightSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, heightSpec);
    }
}
