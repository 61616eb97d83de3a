/*
 * Transparent view placed over the camera preview for drawing on top of the codes; here it only
 * passes its constructor on.
 */
package pl.belrador.app.qrScanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Transparent view laid over the camera preview, for drawing on top of the detected codes.
 */
public class GraphicOverlay extends View {

    public GraphicOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
