/*
 * HTTP result callback for the message provider's voice uploads, where obj is the VoiceMessageInfo
 * being sent. Success with a returned id stores that id as the voice id and sends the protocol
 * message. Failure marks the message with isSent -2, saves it, notifies send-result observers,
 * refreshes its chat and posts the network error toast to mainHandler. Both paths first remove the
 * message from sendingUuidMap.
 */
package com.tencent.qqgame.chatgame.core.data;

import DalbeRio.TVoiceDescMsg;

import com.qq.taf.jce.HexUtil;
import com.tencent.component.utils.log.LogUtil;
import com.tencent.qqgame.chatgame.core.data.bean.VoiceMessageInfo;
import com.tencent.qqgame.chatgame.core.data.observer.MessageInfoSendResultDataObserver;
import com.tencent.qqgame.chatgame.core.httpmodule.HttpUtils;

class VoiceUploadCallback implements HttpUtils.HttpResult {
    final MessageInfoProvider provider;

    VoiceUploadCallback(MessageInfoProvider messageinfoprovider) {
        super();
        provider = messageinfoprovider;
    }

    @Override
    public void onSuccess(Object obj, Object obj1) {
        VoiceMessageInfo voicemessageinfo = (VoiceMessageInfo) obj;
        // When obj1 is null nothing follows this removal: no protocol send and no notification.
        provider.sendingUuidMap.remove(voicemessageinfo.uniqueId);
        if (obj1 != null) {
            voicemessageinfo.setVoiceId(obj1.toString());
            LogUtil.d("Voice", "send VoiceMessageInfo " + HexUtil.bytes2HexStr(voicemessageinfo.content));
            TVoiceDescMsg msgContent = (TVoiceDescMsg) voicemessageinfo.getMsgContent();
            LogUtil.d("MessageInfoProvider", (new StringBuilder()).append("httpUploadResult upload").append(voicemessageinfo.content.length).toString());
            provider.sendProtocolMessage(voicemessageinfo);
            LogUtil.d("MessageInfoProvider", (new StringBuilder()).append("httpUploadResult ok:").toString());
        }
    }

    @Override
    public void onError(Object obj, int i, Object obj1) {
        LogUtil.d("MessageInfoProvider", (new StringBuilder()).append("httpUploadResult failed:").append(i).toString());
        VoiceMessageInfo voicemessageinfo = (VoiceMessageInfo) obj;
        if (voicemessageinfo != null) {
            provider.sendingUuidMap.remove(voicemessageinfo.uniqueId);
            voicemessageinfo.isSent = -2;
            provider.messageDb.saveOrUpdate(voicemessageinfo);
            provider.observable.notifyObserver(MessageInfoSendResultDataObserver.simpleName, voicemessageinfo);
            DataModel.getInstance(provider.context).refreshChatInfo(voicemessageinfo);
            // The toast is posted, not shown directly, so it runs on mainHandler's thread.
            provider.mainHandler.post(new NetworkErrorToast(this));
        }
    }
}
