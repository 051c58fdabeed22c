/*
 * Callback that receives an enabled flag together with an integer state.
 */
package com.tencent.wegame.freeplay.accessibility;

public abstract interface IAccessiblityListener
{
  public abstract void onStateChanged(boolean enabled, int state);
}
