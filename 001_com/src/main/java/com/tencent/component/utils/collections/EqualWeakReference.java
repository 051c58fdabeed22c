package com.tencent.component.utils.collections;

import java.lang.ref.WeakReference;

/**
 * 以所引用对象判等的 WeakReference，可作为集合的键
 */
public class EqualWeakReference<T> extends WeakReference<T> {

    private final int hash;

    public EqualWeakReference(T referent) {
        super(referent);
        hash = referent == null ? 0 : referent.hashCode();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof EqualWeakReference)) {
            return false;
        }
        Object referent = get();
        return referent != null && referent.equals(((EqualWeakReference) o).get());
    }

    @Override
    public int hashCode() {
        return hash;
    }
}
