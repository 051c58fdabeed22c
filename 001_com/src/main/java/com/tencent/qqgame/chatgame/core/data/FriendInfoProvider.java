/*
 * Holds the friend list in memory, in the database and keyed by uin, and sends the requests that
 * refresh it. Requests carry a FriendInfoHandler that runs on the worker looper and writes replies
 * back into friends, friendsByUin, friendListSeq and lastUpdateTime. Online-user protocol results
 * arrive through OnlineUserReceiver, which hands them to the callbacks list. Observers registered
 * here are told when friend data changes.
 */
package com.tencent.qqgame.chatgame.core.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;

import com.tencent.component.db.EntityManager;
import com.tencent.component.utils.log.LogUtil;
import com.tencent.qqgame.chatgame.core.data.bean.FriendInfo;
import com.tencent.qqgame.chatgame.core.data.observer.DataObservable;
import com.tencent.qqgame.chatgame.core.data.observer.DataObserver;
import com.tencent.qqgame.chatgame.core.data.observer.FriendInfoDataObserver;
import com.tencent.qqgame.chatgame.core.http.GetFriendListRequest;
import com.tencent.qqgame.chatgame.core.http.HttpProtocolManager;
import com.tencent.qqgame.chatgame.core.http.SetRemarkRequest;
import com.tencent.qqgame.chatgame.core.net.ProtocolManager;
import com.tencent.qqgame.chatgame.utils.HandlerUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

class FriendInfoProvider {
    EntityManager entityManager = null;
    final DataObservable observable = new DataObservable();
    DataModel dataModel = null;
    /**
     * This map goes from uin to FriendInfo and is filled by getFriends, saveFriend and the list
     * handler. getFriend reads only this map, so it returns null until one of those has run.
     */
    HashMap friendsByUin = new HashMap();
    List friends = new ArrayList();

    /**
     * The sequence sent with each friend-list request; the arg2 of each successful reply replaces
     * it.
     */
    int friendListSeq = 0;

    public FriendInfoProvider(DataModel dataModel, Context context) {
        this(context);
        this.dataModel = dataModel;
    }

    public FriendInfoProvider(Context context) {
        ProtocolManager.getInstance().addDispatcher(protocolReceiver);

        SharedPreferences sp = context.getSharedPreferences("FriendInfoProvider", Context.MODE_PRIVATE);
        entityManager = QMiEntityManagerFactory.getInstance(context).getEntityManager2(FriendInfo.class, "");
        // The saved sequence is loaded only when the table has rows, so with an empty table the
        // first request sends 0.
        boolean hasData = (entityManager.getCount() != 0);
        if (hasData) {
            friendListSeq = sp.getInt("Friend", 0);
        }
    }

    public List getFriends() {
        LogUtil.d("FriendInfoProvider", "getFriends");
        // The database is read only while the in-memory list is empty, and the rows read also fill
        // friendsByUin.
        if (friends.size() == 0) {
            List list = entityManager.findAll();
            friends = (ArrayList) list;

            for (Object o : list
                    ) {
                FriendInfo info = (FriendInfo) o;
                friendsByUin.put(info.uin, info);
            }
        }
        return friends;
    }

    public FriendInfo getFriend(long uin) {
        LogUtil.d("FriendInfoProvider", "getFriend:" + uin);
        FriendInfo info = (FriendInfo) friendsByUin.get(uin);
        return info;
    }

    public void sendGetFriendList() {
        LogUtil.d("FriendInfoProvider", "sendGetFriend");
        HttpProtocolManager.sendRequest(
                new GetFriendListRequest(handler, MESSAGE_GET_FRIEND_LIST, (short) 1, friendListSeq));
    }

    public void sendRemark(long uin, String remark) {
        LogUtil.d("FriendInfoProvider", "sendRemark");
        HttpProtocolManager.sendRequest(
                new SetRemarkRequest(handler, MESSAGE_SET_REMARK, uin, remark));
    }

    public void updateFriendRemark(long uin, String remark) {
        FriendInfo info = getFriend(uin);
        if (info != null) {
            // The remark replaces nickName on the cached object, which is then saved; no observer
            // is notified here.
            info.nickName = remark;
            entityManager.save(info);
        }
    }

    public long getLastUpdateTime() {
        return this.lastUpdateTime;
    }

    /**
     * 注册获得Msg的观察者
     */
    public void registerObserver(DataObserver dataObserver) {
        observable.addObserver(dataObserver);
    }

    public void saveFriend(FriendInfo friend) {
        if (friend != null) {
            friendsByUin.put(friend.uin, friend);
            // The map entry is always replaced, while the object is appended to the list only if
            // it is not already present; observers are notified after the save.
            if (!friends.contains(friend)) {
                friends.add(friend);
            }
            entityManager.saveOrUpdate(friend);
            observable.notifyObserver(FriendInfoDataObserver.simpleName, null);
        }
    }

    final static int MESSAGE_GET_FRIEND_LIST = 1;
    final static int MESSAGE_SET_REMARK = 2;

    private Handler handler = new FriendInfoHandler(this, HandlerUtils.getWorkerLooper());

    long lastUpdateTime = 0;

    /**
     * Holds the PlazaFriendsCallBack objects that OnlineUserReceiver calls.
     */
    List callbacks = new ArrayList();

    private ProtocolReceiverStub protocolReceiver = new OnlineUserReceiver(this);
}
