package com.tencent.mgcproto.gameprofilesvr;

import com.squareup.wire1.ProtoEnum;

public enum login_type implements ProtoEnum {
  E_LOGIN_TYPE_QQ(1),
  E_LOGIN_TYPE_WECHAT(2);

  private final int value;

  private login_type(int value) {
    this.value = value;
  }

  public int getValue() {
    return value;
  }
}
