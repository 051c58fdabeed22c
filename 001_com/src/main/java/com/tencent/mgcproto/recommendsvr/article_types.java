package com.tencent.mgcproto.recommendsvr;

import com.squareup.wire1.ProtoEnum;

/**
 * Kind of a recommended article, which decides the screen it opens.
 */
public enum article_types implements ProtoEnum {
  TYPE_NOTICE(1),
  TYPE_ACTIVITY(2),
  TYPE_STRATEGY(3),
  TYPE_VIDEO(4),
  TYPE_TOPIC(5),
  TYPE_COLUMN(6),
  TYPE_CHANNEL(7),
  TYPE_FORUM(8),
  TYPE_ENTERTAINMENT(9),
  TYPE_DETAIL_URL(10);

  private final int value;

  private article_types(int value) {
    this.value = value;
  }

  public int getValue() {
    return value;
  }
}
