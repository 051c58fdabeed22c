/*
 * Account kinds as protobuf enum constants; getValue returns the wire number, 1 for QQ and 2 for
 * WX.
 */
package com.tencent.mgcproto.h5addforce;

import com.squareup.wire1.ProtoEnum;

/**
 * 账号类型
 */
public enum AccountType
  implements ProtoEnum
{
  AccountType_QQ(1),
  AccountType_WX(2);
  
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
