/*
 * Builds a secure package 53 request from three strings: the first two travel through the base
 * argument array and the third is kept in a field.
 */
package com.tencent.qqgame.chatgame.core.protocol;

import DalbeRio.TBodySendChatRoomMsg;

import com.qq.taf.jce.JceStruct;

public class ProLiveChatSendMsg extends BaseSendProtocolData
{
  private String message;

  public ProLiveChatSendMsg(String paramString1, String paramString2, String paramString3)
  {
    super(new Object[] { paramString1, paramString2 });
    setPkgId(53);
    setSecure(true);
    // The third string bypasses the argument array and becomes the last field of the body.
    this.message = paramString3;
  }

  @Override
  protected JceStruct buildBody(Object[] paramArrayOfObject)
  {
    return new TBodySendChatRoomMsg((String)paramArrayOfObject[0], (String)paramArrayOfObject[1], this.message);
  }
}
