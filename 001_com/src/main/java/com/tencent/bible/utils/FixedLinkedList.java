/*
 * LinkedList that rejects null elements. After each single-element add it drops elements from the
 * head (oldest) or the tail until the size fits the capacity.
 */
package com.tencent.bible.utils;

import java.util.LinkedList;

/**
 * FixedLinkedList.
 * 固定大小的链表实现
 */
public class FixedLinkedList<V> extends LinkedList<V> {

    private final int mCapacity;
    private final boolean mTrimHead;

    /**
     * A capacity of zero or less disables trimming.
     */
    public FixedLinkedList(int capacity) {
        this(capacity, true);
    }

    public FixedLinkedList(int capacity, boolean trimHead) {
        mCapacity = capacity;
        mTrimHead = trimHead;
    }

    @Override
    public boolean add(V object) {
        if (object == null) {
            return false;
        }

        boolean result = super.add(object);
        ensureCapacity();
        return result;
    }

    @Override
    public void add(int location, V object) {
        if (object == null) {
            return;
        }
        super.add(location, object);
        ensureCapacity();
    }

    private void ensureCapacity() {
        // For example, with capacity 3 and head trimming, adding a, b, c, d leaves b, c, d. With
        // tail trimming, d is removed again right after being appended.
        while (mCapacity > 0 && size() > mCapacity) {
            if (mTrimHead) {
                removeFirst();
            } else {
                removeLast();
            }
        }
    }
}
