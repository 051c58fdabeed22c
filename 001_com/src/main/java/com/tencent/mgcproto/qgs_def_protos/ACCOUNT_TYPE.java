package com.tencent.mgcproto.qgs_def_protos;

import com.squareup.wire1.ProtoEnum;

public enum ACCOUNT_TYPE implements ProtoEnum {
  ACCOUNT_TYPE_WX(1),
  ACCOUNT_TYPE_QQ(2);

  private final int value;

  private ACCOUNT_TYPE(int value) {
    this.value = value;
  }

  public int getValue() {
    return value;
  }
}
