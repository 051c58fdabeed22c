/*
 * Runnable that shows the network error string through the platform factory's showPanel.
 * VoiceUploadCallback posts it to the provider's mainHandler after an upload fails.
 */
package com.tencent.qqgame.chatgame.core.data;

import com.tencent.qqgame.chatgame.R;
import com.tencent.qqgame.chatgame.constant.PluginConstant;

class NetworkErrorToast implements Runnable {
    final VoiceUploadCallback owner;

    NetworkErrorToast(VoiceUploadCallback voiceuploadcallback) {
        owner = voiceuploadcallback;
    }

    @Override
    public void run() {
        DataModel.getPlatformFactory().showPanel(R.string.chatplug_network_error, PluginConstant.context);
    }
}
