/*
 * Text view that can hide its upper part: onDraw narrows the canvas clip so drawing starts at a
 * stored y offset, and updateTopBound or setTopBoundDraw change that offset and ask for a redraw.
 */
package pl.belrador.app.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.TextView;

public class ClipTextView extends TextView {
    public ClipTextView(Context context) {
        super(context);
    }

    private int topBound;

    /**
     * Redraws only when the bound changes or force is true; force lets a caller repaint with an
     * unchanged value.
     */
    public void updateTopBound(int topBound, boolean force) {
        boolean changed = topBound != this.topBound;
        this.topBound = topBound;
        if (changed || force) {
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Rect clipBounds = canvas.getClipBounds();
        clipBounds.top = topBound;
        canvas.clipRect(clipBounds);
        super.onDraw(canvas);
    }

    public void setTopBoundDraw(int topBoundDraw){
        updateTopBound(topBoundDraw, false);
    }

    public ClipTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ClipTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
