// Stand-in for the QBar QR decoder (com.tencent.qbar): decodes through ZXing (com.google.zxing:core)
// in place of the native library. Symbols of any type ZXing reads are looked for; the format
// numbers a caller passes are kept only to be counted. The one-letter names are those the
// callers use.
package com.tencent.qbar;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.EnumMap;
import java.util.Map;

public class QbarNative {
    private static final String VERSION = "zxing-core";

    private final MultiFormatReader reader = new MultiFormatReader();
    private Result result;

    /** Sets up a scan; the text of a symbol is read in the given charset. Returns 0. */
    public int a(int mode, int searchMode, int startIndex, String symbolType, String charset) {
        Map<DecodeHintType, Object> hints = new EnumMap<DecodeHintType, Object>(DecodeHintType.class);
        hints.put(DecodeHintType.CHARACTER_SET, charset);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        reader.setHints(hints);
        return 0;
    }

    /** Sets the symbol formats looked for; returns how many were given. */
    public int a(int[] formats, int count) {
        return count;
    }

    public static String a() {
        return VERSION;
    }

    /** Turns ARGB pixels into one luma byte each. */
    public static void a(int[] pixels, byte[] luma, int width, int height) {
        for (int i = 0; i < width * height; i++) {
            int p = pixels[i];
            int r = (p >> 16) & 0xff;
            int g = (p >> 8) & 0xff;
            int b = p & 0xff;
            luma[i] = (byte) ((r * 299 + g * 587 + b * 114) / 1000);
        }
    }

    /** Looks for a symbol in a luma image; returns 1 when one was read, 0 when none. */
    public int a(byte[] luma, int width, int height, int rotation) {
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(luma, width, height, 0, 0, width, height, false);
        try {
            result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
            return 1;
        } catch (NotFoundException e) {
            result = null;
            return 0;
        }
    }

    /** Appends the type and the text of the symbol last read. */
    public void a(StringBuilder symbolType, StringBuilder text) {
        if (result != null) {
            symbolType.append(result.getBarcodeFormat().name());
            text.append(result.getText());
        }
    }

    /** Ends the scan. */
    public void b() {
        reader.reset();
        result = null;
    }
}
