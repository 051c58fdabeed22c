/*
 * Pairs a bind flag with an accessibility service reference in public, mutable fields; toString
 * prints both for logging.
 */
package com.tencent.wegame.freeplay.accessibility;

public class AccEvent
{
  public MyAccessibilityService accessibilityService;
  public boolean mIsBind;

  public AccEvent(boolean isBind, MyAccessibilityService service)
  {
    this.mIsBind = isBind;
    this.accessibilityService = service;
  }

  public String toString()
  {
    return "AccEvent{mIsBind=" + this.mIsBind + ", mAccessibilityService=" + this.accessibilityService + '}';
  }
}
