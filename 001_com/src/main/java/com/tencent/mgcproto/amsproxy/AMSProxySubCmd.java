/*
 * Enumerates two sub-command codes, 1 and 2, read through getValue rather than the ordinal, which
 * starts at 0.
 */
package com.tencent.mgcproto.amsproxy;

import com.squareup.wire1.ProtoEnum;

public enum AMSProxySubCmd
  implements ProtoEnum
{
  SubCmdSignIn(1),
  SubCmdGetDays(2);
  
  private final int value;
  
  private AMSProxySubCmd(int value)
  {
    this.value = value;
  }
  
  public int getValue()
  {
    return this.value;
  }
}
