package com.tencent.gamemgc.common.util;

/**
 * pb 可选字段取值：未设置（null）按 0 算
 */
public class PBDataUtils {

    public static int intOrZero(Integer value) {
        return value == null ? 0 : value;
    }

    public static long longOrZero(Long value) {
        return value == null ? 0 : value;
    }
}
