/*
 * Keeps the stored add-friend requests and sends the network calls that change them. Each request
 * is built with the shared AddFriendVerifyHandler and a what code: 100 for the list, 1001 for
 * agree and 1002 for reject. The handler writes the results into entityManager and reports back
 * through notifyObservers. Reads such as getVerifyRecords go straight to the entity manager.
 */
package com.tencent.qqgame.chatgame.core.data;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.tencent.component.db.EntityManager;
import com.tencent.component.db.sqlite.Selector;
import com.tencent.qqgame.chatgame.core.data.observer.DataObservable;
import com.tencent.qqgame.chatgame.core.data.observer.DataObserver;
import com.tencent.qqgame.chatgame.core.data.observer.FriendVerifyDataObserver;
import com.tencent.qqgame.chatgame.core.http.ConfirmFriendRequest;
import com.tencent.qqgame.chatgame.core.http.GetFriendConfirmRequest;
import com.tencent.qqgame.chatgame.core.http.HttpProtocolManager;
import com.tencent.qqgame.chatgame.ui.friend.comfirm.data.AddFriendRequestRecord;

import java.util.List;

class AddFriendVerifyProvider {
    private final static String TAG = AddFriendVerifyProvider.class.getSimpleName();
    private final DataObservable observable = new DataObservable();
    /**
     * This field is package-visible so that AddFriendVerifyHandler can write records, and it is
     * set in the constructor.
     */
    EntityManager entityManager;
    /**
     * The handler is bound to the main looper, so every reply to these requests is handled on the
     * UI thread.
     */
    private Handler handler = new AddFriendVerifyHandler(this, Looper.getMainLooper());

    public AddFriendVerifyProvider(Context context){
        entityManager= QMiEntityManagerFactory.getInstance(context).getEntityManager2(AddFriendRequestRecord.class,"");
    }

    public void requestConfirmList() {
        HttpProtocolManager.sendRequest(
                new GetFriendConfirmRequest(handler, 100));
    }

    public List getVerifyRecords(){
        Selector selector=Selector.create();
        // Records come back ordered by the rt column.
        selector.orderBy("rt",true);
        List list = entityManager.findAll(selector);
        return list;
    }

    public void deleteRecord(long uin){
        // Deletion is local only: no request is sent, and observers get 1004 after the row is
        // gone.
        entityManager.deleteById(uin);

        Message msg=new Message();
        msg.what= 1004;
        notifyObservers(msg);
    }

    public void agreeFriendRequest(long tag){
        // confirm type 0: agree
        HttpProtocolManager.sendRequest(
                new ConfirmFriendRequest(handler, 1001, tag, 0));
    }

    public void rejectFriendRequest(long tag){
        // confirm type 2: reject
        HttpProtocolManager.sendRequest(
                new ConfirmFriendRequest(handler, 1002, tag, 2));
    }

    /**
     * 通知观察者
     */

    void notifyObservers(Message msg) {
        // Every message goes out under FriendVerifyDataObserver.simpleName, so observers tell them apart
        // only by msg.what.
        observable.notifyObserver(FriendVerifyDataObserver.simpleName, msg);
    }

    /**
     * 注册获得Msg的观察者
     */
    public void registerObserver(DataObserver dataObserver) {
        observable.addObserver(dataObserver);
    }
}
