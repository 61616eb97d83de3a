// Stand-in for the barcode camera source (a host device): it opens no camera and delivers no frames, so its frame processor gets no codes from it.
package pl.belrador.app.qrScanner;

import android.app.Activity;

/**
 * Camera feeding the frames of the given activity to a frame processor, drawing on the overlay.
 */
public class CameraSource {

    /**
     * Kept until release() sets it back to null.
     */
    private ScanProcessor frameProcessor;

    public CameraSource(Activity activity, GraphicOverlay graphicOverlay) {
    }

    /**
     * The processor that receives the detected codes; a later call replaces the earlier processor.
     */
    public void setFrameProcessor(ScanProcessor processor) {
        this.frameProcessor = processor;
    }

    /**
     * Drops the processor, so the caller has to set a new one before this source is used again.
     */
    public void release() {
        frameProcessor = null;
    }
}
