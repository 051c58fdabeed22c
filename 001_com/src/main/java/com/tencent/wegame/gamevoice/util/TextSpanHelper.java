/*
 * Wraps a string in a SpannableString coloured with the given colour across its full length,
 * returning null for a null string.
 */
package com.tencent.wegame.gamevoice.util;

import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

public class TextSpanHelper {
    public TextSpanHelper() {
    }

    public SpannableString createColoredSpan(String text, int color) {
        SpannableString spannable;
        if(text == null) {
            spannable = null;
        } else {
            spannable = new SpannableString(text);
            // The span covers 0 to length, so an empty string gets a zero-length span.
            spannable.setSpan(new ForegroundColorSpan(color), 0, spannable.length(), 33);
        }
    
        return spannable;
    }
    
}
