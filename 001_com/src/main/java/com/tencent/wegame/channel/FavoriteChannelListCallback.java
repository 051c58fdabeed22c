/*
 * Handles the response of the my-channel-list request by pushing the result into a FavoriteView.
 * favoriteView must be assigned before any response arrives, because both paths dereference it. On
 * success the view's channel list is replaced and the view is hidden when the list is empty. On
 * failure the list is cleared and the view hidden, and a network error toast appears only when no
 * network is available.
 */
package com.tencent.wegame.channel;

import android.support.annotation.Nullable;
import android.view.View;

import com.tencent.wegame.channel.protocol.GetMyChannelListV2Protocol;
import com.tencent.wegame.common.protocol.ProtocolCallback;
import com.tencent.wegame.common.ui.WGToast;
import com.tencent.wegame.common.utils.NetworkStateUtils;

import java.util.ArrayList;

class FavoriteChannelListCallback implements ProtocolCallback<GetMyChannelListV2Protocol.Result> {
  FavoriteView favoriteView;

  public void onSuccess(GetMyChannelListV2Protocol.Result result) {
    handleResult(result);
  }

  public void onFail(int code, String msg,
                     @Nullable GetMyChannelListV2Protocol.Result result) {
    handleError(code, msg, result);
  }

  public void handleResult(GetMyChannelListV2Protocol.Result result) {
    // A null list is replaced with an empty one, so the adapter and the size check below never see
    // null.
    if (result.channel_list == null) {
      result.channel_list = new ArrayList<>();
    }
    this.favoriteView.channels = result.channel_list;
    this.favoriteView.adapter.notifyDataSetChanged();

    if (this.favoriteView.channels.size() == 0) {
      this.favoriteView.setVisibility(View.GONE);
    } else {
      this.favoriteView.setVisibility(View.VISIBLE);
    }
  }

  public void handleError(int code, String msg,
                          @Nullable GetMyChannelListV2Protocol.Result result) {
    // Other failures, while the network is up, hide the strip silently without a toast.
    if (!NetworkStateUtils.isNetworkAvailable(this.favoriteView.getContext())) {
      WGToast.showNetworkErrorToast(this.favoriteView.getContext());
    }
    this.favoriteView.channels = new ArrayList<>();
    this.favoriteView.adapter.notifyDataSetChanged();
    this.favoriteView.setVisibility(View.GONE);
  }
}
