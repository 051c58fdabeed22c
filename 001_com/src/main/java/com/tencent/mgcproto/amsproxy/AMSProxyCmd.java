/*
 * Enumerates the single command code of this proxy, exposing its fixed integer through getValue
 * rather than the ordinal.
 */
package com.tencent.mgcproto.amsproxy;

import com.squareup.wire1.ProtoEnum;

public enum AMSProxyCmd
  implements ProtoEnum
{
  CMD_AMSPorxy(13849);
  
  private final int value;
  
  private AMSProxyCmd(int value)
  {
    this.value = value;
  }
  
  public int getValue()
  {
    return this.value;
  }
}
