package com.tencent.wegame.channel.protocol;

import com.tencent.wegame.bean.ChannelBean;
import com.tencent.wegame.common.miscellaneous.NonProguard;
import com.tencent.wegame.common.protocol.BaseJsonHttpProtocol;
import com.tencent.wegame.common.protocol.ProtocolResult;

/**
 * 拉取频道资料：command 24627，sub-command 2（在创建 1 与修改 3 之间）；回包的 channel_base_info 即频道资料。
 */
public class ChannelInfoProtocol extends BaseJsonHttpProtocol<ChannelInfoProtocol.Param, ChannelInfoProtocol.Result> {

  @Override
  protected int getCmd() {
    return 24627;
  }

  @Override
  protected int getSubCmd() {
    return 2;
  }

  public static class Param implements NonProguard {
    public String user_id;
    public long channel_id;
  }

  public static class Result extends ProtocolResult implements NonProguard {
    public ChannelBean channel_base_info;
  }
}
