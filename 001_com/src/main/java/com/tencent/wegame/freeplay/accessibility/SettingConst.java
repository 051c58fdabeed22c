/*
 * Holds one public, non-final static interval, initially 1000, that any caller can change.
 */
package com.tencent.wegame.freeplay.accessibility;

public class SettingConst
{
  public static int intervalMs = 1000;
}
