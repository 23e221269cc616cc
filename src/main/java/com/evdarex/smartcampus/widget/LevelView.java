/*
 * Shows a row of five star images that reflect a rating in half-star steps. The constructors fix
 * image size and spacing, then initData adds the five ImageViews once; setLevel only swaps their
 * drawables, so it can be called repeatedly.
 */
package com.evdarex.smartcampus.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.evdarex.smartcampus.R;

import java.util.ArrayList;

public class LevelView extends LinearLayout {

    private float width = 28;      // 图片宽，默认28px
    private float height = 28;     // 图片高，默认28px
    private float margin = 7;      // 距离，默认7px

    private final int VIEW_SIZE = 5;

    private ArrayList<ImageView> levelIvList;

    public LevelView(Context context) {
        super(context);
        initData(context);
    }

    public LevelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.starGradeNew);
        // Read by index (2 width, 0 height, 1 gap) with the field defaults; this must come before
        // initData, which copies the values into the layout params.
        width = typedArray.getDimension(2, 28);
        height = typedArray.getDimension(0, 28);
        margin = typedArray.getDimension(1, 7);
        typedArray.recycle();
        initData(context);
    }

    private void initData(Context context) {
        levelIvList = new ArrayList<>();
        for (int i = 0; i < VIEW_SIZE; i++) {
            ImageView levelIv = new ImageView(context);
            levelIv.setScaleType(ImageView.ScaleType.FIT_XY);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams((int) width, (int) height);
            // Every star, the last included, gets the right margin, and sizes are truncated to
            // whole pixels.
            lp.rightMargin = (int) margin;
            addView(levelIv, lp);
            levelIvList.add(levelIv);
        }
    }

    /**
     * 设置等级 0、0.5、1
     */
    public void setLevel(double level) {
        // Scaling by ten gives star i whole-number thresholds: below 10i+5 it is empty, below
        // 10i+10 half, otherwise full. A rating of 2.5 becomes 25, so stars 0 and 1 are full, star
        // 2 is half and stars 3 and 4 are empty; 3.4 gives three full stars because 34 is below
        // 35.
        level *= 10d;
        int imgSize = levelIvList.size();
        for (int i = 0; i < imgSize; i++) {
            if (level < i * 10 + 5) {
                levelIvList.get(i).setImageResource(R.drawable.ico_star_empty);
            } else if (level >= i * 10 + 5 && level < i * 10 + 10) {
                levelIvList.get(i).setImageResource(R.drawable.ico_star_hall);
            } else {
                levelIvList.get(i).setImageResource(R.drawable.ico_star_full);
            }
        }
    }
}
