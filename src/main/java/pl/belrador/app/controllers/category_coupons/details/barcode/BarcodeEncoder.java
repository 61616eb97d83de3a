/*
 * This class renders text as a barcode bitmap with ZXing. The text is encoded into a bit matrix of
 * the requested format and size. Each set cell becomes a foreground pixel and each clear cell a
 * background pixel, and the pixels are copied into an ARGB_8888 bitmap. The four-argument overload
 * draws black on white. A character set hint is added only when the text contains a character
 * above 255.
 */
package pl.belrador.app.controllers.category_coupons.details.barcode;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;

import java.util.EnumMap;
import java.util.Map;

public class BarcodeEncoder {

    public static Bitmap encodeBarcode(String contents,
                                       BarcodeFormat barcodeFormat,
                                       int width,
                                       int height) throws WriterException {
        return encodeBarcode(contents, barcodeFormat, width, height, Color.WHITE, Color.BLACK);
    }

    public static Bitmap encodeBarcode(String contents,
                                       BarcodeFormat barcodeFormat,
                                       int width,
                                       int height,
                                       int backgroundColor,
                                       int foregroundColor) throws WriterException {
        Bitmap bitmap = null;
        // Null contents return a null bitmap instead of throwing.
        if (contents == null) {
            return null;
        }

        Map<EncodeHintType, Object> hints = null;
        String encoding = findCharset(contents);
        if (encoding != null) {
            hints = new EnumMap<EncodeHintType, Object>(EncodeHintType.class);
            hints.put(EncodeHintType.CHARACTER_SET, encoding);
        }

        MultiFormatWriter writer = new MultiFormatWriter();
        BitMatrix matrix = null;
        try {
            // The bitmap below is sized from the matrix's own width and height, not from the
            // requested ones.
            matrix = writer.encode(contents, barcodeFormat, width, height, hints);
        } catch (IllegalArgumentException iae) {
            // Content the writer rejects with IllegalArgumentException returns null; a
            // WriterException still reaches the caller.
            return null;
        }
        int matrixWidth = matrix.getWidth();
        int matrixHeight = matrix.getHeight();
        int[] pixels = new int[matrixWidth * matrixHeight];
        for (int y = 0; y < matrixHeight; y++) {
            // Pixels are stored row by row: pixel (x, y) is at y * matrixWidth + x. For example, x
            // 3 on row 2 of a 1000-wide matrix is index 2003, which matches the stride passed to
            // setPixels.
            int offset = y * matrixWidth;
            for (int x = 0; x < matrixWidth; x++) {
                pixels[offset + x] = matrix.get(x, y) ? foregroundColor : backgroundColor;
            }
        }

        bitmap = Bitmap.createBitmap(matrixWidth, matrixHeight, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, matrixWidth, 0, 0, matrixWidth, matrixHeight);
        return bitmap;
    }

    private static String findCharset(CharSequence contents) {
        for (int x = 0; x < contents.length(); x++) {
            char c = contents.charAt(x);
            // For example, "abcé" gets no hint because é is 233, while "ł" at 322 triggers UTF-8.
            if (c > 255) { // a character beyond a single byte
                return "UTF-8";
            }
        }
        // A null result means no hints map is built, so the writer uses its default encoding.
        return null;
    }
}
