/*
 * Button whose normal and pressed backgrounds are SVG files, which UiStyles sets from outside; it
 * only passes its constructors on to AppCompatButton.
 */
package pl.belrador.app.qblib.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * Text button whose normal and pressed backgrounds are SVG files, set by UiStyles.setFileBackground
 * and setDualFileBackground.
 */
public class SVGButton extends AppCompatButton {

    public SVGButton(Context context) {
        super(context);
    }

    public SVGButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

}
