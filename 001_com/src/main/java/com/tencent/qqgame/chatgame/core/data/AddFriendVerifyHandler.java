/*
 * Turns the replies to add-friend verification requests into stored records and observer notices.
 * AddFriendVerifyProvider sends each request with this handler and a what code, and the reply
 * comes back here on the main looper with arg1 as its status and obj as its payload. Each branch
 * finds or writes AddFriendRequestRecord rows through the provider's entityManager, keyed by
 * friend uin. It then calls provider.notifyObservers with its own outgoing what code.
 */
package com.tencent.qqgame.chatgame.core.data;

import IxneTia.TConfirmInfo;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.tencent.qqgame.chatgame.constant.PluginConstant;
import com.tencent.qqgame.chatgame.core.http.ConfirmFriendRequest;
import com.tencent.qqgame.chatgame.ui.friend.comfirm.data.AddFriendRequestRecord;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

class AddFriendVerifyHandler extends Handler {
    final AddFriendVerifyProvider provider;

    AddFriendVerifyHandler(AddFriendVerifyProvider provider, Looper looper) {
        super(looper);
        this.provider=provider;
    }

    @Override
    public void handleMessage(Message msg) {
        // A reply with arg1 of -1 or a null obj is dropped entirely, so no observer hears about
        // it.
        if(msg.arg1!=-1&&msg.obj!=null) {
            switch (msg.what) {
                case 100: {
                    // confirm list received
                    List resp = (List) msg.obj;
                    // An empty list leaves the stored records untouched and sends no 1000 notice.
                    if (resp == null || resp.size() == 0)
                        return;
                    List<AddFriendRequestRecord> list = new ArrayList<AddFriendRequestRecord>();
                    // Null entries are skipped, and each other TConfirmInfo becomes one record;
                    // the whole batch is written in a single saveOrUpdateAll call.
                    for (Iterator it = resp.iterator(); it.hasNext(); ) {
                        TConfirmInfo info = (TConfirmInfo) it.next();
                        if (info != null) {
                            AddFriendRequestRecord record = new AddFriendRequestRecord(info);
                            list.add(record);
                        }
                    }
                    provider.entityManager.saveOrUpdateAll(list);

                    Message message = new Message();
                    message.what = 1000;
                    provider.notifyObservers(message);
                }
                break;

                case 1001: {
                    // agree result
                    ConfirmFriendRequest req = (ConfirmFriendRequest) msg.obj;
                    // The friend uin from the original request is the record id, so this lookup
                    // finds the record that was created from the confirm list.
                    long tag = req.getFriendUin();

                    AddFriendRequestRecord info = (AddFriendRequestRecord) provider.entityManager.findById(tag);
                    // State 3 is saved and 1001 is sent only when arg1 is 0 and a record exists,
                    // but the friend list is refreshed whatever the outcome.
                    if (msg.arg1 == 0 && info != null) {
                        info.requestState = 3;
                        provider.entityManager.saveOrUpdate(info);
                        Message message = new Message();
                        message.what = 1001;
                        provider.notifyObservers(message);
                    }
                    DataModel.getInstance(PluginConstant.context).refreshFriends();
                }
                break;

                case 1002: {
                    // reject result
                    if (msg.arg1 == 0) {
                        ConfirmFriendRequest req = (ConfirmFriendRequest) msg.obj;
                        long tag = req.getFriendUin();

                        AddFriendRequestRecord info = (AddFriendRequestRecord) provider.entityManager.findById(tag);
                        if (info != null) {
                            info.requestState = 2;
                            provider.entityManager.saveOrUpdate(info);
                        }
                    }
                    // Unlike agree, the 1003 notice is also sent on failure, and it forwards the
                    // original arg1 and request so that observers can tell the outcome.
                    Message message = new Message();
                    message.what = 1003;
                    message.arg1 = msg.arg1;
                    message.obj = msg.obj;
                    provider.notifyObservers(message);
                }
                break;

                case 1003: {
                    ConfirmFriendRequest req = (ConfirmFriendRequest) msg.obj;
                    long tag = req.getFriendUin();

                    AddFriendRequestRecord info = (AddFriendRequestRecord) provider.entityManager.findById(tag);
                    // State 4 is saved and 1002 is sent only when a record exists for the uin;
                    // arg1 is checked only by the -1 test above.
                    if (info != null) {
                        info.requestState = 4;
                        provider.entityManager.saveOrUpdate(info);

                        Message message = new Message();
                        message.what = 1002;
                        provider.notifyObservers(message);
                    }
                }
                break;
            }
        }else{
            if(msg.obj instanceof String);
        }
    }
}
