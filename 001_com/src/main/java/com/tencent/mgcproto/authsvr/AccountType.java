/*
 * Lists three account kinds with the fixed integer codes 0, 1 and 2 that getValue returns.
 */
package com.tencent.mgcproto.authsvr;

import com.squareup.wire1.ProtoEnum;

public enum AccountType implements ProtoEnum {
  AccountType_Tourist(0),
  AccountType_QQ(1),
  AccountType_WeChat(2);

  private final int value;

  private AccountType(int value) {
    this.value = value;
  }

  public int getValue() {
    return value;
  }
}
