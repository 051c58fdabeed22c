/*
 * Three-value protobuf enum numbered 1 to 3, with no zero member; getValue returns each member's
 * wire number.
 */
package com.tencent.mgcproto.newgamealbus_svr;

import com.squareup.wire1.ProtoEnum;

//游戏状态
public enum GameStatus
  implements ProtoEnum
{
  GAME_STATUS_ONLINE(1),
  GAME_STATUS_OFFLINE(2),
  GAME_STATUS_IGNORE(3);
  
  private final int value;
  
  private GameStatus(int value)
  {
    this.value = value;
  }
  
  public int getValue()
  {
    return this.value;
  }
}
