package com.tencent.gamejoy.ui.channel.videopublish;

import android.view.View;

import com.tencent.component.protocol.GameJoyProtocolManager;

/**
 * Tap on the offered clipboard link: puts it in the link input, closes the popup and fetches the
 * video's information; the result only fills the page (autoFetch), it does not publish.
 */
class PopupRecommendClickListener implements View.OnClickListener {

    final VideoChannelPublishActivity activity;

    PopupRecommendClickListener(VideoChannelPublishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.popupWindow != null && activity.popupWindow.isShowing()) {
            activity.popupWindow.dismiss();
        }
        activity.linksImageView.setVisibility(View.GONE);
        activity.linksInput.setText(VideoChannelPublishActivity.indentText + activity.clipboardText);
        activity.showLoading();
        GameJoyProtocolManager.getInstance().sendRequest(
                GetVideoInfoManager.getInstance().createShareVideoInfoReq(activity.clipboardText));
        activity.videoLayout.setVisibility(View.VISIBLE);
        activity.autoFetch = true;
    }
}
