package com.tencent.mgcproto.recommendsvr;

import com.squareup.wire1.ProtoEnum;

public enum video_types implements ProtoEnum {
  TYPE_RECORD_VIDEO(1),
  TYPE_POST_VIDEO(2),
  TYPE_PERSONAL_VIDEO(3),
  TYPE_TV_VIDEO(4);

  private final int value;

  private video_types(int value) {
    this.value = value;
  }

  public int getValue() {
    return value;
  }
}
