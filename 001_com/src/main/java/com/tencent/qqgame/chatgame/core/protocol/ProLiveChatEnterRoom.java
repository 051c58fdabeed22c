/*
 * Builds a secure package 51 request whose body wraps the one string passed to the constructor.
 */
package com.tencent.qqgame.chatgame.core.protocol;

import DalbeRio.TBodyEnterChatRoom;

import com.qq.taf.jce.JceStruct;

public class ProLiveChatEnterRoom extends BaseSendProtocolData
{
  public ProLiveChatEnterRoom(String paramString)
  {
    super(new Object[] { paramString });
    setPkgId(51);
    setSecure(true);
  }

  @Override
  protected JceStruct buildBody(Object[] paramArrayOfObject)
  {
    return new TBodyEnterChatRoom((String)paramArrayOfObject[0]);
  }
}
