package com.tencent.gamejoy.ui.channel.videopublish;

import android.view.View;

/**
 * While the link input has focus the link icon hides and the clear button shows; without focus
 * the icon comes back when the input is empty, and the clear button hides.
 */
class VideoLinksFocusListener implements View.OnFocusChangeListener {

    final VideoChannelPublishActivity activity;

    VideoLinksFocusListener(VideoChannelPublishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            activity.linksImageView.setVisibility(View.GONE);
            activity.linksClearLayout.setVisibility(View.VISIBLE);
        } else {
            activity.linksClearLayout.setVisibility(View.GONE);
            if (activity.linksInput.getText().toString().trim().length() == 0) {
                activity.linksImageView.setVisibility(View.VISIBLE);
            }
        }
    }
}
