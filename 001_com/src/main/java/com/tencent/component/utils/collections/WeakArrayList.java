package com.tencent.component.utils.collections;

import java.lang.ref.WeakReference;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 弱引用持有元素的 List，已回收的元素在访问时被清除
 */
public class WeakArrayList<E> extends AbstractList<E> {

    private final List<WeakReference<E>> refs = new ArrayList<WeakReference<E>>();

    private void purge() {
        Iterator<WeakReference<E>> it = refs.iterator();
        while (it.hasNext()) {
            if (it.next().get() == null) {
                it.remove();
            }
        }
    }

    @Override
    public synchronized E get(int index) {
        purge();
        return refs.get(index).get();
    }

    @Override
    public synchronized int size() {
        purge();
        return refs.size();
    }

    @Override
    public synchronized void add(int index, E element) {
        purge();
        refs.add(index, new WeakReference<E>(element));
    }

    @Override
    public synchronized E remove(int index) {
        purge();
        return refs.remove(index).get();
    }
}
