package com.tencent.mgcproto.commentsvr;

import com.squareup.wire1.ProtoEnum;

public enum commentsvr_subcmd implements ProtoEnum {
  SUBCMD_ADD_COMMENT(1),
  SUBCMD_DEL_COMMENT(2),
  SUBCMD_ADD_REPLY(3),
  SUBCMD_DEL_REPLY(4),
  SUBCMD_FAVOUR_COMMENT(5),
  SUBCMD_FAVOUR_REPLY(6),
  SUBCMD_FAVOUR_TOPIC(7),
  SUBCMD_GET_COMMENT_LIST_COMBIN(8),
  SUBCMD_GET_COMMENT_LIST_TIME(9),
  SUBCMD_GET_COMMENT_LIST_HOT(10),
  SUBCMD_GET_COMMENT_LIST_PIC(11),
  SUBCMD_GET_COMMENT_LIST_RANK(12),
  SUBCMD_GET_COMMENT_LIST_FAVOUR(13),
  SUBCMD_GET_COMMENT_DETAIL(14),
  SUBCMD_GET_REPLY_LIST(15),
  SUBCMD_GET_TOPIC_INFO(16),
  SUBCMD_GET_TOPIC_FAVOUR_LIST(17),
  SUBCMD_GET_FEEDS_LIST(18),
  SUBCMD_COMMENT_JUMP(19),
  SUBCMD_PK_TOPIC_VOTE(20),
  SUBCMD_SHARE_COMMENT(21);

  private final int value;

  private commentsvr_subcmd(int value) {
    this.value = value;
  }

  public int getValue() {
    return value;
  }
}
