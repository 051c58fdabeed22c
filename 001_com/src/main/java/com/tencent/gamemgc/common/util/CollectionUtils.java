/*
 * Null-tolerant size and emptiness checks for collections, plus conversion of a list to an
 * ArrayList.
 */
package com.tencent.gamemgc.common.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class CollectionUtils {

    public static <E> int sizeOf(Collection<E> data) {
        // A null collection gives -1, so it can be told apart from an empty one, which gives 0.
        int result = -1;
        if (data != null) {
            result = data.size();
        }
        return result;
    }

    public static <E> boolean isEmpty(Collection<E> data) {
        // A null collection counts as empty.
        boolean result = true;
        if (data != null) {
            result = data.size() == 0;
        }
        return result;
    }

    public static boolean isNotEmpty(Collection<?> data) {
        return data != null && data.size() > 0;
    }

    public static <T> ArrayList<T> toArrayList(List<T> list) {

        ArrayList<T> result;

        // An ArrayList comes back as the same object, so changes through the result reach the
        // caller's list; other lists are copied element by element, and a null list throws
        // NullPointerException in the loop.
        if (list instanceof ArrayList<?>) {
            result = (ArrayList<T>) list;
        } else {
            result = new ArrayList<T>();
            for (T t : list) {
                result.add(t);
            }
        }
        return result;
    }
}
