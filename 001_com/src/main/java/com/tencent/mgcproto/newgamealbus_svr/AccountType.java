/*
 * Enumerates two account types, each carrying a fixed protobuf wire number that getValue returns.
 */
package com.tencent.mgcproto.newgamealbus_svr;

import com.squareup.wire1.ProtoEnum;

//登陆平台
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
