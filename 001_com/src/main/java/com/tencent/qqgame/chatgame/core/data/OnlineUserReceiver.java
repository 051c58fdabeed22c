/*
 * Receives online-user protocol results for FriendInfoProvider, which registers it with
 * ProtocolManager, and passes them to every callback in the provider's callbacks list.
 */
package com.tencent.qqgame.chatgame.core.data;

import DalbeRio.TOnlineUserInfo;

import com.tencent.qqgame.chatgame.constant.PluginConstant;
import com.tencent.qqgame.chatgame.core.data.bean.SimpleUserInfo;

import java.util.ArrayList;
import java.util.List;

class OnlineUserReceiver extends ProtocolReceiverStub {

    final FriendInfoProvider provider;

    OnlineUserReceiver(FriendInfoProvider friendInfoProvider) {
        super();
        provider = friendInfoProvider;
    }

    @Override
    public void notifyPagedResult(int msgId, List obj, int total, Object tag){
        ArrayList<SimpleUserInfo> infos = new ArrayList<SimpleUserInfo>();
        // Each TOnlineUserInfo is converted, stored through DataModel.updateSimpleUserInfo and
        // collected; a null list still calls every callback, with an empty list.
        if (obj != null) {
            for (int i = 0; i< obj.size(); ++i) {
                TOnlineUserInfo info = (TOnlineUserInfo)obj.get(i);
                SimpleUserInfo info2 = new SimpleUserInfo(info);
                DataModel.getInstance(PluginConstant.context).updateSimpleUserInfo(info2);
                infos.add(info2);
            }
        }
        for (int i=0; i<provider.callbacks.size(); ++i) {
            PlazaFriendsCallBack callback = (PlazaFriendsCallBack)provider.callbacks.get(i);
            callback.onFriendsLoaded(infos, msgId);
        }
    }

    @Override
    public void notifyObject(int msgId, Object tag) {
        // Non-paged results carry no data here: callbacks only get onFriendsEvent, and msgId and
        // tag are not passed on.
        for (int i=0; i<provider.callbacks.size(); ++i) {
            PlazaFriendsCallBack callback = (PlazaFriendsCallBack)provider.callbacks.get(i);
            callback.onFriendsEvent();
        }
    }

    @Override
    public void notifyAll(Object tag) {
    }

}
