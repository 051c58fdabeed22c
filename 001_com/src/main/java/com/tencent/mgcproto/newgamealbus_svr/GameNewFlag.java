/*
 * Two-value protobuf enum marking old as 0 and new as 1, read back through getValue.
 */
package com.tencent.mgcproto.newgamealbus_svr;

import com.squareup.wire1.ProtoEnum;

public enum GameNewFlag
  implements ProtoEnum
{
  GAME_FLAG_OLD(0),
  GAME_FLAG_NEW(1);
  
  private final int value;
  
  private GameNewFlag(int value)
  {
    this.value = value;
  }
  
  public int getValue()
  {
    return this.value;
  }
}
