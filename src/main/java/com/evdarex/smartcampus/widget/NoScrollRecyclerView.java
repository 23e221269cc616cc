/*
 * Measures the RecyclerView with an effectively unlimited AT_MOST height, so it takes the height
 * of its whole content rather than the height the parent offers; the width spec passes through
 * unchanged.
 */
package com.evdarex.smartcampus.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class NoScrollRecyclerView extends RecyclerView {
    public NoScrollRecyclerView(Context context) {
        super(context);
    }

    public NoScrollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoScrollRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * @param heightSpec 表示子View的测量规格
     */
    @Override
    public void onMeasure(int widthSpec, int heightSpec) {
        /**
         * Integer.MAX_VALUE大数据值等于 2147483647 =2^31-1
         * Integer.MAX_VALUE 右移2位等于  536870911 =2^29-1
         * MeasureSpec.AT_MOST 表示子布局可以根据自己的要求设置为任意大小
         */
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        // The incoming heightSpec is discarded, so exact or parent-imposed heights are ignored
        // here.
        super.onMeasure(widthSpec, expandSpec);
    }
}
