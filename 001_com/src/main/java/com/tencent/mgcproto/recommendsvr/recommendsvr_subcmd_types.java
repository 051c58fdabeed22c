package com.tencent.mgcproto.recommendsvr;

import com.squareup.wire1.ProtoEnum;

public enum recommendsvr_subcmd_types implements ProtoEnum {
  SUBCMD_GET_ARTICLE_LISTS_NEW1(1),
  SUBCMD_GET_ARTICLE_LISTS_BY_COLUMNID(2),
  SUBCMD_GET_VIDEO_LISTS(3),
  SUBCMD_GET_LIVE_VIDEO_LISTS(4),
  SUBCMD_GET_TTXD_STRATEGY_LIST(5);

  private final int value;

  private recommendsvr_subcmd_types(int value) {
    this.value = value;
  }

  public int getValue() {
    return value;
  }
}
