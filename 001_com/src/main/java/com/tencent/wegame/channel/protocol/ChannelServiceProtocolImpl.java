/*
 * Implements the channel service by turning a ChannelInfo into a protocol request. createChannel
 * posts a ChannelSetInfoProtocol request and updateChannel posts a ChannelInfoProtocol request.
 * Each reply reaches the caller's ResultCallback as a Gson JSON string on success, or as an error
 * code and message on failure. getChannelName makes no request and builds a small JSON string
 * locally from an AudioBean.
 */
package com.tencent.wegame.channel.protocol;

import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.tencent.wegame.bean.AudioBean;
import com.tencent.wegame.common.protocol.ProtocolCallback;
import com.tencent.wegame.framework.services.business.ChannelServiceProtocol;

import org.json.JSONObject;

public class ChannelServiceProtocolImpl implements ChannelServiceProtocol {

  @Override
  public void createChannel(ChannelInfo channelInfo, ResultCallback resultCallback) {
    // A null channelInfo returns without posting anything, so resultCallback is never called.
    if (channelInfo != null) {
      createChannelImpl(channelInfo, resultCallback);
    }
  }

  @Override
  public void updateChannel(ChannelInfo channelInfo, ResultCallback resultCallback) {
    // As in createChannel, a null channelInfo skips both the request and the callback.
    if (channelInfo != null) {
      updateChannelImpl(channelInfo, resultCallback);
    }
  }

  private void createChannelImpl(ChannelInfo channelInfo, final ResultCallback resultCallback) {

    ChannelSetInfoProtocol protocol = new ChannelSetInfoProtocol();
    // Every request field comes from Param.from, which copies ChannelInfo members into the request
    // as assigned there.
    ChannelSetInfoProtocol.Param param = ChannelSetInfoProtocol.Param.from(channelInfo);

    protocol.postReq(param, new ProtocolCallback<ChannelSetInfoProtocol.Result>() {
      @Override
      public void onSuccess(ChannelSetInfoProtocol.Result result) {
        notifySuccess(result);
      }

      @Override
      public void onFail(int errCode, String msg, @Nullable ChannelSetInfoProtocol.Result result) {
        notifyFailure(errCode, msg, result);
      }

      public void notifySuccess(ChannelSetInfoProtocol.Result result) {
        if (resultCallback != null) {
          // A null result reaches the caller as an empty string, not as "null".
          resultCallback.onSuccess(result != null ? new Gson().toJson(result) : "");
        }
      }

      // The parsed result body is dropped here; only errCode and msg reach the caller.
      public void notifyFailure(int errCode, String msg, @Nullable ChannelSetInfoProtocol.Result result) {
        if (resultCallback != null) {
          resultCallback.onFailed(errCode, msg);
        }
      }
    });
  }

  private void updateChannelImpl(ChannelInfo channelInfo, final ResultCallback resultCallback) {
    ChannelInfoProtocol protocol = new ChannelInfoProtocol();
    ChannelInfoProtocol.Param param = new ChannelInfoProtocol.Param();
    // Only two fields are sent: channelName goes into user_id and channelId into channel_id.
    param.user_id = channelInfo.channelName;
    param.channel_id = channelInfo.channelId;

    protocol.postReq(param, new ProtocolCallback<ChannelInfoProtocol.Result>() {
      @Override
      public void onSuccess(ChannelInfoProtocol.Result result) {
        notifySuccess(result);
      }

      @Override
      public void onFail(int errCode, String msg, @Nullable ChannelInfoProtocol.Result result) {
        notifyFailure(errCode, msg, result);
      }

      public void notifySuccess(ChannelInfoProtocol.Result result) {
        if (resultCallback != null) {
          resultCallback.onSuccess(result != null ? new Gson().toJson(result) : "");
        }
      }

      public void notifyFailure(int errCode, String msg, @Nullable ChannelInfoProtocol.Result result) {
        if (resultCallback != null) {
          resultCallback.onFailed(errCode, msg);
        }
      }
    });
  }

  @Override
  public String getChannelName(int timbre_type) {
    AudioBean audioBean = new AudioBean();
    audioBean.timbre_type = timbre_type;

    String channelName = null;
    try {
      JSONObject jsonObject = new JSONObject();
      jsonObject.put("name", audioBean.getAudioName());
      jsonObject.put("desc", audioBean.getAudioNameDescription());
      channelName = jsonObject.toString();
    } catch (Throwable e) {
      e.printStackTrace();
    }

    return channelName;
  }
}
