/*
 * Serves strings by index and gives null for a null list or any index outside it. WheelView's
 * drawing depends on this to leave rows blank past either end. The maximum length is what the
 * caller passed; it is not taken from the items.
 */
package com.evdarex.smartcampus.widget.wheel;

import java.util.List;

/**
 * WheelAdapter over a list of strings.
 */
public class StrericWheelAdapter implements WheelAdapter {

    private List<String> items;
    private int maxLength;

    public StrericWheelAdapter(List<String> items, int maxLength) {
        this.items = items;
        this.maxLength = maxLength;
    }

    @Override
    public String getItem(int index) {
        // For example, index -1 or size() gives null instead of an exception.
        if (items != null && index >= 0 && index < items.size()) {
            return items.get(index);
        }
        return null;
    }

    @Override
    public int getItemsCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getMaximumLength() {
        return maxLength;
    }
}
