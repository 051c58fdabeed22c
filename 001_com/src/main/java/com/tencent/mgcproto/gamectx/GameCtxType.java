/*
 * Lists numbered context kinds 0 to 4 as a protobuf enum, each constant exposing its wire number
 * through getValue.
 */
package com.tencent.mgcproto.gamectx;

import com.squareup.wire1.ProtoEnum;

public enum GameCtxType
  implements ProtoEnum
{
  GAME_CTX_TYPE_NONE(0), GAME_CTX_TYPE_TTXD_SEND_FEED(1), GAME_CTX_TYPE_TTXD_TRAN_FEED(2), GAME_CTX_TYPE_TTXD_FAVOUR_FEED(3), GAME_CTX_TYPE_TTXD_REPLY_FEED(4);

  private final int value;

  private GameCtxType(int value)
  {
    this.value = value;
  }

  public int getValue()
  {
    return this.value;
  }
}
