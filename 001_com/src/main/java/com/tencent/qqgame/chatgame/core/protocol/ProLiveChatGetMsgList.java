/*
 * Builds a secure package 55 request; the string and long are boxed into the argument array and
 * unboxed in the same order by buildBody.
 */
package com.tencent.qqgame.chatgame.core.protocol;

import DalbeRio.TBodyGetChatRoomMsg;

import com.qq.taf.jce.JceStruct;

public class ProLiveChatGetMsgList extends BaseSendProtocolData
{
  public ProLiveChatGetMsgList(String paramString, long paramLong)
  {
    super(new Object[] { paramString, Long.valueOf(paramLong) });
    setPkgId(55);
    setSecure(true);
  }

  @Override
  protected JceStruct buildBody(Object[] paramArrayOfObject)
  {
    return new TBodyGetChatRoomMsg((String)paramArrayOfObject[0], ((Long)paramArrayOfObject[1]).longValue());
  }
}
