/*
 * Maps message content kinds to the protobuf wire numbers 0 and 1, which getValue returns for
 * encoding.
 */
package com.tencent.mgcproto.chatcommdefsyb;

import com.squareup.wire1.ProtoEnum;

/**
 * 会话内容类型
 */
public enum MsgType
    implements ProtoEnum
{
  MSG_TYPE_DEFAULT(0),

  /**
   * 系统消息
   */
  MSG_TYPE_SYSTEM_MESSEGE(1);

  private final int value;

  private MsgType(int value)
  {
    this.value = value;
  }

  public int getValue()
  {
    return value;
  }
}
