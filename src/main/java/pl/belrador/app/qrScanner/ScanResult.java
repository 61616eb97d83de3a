package pl.belrador.app.qrScanner;

/**
 * Metadata of the frame in which codes were detected.
 */
public class ScanResult {
}
