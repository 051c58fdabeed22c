/*
 * Requests one page of the user's channel list on command 24627, sub-command 9, split into
 * channels the user owns and channels the user belongs to. Only the first page gets a cache key.
 * The body is parsed by the base class. Then, as a side effect, the first owned channel's id is
 * stored in the shared CacheServiceProtocol under "KEY_MY_OWNER_CHANNEL_ID".
 */
package com.tencent.wegame.channel.protocol;

import com.google.gson.JsonObject;
import com.tencent.wegame.bean.ChannelBean;
import com.tencent.wegame.common.miscellaneous.NonProguard;
import com.tencent.wegame.common.protocol.BaseJsonHttpProtocol;
import com.tencent.wegame.common.protocol.ProtocolResult;
import com.tencent.wegame.framework.services.base.WGServiceManager;
import com.tencent.wegame.framework.services.business.CacheServiceProtocol;

import java.util.List;

public class GetMyChannelListProtocol extends BaseJsonHttpProtocol<Object, GetMyChannelListProtocol.Result> {

  @Override
  protected int getCmd() {
    return 24627;
  }

  @Override
  protected int getSubCmd() {
    return 9;
  }

  @Override
  public String getCacheKey(Object args) {
    return buildCacheKey((Param) args);
  }

  @Override
  protected Result onParseRspBody(JsonObject jsonObject) {
    return parseResult(jsonObject);
  }

  public String buildCacheKey(Param args) {
    // Any later page returns null, so only a start_index of 0 or below produces a key.
    if (args.start_index > 0) {
      return null;
    } else {
      // For user "u1", start 0 and only_own_channel 0, the key is "24627_9_u1_0_0". Because
      // only_own_channel is part of the key, the two modes never share a cache entry.
      String ret = String.format("%s_%s_%s_%d_%d", getCmd(), getSubCmd(), args.user_id, args.start_index, args.only_own_channel);
      return ret;
    }
  }

  protected Result parseResult(JsonObject jsonObject) {
    Result result = super.onParseRspBody(jsonObject);
    // If the result is null, or the owned list is missing or empty, nothing is written and any
    // earlier stored id stays.
    if (result != null && result.own_channel_base_info_list != null && result.own_channel_base_info_list.size() > 0) {
      ChannelBean channelBeanInfo = result.own_channel_base_info_list.get(0);
      if (channelBeanInfo != null) {
        CacheServiceProtocol cacheService = WGServiceManager.getService(CacheServiceProtocol.class);
        // The id is stored boxed as a Long, so readers of this key get a Long back.
        cacheService.put("KEY_MY_OWNER_CHANNEL_ID", new Long(channelBeanInfo.channel_id));
      }
    }
    return result;
  }

  public static class Param implements NonProguard {

    public String user_id;
    public int start_index;
    public int page_size = 10;
    public int only_own_channel = 0;

  }

  public static class Result extends ProtocolResult implements NonProguard {

    public List<ChannelBean> own_channel_base_info_list;
    public List<ChannelBean> member_channel_base_info_list;
    public int next_index;

  }
}
