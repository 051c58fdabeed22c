/*
 * Double buffer that lets records be added to one queue while the other is emptied. add puts items
 * into the current write buffer and returns its size; drain swaps the roles under a lock and then
 * empties the buffer that had just been written, returning its items in insertion order. Each
 * OnlyBuffer pairs a concurrent queue with an atomic counter that drain resets.
 */
package com.tencent.wns.access;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicInteger;

public class TwinBuffer implements Iterable
{
    private volatile Object lock;
    private volatile TwinBuffer.OnlyBuffer bufferA;
    private volatile TwinBuffer.OnlyBuffer bufferB;
    private volatile TwinBuffer.OnlyBuffer readBuffer;
    private volatile TwinBuffer.OnlyBuffer writeBuffer;

    public TwinBuffer()
    {
        this.lock = new Object();
        this.bufferA = new TwinBuffer.OnlyBuffer();
        this.bufferB = new TwinBuffer.OnlyBuffer();
        this.writeBuffer = this.bufferA;
        this.readBuffer = this.bufferB;
    }

    public int add(Object item)
    {
        this.writeBuffer.add(item);
        // AccessCollector compares this count with its count limit; it falls back to 0 once this
        // buffer is drained.
        return this.writeBuffer.getCount();
    }

    public synchronized ArrayList drain()
    {
        swap();
        // After the swap new adds go to the other buffer, so the items written before the swap are
        // the ones returned.
        return readBuffer.drain();
    }

    protected void swap()
    {
        synchronized (this.lock)
        {
            if (this.writeBuffer == this.bufferA)
            {
                this.writeBuffer = this.bufferB;
                this.readBuffer = this.bufferA;
            }
            else
            {
                this.writeBuffer = this.bufferA;
                this.readBuffer = this.bufferB;
            }
        }
    }

    @Override
    public Iterator iterator()
    {
        // Iterates the current read buffer, the one the last drain emptied.
        return this.readBuffer.iterator();
    }

    public static class OnlyBuffer implements Iterable
    {
        private volatile ConcurrentLinkedQueue items;
        private volatile AtomicInteger count;

        public OnlyBuffer()
        {
            this.items = new ConcurrentLinkedQueue();
            this.count = new AtomicInteger(0);
        }

        @Override
        public Iterator iterator()
        {
            return this.items.iterator();
        }

        public int getCount()
        {
            return this.count.get();
        }

        public boolean add(Object item)
        {
            this.count.addAndGet(1);
            return this.items.add(item);
        }

        public ArrayList drain()
        {
            synchronized (this)
            {
                // The counter is reset before items are moved, and each moved item is removed from
                // the queue, leaving it empty for its next turn as write buffer.
                this.count.set(0);
                ArrayList ret = new ArrayList(this.items.size());
                Iterator localIterator = this.items.iterator();
                while (localIterator.hasNext())
                {
                    Object item = localIterator.next();
                    ret.add(item);
                    localIterator.remove();
                }
                return ret;
            }
        }
    }
}
