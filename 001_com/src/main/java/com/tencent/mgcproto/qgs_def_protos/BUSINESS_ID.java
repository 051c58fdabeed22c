package com.tencent.mgcproto.qgs_def_protos;

import com.squareup.wire1.ProtoEnum;

/**
 * Business ids shared by the comment, weibo and star services.
 */
public enum BUSINESS_ID implements ProtoEnum {
  BID_TOPIC(10001),
  BID_WEIBO(10004),
  BID_STAR(10005);

  private final int value;

  private BUSINESS_ID(int value) {
    this.value = value;
  }

  public int getValue() {
    return value;
  }
}
