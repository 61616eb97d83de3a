/*
 * Converts between dp and pixels using a scale equal to the screen's horizontal pixels per inch
 * divided by DisplayMetrics.DENSITY_DEFAULT, rounding to the nearest integer.
 */
package pl.galvafen.app.utils;

import android.content.Context;
import android.util.DisplayMetrics;

public class DensityUtils {
    public static int dpToPx(Context context, int dps) {
        final float scale = getDensityScale(context);

        return Math.round((float) dps * scale);
    }

    public static int pxToDp(Context context, int pxs) {
        final float scale = getDensityScale(context);

        return Math.round((float) pxs / scale);
    }

    private static float getDensityScale(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Example: xdpi 320 gives 320 / 160 = 2.0, so dpToPx(10) returns 20.
        float scaleX = metrics.xdpi / (float) DisplayMetrics.DENSITY_DEFAULT;
        return scaleX;
    }
}
