package com.tencent.wegame.channel.protocol;

import com.tencent.wegame.bean.GameItem;
import com.tencent.wegame.common.miscellaneous.NonProguard;
import com.tencent.wegame.common.protocol.BaseJsonHttpProtocol;
import com.tencent.wegame.common.protocol.ProtocolResult;

import java.util.List;

/**
 * The channel-list filter the user saved with ChannelSetChannelListFilterProtocol.
 */
public class ChannelGetChannelListFilterProtocol extends BaseJsonHttpProtocol<ChannelGetChannelListFilterProtocol.Param, ChannelGetChannelListFilterProtocol.Result> {
  @Override
  protected int getCmd() {
    return 24627;
  }

  @Override
  protected int getSubCmd() {
    return 38;
  }

  public static class Param implements NonProguard {

    public String user_id;

  }

  public static class Result extends ProtocolResult implements NonProguard {

    public List<GameItem> game_list;
    public int only_certified;
    public String channel_plat;
    public String zone_id;

  }
}
