package com.tencent.mgcproto.msgnotifysvrprotocol;

import com.squareup.wire1.ProtoEnum;

public enum NOTIFY_BUSINESS_ID implements ProtoEnum {
  E_NOTIFY_BUSINESS_ID_GROUP_DEFAULT(0),
  E_NOTIFY_BUSINESS_ID_TOPIC(1),
  E_NOTIFY_BUSINESS_ID_WEIBO(2),
  E_NOTIFY_BUSINESS_ID_STAR(3),
  E_NOTIFY_BUSINESS_ID_PINDAO(4),
  E_NOTIFY_BUSINESS_ID_TRICK(5),
  E_NOTIFY_BUSINESS_ID_NOTICE(6);

  private final int value;

  private NOTIFY_BUSINESS_ID(int value) {
    this.value = value;
  }

  public int getValue() {
    return value;
  }
}
