package com.tencent.mgcproto.commentsvr;

import com.squareup.wire1.ProtoEnum;

/**
 * Side of a PK topic; TopicPKProxy maps 1, 2 and 3 to these.
 */
public enum pk_topic_type implements ProtoEnum {
  PK_TYPE_RED(1),
  PK_TYPE_BLUE(2),
  PK_TYPE_NONE(3);

  private final int value;

  private pk_topic_type(int value) {
    this.value = value;
  }

  public int getValue() {
    return value;
  }
}
