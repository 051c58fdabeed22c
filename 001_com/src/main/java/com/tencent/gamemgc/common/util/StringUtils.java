package com.tencent.gamemgc.common.util;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

import okio.ByteString;

/**
 * 字符串工具：数字的解析与显示、pb 字段（ByteString）的 UTF-8 转换、着色和可点击的文字。
 */
public class StringUtils {

    private static final Charset UTF8 = Charset.forName("UTF-8");

    public interface OnSpanClickListener {
        void onClick(SpannableString span, View view);
    }

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    /**
     * 空串或只有空白字符时为 true
     */
    public static boolean isBlank(String s) {
        return s == null || s.trim().length() == 0;
    }

    /**
     * 按字典序比较，null 排在最前
     */
    public static int compareStrings(String s1, String s2) {
        if (s1 == null) {
            return s2 == null ? 0 : -1;
        }
        return s2 == null ? 1 : s1.compareTo(s2);
    }

    /**
     * 解析失败（null、空串、非数字）时返回 0
     */
    public static int parseInt(String s) {
        return parseIntOrDefault(s, 0);
    }

    public static int parseIntOrDefault(String s, int defaultValue) {
        if (s == null) {
            return defaultValue;
        }
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /**
     * 解析失败时返回 0
     */
    public static long parseLong(String s) {
        if (s == null) {
            return 0;
        }
        try {
            return Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static long toLong(String s) {
        return parseLong(s);
    }

    /**
     * 一万以下原样显示，一万起以“万”为单位保留一位小数，如 12345 显示为“1.2万”
     */
    public static String formatInt(int value) {
        return formatCount(value);
    }

    public static String formatCount(long value) {
        if (value < 10000) {
            return String.valueOf(value);
        }
        long tenths = value / 1000;
        return tenths % 10 == 0 ? (tenths / 10) + "万" : (tenths / 10) + "." + (tenths % 10) + "万";
    }

    /**
     * 如 0x1a2b 显示为“0x1a2b(6699)”
     */
    public static String formatLongWithHex(long value) {
        return "0x" + Long.toHexString(value) + "(" + value + ")";
    }

    /**
     * 取 data 中从 offset 起至多 length 个字节的十六进制表示
     */
    public static String toHexString(byte[] data, int offset, int length) {
        if (data == null) {
            return "null";
        }
        int end = Math.min(data.length, offset + length);
        StringBuilder builder = new StringBuilder();
        for (int i = offset; i < end; i++) {
            builder.append(String.format("%02x", data[i] & 0xff));
        }
        return builder.toString();
    }

    public static byte[] toUtf8Bytes(String s) {
        return s == null ? null : s.getBytes(UTF8);
    }

    /**
     * pb 字段未设置（null）时返回 null
     */
    public static String byteStringToUtf8(ByteString byteString) {
        return byteString == null ? null : byteString.utf8();
    }

    public static List<String> byteStringListToUtf8(List<ByteString> byteStrings) {
        List<String> result = new ArrayList<String>();
        if (byteStrings != null) {
            for (ByteString byteString : byteStrings) {
                result.add(byteStringToUtf8(byteString));
            }
        }
        return result;
    }

    public static CharSequence colorSpan(String text, int color) {
        SpannableString span = new SpannableString(text);
        span.setSpan(new ForegroundColorSpan(color), 0, span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    /**
     * 整段文字可点击：平时为 color，按下时背景为 pressedColor；点击交给 listener
     */
    public static CharSequence clickableSpan(String text, final int color, final int pressedColor,
                                             final OnSpanClickListener listener) {
        final SpannableString span = new SpannableString(TextUtils.isEmpty(text) ? "" : text);
        span.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (listener != null) {
                    listener.onClick(span, widget);
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(color);
                ds.bgColor = widgetPressed(ds) ? pressedColor : Color.TRANSPARENT;
                ds.setUnderlineText(false);
            }
        }, 0, span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    private static boolean widgetPressed(TextPaint ds) {
        // TextView 在按下链接时把 linkColor 之外的状态放在 drawableState 中
        if (ds.drawableState == null) {
            return false;
        }
        for (int state : ds.drawableState) {
            if (state == android.R.attr.state_pressed) {
                return true;
            }
        }
        return false;
    }
}
