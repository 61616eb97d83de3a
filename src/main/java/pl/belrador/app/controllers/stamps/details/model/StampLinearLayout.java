/*
 * Adds one behavior to LinearLayout: the height it is given is ignored and the width spec is used
 * for both dimensions. Inside the weighted grid, the column width therefore decides each stamp's
 * size.
 */
package pl.belrador.app.controllers.stamps.details.model;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class StampLinearLayout extends LinearLayout {

    public StampLinearLayout(Context context) {
        super(context);
    }

    public StampLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StampLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // uses the width spec for both dimensions to keep the item square
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
