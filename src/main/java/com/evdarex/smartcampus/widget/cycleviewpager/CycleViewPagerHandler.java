/*
 * Handler that only stores the Context it is constructed with, adding no message handling.
 */
package com.evdarex.smartcampus.widget.cycleviewpager;

import android.content.Context;
import android.os.Handler;

public class CycleViewPagerHandler extends Handler {
    Context context;
    public CycleViewPagerHandler(Context context) {
        this.context = context;
    }
}
