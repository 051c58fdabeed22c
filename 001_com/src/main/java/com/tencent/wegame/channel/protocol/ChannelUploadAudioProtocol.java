/*
 * Describes an audio upload request on command 24627, sub-command 24. It carries a voice id, its
 * duration and a channel id, and the reply holds an AudioBean in voice_info. Mock data is wired in
 * but stays off while IS_STATIC_DATA_TEST is false.
 */
package com.tencent.wegame.channel.protocol;

import com.tencent.wegame.bean.AudioBean;
import com.tencent.wegame.common.miscellaneous.NonProguard;
import com.tencent.wegame.common.protocol.BaseJsonHttpProtocol;
import com.tencent.wegame.common.protocol.ProtocolResult;

public class ChannelUploadAudioProtocol extends BaseJsonHttpProtocol<Object, ChannelUploadAudioProtocol.Result> {
  private static final boolean IS_STATIC_DATA_TEST = false;

  @Override
  protected int getCmd() {
    return 24627;
  }

  @Override
  protected int getSubCmd() {
    return 24;
  }

  @Override
  public Result buildMockData(Object args) {
    // Casts the untyped argument to Param; buildMockResult then ignores it and returns only a
    // default AudioBean.
    return buildMockResult((Param) args);
  }

  @Override
  public boolean usingMockData() {
    return IS_STATIC_DATA_TEST;
  }

  public Result buildMockResult(Param args) {
    Result result = new Result();
    result.voice_info = new AudioBean();
    return result;
  }

  public static class Param implements NonProguard {

    public String user_id;
    public String voice_id;
    public int voice_duration;
    public long channel_id;

  }

  public static class Result extends ProtocolResult implements NonProguard {

    public AudioBean voice_info;

  }

}
