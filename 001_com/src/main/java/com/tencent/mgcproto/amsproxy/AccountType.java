/*
 * Enumerates two account kinds with codes 1 and 2; getValue returns that code, never the
 * zero-based ordinal.
 */
package com.tencent.mgcproto.amsproxy;

import com.squareup.wire1.ProtoEnum;

public enum AccountType
  implements ProtoEnum
{
  AccountType_WX(1),
  AccountType_QQ(2);
  
  private final int value;
  
  private AccountType(int value)
  {
    this.value = value;
  }
  
  public int getValue()
  {
    return this.value;
  }
}
