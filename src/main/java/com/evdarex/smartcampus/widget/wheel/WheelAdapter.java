package com.evdarex.smartcampus.widget.wheel;

/**
 * Items shown by a WheelView.
 */
public interface WheelAdapter {

    String getItem(int index);

    int getItemsCount();

    /**
     * Longest item in characters, used to size a wrap_content wheel.
     */
    int getMaximumLength();
}
