/*
 * Reads the current display metrics on every call: width and height come back in raw pixels, and
 * dp is scaled by density and rounded, so 10 dp at density 1.5 gives 15 px.
 */
package com.zenvenor.toponsdk.popup;

import android.content.Context;

/**
 * Screen sizes and dp conversion, in pixels, from the display metrics.
 */
public class DimensionUtil {
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
