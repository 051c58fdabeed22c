package com.tencent.mgcproto.commentsvr;

import com.squareup.wire1.ProtoEnum;

/**
 * Topic owner business, numbered like the comment business ids.
 */
public enum topic_type_enum implements ProtoEnum {
  BID_STAR(10005);

  private final int value;

  private topic_type_enum(int value) {
    this.value = value;
  }

  public int getValue() {
    return value;
  }
}
