package com.tencent.gamemgc.common.util;

import java.lang.reflect.Field;

/**
 * 反射读取字段
 */
public class ReflectUtils {

    /**
     * 读取对象的公有字段（含父类的），字段不存在、值为null或类型不符时返回defaultValue
     */
    @SuppressWarnings("unchecked")
    public static <F> F getFieldValue(Object object, String name, F defaultValue) {
        if (object == null || name == null) {
            return defaultValue;
        }
        try {
            Field field = object.getClass().getField(name);
            Object value = field.get(object);
            if (value == null) {
                return defaultValue;
            }
            if (defaultValue != null && !defaultValue.getClass().isInstance(value)) {
                return defaultValue;
            }
            return (F) value;
        } catch (NoSuchFieldException e) {
            return defaultValue;
        } catch (IllegalAccessException e) {
            return defaultValue;
        }
    }
}
