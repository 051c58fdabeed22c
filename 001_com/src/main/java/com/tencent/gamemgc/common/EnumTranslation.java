package com.tencent.gamemgc.common;

import com.squareup.wire1.ProtoEnum;

public class EnumTranslation {

    /**
     * 通过枚举值获得枚举名称
     *
     * @param clazz 枚举类型
     * @param value 枚举值,可为null
     * @param <T>   an enum class that implements "ProtoEnum"
     * @return 与value对应的enum name;
     * value为null时返回null；
     * 找不到对应枚举时返回""
     */
    public static <T extends Enum<T> & ProtoEnum> String getNameByValue(Class<T> clazz, Integer value) {
        if (null == value) {
            return null;
        }
        // e.getValue() is an int, so value is unboxed and == compares numbers, not Integer
        // objects.
        final T[] es = clazz.getEnumConstants();
        // An unmatched value gives "", so callers can tell it apart from a null input, which gives
        // null.
        String name = "";
        for (T e : es) {
            if (e.getValue() == value) {
                name = e.name();
                break;
            }
        }

        return name;
    }

    /**
     * 通过枚举值获得枚举对象
     *
     * @param clazz 枚举类型
     * @param value 枚举值
     * @param <T>   an enum class that implements "ProtoEnum"
     * @return 枚举对象
     */
    public static <T extends Enum<T> & ProtoEnum> T getEnumByValue(Class<T> clazz, Integer value) {
        // A null value and an unmatched value both return null here.
        return getEnumByValueOrDefault(clazz, value, null);
    }

    /**
     * 通过枚举值获得枚举对象,还提供了一个defVal参数
     *
     * @param clazz  枚举类型
     * @param value  枚举值
     * @param defVal 默认返回结果
     * @param <T>    an enum class that implements "ProtoEnum"
     * @return 枚举对象
     */
    public static <T extends Enum<T> & ProtoEnum> T getEnumByValueOrDefault(Class<T> clazz, Integer value, T defVal) {

        if (null == value) {
            return defVal;
        }

        T[] es = clazz.getEnumConstants();
        // If several constants share a value, the first declared one wins.
        T result = defVal;
        for (T e : es) {
            if (e.getValue() == value) {
                result = e;
                break;
            }
        }

        return result;
    }

}
