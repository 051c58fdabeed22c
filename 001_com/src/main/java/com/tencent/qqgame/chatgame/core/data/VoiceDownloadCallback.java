/*
 * HTTP result callback for the message provider's voice downloads. On success obj is the
 * VoiceMessageInfo and obj1 its local file path: the message is marked ready and observers get a
 * what 2 message with no payload. Observers are notified before the message is saved. An error is
 * only logged, so isReady keeps whatever value it had.
 */
package com.tencent.qqgame.chatgame.core.data;

import android.os.Message;

import com.tencent.component.utils.log.LogUtil;
import com.tencent.qqgame.chatgame.core.data.bean.VoiceMessageInfo;
import com.tencent.qqgame.chatgame.core.data.observer.MessageInfoDataObserver;
import com.tencent.qqgame.chatgame.core.httpmodule.HttpUtils;

class VoiceDownloadCallback implements HttpUtils.HttpResult {
    final MessageInfoProvider provider;

    VoiceDownloadCallback(MessageInfoProvider messageinfoprovider) {
        super();
        provider = messageinfoprovider;
    }

    @Override
    public void onSuccess(Object obj, Object obj1) {
        LogUtil.d("MessageInfoProvider", "httpDownloadResult ok:");
        VoiceMessageInfo voicemessageinfo = (VoiceMessageInfo) obj;
        voicemessageinfo.isReady = true;
        voicemessageinfo.setLocalFilePath(obj1.toString());
        Message message = new Message();
        message.what = 2;
        provider.observable.notifyObserver(MessageInfoDataObserver.TAG, message);
        provider.messageDb.saveOrUpdate(voicemessageinfo);
    }

    @Override
    public void onError(Object obj, int i, Object obj1) {
        LogUtil.e("MessageInfoProvider", (new StringBuilder()).append("download voice failed:").append(i).append(obj1).toString());
    }
}
