package com.tencent.wegame.common.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 表情符号（emoji）处理
 */
public class EmojiUtils {

    /**
     * 输入过滤器：去掉输入中的 emoji，其余字符原样保留
     */
    public static InputFilter createEmojiInputFilter() {
        return new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                StringBuilder kept = null;
                for (int i = start; i < end; ) {
                    int codePoint = Character.codePointAt(source, i);
                    int count = Character.charCount(codePoint);
                    if (isEmoji(codePoint)) {
                        if (kept == null) {
                            kept = new StringBuilder(source.subSequence(start, i));
                        }
                    } else if (kept != null) {
                        kept.appendCodePoint(codePoint);
                    }
                    i += count;
                }
                // null keeps the input unchanged
                return kept;
            }
        };
    }

    /**
     * 补充平面的符号与表情、杂项符号、装饰符号、变体选择符和零宽连接符
     */
    private static boolean isEmoji(int codePoint) {
        return (codePoint >= 0x1F000 && codePoint <= 0x1FAFF)
                || (codePoint >= 0x2600 && codePoint <= 0x27BF)
                || (codePoint >= 0xFE00 && codePoint <= 0xFE0F)
                || codePoint == 0x200D;
    }
}
