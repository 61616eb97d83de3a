/*
 * Callbacks for a scanned frame: subclasses override onCodesDetected to act on the codes, while
 * onScanError by default logs under the SCANNER_ML tag.
 */
package pl.belrador.app.qrScanner;

import android.util.Log;

import com.google.firebase.ml.vision.barcode.FirebaseVisionBarcode;

import java.util.List;

/**
 * Receives the codes detected in a camera frame; subclasses act on them.
 */
public abstract class ScanProcessor {

    protected void onCodesDetected(final List<FirebaseVisionBarcode> codes, final ScanResult result, final GraphicOverlay scannerOverlay) {
    }

    protected void onScanError(final Exception e) {
        Log.e("SCANNER_ML", "Barcode detection failed", e);
    }
}
