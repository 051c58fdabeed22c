/*
 * Handler on a given Looper whose only case is what 0 carrying a MessageInfo. It marks that
 * message failed with isSent -2, notifies send-result observers, saves the message and shows the
 * network error panel. Other what values are ignored.
 */
package com.tencent.qqgame.chatgame.core.data;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.tencent.qqgame.chatgame.R;
import com.tencent.qqgame.chatgame.constant.PluginConstant;
import com.tencent.qqgame.chatgame.core.data.bean.MessageInfo;
import com.tencent.qqgame.chatgame.core.data.observer.MessageInfoSendResultDataObserver;

class SendErrorHandler extends Handler {
    final MessageInfoProvider provider;

    SendErrorHandler(MessageInfoProvider messageinfoprovider, Looper looper) {
        super(looper);
        provider = messageinfoprovider;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case 0:
                MessageInfo messageinfo = (MessageInfo) message.obj;
                messageinfo.isSent = -2;
                // Observers receive null here rather than the MessageInfo that the other
                // send-result notifications pass.
                provider.observable.notifyObserver(MessageInfoSendResultDataObserver.simpleName, null);
                provider.messageDb.saveOrUpdate(messageinfo);
                DataModel.getPlatformFactory().showPanel(R.string.chatplug_network_error, PluginConstant.context);
                return;
        }
    }
}
