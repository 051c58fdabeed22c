/*
 * Declares one session kind, SessGameTeam, whose protobuf wire number 1 is returned by getValue.
 */
package com.tencent.mgcproto.chatcommdefsyb;

import com.squareup.wire1.ProtoEnum;

/**
 * 会话类型
 */
public enum SessionType
    implements ProtoEnum
{

  /**
   * 游戏队伍
   */
  SessGameTeam(1);

  private final int value;

  private SessionType(int value)
  {
    this.value = value;
  }

  public int getValue()
  {
    return value;
  }
}
