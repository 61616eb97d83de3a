/*
 * Lays out a LinearLayout whose height is measured from the width spec, so each item comes out
 * square.
 */
package pl.galvafen.app.controllers.stamps.details.stamp;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class StampItemLayout extends LinearLayout {

    @Override
    public void onMeasure(final int widthSpec, final int heightSpec) {
        // height follows the width, keeping the item square
        super.onMeasure(widthSpec, widthSpec);
    }

    /**
     * Passes a null context to the superclass, so this constructor cannot build a working view.
     */
    protected StampItemLayout() {
        super(null);
    }

    public StampItemLayout(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }
}
