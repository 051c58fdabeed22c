package com.tencent.component.utils.collections;

import java.lang.ref.WeakReference;
import java.util.AbstractMap;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * 值以弱引用持有的 Map，值被回收后该项自动移除
 */
public class WeakValueHashMap<K, V> extends AbstractMap<K, V> {

    private final HashMap<K, WeakReference<V>> map = new HashMap<K, WeakReference<V>>();

    private void purge() {
        Iterator<WeakReference<V>> it = map.values().iterator();
        while (it.hasNext()) {
            if (it.next().get() == null) {
                it.remove();
            }
        }
    }

    @Override
    public synchronized V put(K key, V value) {
        WeakReference<V> old = map.put(key, new WeakReference<V>(value));
        return old == null ? null : old.get();
    }

    @Override
    public synchronized V get(Object key) {
        WeakReference<V> ref = map.get(key);
        return ref == null ? null : ref.get();
    }

    @Override
    public synchronized boolean containsKey(Object key) {
        return get(key) != null;
    }

    @Override
    public synchronized V remove(Object key) {
        WeakReference<V> ref = map.remove(key);
        return ref == null ? null : ref.get();
    }

    /** 当前仍存活的项的快照 */
    @Override
    public synchronized Set<Entry<K, V>> entrySet() {
        purge();
        Set<Entry<K, V>> entries = new HashSet<Entry<K, V>>();
        for (Map.Entry<K, WeakReference<V>> e : map.entrySet()) {
            V value = e.getValue().get();
            if (value != null) {
                entries.add(new SimpleImmutableEntry<K, V>(e.getKey(), value));
            }
        }
        return entries;
    }
}
