package pl.belrador.app.utils;

import android.content.Context;
import android.util.DisplayMetrics;

public class DensityUtils {

    public static int dpToPx(Context context, int dp){
        return Math.round(dp * getDensity(context));
    }

    public static int pxToDp(Context context, int px){
        return Math.round(px / getDensity(context));
    }

    private static float getDensity(Context context){
        // Uses the logical display density, e.g. a densityDpi of 320 gives 2.0,
        // so 10 dp becomes 20 px.
        return context.getResources().getDisplayMetrics().density;
    }
}
