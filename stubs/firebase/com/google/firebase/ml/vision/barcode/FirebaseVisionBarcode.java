// Stand-in for firebase-ml-vision's FirebaseVisionBarcode: a detected code with its raw value (the camera is a host device, so barcodes come only from whoever builds them, e.g. a test).
package com.google.firebase.ml.vision.barcode;

public class FirebaseVisionBarcode {

    private final String rawValue;

    public FirebaseVisionBarcode(String rawValue) {
        this.rawValue = rawValue;
    }

    public String getRawValue() {
        return rawValue;
    }
}
