/*
 * Process-wide singleton holding objects under int keys in an Android SparseArray. A read-write
 * lock guards the array, so reads can overlap while writes are exclusive. Callers store with put
 * and claim with take, which reads and removes in one write-locked step, so two threads cannot
 * both receive the same object; remove discards an entry without returning it.
 */
package com.tencent.gamejoy.global.utils;

import android.util.SparseArray;

import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class ExtraDataClientInn
{
  private static ExtraDataClientInn instance;
  private SparseArray dataMap = new SparseArray();
  private ReadWriteLock lock = new ReentrantReadWriteLock();

  private ExtraDataClientInn()
  {
  }

  /**
   * The null check runs both outside and inside the class lock, so only calls made before the
   * instance exists contend for it.
   */
  public static ExtraDataClientInn getInstance()
  {
    if (instance == null)
      synchronized (ExtraDataClientInn.class)
      {
        if (instance == null)
          instance = new ExtraDataClientInn();
      }
    return instance;
  }

  public void put(int paramInt, Object paramObject)
  {
    try
    {
      this.lock.writeLock().lock();
      this.dataMap.put(paramInt, paramObject);
      return;
    }
    finally
    {
      // Unlocking in finally releases the lock even when the SparseArray call throws.
      this.lock.writeLock().unlock();
    }
  }

  private Object get(int paramInt)
  {
    try
    {
      this.lock.readLock().lock();
      Object localValue = this.dataMap.get(paramInt);
      return localValue;
    }
    finally
    {
      this.lock.readLock().unlock();
    }
  }

  public void remove(int paramInt)
  {
    try
    {
      this.lock.writeLock().lock();
      this.dataMap.remove(paramInt);
      return;
    }
    finally
    {
      this.lock.writeLock().unlock();
    }
  }

  public Object take(int paramInt)
  {
    try
    {
      // take needs the write lock, not the read lock, because holding it across get and remove
      // makes the pair atomic.
      this.lock.writeLock().lock();
      Object localValue = this.dataMap.get(paramInt);
      // A missing key, or a stored null, yields null and leaves the array unchanged.
      if (localValue != null)
        this.dataMap.remove(paramInt);
      return localValue;
    }
    finally
    {
      this.lock.writeLock().unlock();
    }
  }
}
