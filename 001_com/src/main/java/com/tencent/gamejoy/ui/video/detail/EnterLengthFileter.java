package com.tencent.gamejoy.ui.video.detail;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 输入过滤：去掉换行，并把内容限制在 max 个字符以内
 */
public class EnterLengthFileter implements InputFilter {
    private final int max;

    public EnterLengthFileter(int max) {
        this.max = max;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder text = new StringBuilder();
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            if (c != '\n' && c != '\r') {
                text.append(c);
            }
        }
        int keep = max - (dest.length() - (dend - dstart));
        if (keep <= 0) {
            return "";
        }
        if (keep >= text.length()) {
            return text.length() == end - start ? null : text.toString();
        }
        return text.substring(0, keep);
    }
}
