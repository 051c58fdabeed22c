package com.tencent.wegame.channel.protocol;

import com.tencent.wegame.bean.ChannelBean;
import com.tencent.wegame.common.miscellaneous.NonProguard;
import com.tencent.wegame.common.protocol.BaseJsonHttpProtocol;
import com.tencent.wegame.common.protocol.ProtocolResult;

/**
 * Quick join: the server picks a channel of the game (and of the channel platform or zone given)
 * and answers with it in channel_base_info.
 */
public class ChannelFastJoinProtocol extends BaseJsonHttpProtocol<ChannelFastJoinProtocol.Param, ChannelFastJoinProtocol.Result> {
  @Override
  protected int getCmd() {
    return 24627;
  }

  @Override
  protected int getSubCmd() {
    return 40;
  }

  public static class Param implements NonProguard {

    public String user_id;
    public long game_id;
    public String channel_plat = "";
    public String zone_id = "";

    public Param(String user_id, long game_id) {
      this.user_id = user_id;
      this.game_id = game_id;
    }

  }

  public static class Result extends ProtocolResult implements NonProguard {

    public ChannelBean channel_base_info;

  }
}
