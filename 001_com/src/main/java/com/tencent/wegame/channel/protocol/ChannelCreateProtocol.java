package com.tencent.wegame.channel.protocol;

import com.tencent.wegame.bean.ChannelBean;
import com.tencent.wegame.common.miscellaneous.NonProguard;
import com.tencent.wegame.common.protocol.BaseJsonHttpProtocol;
import com.tencent.wegame.common.protocol.ProtocolResult;

/**
 * Creates the user's channel. The answer is cached per user, so the created channel can be read
 * back with loadFromCache(new Param(user_id)).
 */
public class ChannelCreateProtocol extends BaseJsonHttpProtocol<ChannelCreateProtocol.Param, ChannelCreateProtocol.Result> {
  @Override
  protected int getCmd() {
    return 24627;
  }

  @Override
  protected int getSubCmd() {
    return 1;
  }

  /**
   * e.g. user "u1" gives "24627_1_u1".
   */
  @Override
  public String getCacheKey(Param args) {
    return String.format("%s_%s_%s", getCmd(), getSubCmd(), args.user_id);
  }

  public static class Param implements NonProguard {

    public String user_id;
    public String channel_name;
    public long game_id;
    public String channel_icon;
    public int mic_pos_num;
    public String zone_id;
    public String account_type;

    public Param() {
    }

    public Param(String user_id) {
      this.user_id = user_id;
    }

  }

  public static class Result extends ProtocolResult implements NonProguard {

    public ChannelBean channel_base_info;

  }
}
