package com.tencent.wegame.channel.protocol;

import com.tencent.wegame.bean.ChannelBean;
import com.tencent.wegame.common.miscellaneous.NonProguard;
import com.tencent.wegame.common.protocol.BaseJsonHttpProtocol;
import com.tencent.wegame.common.protocol.ProtocolResult;

import java.util.List;

/**
 * Recommended channels, page by page: the ids already shown go up in exclude_channels so the
 * server answers with others, until if_end.
 */
public class ChannelGetRecommChannelListProtocol extends BaseJsonHttpProtocol<ChannelGetRecommChannelListProtocol.Param, ChannelGetRecommChannelListProtocol.Result> {
  @Override
  protected int getCmd() {
    return 24627;
  }

  @Override
  protected int getSubCmd() {
    return 5;
  }

  public static class Param implements NonProguard {

    public String mobile_id;
    public boolean need_refresh;
    public List<Long> exclude_channels;

  }

  public static class Result extends ProtocolResult implements NonProguard {

    public List<ChannelBean> channel_base_info_list;
    public boolean if_end;
    /**
     * How many ids exclude_channels may hold.
     */
    public int exclude_channel_limit;

  }
}
