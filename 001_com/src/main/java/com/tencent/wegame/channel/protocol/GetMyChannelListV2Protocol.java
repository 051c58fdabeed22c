/*
 * Requests one page of the user's channel list on command 24627, sub-command 80, as a single list
 * of ChannelItem plus the next page index. Only the first page is given a cache key.
 */
package com.tencent.wegame.channel.protocol;

import com.tencent.wegame.bean.ChannelItem;
import com.tencent.wegame.common.miscellaneous.NonProguard;
import com.tencent.wegame.common.protocol.BaseJsonHttpProtocol;
import com.tencent.wegame.common.protocol.ProtocolResult;

import java.util.List;

public class GetMyChannelListV2Protocol extends BaseJsonHttpProtocol<GetMyChannelListV2Protocol.Param, GetMyChannelListV2Protocol.Result> {

  @Override
  protected int getCmd() {
    return 24627;
  }

  @Override
  protected int getSubCmd() {
    return 80;
  }

  @Override
  public String getCacheKey(Param args) {
    return buildCacheKey(args);
  }

  public String buildCacheKey(Param args) {
    // A start_index above 0 yields null, so later pages get no key.
    if (args.start_index > 0) {
      return null;
    } else {
      // For user "u1" at start 0 the key is "24627_80_u1_0".
      String ret = String.format("%s_%s_%s_%d", getCmd(), getSubCmd(), args.user_id, args.start_index);
      return ret;
    }
  }

  public static class Param implements NonProguard {

    public String user_id;
    public int start_index;
    /**
     * Defaults to twenty items per page, twice the default page size of GetMyChannelListProtocol.
     */
    public int page_size = 20;

    /**
     * Leaves user_id null and start_index at 0 for the caller to set.
     */
    public Param() {

    }

    public Param(String user_id, int start_index) {
      this.user_id = user_id;
      this.start_index = start_index;
    }
  }

  public static class Result extends ProtocolResult implements NonProguard {

    public List<ChannelItem> channel_list;
    public int next_index;

    @Override
    public String toString() {
      return "Result{" +
        "channel_list=" + channel_list +
        ", next_index=" + next_index +
        '}';
    }
  }
}
