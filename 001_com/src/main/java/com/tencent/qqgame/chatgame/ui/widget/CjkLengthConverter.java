/*
 * Measures text length for ExtendEditText with CJK-like characters weighted double: every char
 * counts one, and each char whose Unicode block is in the isCjkChar set adds one more.
 * measureLength turns a char range into that weighted length. offsetForLength walks forward from
 * the range start, adding the same weights until it reaches the target.
 */
package com.tencent.qqgame.chatgame.ui.widget;

import com.tencent.component.ui.widget.ExtendEditText;

import java.lang.Character.UnicodeBlock;


final class CjkLengthConverter implements ExtendEditText.LengthConverter {
    @Override
    public int measureLength(CharSequence charSequence, int start, int end) {
        // Start and end may arrive in either order; the smaller one becomes the range start.
        final int nStart = start > end ? end : start;
        final int nEnd = start > end ? start : end;
        int cjkCount = 0;
        for (int index = nStart; index < nEnd && index < charSequence.length(); ++index) {
            if (isCjkChar(charSequence.charAt(index))) {
                ++cjkCount;
            }
        }

        // The range width gives one per char, and cjkCount adds the second unit for CJK chars,
        // e.g. "a中" over 0..2 gives 1 + 2 = 3.
        return cjkCount + (nEnd - nStart);
    }

    @Override
    public int offsetForLength(CharSequence charSequence, int start, int end) {
        final int nStart = start > end ? end : start;
        final int nEnd = start > end ? start : end;
        int cjkCount = 0;
        for (int ix = nStart; ix < charSequence.length(); ++ix) {
            if (isCjkChar(charSequence.charAt(ix))) {
                ++cjkCount;
            }

            // Trace "中中a" from 0 with end 2: at ix 0 the sum is 0+1 < 2, at ix 1 it is 1+2 >= 2,
            // so 1 is returned.
            if (ix+cjkCount >= nEnd) {
                return ix - nStart;
            }
        }

        // Reached when the text ends before the weighted index gets to nEnd.
        return 0;
    }

    private boolean isCjkChar(char ch) {
        final UnicodeBlock block = UnicodeBlock.of(ch);
        return (block == UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS
                || block == UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS
                || block == UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A
                || block == UnicodeBlock.GENERAL_PUNCTUATION
                || block == UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION
                || block == UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS);
    }
}
