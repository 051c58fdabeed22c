/*
 * Null-safe unboxing and string parsing for Integer, Long, Byte, Float and Double. toPrimitive
 * returns a default for null, 0 unless one is passed. Each parse method returns its default when
 * parsing throws NumberFormatException, after logging the stack trace. toString formats the
 * unboxed value, so null becomes "0" or "0.0".
 */
package com.tencent.wegame.common.utils;

import com.tencent.common.log.TLog;

/**
 * 处理数字
 *
 */

public class NumberUtils {

    public static int toPrimitive(Integer val) {
        return toPrimitive(val, 0);
    }

    public static int toPrimitive(Integer val, int def) {
        return val != null ? val.intValue() : def;
    }

    public static String toString(Integer val) {
        // Null maps to 0 first, so it prints as "0".
        return toPrimitive(val) + "";
    }

    public static int parseInt(String val) {
        return parseInt(val, 0);
    }

    /**
     * Integer.parseInt throws NumberFormatException for null, malformed or out-of-range text, so
     * parseInt("12a", 5) and parseInt("3000000000", 5) both return 5.
     */
    public static int parseInt(String val, int def) {
        int n = def;
        try {
            n = Integer.parseInt(val);
        } catch (NumberFormatException e) {
            TLog.printStackTrace(e);
        }
        return n;
    }

    public static long toPrimitive(Long val) {
        return toPrimitive(val, 0);
    }

    public static long toPrimitive(Long val, long def) {
        return val != null ? val.longValue() : def;
    }

    public static String toString(Long val) {
        return toPrimitive(val) + "";
    }

    public static long parseLong(String val) {
        return parseLong(val, 0);
    }

    /**
     * Like parseInt, null or text beyond the long range returns def.
     */
    public static long parseLong(String val, long def) {
        long n = def;
        try {
            n = Long.parseLong(val);
        } catch (NumberFormatException e) {
            TLog.printStackTrace(e);
        }
        return n;
    }

    public static byte toPrimitive(Byte val) {
        return toPrimitive(val, (byte) 0);
    }

    public static byte toPrimitive(Byte val, byte def) {
        return val != null ? val.byteValue() : def;
    }

    public static String toString(Byte val) {
        return toPrimitive(val) + "";
    }

    public static byte parseByte(String val) {
        return parseByte(val, (byte) 0);
    }

    /**
     * Text outside -128..127, such as "200", throws NumberFormatException and returns def.
     */
    public static byte parseByte(String val,byte def) {
        byte n = def;
        try {
            n = Byte.parseByte(val);
        }catch (NumberFormatException e) {
            TLog.printStackTrace(e);
        }
        return n;
    }

    public static float toPrimitive(Float val) {
        return toPrimitive(val, 0f);
    }

    public static float toPrimitive(Float val, float def) {
        return val != null ? val.floatValue() : def;
    }

    public static String toString(Float val) {
        return toPrimitive(val) + "";
    }

    public static float parseFloat(String val) {
        return parseFloat(val, 0f);
    }

    /**
     * Float.parseFloat throws NullPointerException, not NumberFormatException, for null, so a null
     * string is not caught here.
     */
    public static float parseFloat(String val, float def) {
        float n = def;
        try {
            n = Float.parseFloat(val);
        } catch (NumberFormatException e) {
            TLog.printStackTrace(e);
        }
        return n;
    }

    public static double toPrimitive(Double val) {
        return toPrimitive(val, 0d);
    }

    public static double toPrimitive(Double val, double def) {
        return val != null ? val.doubleValue() : def;
    }

    public static String toString(Double val) {
        return toPrimitive(val) + "";
    }

    public static double parseDouble(String val) {
        return parseDouble(val, 0d);
    }

    /**
     * As with parseFloat, only NumberFormatException is caught; a null string throws
     * NullPointerException from Double.parseDouble.
     */
    public static double parseDouble(String val, double def) {
        double n = def;
        try {
            n = Double.parseDouble(val);
        } catch (NumberFormatException e) {
            TLog.printStackTrace(e);
        }
        return n;
    }
}
