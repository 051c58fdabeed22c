/*
 * Builds a secure package 52 request whose body wraps the one string passed to the constructor.
 */
package com.tencent.qqgame.chatgame.core.protocol;

import DalbeRio.TBodyExitChatRoom;

import com.qq.taf.jce.JceStruct;

public class ProLiveChatExitRoom extends BaseSendProtocolData
{
  public ProLiveChatExitRoom(String paramString)
  {
    super(new Object[] { paramString });
    setPkgId(52);
    setSecure(true);
  }

  @Override
  protected JceStruct buildBody(Object[] paramArrayOfObject)
  {
    return new TBodyExitChatRoom((String)paramArrayOfObject[0]);
  }
}
