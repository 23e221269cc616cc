/*
 * Resolves a colour resource to its int value through ContextCompat, which works across API
 * levels.
 */
package com.evdarex.smartcampus.util;

import android.content.Context;
import android.support.v4.content.ContextCompat;

public class ColorUtils {
    /** Colour value of a colour resource. */
    public static int getColorFromValueXml(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }
}
