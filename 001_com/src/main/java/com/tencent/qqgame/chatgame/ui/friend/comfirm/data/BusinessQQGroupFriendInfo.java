/*
 * Database row that pairs a group id, declared as the table's id, with a user's simple info; the
 * no-argument constructor leaves an empty info object in place.
 */
package com.tencent.qqgame.chatgame.ui.friend.comfirm.data;

import IxneTia.TSimpleUserInfo;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Id;
import com.tencent.component.db.annotation.Table;

@Table(version=1)
public class BusinessQQGroupFriendInfo
{

  @Column
  public TSimpleUserInfo info = new TSimpleUserInfo();

  @Id(strategy=1)
  public int groupID;

  public BusinessQQGroupFriendInfo()
  {
  }

  public BusinessQQGroupFriendInfo(TSimpleUserInfo paramTSimpleUserInfo, int paramInt)
  {
    this.groupID = paramInt;
    // A null info keeps the default empty instance rather than storing null.
    if (paramTSimpleUserInfo != null)
      this.info = paramTSimpleUserInfo;
  }
}
