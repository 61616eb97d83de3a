/*
 * Renders text as a barcode Bitmap with ZXing: the text is encoded into a BitMatrix at the
 * requested size, and each module is then copied into an ARGB_8888 pixel array as the foreground
 * or background colour. encodeBitmap is the black-on-white shortcut for encodeBitmapColored. A
 * UTF-8 character-set hint is added only when some character is above 0xFF.
 */
package pl.galvafen.app.controllers.category_coupons.details.barcode;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.util.EnumMap;
import java.util.Map;

public class BarcodeGenerator {
    public static Bitmap encodeBitmap(String contents,
                                      BarcodeFormat vendor,
                                      int desiredWidth,
                                      int desiredHeight) throws WriterException {

        return encodeBitmapColored(contents, vendor, desiredWidth, desiredHeight, Color.WHITE, Color.BLACK);
    }

    public static Bitmap encodeBitmapColored(String contents,
                                             BarcodeFormat vendor,
                                             int desiredWidth,
                                             int desiredHeight,
                                             int background,
                                             int foreground) throws WriterException {

        if (contents == null) {
            // Null contents give a null bitmap rather than an exception.
            return null;
        }
        Map<EncodeHintType, Object> hints = null;

        String encoding;

        encoding = guessAppropriteEncoding(contents);

        if (encoding != null) {
            hints = new EnumMap<>(EncodeHintType.class);
            hints.put(EncodeHintType.CHARACTER_SET, encoding);
        }
        MultiFormatWriter newWriter = new MultiFormatWriter();
        BitMatrix result;

        try {
            // The matrix size can differ from the requested width and height, which is why the
            // result's own dimensions are used below.
            result = newWriter.encode(contents, vendor, desiredWidth, desiredHeight, hints);
        } catch (IllegalArgumentException iae) {
            // Contents that the format rejects with IllegalArgumentException also return null,
            // while WriterException still propagates to the caller.
            return null;
        }

        int resultWidth = result.getWidth();
        int resultHeight = result.getHeight();
        int[] pixels = new int[resultWidth * resultHeight];

        for (int y = 0; y < resultHeight; y += 1) {
            int offset = y * resultWidth;
            for (int x = 0; x < resultWidth; x += 1) {
                // Pixels are in row-major order, so module (x, y) lands at y * width + x; for
                // example, (5, 2) in a 1000-wide matrix is index 2005.
                pixels[offset + x] = result.get(x, y) ? foreground: background;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(resultWidth, resultHeight, Bitmap.Config.ARGB_8888);
        // The stride equals the width because the rows are packed without padding.
        bitmap.setPixels(pixels, 0, resultWidth, 0, 0, resultWidth, resultHeight);
        return bitmap;
    }

    /**
     * Returns null when every character fits in one byte, which leaves ZXing's default charset; a
     * single character above 0xFF, such as '€' (0x20AC), selects UTF-8.
     */
    private static String guessAppropriteEncoding(CharSequence contents) {
        for (int i = 0; i < contents.length(); i++) {
            if (contents.charAt(i) > 0xFF) {
                return "UTF-8";
            }
        }
        return null;
    }
}
