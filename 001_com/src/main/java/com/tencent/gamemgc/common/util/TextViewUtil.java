package com.tencent.gamemgc.common.util;

import android.text.TextPaint;
import android.text.TextUtils;

/**
 * 文字显示工具
 */
public class TextViewUtil {

    /**
     * 计数的显示，同 {@link StringUtils#formatCount(long)}
     */
    public static String formatCount(long count) {
        return StringUtils.formatCount(count);
    }

    /**
     * 把 text 截到 maxLines 行、每行 lineWidth 像素、另留出 reservedWidth 像素之内，超出的部分以省略号结尾
     */
    public static String ellipsize(String text, TextPaint paint, int lineWidth, int maxLines, int reservedWidth) {
        if (text == null) {
            return null;
        }
        float available = Math.max(0, lineWidth * maxLines - reservedWidth);
        return TextUtils.ellipsize(text, paint, available, TextUtils.TruncateAt.END).toString();
    }
}
