package com.tencent.component.utils.collections;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * 一个键对应多个值的并发 Map，值保存在 ConcurrentLinkedQueue 中
 */
public class MultiConcurrentHashMap<K, V> extends ConcurrentHashMap<K, ConcurrentLinkedQueue<V>> {

    /** 把 value 加入 key 的队列 */
    public void add(K key, V value) {
        ConcurrentLinkedQueue<V> queue = get(key);
        if (queue == null) {
            ConcurrentLinkedQueue<V> created = new ConcurrentLinkedQueue<V>();
            queue = putIfAbsent(key, created);
            if (queue == null) {
                queue = created;
            }
        }
        queue.add(value);
    }
}
