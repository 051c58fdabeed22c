/*
 * Handler for the share request reply: it closes the waiting dialog, then on success shows a
 * success message, closes the page and sends counter 1115; a positive code shows a share failure
 * and a negative one a network error panel.
 */
package com.tencent.qqgame.chatgame.ui.ganggroup;

import android.os.Handler;
import android.os.Message;

import com.tencent.qqgame.chatgame.R;
import com.tencent.qqgame.chatgame.constant.PluginConstant;
import com.tencent.qqgame.chatgame.constant.ReportAgent;
import com.tencent.qqgame.chatgame.core.data.DataModel;

class ShareGroupHandler extends Handler {
    final ShareGroupLayout layout;

    /**
     * Uses Handler's no-argument constructor, bound to the looper of the creating thread.
     */
    ShareGroupHandler(ShareGroupLayout shareGroupLayout) {
        layout = shareGroupLayout;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
        case 1:
            // Closed first so the dialog goes away for every result code.
            DataModel.getPlatformFactory().pause(layout.context);
            if (msg.arg1 == 0) {
                DataModel.getPlatformFactory().openByName("分享成功", layout.context);
                layout.finish();
                
                // Counter 1115 is sent only after a successful share.
                ReportAgent.init(1115, PluginConstant.context);
                
            } else if (msg.arg1 > 0) {
                DataModel.getPlatformFactory().openByName("分享失败", layout.context);
            } else {
                DataModel.getPlatformFactory().showPanel(R.string.chatplug_network_error,
                        layout.context);
            }

            break;

        }
    }
}
