/*
 * Adds no behavior to ViewPager; its only constructor is the two-argument one that the layout
 * inflater calls when building it from XML.
 */
package pl.belrador.app.controllers.gallery;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager of the gallery screen, inflated from gallery_controller.
 */
public class GalleryZoomFixedViewPager extends ViewPager {

    public GalleryZoomFixedViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
