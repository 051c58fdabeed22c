/*
 * Builds a group-member list entry from a GangUserInfo, adding a display name, an index letter and
 * fields used to order search matches. The constructor copies the profile fields, chooses
 * showName, converts it to pinyin with PinYinLib and derives the first letter from that. compareTo
 * sorts entries by match position and then by match priority.
 */
package com.tencent.qqgame.chatgame.core.data.bean;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.gamejoy.global.utils.PinYinLib;

public class GroupSimpleUersInfoIndexer
  extends GangUserInfo
  implements Comparable
{
  public static final int MATCH_PRIORITY_NONE = -1;
  public long appointTime = 0L;
  public long appointerUid = 0L;
  public boolean mHasNewFlag = false;
  public boolean mHasViceAndOwnerFlag = false;
  /**
   * The default of -1 sorts before any match position of 0 or more in compareByMatch.
   */
  public int mMarchPos = -1;
  private String mNickPyFirst = "";
  public int mMatchPriority = -1;
  public int roleId = -1;
  public String roleName = "";
  public String showName;
  private String mFirstLetter;
  private long mUin;
  
  public GroupSimpleUersInfoIndexer(GangUserInfo info, Context context)
  {
    this.uin = info.uin;
    this.iconUrl = info.iconUrl;
    this.nickName = info.nickName;
    this.sex = info.sex;
    this.age = info.age;
    this.sign = info.sign;
    this.place = info.place;
    this.relation = info.relation;
    this.constellation = info.constellation;
    this.newMemberFlag = info.newMemberFlag;
    this.remarkName = info.remarkName;
    // A null or empty remark name falls back to the nickname.
    if ((info.remarkName == null) || (info.remarkName.equals(""))) {
      this.showName = info.nickName;
    } else {
      this.showName = info.remarkName;
    }
    this.enterDate = info.enterDate;
    this.activeScore = info.activeScore;
    this.updateTime = info.updateTime;
    this.mNickPyFirst = PinYinLib.getPinyin(context, this.showName);
    // Empty pinyin or a first character that is not a letter both index under "#". Otherwise the
    // first character is uppercased, so "zhang" gives "Z".
    if (TextUtils.isEmpty(this.mNickPyFirst)) {
      this.mFirstLetter = "#";
    } else if (!Character.isLetter(this.mNickPyFirst.charAt(0))) {
      this.mFirstLetter = "#";
    } else {
      this.mFirstLetter = String.valueOf(this.mNickPyFirst.charAt(0)).toUpperCase();
    }
  }
  
  /**
   * Sorts ascending by mMarchPos, breaking ties by descending mMatchPriority; a null argument
   * compares as equal (0). For example, positions 2 and 5 give -1, and equal positions with
   * priorities 3 and 1 give -1, so the higher priority comes first.
   */
  public int compareByMatch(GroupSimpleUersInfoIndexer other)
  {
    int i = 0;
    if (other != null)
    {
      if (this.mMarchPos > other.mMarchPos) {
        i = 1;
      } else if (this.mMarchPos == other.mMarchPos) {
        if (this.mMatchPriority > other.mMatchPriority) {
          i = -1;
        } else if (this.mMatchPriority != other.mMatchPriority) {
          i = 1;
        }
      } else {
        i = -1;
      }
    }
    return i;
  }
  
  public int compareTo(Object other)
  {
    // The cast throws ClassCastException if the argument is any other type.
    return compareByMatch((GroupSimpleUersInfoIndexer)other);
  }
  
  public String getFirstLetter()
  {
    return this.mFirstLetter;
  }
}
