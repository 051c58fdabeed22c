/*
 * Caches a container's child views in a SparseArray stored as the container's tag, so repeated
 * lookups by id skip findViewById.
 */
package com.tencent.wegame.common.utils;

import android.util.SparseArray;
import android.view.View;

public class ViewHolder {

    /**
     * A cache miss calls findViewById and stores the result. A null result is stored too and
     * looked up again next time. If the tag holds another type, every lookup skips caching. The
     * cast to T is unchecked.
     */
    public static <T extends View> T findAndPutViewById(View container, int id) {
        View childView;
        try {
            SparseArray<View> array = (SparseArray<View>) container.getTag();
            if (array == null) {
                array = new SparseArray<View>();
                container.setTag(array);
            }
            childView = array.get(id);
            if (childView == null) {
                childView = container.findViewById(id);
                array.put(id, childView);
            }
        } catch (ClassCastException e) {
            childView = container.findViewById(id); // 被复用了 直接取
        }
        return (T) childView;
    }
}
