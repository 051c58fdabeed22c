/*
 * Receives protocol results for the chat message provider and turns them into provider state,
 * database writes and observer notifications. New-message fetches arrive in notifyFlaggedResult,
 * which converts each TMsg, advances the client sequence, refreshes cached gang profiles and
 * starts voice downloads. It then either requests the next packet or marks the fetch finished.
 * notifyUpdate starts a fetch on a push notice, or defers it through isPending while one is
 * running; in this class isFinishPack and isPending are only changed while holding provider.lock.
 * Send acknowledgements, history pages and errors clear the matching entries from pendingMsgLists,
 * sendingMessages and sendingUuidMap and report the outcome to observers.
 */
package com.tencent.qqgame.chatgame.core.data;

import DalbeRio.TMsg;
import DalbeRio.TPackage;

import android.os.Message;
import android.text.TextUtils;

import com.tencent.component.utils.log.LogUtil;
import com.tencent.qqgame.chatgame.constant.PluginConstant;
import com.tencent.qqgame.chatgame.constant.UtilTool;
import com.tencent.qqgame.chatgame.core.data.bean.GangUserInfo;
import com.tencent.qqgame.chatgame.core.data.bean.MessageInfo;
import com.tencent.qqgame.chatgame.core.data.bean.VoiceMessageInfo;
import com.tencent.qqgame.chatgame.core.data.cache.MsgNameCache;
import com.tencent.qqgame.chatgame.core.data.observer.MessageInfoDataObserver;
import com.tencent.qqgame.chatgame.core.data.observer.MessageInfoSendResultDataObserver;
import com.tencent.qqgame.chatgame.core.protocol.BaseSendProtocolData;
import com.tencent.qqgame.chatgame.core.protocol.ProGetHistoryMsg;
import com.tencent.qqgame.chatgame.core.protocol.ProGetMsgList;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

class MessageProtocolReceiver extends ProtocolReceiverStub {
    /**
     * Provider whose state this receiver reads and updates: sequence counter, request and sending
     * maps, databases, observable and mainHandler.
     */
    final MessageInfoProvider provider;

    MessageProtocolReceiver(MessageInfoProvider messageinfoprovider) {
        super();
        provider = messageinfoprovider;
    }

    /**
     * Handles a new-message fetch result. i is only logged, list holds TMsg entries, j is the
     * request sequence, flag says more packets follow and obj is the request that was sent. The
     * request is dropped from pendingMsgLists first, so a later error for j finds nothing to
     * handle.
     */
    @Override
    public void notifyFlaggedResult(int i, List list, int j, boolean flag, Object obj) {
        LogUtil.d("NewMsg", (new StringBuilder()).append("onReceiveGetMsgAck check new msg resultIdiscontinue = ").append(flag).append(i).append(";seq = ").append(j).append("; msgList = ").append(list == null).toString());
        provider.pendingMsgLists.remove(j);
        // Sequence for any follow-up request. It starts at maxSeq, is replaced by the lastMsgId of
        // a ProGetMsgList request, and is then raised to each newer msgSeq in the list. For
        // example, with lastMsgId 40 and messages 41 and 43, the next request uses 43.
        long lastClientMsgSeq = provider.maxSeq;
        if (obj instanceof ProGetMsgList) {
            ProGetMsgList progetmsglist = (ProGetMsgList) obj;
            if (progetmsglist != null) {
                lastClientMsgSeq = progetmsglist.lastMsgId;
                LogUtil.d("MessageInfoProvider", (new StringBuilder()).append("newParam0   instanceof ProGetMsgList ; sendSeq = ").append(lastClientMsgSeq).append("; maxSeq = ").append(provider.maxSeq).toString());
            }
        } else {
            LogUtil.d("MessageInfoProvider", "newParam not instanceof ProGetMsgList");
        }
        ArrayList arraylist = new ArrayList();
        if (list != null) {
            try {
                // Java interns string literals, so every block synchronized on this literal shares
                // one monitor, including the history block in notifyPagedFailure.
                synchronized ("MessageInfoProvider") {
                    LogUtil.d("NewMsg", (new StringBuilder()).append("has new msg").append(list.size()).toString());
                    for (int k = 0; k < list.size(); k++) {
                        TMsg tmsg = (TMsg) list.get(k);
                        LogUtil.d("NewMsg", (new StringBuilder()).append("onReceiveGetMsgAck init check new maxSeq = ").append(provider.maxSeq).append("; msg.createtime = ").append(tmsg.createTime).append("; msgsendId = ").append(tmsg.senderUid).toString());
                        // Sequence tracking runs before any filtering, so messages skipped below
                        // still advance the client sequence.
                        if (provider.maxSeq < tmsg.msgSeq) {
                            LogUtil.d("NewMsg", (new StringBuilder()).append("onReceiveGetMsgAck init check new maxSeq = ").append(provider.maxSeq).toString());
                            provider.setClientMsgSeq(tmsg.msgSeq);
                        }
                        if (lastClientMsgSeq < tmsg.msgSeq) {
                            lastClientMsgSeq = tmsg.msgSeq;
                            provider.setClientMsgSeq(lastClientMsgSeq);
                            LogUtil.d("MessageInfoProvider", (new StringBuilder()).append("newParam1   instanceof ProGetMsgList ; sendSeq2 = ").append(lastClientMsgSeq).toString());
                        }
                        // Skipped messages are neither converted nor delivered, but their sequence
                        // was already taken into account above.
                        if (isSelfPendingMsg(tmsg)) {
                            continue;
                        }
                        // A null result drops the message without adding it to the batch.
                        MessageInfo messageinfo = MessageInfo.createMessageInfo(tmsg);
                        if (messageinfo == null) {
                            continue;
                        }
                        LogUtil.d("MessageInfoProvider", (new StringBuilder()).append("newParam10  uin =  ").append(messageinfo.sendId).toString());
                        // The profile refresh runs only for chatType 2 messages that carry at
                        // least one of nickname, dialog nickname or face.
                        if (TextUtils.isEmpty(tmsg.senderDialogNick) && TextUtils.isEmpty(tmsg.senderFace) && TextUtils.isEmpty(tmsg.senderNick)) {
                            LogUtil.d("MessageInfoProvider", "newParam1   name and face is empty  ");
                        } else if (provider.dataModel != null && messageinfo.chatType == 2) {
                            // Refresh the sender's cached gang profile from the message's sender fields
                            MsgNameCache msgnamecache = (MsgNameCache) provider.dataModel.getChatCacheManager().getCache(1000);
                            if (msgnamecache != null) {
                                long l = 0L;
                                try {
                                    // dialogId is used as the gang id. A non-numeric id leaves l
                                    // at 0, which skips the refresh.
                                    l = Long.parseLong(messageinfo.dialogId);
                                } catch (Exception exception) {
                                    exception.printStackTrace();
                                }
                                if (l != 0L) {
                                    // Lookup order is name cache, then provider.queryGangUser,
                                    // then a new GangUserInfo. Whichever object is found is saved
                                    // to the database and put back into the cache.
                                    GangUserInfo ganguserinfo = msgnamecache.get(messageinfo.sendId, l);
                                    if (ganguserinfo == null) {
                                        ganguserinfo = provider.queryGangUser(messageinfo.sendId, l);
                                        LogUtil.d("MessageInfoProvider", "newParam1 cache userinfo is null ");
                                    }
                                    if (ganguserinfo == null) {
                                        ganguserinfo = new GangUserInfo();
                                        LogUtil.d("MessageInfoProvider", "newParam1 db userinfo is null ");
                                    }
                                    ganguserinfo.uin = messageinfo.sendId;
                                    ganguserinfo.gangId = l;
                                    // The three fields are copied even when empty, so a message
                                    // that carries only a face clears a stored nickname and
                                    // remark.
                                    ganguserinfo.nickName = tmsg.senderNick;
                                    ganguserinfo.remarkName = tmsg.senderDialogNick;
                                    ganguserinfo.iconUrl = tmsg.senderFace;
                                    LogUtil.d("MessageInfoProvider", (new StringBuilder()).append("newParam1 cache userinfo is userInfo.iconUrl = ").append(ganguserinfo.iconUrl).append("; userInfo.nickName = ").append(ganguserinfo.nickName).append(";userInfo.remarkName = ").append(ganguserinfo.remarkName).toString());
                                    provider.gangUserDb.saveOrUpdate(ganguserinfo);
                                    msgnamecache.put(messageinfo.sendId, l, ganguserinfo);
                                }
                            }
                        }
                        provider.fixMessageTime(messageinfo);
                        arraylist.add(messageinfo);
                        // msgType 1 is cast to VoiceMessageInfo. The voice counts as ready only
                        // when the local file exists and its length equals getSize(); otherwise
                        // provider.downloadVoice is started and isReady is set false. A failed
                        // cast is caught and logged.
                        if (messageinfo.msgType == 1) {
                            try {
                                VoiceMessageInfo voicemessageinfo = (VoiceMessageInfo) messageinfo;
                                String s = voicemessageinfo.getVoiceId();
                                File file = new File(UtilTool.getVocPath(s));
                                if (file.exists() && file.length() == voicemessageinfo.getSize()) {
                                    voicemessageinfo.isReady = true;
                                } else {
                                    provider.downloadVoice(s, file, voicemessageinfo);
                                    voicemessageinfo.isReady = false;
                                }
                            } catch (Exception exception1) {
                                exception1.printStackTrace();
                            }
                        }
                    }

                }
            } catch (Exception exception2) {
                // An exception here ends conversion of the rest of the list, but messages already
                // collected are still delivered below.
                exception2.printStackTrace();
            }
        }
        // Follow-up requests are decided under provider.lock, so notifyUpdate sees isFinishPack
        // and isPending in a consistent state.
        synchronized (provider.lock) {
            if (flag) {
                // More packets follow: wait briefly, then request the next one
                try {
                    // The 500 ms sleep holds provider.lock on the calling thread, so a push notice
                    // arriving meanwhile blocks until the next request has been sent.
                    Thread.sleep(500L);
                } catch (InterruptedException interruptedexception1) {
                    interruptedexception1.printStackTrace();
                }
                provider.requestMsgList(lastClientMsgSeq);
                LogUtil.d("MessageInfoProvider", (new StringBuilder()).append("newParam2   instanceof ProGetMsgList ; sendSeq2 = ").append(lastClientMsgSeq).toString());
                LogUtil.d("MessageInfoProvider", (new StringBuilder()).append("messageRev isContinue = ").append(flag).append("; mIsFinishPack = ").append(provider.isFinishPack).toString());
            } else {
                // Without a continuation the fetch is complete. A push notice that arrived during
                // the fetch set isPending, and it is served now by one request from maxSeq.
                provider.isFinishPack = true;
                LogUtil.d("MessageInfoProvider", (new StringBuilder()).append("messageRev mNeedToGetMsg = ").append(provider.isPending).append("; mIsFinishPack = ").append(provider.isFinishPack).toString());
                if (provider.isPending) {
                    provider.isPending = false;
                    provider.requestMsgList(provider.maxSeq);
                }
            }
        }
        // The batch is delivered even when empty, as a what 0, arg1 0 message, and the chat list
        // is reloaded afterwards.
        DataModel.getInstance(PluginConstant.context).loadData(arraylist);
        LogUtil.d("NewMsg", (new StringBuilder()).append("check new msg end").append(i).toString());
        Message message = new Message();
        message.what = 0;
        message.obj = arraylist;
        message.arg1 = 0;
        provider.observable.notifyObserver(MessageInfoDataObserver.TAG, message);
        DataModel.getInstance(provider.context).reloadChats();
    }

    // Skips messages to non-chat receivers and own messages that are still tracked locally
    private boolean isSelfPendingMsg(TMsg tmsg) {
        // A receiver type above 2, for example 3, always drops the message. A message from the
        // current uin is dropped only while the provider still finds it by clientMsgId, so the
        // local copy is not duplicated.
        return tmsg.receiver.type > 2 || tmsg.senderUid == PluginConstant.getUin() && provider.getMessageByUniqueId(tmsg.clientMsgId) != null;
    }

    /**
     * Push notice handler; only notice type 0 has any effect.
     */
    @Override
    public void notifyUpdate(int i, int j, Object obj) {
        LogUtil.d("NewMsg", (new StringBuilder()).append("onReceivePushNotice").append(i).toString());
        if (i == 0) {
            synchronized (provider.lock) {
                if (!provider.isFinishPack) {
                    // A fetch is still running; request again once it finishes
                    provider.isPending = true;
                    LogUtil.d("MessageInfoProvider", (new StringBuilder()).append("messageRev onReceivePushNotice mIsFinishPack = ").append(provider.isFinishPack).append(";mNeedToGetMsg = ").append(provider.isPending).toString());
                } else {
                    provider.isFinishPack = true;
                    provider.isPending = false;
                    LogUtil.d("MessageInfoProvider", "messageRev onReceivePushNotice sendGetNewMsg ");
                    provider.requestMsgList(provider.maxSeq);
                }
            }
        }
    }

    /**
     * Send acknowledgement. i is the result code (0 means success), j is the request sequence
     * keying sendingMessages, l is the server sequence for the message and obj1 is the TPackage
     * whose resultDesc explains a failure.
     */
    @Override
    public void notifyTimedResult(int i, int j, Object obj, long l, Object obj1) {
        LogUtil.d("MessageInfoProvider", (new StringBuilder()).append("onReceiveSendMsgAck").append(j).toString());
        // Removes every queued what-0 message from mainHandler, whichever send it belongs to.
        provider.mainHandler.removeMessages(0);
        TPackage tpackage = (TPackage) obj1;
        MessageInfo messageinfo = (MessageInfo) provider.sendingMessages.get(j);
        LogUtil.d("MessageInfoProvider", (new StringBuilder()).append("onReceiveSendMsgAck result").append(i).append(" ").append(tpackage.resultDesc).toString());
        // An unknown j, such as one whose send handleSendError already removed, is ignored.
        if (messageinfo != null) {
            provider.sendingMessages.remove(j);
            provider.sendingUuidMap.remove(messageinfo.uniqueId);
            if (i == 0) {
                // Success sets isSent to 0 and records the server sequence, raising the client
                // sequence when l exceeds maxSeq. Any non-zero result sets isSent to 501 and keeps
                // the server's description as the reason.
                messageinfo.isSent = 0;
                messageinfo.msgSeqId = l;
                if (provider.maxSeq < l) {
                    provider.setClientMsgSeq(l);
                }
            } else {
                messageinfo.isSent = 501;
                messageinfo.reason = tpackage.resultDesc;
            }
            provider.observable.notifyObserver(MessageInfoSendResultDataObserver.simpleName, messageinfo);
            provider.messageDb.saveOrUpdate(messageinfo);
            DataModel.getInstance(provider.context).refreshChatInfo(messageinfo);
        }
    }

    /**
     * Handles a history page for the ProGetHistoryMsg in obj. With result 0 and a non-empty list,
     * chat messages are converted, saved and attached as obj. With result 0 and a null or empty
     * list, setChatEnabled(dialogId, false) is called. Observers always get a what 1 message with
     * the result in arg1.
     */
    @Override
    public void notifyPagedFailure(int i, List list, int j, Object obj) {
        Message message = new Message();
        message.what = 1;
        message.arg1 = i;
        ProGetHistoryMsg progethistorymsg = (ProGetHistoryMsg) obj;
        if (i == 0) {
            if (list != null && list.size() > 0) {
                synchronized ("MessageInfoProvider") {
                    ArrayList arraylist = new ArrayList();
                    LogUtil.d("NewMsg", (new StringBuilder()).append("has history msg").append(list.size()).toString());
                    for (int k = 0; k < list.size(); k++) {
                        TMsg tmsg = (TMsg) list.get(k);
                        // This is the same receiver filter as the first test in isSelfPendingMsg,
                        // but own messages are kept here.
                        if (tmsg.receiver.type <= 2) {
                            MessageInfo messageinfo = MessageInfo.createMessageInfo(tmsg);
                            if (messageinfo != null) {
                                arraylist.add(messageinfo);
                            }
                        }
                    }
                    provider.saveMessages(arraylist);
                    message.obj = arraylist;
                }
            } else {
                DataModel.getInstance(provider.context).setChatEnabled(progethistorymsg.getDialogId(), false);
            }
        }
        provider.observable.notifyObserver(MessageInfoDataObserver.TAG, message);
    }

    /**
     * A single error for request sequence i may belong to a send or a fetch, so both tables are
     * checked. Each handler does nothing when i is not in its table.
     */
    @Override
    public void notifyObject(int i, Object obj) {
        LogUtil.d("MessageInfoProvider", (new StringBuilder()).append("MessageInfoProvider onReceiveError:").append(i).toString());
        provider.mainHandler.removeMessages(0);
        handleSendError(i);
        handleGetMsgError(i);
    }

    /**
     * Batch error in which obj is expected to be an ArrayList of Integer request sequences. Each
     * sequence is handled as in notifyObject, but with the fetch check first, and mainHandler's
     * what-0 messages are not removed. Any other obj is ignored.
     */
    @Override
    public void notifyAll(Object obj) {
        boolean flag = true;
        LogUtil.d("MessageInfoProvider", (new StringBuilder()).append("Start MessageInfoProvider onReceiveError: Object obj = ").append(obj == null).toString());
        if (obj != null && obj instanceof ArrayList) {
            ArrayList arraylist;
            try {
                arraylist = (ArrayList) obj;
            } catch (Exception exception) {
                exception.printStackTrace();
                arraylist = null;
            }
            if (arraylist != null) {
                for (int i = 0; i < arraylist.size(); i++) {
                    // Unboxing throws on a null or non-Integer element, which ends the loop.
                    int j = (Integer) arraylist.get(i);
                    handleGetMsgError(j);
                    handleSendError(j);
                }
                LogUtil.d("MessageInfoProvider", (new StringBuilder()).append("End MessageInfoProvider onReceiveError start: Object obj = ").append(obj != null ? false : flag).toString());
            }
        }
    }

    /**
     * Removes the request for sequence i from pendingMsgLists. When that request was a
     * ProGetMsgList, the fetch is marked finished so a later push notice can start a new one.
     * Observers then get, through mainHandler, a what 0 message with arg1 103 and the failed
     * request as obj.
     */
    private void handleGetMsgError(int i) {
        BaseSendProtocolData basesendprotocoldata = (BaseSendProtocolData) provider.pendingMsgLists.get(i);
        if (basesendprotocoldata != null) {
            provider.pendingMsgLists.remove(i);
            if (basesendprotocoldata instanceof ProGetMsgList) {
                LogUtil.d("MessageInfoProvider", "MessageInfoProvider onReceiveError: data instanceof ProGetMsgList");
                synchronized (provider.lock) {
                    provider.isFinishPack = true;
                }
                Message message = new Message();
                message.what = 0;
                message.obj = basesendprotocoldata;
                message.arg1 = 103;
                provider.mainHandler.post(new MessageObserverNotifier(this, message));
            }
        }
    }

    /**
     * Marks an in-flight send for sequence i as failed with isSent -2, the same value used by
     * SendErrorHandler and by failed voice uploads. The message is saved, its chat refreshed and
     * the result posted to mainHandler.
     */
    private void handleSendError(int i) {
        MessageInfo messageinfo = (MessageInfo) provider.sendingMessages.get(i);
        if (messageinfo != null) {
            provider.sendingMessages.remove(i);
            provider.sendingUuidMap.remove(messageinfo.uniqueId);
            messageinfo.isSent = -2;
            provider.messageDb.saveOrUpdate(messageinfo);
            DataModel.getInstance(provider.context).refreshChatInfo(messageinfo);
            provider.mainHandler.post(new SendResultNotifier(this, messageinfo));
        }
    }
}
