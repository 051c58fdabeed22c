/*
 * Describes a request on command 24627, sub-command 21, whose response holds a list of GameItem
 * entries, and keys its cache per user from the two command numbers and user_id.
 */
package com.tencent.wegame.channel.protocol;

import com.tencent.wegame.bean.GameItem;
import com.tencent.wegame.common.miscellaneous.NonProguard;
import com.tencent.wegame.common.protocol.BaseJsonHttpProtocol;
import com.tencent.wegame.common.protocol.ProtocolResult;

import java.util.List;

public class ChannelRecentGameItemProtocol extends BaseJsonHttpProtocol<Object, ChannelRecentGameItemProtocol.Result> {

  @Override
  protected int getCmd() {
    return 24627;
  }

  @Override
  protected int getSubCmd() {
    return 21;
  }

  @Override
  public String getCacheKey(Object args) {
    // The untyped argument is cast to Param, so passing any other type throws ClassCastException.
    return buildCacheKey((Param) args);
  }

  public String buildCacheKey(Param args) {
    // For user_id "u1" the key is "24627_21_u1"; a null user_id is formatted as "24627_21_null".
    String ret = String.format("%s_%s_%s", getCmd(), getSubCmd(), args.user_id);
    return ret;
  }

  public static class Param implements NonProguard {

    public String user_id;

  }

  public static class Result extends ProtocolResult implements NonProguard {
    public List<GameItem> game_info_list;
  }
}
