// Stand-in for the camera preview view of the barcode pipeline: the camera is a host device, so it shows no picture.
package pl.belrador.app.qrScanner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.io.IOException;

/**
 * Container of the camera picture; start hands it the camera source, stop lets it go.
 */
public class CameraSourcePreview extends FrameLayout {

    /**
     * Held from start() until stop() and not released here; the caller keeps ownership of the
     * source.
     */
    private CameraSource cameraSource;

    public CameraSourcePreview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only keeps the source; the overlay is not stored, and nothing here throws the declared
     * IOException.
     */
    public void start(CameraSource cameraSource, GraphicOverlay overlay) throws IOException {
        this.cameraSource = cameraSource;
    }

    public void stop() {
        // Lets the source go without releasing it, so CameraSource.release() is still the caller's
        // job.
        cameraSource = null;
    }
}
