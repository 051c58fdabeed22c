/*
 * Stores each value under two keys at once, a primary and a secondary, and keeps a list of the
 * values ordered by their latest put. put keeps the pairing one-to-one: it first removes any entry
 * that shares either key, and drops an equal value from the list, before writing both maps and
 * appending to the list. Removing by one key finds the partner key by scanning the other map for
 * the same value instance (==), so removal takes time linear in the map size. The fields are
 * public and the getters return the live maps, so edits made through them bypass this pairing.
 */
package com.tencent.gamejoy.global.utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public class DoubleKeyMap
{
  public HashMap primaryMap = null;
  public HashMap secondaryMap = null;
  public ArrayList valueList = null;

  /**
   * A positive paramInt becomes the initial capacity of all three collections; zero or a negative
   * value uses the library defaults.
   */
  public DoubleKeyMap(int paramInt)
  {
    if (paramInt > 0)
    {
      this.primaryMap = new HashMap(paramInt);
      this.secondaryMap = new HashMap(paramInt);
      this.valueList = new ArrayList(paramInt);
      return;
    }
    this.primaryMap = new HashMap();
    this.secondaryMap = new HashMap();
    this.valueList = new ArrayList();
  }

  public boolean put(Object paramObject1, Object paramObject2, Object paramObject3)
  {
    boolean bool;
    // A null in any argument rejects the put with false and leaves every collection untouched.
    if ((paramObject1 == null) || (paramObject2 == null) || (paramObject3 == null))
    {
      bool = false;
    }
    else
    {
      // Clearing old pairings first matters: put(a,x,v1) then put(a,y,v2) removes a and x through
      // removeByPrimary, so x no longer returns v1.
      if (this.primaryMap.containsKey(paramObject1))
        removeByPrimary(paramObject1);
      if (this.secondaryMap.containsKey(paramObject2))
        removeBySecondary(paramObject2);
      // ArrayList.remove(Object) matches by equals and drops only the first match.
      if (this.valueList.contains(paramObject3))
        this.valueList.remove(paramObject3);
      this.primaryMap.put(paramObject1, paramObject3);
      this.secondaryMap.put(paramObject2, paramObject3);
      this.valueList.add(paramObject3);
      bool = true;
    }
    return bool;
  }

  public HashMap getPrimaryMap()
  {
    return this.primaryMap;
  }

  public HashMap getSecondaryMap()
  {
    return this.secondaryMap;
  }

  public Object getByPrimary(Object paramObject)
  {
    // An empty map returns null at once; otherwise HashMap.get returns null for a missing key.
    if ((this.primaryMap == null) || (this.primaryMap.size() <= 0))
      return null;
    return this.primaryMap.get(paramObject);
  }

  public Object getBySecondary(Object paramObject)
  {
    if ((paramObject == null) || (this.secondaryMap == null) || (this.secondaryMap.size() <= 0))
      return null;
    return this.secondaryMap.get(paramObject);
  }

  public Object removeByPrimary(Object paramObject)
  {
    Object localValue = null;
    if ((this.primaryMap != null) && (this.primaryMap.size() > 0))
      localValue = this.primaryMap.remove(paramObject);
    if (localValue != null)
    {
      // drop the secondary key that points at the same value instance
      Iterator localIterator = this.secondaryMap.keySet().iterator();
      while (localIterator.hasNext())
      {
        Object localKey = localIterator.next();
        // Matching is by identity, and the loop stops at the first hit in HashMap iteration order.
        if (this.secondaryMap.get(localKey) == localValue)
        {
          this.secondaryMap.remove(localKey);
          break;
        }
      }
      // The list removal uses equals and removes one occurrence.
      this.valueList.remove(localValue);
    }
    return localValue;
  }

  public Object removeBySecondary(Object paramObject)
  {
    Object localValue = null;
    if ((paramObject != null) && (this.secondaryMap != null) && (this.secondaryMap.size() > 0))
      localValue = this.secondaryMap.remove(paramObject);
    if (localValue != null)
    {
      // drop the primary key that points at the same value instance
      Iterator localIterator = this.primaryMap.keySet().iterator();
      while (localIterator.hasNext())
      {
        Object localKey = localIterator.next();
        if (this.primaryMap.get(localKey) == localValue)
        {
          this.primaryMap.remove(localKey);
          break;
        }
      }
      this.valueList.remove(localValue);
    }
    return localValue;
  }
}
