package com.tencent.wegame.channel.protocol;

import com.tencent.wegame.common.miscellaneous.NonProguard;
import com.tencent.wegame.common.protocol.BaseJsonHttpProtocol;
import com.tencent.wegame.common.protocol.ProtocolResult;

/**
 * 拉取录音上传签名：command 24627，sub-command 23（紧接其后的 24 登记上传好的录音，见
 * ChannelUploadAudioProtocol；源码里没有这个号，取的是两者之间的空号）。回包的 sign 交给音频上传器。
 */
public class ChannelGetAudioSignProtocol extends BaseJsonHttpProtocol<ChannelGetAudioSignProtocol.Param, ChannelGetAudioSignProtocol.Result> {

  @Override
  protected int getCmd() {
    return 24627;
  }

  @Override
  protected int getSubCmd() {
    return 23;
  }

  public static class Param implements NonProguard {
    public String user_id;
    public long channel_id;

    public Param(String userId, long channelId) {
      this.user_id = userId;
      this.channel_id = channelId;
    }
  }

  public static class Result extends ProtocolResult implements NonProguard {
    public String sign;
  }
}
