package com.tencent.gamejoy.ui.share;

import android.view.View;

import com.tencent.component.utils.NetworkUtil;
import com.tencent.gamejoy.R;

/**
 * Handles the share targets and the cancel button.
 */
class ShareClickListener implements View.OnClickListener {

    ShareClickListener(ShareActivity activity) {
        this.activity = activity;
    }

    final ShareActivity activity;


    @Override
    public void onClick(View v) {
        // The cancel button always closes the activity. The network check comes next, so every
        // share button only shows a toast while offline.
        if (v.getId() == R.id.cancel_button) {
            activity.finish();
            return;
        }
        if (!NetworkUtil.isNetworkAvailable(activity)) {
            activity.showToastRes(R.string.search_network_error);
            return;
        }
        // For share type 0 the content must be loaded before any share button can act.
        if (activity.shareType == 0 && activity.videoShareUrl == null) {
            activity.showToastRes(R.string.network_block);
            return;
        }

        // Each share target closes the activity right after starting its share. Unknown ids are
        // ignored.
        switch (v.getId()) {
            case R.id.share_qq:
                // 分享到QQ
                activity.shareToQQ();
                activity.finish();
                break;
            case R.id.share_qzone:
                // 分享到QQ空间
                activity.shareToQZone();
                activity.finish();
                break;
            case R.id.wx_friend:
                activity.shareToWXFriend();
                activity.finish();
                break;
            case R.id.wx_circle:
                activity.shareToWXCircle();
                activity.finish();
                break;
            case R.id.cancel_button:
                activity.finish();
                break;
        }
    }
}
