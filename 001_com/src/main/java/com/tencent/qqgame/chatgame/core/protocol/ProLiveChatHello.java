/*
 * Builds a secure package 56 request; the int is first and the string second in the argument
 * array, and buildBody reads them in that order.
 */
package com.tencent.qqgame.chatgame.core.protocol;

import DalbeRio.TBodyChatRoomHello;

import com.qq.taf.jce.JceStruct;

public class ProLiveChatHello extends BaseSendProtocolData
{
  public ProLiveChatHello(int paramInt, String paramString)
  {
    super(new Object[] { Integer.valueOf(paramInt), paramString });
    setPkgId(56);
    setSecure(true);
  }

  @Override
  protected JceStruct buildBody(Object[] paramArrayOfObject)
  {
    return new TBodyChatRoomHello(((Integer)paramArrayOfObject[0]).intValue(), (String)paramArrayOfObject[1]);
  }
}
