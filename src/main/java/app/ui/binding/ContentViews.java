// Stands in for the missing screen-annotation reader (ScreenDescriptorReader / ContentViews) of the first commit.
package app.ui.binding;

import app.ui.annotation.ActivityConfig;

/**
 * Reads the ActivityConfig annotation of an activity or controller.
 */
public class ContentViews {

    /**
     * Reads the annotation from the target's runtime class and returns null when that class
     * carries none; a null target throws.
     */
    public static ActivityConfig getContentView(Object target) {
        return target.getClass().getAnnotation(ActivityConfig.class);
    }
}
