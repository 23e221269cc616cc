package com.evdarex.smartcampus.widget.wheel;

import android.view.View;

/**
 * Called after a WheelView's current item changed (by scrolling or by setCurrentItem).
 */
public interface OnWheelChangedListener {

    void onChanged(View wheel, int oldValue, int newValue);
}
