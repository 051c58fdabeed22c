/*
 * Two-value protobuf enum, hide as 0 and show as 1, whose wire numbers getValue returns.
 */
package com.tencent.mgcproto.newgamealbus_svr;

import com.squareup.wire1.ProtoEnum;

public enum ChannelShowFlag
  implements ProtoEnum
{
  CHANNEL_HIDE(0),
  CHANNEL_SHOW(1);
  
  private final int value;
  
  private ChannelShowFlag(int value)
  {
    this.value = value;
  }
  
  public int getValue()
  {
    return this.value;
  }
}
