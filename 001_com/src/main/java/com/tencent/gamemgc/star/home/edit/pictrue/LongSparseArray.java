package com.tencent.gamemgc.star.home.edit.pictrue;

/**
 * 带垃圾回收的移植数组
 * 
 * @param <E>
 */
public final class LongSparseArray<E> {
    /**
     * Marker for removed slots. It is compared by identity, so no stored value can match it.
     */
    private static final Object DELETED = new Object();
    /**
     * When set, put() compacts the DELETED slots before it grows the arrays.
     */
    private boolean mGarbage = false;

    /**
     * The first mSize keys are kept sorted in ascending order; mValues runs parallel to them.
     */
    private long[] mKeys;
    private Object[] mValues;
    private int mSize;

    /**
     * Creates a new SparseArray containing no mappings.
     */
    public LongSparseArray() {
        this(10);
    }

    /**
     * Creates a new SparseArray containing no mappings that will not require
     * any additional memory allocation to store the specified number of
     * mappings.
     */
    public LongSparseArray(int initialCapacity) {
        // Rounds up the capacity: 10 gives idealByteArraySize(40) = 52, and 52 / 4 = 13 slots.
        initialCapacity = ArrayUtils.idealIntArraySize(initialCapacity);

        mKeys = new long[initialCapacity];
        mValues = new Object[initialCapacity];
        mSize = 0;
    }

    /**
     * Gets the Object mapped from the specified key, or <code>null</code> if no
     * such mapping has been made.
     */
    public E get(long key) {
        return get(key, null);
    }

    /**
     * Gets the Object mapped from the specified key, or the specified Object if
     * no such mapping has been made.
     */
    public E get(long key, E valueIfKeyNotFound) {
        int i = binarySearch(mKeys, 0, mSize, key);

        // A missing key and a removed slot both return the default.
        if (i < 0 || mValues[i] == DELETED) {
            return valueIfKeyNotFound;
        } else {
            return (E) mValues[i];
        }
    }

    /**
     * Removes any deleted items.
     */
    private void gc() {
        // Moves live entries to the left in their original order, so the keys stay sorted. Slots
        // from o onward are outside mSize.
        int n = mSize;
        int o = 0;
        long[] keys = mKeys;
        Object[] values = mValues;

        for (int i = 0; i < n; i++) {
            Object val = values[i];

            if (val != DELETED) {
                if (i != o) {
                    keys[o] = keys[i];
                    values[o] = val;
                }

                o++;
            }
        }

        mGarbage = false;
        mSize = o;
    }

    /**
     * Adds a mapping from the specified key to the specified value, replacing
     * the previous mapping from the specified key if there was one.
     */
    public void put(long key, E value) {
        int i = binarySearch(mKeys, 0, mSize, key);
        if (i >= 0) {
            mValues[i] = value;
        } else {
            // ~i is the insertion point that keeps the keys sorted.
            i = ~i;
            // A DELETED slot at the insertion point lies between its neighbours' keys, so it can
            // be reused without shifting.
            if (i < mSize && mValues[i] == DELETED) {
                mKeys[i] = key;
                mValues[i] = value;
                return;
            }
            if (mGarbage && mSize >= mKeys.length) {
                gc();
                // Search again because indices may have changed.
                i = ~binarySearch(mKeys, 0, mSize, key);
            }

            if (mSize >= mKeys.length) {
                // Example: mSize 13 gives idealByteArraySize(56) = 116, so the arrays grow to 29
                // slots.
                int n = ArrayUtils.idealIntArraySize(mSize + 1);

                long[] nkeys = new long[n];
                Object[] nvalues = new Object[n];

                System.arraycopy(mKeys, 0, nkeys, 0, mKeys.length);
                System.arraycopy(mValues, 0, nvalues, 0, mValues.length);

                mKeys = nkeys;
                mValues = nvalues;
            }

            // Shifts the tail one slot to the right to open slot i.
            if (mSize - i != 0) {
                System.arraycopy(mKeys, i, mKeys, i + 1, mSize - i);
                System.arraycopy(mValues, i, mValues, i + 1, mSize - i);
            }

            mKeys[i] = key;
            mValues[i] = value;
            mSize++;
        }
    }

    private static int binarySearch(long[] a, int start, int len, long key) {
        // low and high are exclusive bounds. The loop ends with high at the first index whose key
        // is at least the search key.
        int high = start + len, low = start - 1, guess;

        while (high - low > 1) {
            guess = (high + low) / 2;

            if (a[guess] < key) {
                low = guess;
            } else {
                high = guess;
            }
        }

        // Not found returns ~insertionPoint, which is always negative, so it never collides with a
        // found index.
        if (high == start + len) {
            return ~(start + len);
        } else if (a[high] == key) {
            return high;
        } else {
            return ~high;
        }
    }

    public static final class ArrayUtils {
        private static Object[] EMPTY = new Object[0];
        private static Object[] CACHE = new Object[73];

        private ArrayUtils() {
        }

        /**
         * Given a size (number of elements), return an appropriate minimum byte
         * array size for this number of elements
         */
        public static int idealByteArraySize(int need) {
            // Returns the smallest 2^i - 12 that is at least need, for i from 4 to 31; larger
            // sizes are returned unchanged.
            for (int i = 4; i < 32; i++)
                if (need <= (1 << i) - 12)
                    return (1 << i) - 12;

            return need;
        }

        /**
         * Given a size (number of elements), return an appropriate minimum int
         * array size for this number of elements
         */
        public static int idealIntArraySize(int need) {
            return idealByteArraySize(need * 4) / 4;
        }
    }
}
