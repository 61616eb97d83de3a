package app.svg;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.PictureDrawable;

import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGParseException;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.lang.ref.WeakReference;

/**
 * Creates a Drawable or Bitmap of given SVG file in given dimensions.
 */
public class SvgDrawable {
    private SVG svg;
    private int width = -1;
    private int height = -1;
    private int rasterFallbackId = -1;
    private boolean sizeOverridden;
    /**
     * Weak reference so the rendered bitmap can be reclaimed under memory pressure; it is then
     * re-rendered on demand.
     */
    private WeakReference<BitmapDrawable> cachedDrawable;

    /**
     * Creates a SvgDrawable from the SVG in the given raw resource by using AndroidSVG.
     * @param context App or Activity context
     * @param resId Raw resource id of the SVG file
     */
    public SvgDrawable(Context context, int resId) {
        try {
            svg = SVG.getFromResource(context, resId);
            // A document width of -1 is treated as invalid; this RuntimeException is not caught
            // and leaves the constructor.
            if (svg.getDocumentWidth() == -1) {
                throw new RuntimeException("SVG invalid");
            }
        } catch (SVGParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates a SvgDrawable from the SVG at the given path by using AndroidSVG.
     * @param path Full path of the SVG file
     */
    public SvgDrawable(String path) {
        // On a parse or missing-file error svg stays null and the getters return null.
        try {
            FileInputStream inputStream = new FileInputStream(path);
            svg = SVG.getFromInputStream(inputStream);
            if (svg.getDocumentWidth() == -1) {
                throw new RuntimeException("SVG invalid");
            }
        } catch (SVGParseException e) {
            e.printStackTrace();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }

    private void renderBitmap(Context context) {
        if (width != -1) {
            svg.setDocumentWidth(width);
        }
        if (height != -1) {
            svg.setDocumentHeight(height);
        }
        Bitmap bitmap;
        // A zero or negative size still yields a 1x1 bitmap so a canvas can be created.
        if (svg.getDocumentWidth() <= 0 || svg.getDocumentHeight() <= 0) {
            bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_4444);
        } else {
            // ARGB_4444 uses 2 bytes per pixel, so 100x100 takes 20,000 bytes.
            bitmap = Bitmap.createBitmap((int) svg.getDocumentWidth(), (int) svg.getDocumentHeight(), Bitmap.Config.ARGB_4444);
        }
        Canvas canvas = new Canvas(bitmap);
        svg.renderToCanvas(canvas);
        cachedDrawable = new WeakReference<>(new BitmapDrawable(context.getResources(), bitmap));
    }

    /**
     * Gets a bitmap drawable of the SVG, reusing the cached one if still available.
     * @param context Application context
     * @return Bitmap drawable of the SVG
     */
    public Drawable getDrawable(Context context) {
        // After setSize, every call re-renders, not only the first one.
        if (svg != null && (cachedDrawable == null || sizeOverridden || cachedDrawable.get() == null)) {
            renderBitmap(context);
        }
        // Read the reference once for the caller; it can be cleared between calls.
        return cachedDrawable == null ? null : cachedDrawable.get();
    }

    /**
     * Renders the SVG as a picture drawable, using the size set by {@link #setSize} if any.
     * @param context App or Activity context
     */
    public Drawable getPictureDrawable(Context context) {
        if (svg == null) {
            return null;
        }
        // Any value other than -1 switches to the cached bitmap path.
        if (rasterFallbackId != -1) {
            return getDrawable(context);
        }

        if (width != -1) {
            svg.setDocumentWidth(width);
        }
        if (height != -1) {
            svg.setDocumentHeight(height);
        }
        // Both sizes are needed to render at an explicit size; otherwise the document size is
        // used.
        if (width != -1 && height != -1) {
            return new PictureDrawable(svg.renderToPicture(width, height));
        } else {
            return new PictureDrawable(svg.renderToPicture());
        }
    }

    /**
     * Recycles the cached bitmap; the next drawable request re-renders it.
     */
    public void recycleBitmap() {
        if (cachedDrawable != null
                && cachedDrawable.get() != null
                && cachedDrawable.get().getBitmap() != null) {
            cachedDrawable.get().getBitmap().recycle();
        }
        cachedDrawable = null;
    }

    /**
     * Defines size of the output drawable; the SVG is rescaled to it.
     * @param width Width in pixels
     * @param height Height in pixels
     */
    public SvgDrawable setSize(int width, int height) {
        // -1 for either side keeps the document's own value for that side.
        this.width = width;
        this.height = height;
        this.sizeOverridden = true;
        return this;
    }
}
