/*
 * Describes a request on command 24627, sub-command 39, that sends a user's channel-list filter
 * settings and reads no response fields beyond ProtocolResult.
 */
package com.tencent.wegame.channel.protocol;

import com.tencent.wegame.common.miscellaneous.NonProguard;
import com.tencent.wegame.common.protocol.BaseJsonHttpProtocol;
import com.tencent.wegame.common.protocol.ProtocolResult;

public class ChannelSetChannelListFilterProtocol extends BaseJsonHttpProtocol<ChannelSetChannelListFilterProtocol.Param, ChannelSetChannelListFilterProtocol.Result> {
  @Override
  protected int getCmd() {
    return 24627;
  }

  @Override
  protected int getSubCmd() {
    return 39;
  }

  public static class Param implements NonProguard {

    public String user_id;
    public int only_certified;
    public Long[] game_ids;
    /**
     * channel_plat and zone_id start as empty strings rather than null.
     */
    public String channel_plat = "";
    public String zone_id = "";

  }

  public static class Result extends ProtocolResult implements NonProguard {

  }
}
