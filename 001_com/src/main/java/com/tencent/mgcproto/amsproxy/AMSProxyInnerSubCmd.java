/*
 * Enumerates five inner sub-command codes with non-contiguous values; getValue returns the integer
 * each constant was built with, not its ordinal, so reordering constants changes no encoded value.
 */
package com.tencent.mgcproto.amsproxy;

import com.squareup.wire1.ProtoEnum;

public enum AMSProxyInnerSubCmd
  implements ProtoEnum
{
  InnerSubCmdSetSignInToday(96),
  InnerSubCmdCheckSignInState(97),
  InnerSubCmdDoSignInToday(98),
  InnerSubCmdDoLottery(99),
  InnerSubCmdClearFinishState(112);
  
  private final int value;
  
  private AMSProxyInnerSubCmd(int value)
  {
    this.value = value;
  }
  
  public int getValue()
  {
    return this.value;
  }
}
