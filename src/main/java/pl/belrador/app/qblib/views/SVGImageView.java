/*
 * Image view that shows an SVG file as a picture drawable. setSVG switches the view to a software
 * layer before setting the drawable, and clearSvg removes the image.
 */
package pl.belrador.app.qblib.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import java.io.File;

import app.svg.SvgDrawable;

/**
 * Image view that shows an SVG file; the SVG is drawn as a picture, so the view draws in software.
 */
public class SVGImageView extends AppCompatImageView {

    public SVGImageView(Context context) {
        super(context);
    }

    public SVGImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows the given SVG file; a missing or unreadable file leaves the view empty.
     */
    public void setSVG(File file) {
        // The layer type is set before the null check, so even a null file leaves the view drawing
        // in software.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // A null file shows nothing, the same as clearSvg; otherwise the file path is parsed and
        // turned into a picture drawable for this view's context.
        setImageDrawable(file == null ? null : new SvgDrawable(file.getPath()).getPictureDrawable(getContext()));
    }

    public void clearSvg() {
        // Only the drawable is removed; the software layer type set by setSVG stays on the view.
        setImageDrawable(null);
    }
}
