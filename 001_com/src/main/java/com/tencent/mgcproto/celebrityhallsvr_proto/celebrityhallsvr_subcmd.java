package com.tencent.mgcproto.celebrityhallsvr_proto;

import com.squareup.wire1.ProtoEnum;

public enum celebrityhallsvr_subcmd implements ProtoEnum {
  SUBCMD_GET_BANNER_INFO(1),
  SUBCMD_FOLLOW_CELEBRITY(2),
  SUBCMD_UNFOLLOW_CELEBRITY(3),
  SUBCMD_GET_TAG(4),
  SUBCMD_ADD_TAG(5),
  SUBCMD_FAVOUR_TAG(6),
  SUBCMD_GET_ARTICLE_LIST(7),
  SUBCMD_GET_VIDEO_LIST(8),
  SUBCMD_GET_LIVE_VIDEO_LIST(9),
  SUBCMD_CHECK_WHITE_LIST_BATCH(10);

  private final int value;

  private celebrityhallsvr_subcmd(int value) {
    this.value = value;
  }

  public int getValue() {
    return value;
  }
}
