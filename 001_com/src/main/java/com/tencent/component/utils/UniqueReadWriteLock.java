package com.tencent.component.utils;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 每个键一把读写锁
 */
public class UniqueReadWriteLock<K> {

    private final ConcurrentHashMap<K, ReadWriteLock> locks = new ConcurrentHashMap<K, ReadWriteLock>();

    private ReadWriteLock lock(K key) {
        ReadWriteLock lock = locks.get(key);
        if (lock == null) {
            ReadWriteLock created = new ReentrantReadWriteLock();
            lock = locks.putIfAbsent(key, created);
            if (lock == null) {
                lock = created;
            }
        }
        return lock;
    }

    public Lock readLock(K key) {
        return lock(key).readLock();
    }

    public Lock writeLock(K key) {
        return lock(key).writeLock();
    }
}
