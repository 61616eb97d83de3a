/*
 * Builds the ViewPager transformer: pages within one page width of the centre scale down to 0.85
 * and fade to half alpha; pages further off become invisible.
 */
package pl.belrador.app.utils;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Page change animation shared by the media pagers: the page moving out shrinks and fades, the
 * page moving in grows to full size.
 */
public class PageTransformers {

    /**
     * Scale floor, reached once a page is 0.15 of a width or more off centre.
     */
    private static final float MIN_SCALE = 0.85f;
    /**
     * Alpha at the scale floor; the centred page has alpha 1.
     */
    private static final float MIN_ALPHA = 0.5f;

    public static ViewPager.PageTransformer create() {
        return new ViewPager.PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                // Pages more than a full width away get alpha 0; their scale is left as it was.
                if (position < -1 || position > 1) {
                    page.setAlpha(0f);
                } else {
                    // Symmetric on both sides, e.g. position 0.1 or -0.1 gives scale 0.9, and
                    // position 0.5 stops at 0.85.
                    float scale = Math.max(MIN_SCALE, 1 - Math.abs(position));
                    page.setScaleX(scale);
                    page.setScaleY(scale);
                    // Maps scale 0.85..1 linearly onto alpha 0.5..1, e.g. scale 0.9 gives 0.5 +
                    // (0.05 / 0.15) * 0.5 ≈ 0.667.
                    page.setAlpha(MIN_ALPHA + (scale - MIN_SCALE) / (1 - MIN_SCALE) * (1 - MIN_ALPHA));
                }
            }
        };
    }

    /**
     * Same as create(); each call returns a new transformer.
     */
    public static ViewPager.PageTransformer defaultTransformer() {
        return create();
    }

    public static ViewPager.PageTransformer getTransformer() {
        return create();
    }
}
