package com.tencent.mgcproto.weibosvr;

import com.squareup.wire1.ProtoEnum;

public enum weibosvr_subcmd_types implements ProtoEnum {
  SUBCMD_SEND_FEED(1),
  SUBCMD_GET_TIME_LINE(2),
  SUBCMD_GET_SENDED_FEEDS(3),
  SUBCMD_GET_FEED_ITEM_DATA(4),
  SUBCMD_BT_DEL_FEED_ITEM_DATA(5),
  SUBCMD_TOP_FEED_OP(6),
  SUBCMD_GET_GUILD_SQUARE_FEEDS(7);

  private final int value;

  private weibosvr_subcmd_types(int value) {
    this.value = value;
  }

  public int getValue() {
    return value;
  }
}
