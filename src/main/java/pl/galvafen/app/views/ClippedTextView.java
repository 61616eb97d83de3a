/*
 * Draws text with everything above a stored top edge clipped off; setClipTop stores the edge and
 * onDraw narrows the canvas clip to it before the text is drawn.
 */
package pl.galvafen.app.views;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.widget.TextView;

public class ClippedTextView extends TextView {

    private int clipTop;

    protected ClippedTextView() {
        super(null);
    }

    /**
     * Repaints only when the edge changes or when force is true.
     */
    public void setClipTop(int yTop, boolean force) {
        boolean invalidate = yTop != clipTop;
        clipTop = yTop;
        if (invalidate || force)
            invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // skip drawing everything above clipTop
        Rect rect = canvas.getClipBounds();
        rect.top = clipTop;
        canvas.clipRect(rect);
        super.onDraw(canvas);
    }

    public void setTopBoundDraw(int lastClipDraw) {
        setClipTop(lastClipDraw, false);
    }
}
