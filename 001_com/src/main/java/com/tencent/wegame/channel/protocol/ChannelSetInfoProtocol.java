/*
 * Builds a channel set-info request on command 24627, sub-command 3, and writes its JSON body
 * field by field. packRequest casts the argument to Param and hands it to buildJsonParams. That
 * method always adds user_id and channel_id, and adds each optional field only when it holds a
 * value. Param.from fills a Param from a ChannelServiceProtocol.ChannelInfo, and the response
 * takes the shape of ChannelInfoProtocol.Result.
 */
package com.tencent.wegame.channel.protocol;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.tencent.wegame.common.miscellaneous.NonProguard;
import com.tencent.wegame.common.protocol.BaseJsonHttpProtocol;
import com.tencent.wegame.framework.services.business.ChannelServiceProtocol;

public class ChannelSetInfoProtocol extends BaseJsonHttpProtocol<Object, ChannelSetInfoProtocol.Result> {

  @Override
  protected int getCmd() {
    return 24627;
  }

  @Override
  protected int getSubCmd() {
    return 3;
  }

  @Override
  protected JsonObject packRequest(Object args) {
    // An argument that is not a Param throws ClassCastException.
    JsonObject jsonObject = buildJsonParams((Param) args);
    return jsonObject;
  }

  protected JsonObject buildJsonParams(Param args) {
    JsonObject jsonObject = new JsonObject();

    jsonObject.addProperty("user_id", args.user_id);
    jsonObject.addProperty("channel_id", args.channel_id);

    // TextUtils.isEmpty is true for both null and "", so a string field left at either value is
    // left out of the body.
    if (!TextUtils.isEmpty(args.channel_icon)) {
      jsonObject.addProperty("channel_icon", args.channel_icon);
    }
    // game_id defaults to 0L, not null, so it is sent as 0 unless it is set to null.
    if (args.game_id != null) {
      jsonObject.addProperty("game_id", args.game_id);
    }
    if (!TextUtils.isEmpty(args.channel_name)) {
      jsonObject.addProperty("channel_name", args.channel_name);
    }
    if (!TextUtils.isEmpty(args.channel_state)) {
      jsonObject.addProperty("channel_state", args.channel_state);
    }
    if (!TextUtils.isEmpty(args.channel_plat)) {
      jsonObject.addProperty("channel_plat", args.channel_plat);
    }
    if (!TextUtils.isEmpty(args.password)) {
      jsonObject.addProperty("password", args.password);
    }
    // The two flag fields travel together: the default of -1 omits both, and enable_flag_or_not is
    // never sent on its own.
    if (args.channel_flag_type >= 0) {
      jsonObject.addProperty("channel_flag_type", args.channel_flag_type);
      jsonObject.addProperty("enable_flag_or_not", args.enable_flag_or_not);
    }
    if (!TextUtils.isEmpty(args.zone_id)) {
      jsonObject.addProperty("zone_id", args.zone_id);
    }
    // A value of zero or less leaves mic_pos_num out; Param.from never sets it, so requests built
    // that way omit it.
    if (args.mic_pos_num > 0) {
      jsonObject.addProperty("mic_pos_num", args.mic_pos_num);
    }


    // For example, a default Param with user_id "u" and channel_id 5 yields
    // {"user_id":"u","channel_id":5,"game_id":0}.
    return jsonObject;
  }

  public static class Param implements NonProguard {

    public String user_id;
    public long channel_id;
    public String channel_icon;
    public Long game_id = 0L;
    public String channel_name;
    public String channel_state;
    public String channel_plat = "";
    public String password;
    public int channel_flag_type = -1;
    public int enable_flag_or_not;
    public String zone_id = "";
    public int mic_pos_num;

    /**
     * Copies each member exactly as assigned below, while mic_pos_num keeps its default of 0. A
     * null channelInfo throws NullPointerException.
     */
    public static Param from(ChannelServiceProtocol.ChannelInfo channelInfo) {
      Param param = new Param();

      param.user_id = channelInfo.channelName;
      param.channel_id = channelInfo.channelId;

      param.channel_icon = channelInfo.description;
      param.game_id = channelInfo.ownerUid;
      param.channel_name = channelInfo.iconUrl;
      param.channel_state = channelInfo.coverUrl;
      param.channel_plat = channelInfo.category;
      param.password = channelInfo.joinKey;
      param.channel_flag_type = channelInfo.status;
      param.enable_flag_or_not = channelInfo.channelType;
      param.zone_id = channelInfo.notice;
      return param;
    }
  }

  public static class Result extends ChannelInfoProtocol.Result {

  }
}
