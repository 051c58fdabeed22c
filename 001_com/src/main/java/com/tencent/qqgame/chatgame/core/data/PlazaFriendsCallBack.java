/*
 * Listener for friend-list results: onFriendsLoaded gets a SimpleUserInfo list with an int code,
 * and onFriendsEvent takes untyped varargs.
 */
package com.tencent.qqgame.chatgame.core.data;

import com.tencent.qqgame.chatgame.core.data.bean.SimpleUserInfo;

import java.util.List;

public abstract interface PlazaFriendsCallBack
{
  public abstract void onFriendsEvent(Object... args);
  
  public abstract void onFriendsLoaded(List<SimpleUserInfo> friends, int code);
}
