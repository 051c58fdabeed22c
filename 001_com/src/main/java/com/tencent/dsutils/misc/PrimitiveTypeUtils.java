/*
 * Maps primitive Class objects, including void, to their wrapper classes, and returns every other
 * type unchanged; for example, int.class becomes Integer.class and String.class stays
 * String.class.
 */
package com.tencent.dsutils.misc;

import java.util.HashMap;
import java.util.Map;

public class PrimitiveTypeUtils {

    /**
     * Filled once by the static initializer and only read afterwards by wrap.
     */
    private static final Map<Class<?>, Class<?>> PRIMITIVE_TO_WRAPPER = new HashMap<>();

    static {
        PRIMITIVE_TO_WRAPPER.put(boolean.class, Boolean.class);
        PRIMITIVE_TO_WRAPPER.put(char.class,    Character.class);
        PRIMITIVE_TO_WRAPPER.put(byte.class,    Byte.class);
        PRIMITIVE_TO_WRAPPER.put(short.class,   Short.class);
        PRIMITIVE_TO_WRAPPER.put(int.class,     Integer.class);
        PRIMITIVE_TO_WRAPPER.put(long.class,    Long.class);
        PRIMITIVE_TO_WRAPPER.put(float.class,   Float.class);
        PRIMITIVE_TO_WRAPPER.put(double.class,  Double.class);
        PRIMITIVE_TO_WRAPPER.put(void.class,    Void.class);
    }

    public static <T> Class<T> wrap(Class<T> type) {
        // Every primitive type, void included, is a key, so get cannot return null on this branch.
        return type.isPrimitive() ? (Class<T>) PRIMITIVE_TO_WRAPPER.get(type) : type;
    }
}
