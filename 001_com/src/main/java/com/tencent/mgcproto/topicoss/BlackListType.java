/*
 * Lists six kinds, numbered 1 through 6, and getValue returns each kind's number for use as its
 * protobuf enum value.
 */
package com.tencent.mgcproto.topicoss;

import com.squareup.wire1.ProtoEnum;

public enum BlackListType implements ProtoEnum {
  BLACK_LIST_TYPE_MOBILE_LOL(1),
  BLACK_LIST_TYPE_TOPIC(2),
  BLACK_LIST_TYPE_HERO_TIME(3),
  BLACK_LIST_TYPE_SYB_COMMENT(4),
  BLACK_LIST_TYPE_SYB_TOPIC(5),
  BLACK_LIST_TYPE_SYB_TOPIC_DEVICE(6);
  private final int value;
  private BlackListType(int value) {
    this.value = value;
  }
  @Override
  public int getValue() {
    return value;
  }
}
