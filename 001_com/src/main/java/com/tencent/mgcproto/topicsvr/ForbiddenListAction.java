/*
 * Proto enum naming two list actions, add and delete, each returning its wire number 1 or 2 from
 * getValue.
 */
package com.tencent.mgcproto.topicsvr;

import com.squareup.wire1.ProtoEnum;

public enum ForbiddenListAction
  implements ProtoEnum
{
  ForbiddenListAdd(1),
  ForbiddenListDel(2);
  
  private final int value;
  
  private ForbiddenListAction(int value)
  {
    this.value = value;
  }
  
  public int getValue()
  {
    return this.value;
  }
}
