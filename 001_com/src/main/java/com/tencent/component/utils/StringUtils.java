package com.tencent.component.utils;

/**
 * 字符串工具
 */
public class StringUtils {

    private StringUtils() {
    }

    public static boolean isNotEmpty(String s) {
        return s != null && s.length() > 0;
    }

    /** null 时为空串 */
    public static String valueOf(Object o) {
        return o == null ? "" : String.valueOf(o);
    }

    /** 不能解析时为 0 */
    public static long toLong(String s) {
        if (s == null) {
            return 0;
        }
        try {
            return Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * 用户输入的文本在发送前的整理：去掉首尾空白，连续的空行合为一个换行
     */
    public static String filterText(String text) {
        if (text == null) {
            return "";
        }
        return text.trim().replaceAll("(\\r?\\n\\s*){2,}", "\n");
    }

    public static String formatContent(String text) {
        return filterText(text);
    }

    public static String sanitize(String text) {
        return filterText(text);
    }

    public static String normalize(String text) {
        return filterText(text);
    }

    /** 转成带引号的 JavaScript 字符串字面量，null 时为 null */
    public static String toJsString(String s) {
        if (s == null) {
            return "null";
        }
        StringBuilder sb = new StringBuilder(s.length() + 2).append('"');
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
                case '"': sb.append("\\\""); break;
                case '\\': sb.append("\\\\"); break;
                case '\n': sb.append("\\n"); break;
                case '\r': sb.append("\\r"); break;
                case '\t': sb.append("\\t"); break;
                case '\u2028': sb.append("\\u2028"); break;
                case '\u2029': sb.append("\\u2029"); break;
                default:
                    if (c < 0x20 || c == '<') {
                        sb.append(String.format("\\u%04x", (int) c));
                    } else {
                        sb.append(c);
                    }
            }
        }
        return sb.append('"').toString();
    }
}
