/*
 * Sends a group-transfer request for a gang with code 1, passing a GroupTransferHandler built on
 * the shared worker looper. Observers register on this provider, which is itself a DataObservable.
 */
package com.tencent.qqgame.chatgame.core.data;

import android.content.Context;
import android.os.Handler;

import com.tencent.qqgame.chatgame.utils.HandlerUtils;
import com.tencent.qqgame.chatgame.core.data.observer.DataObservable;
import com.tencent.qqgame.chatgame.core.http.HttpProtocolManager;
import com.tencent.qqgame.chatgame.core.http.TransferGroupRequest;

public class GroupTranfserProvider extends DataObservable
{
    Handler handler;

    public GroupTranfserProvider(Context context)
    {
        this.handler = new GroupTransferHandler(this, HandlerUtils.getWorkerLooper());
    }

    public void transferGroup(long souceOwner, long gangId)
    {
        TransferGroupRequest req = new TransferGroupRequest(this.handler, 1, souceOwner, gangId);
        HttpProtocolManager.sendRequest(req);
    }
}
