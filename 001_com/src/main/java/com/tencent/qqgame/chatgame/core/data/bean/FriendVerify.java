/*
 * Database entity for a friend verification request, stored in FriendVerifyTable, holding the
 * friend's info, a verification message and a status from 1 (new) to 4 (ignored).
 */
package com.tencent.qqgame.chatgame.core.data.bean;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Id;
import com.tencent.component.db.annotation.Table;

@Table(name="FriendVerifyTable", version=2)
public class FriendVerify
{
  public static final int FRIEND_VERIFY_STATUS_ADDED = 3;
  public static final int FRIEND_VERIFY_STATUS_IGNORED = 4;
  /**
   * The bounds 4 and 1 are repeated as literals in checkStatus, so a change here alone changes
   * nothing.
   */
  private static final int FRIEND_VERIFY_STATUS_MAX = 4;
  private static final int FRIEND_VERIFY_STATUS_MIN = 1;
  public static final int FRIEND_VERIFY_STATUS_NEW = 1;
  public static final int FRIEND_VERIFY_STATUS_WAITING = 2;
  @Id(strategy=3)
  private int id;
  @Column
  private FriendInfo friendInfo;
  @Column
  private String verifyInfo;
  @Column
  private int verifyStatus;
  
  /**
   * Stores verifyStatus without the range check that setStatus applies.
   */
  public FriendVerify(int verifyStatus, FriendInfo friendInfo, String verifyInfo)
  {
    this.verifyStatus = verifyStatus;
    this.friendInfo = friendInfo;
    this.verifyInfo = verifyInfo;
  }
  
  private boolean checkStatus(int status)
  {
    return (status >= 1) && (status <= 4);
  }
  
  /**
   * An out-of-range value is silently ignored; for example, setStatus(5) leaves the current status
   * as it was.
   */
  public void setStatus(int status)
  {
    if (checkStatus(status)) {
      this.verifyStatus = status;
    }
  }
}
