package com.tencent.mgcproto.adsvr;

import com.squareup.wire1.ProtoEnum;

public enum AdsSvrSubCmd implements ProtoEnum {
  SubCmdGetAds(1);

  private final int value;

  private AdsSvrSubCmd(int value) {
    this.value = value;
  }

  public int getValue() {
    return value;
  }
}
