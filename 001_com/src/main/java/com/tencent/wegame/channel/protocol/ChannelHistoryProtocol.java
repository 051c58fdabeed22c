package com.tencent.wegame.channel.protocol;

import com.tencent.wegame.bean.ChannelBean;
import com.tencent.wegame.common.miscellaneous.NonProguard;
import com.tencent.wegame.common.protocol.BaseJsonHttpProtocol;
import com.tencent.wegame.common.protocol.ProtocolResult;

import java.util.List;

/**
 * The channels the user visited lately, from start_index; next_index below 0 ends the list.
 */
public class ChannelHistoryProtocol extends BaseJsonHttpProtocol<ChannelHistoryProtocol.Param, ChannelHistoryProtocol.Result> {
  @Override
  protected int getCmd() {
    return 24627;
  }

  @Override
  protected int getSubCmd() {
    return 7;
  }

  public static class Param implements NonProguard {

    public String user_id;
    public int start_index;

    public Param() {
    }

    public Param(String user_id, int start_index) {
      this.user_id = user_id;
      this.start_index = start_index;
    }

  }

  public static class Result extends ProtocolResult implements NonProguard {

    public List<ChannelBean> channel_base_info_list;
    public int next_index;

  }
}
