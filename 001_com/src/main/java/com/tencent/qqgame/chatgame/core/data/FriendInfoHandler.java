/*
 * Applies friend-list and remark replies on the worker looper that FriendInfoProvider supplies. A
 * list reply replaces the provider's in-memory list and stored rows, and it fills the uin map. It
 * then refreshes chat info through DataModel and posts FriendInfoNotifyRunnable to the main thread
 * so observers are told. A remark reply is passed on to DataModel.updateRemark.
 */
package com.tencent.qqgame.chatgame.core.data;

import IxneTia.TBodyGetSelfDefFriendListResp;
import TelreZo.TBodySetFriendAliasResp;
import IxneTia.TFriendInfoV2;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.tencent.qqgame.chatgame.constant.PluginConstant;
import com.tencent.qqgame.chatgame.core.data.bean.FriendInfo;
import com.tencent.qqgame.chatgame.utils.HandlerUtils;

import java.util.ArrayList;

class FriendInfoHandler extends Handler {

    final FriendInfoProvider friendInfoProvider;
    FriendInfoHandler(FriendInfoProvider friendInfoProvider, Looper looper) {
        super(looper);
        this.friendInfoProvider = friendInfoProvider;
    }

    @Override
    public void handleMessage(Message msg){
        switch (msg.what){
            case FriendInfoProvider.MESSAGE_GET_FRIEND_LIST:{
                if (msg.arg1 != -1) {
                    //获取到好友列表
                    friendInfoProvider.friendListSeq = msg.arg2;
                    friendInfoProvider.lastUpdateTime = System.currentTimeMillis();
                    TBodyGetSelfDefFriendListResp resp = (TBodyGetSelfDefFriendListResp) msg.obj;
                    if (resp != null) {
                        ArrayList<TFriendInfoV2> friends = resp.friendList;
                        ArrayList<FriendInfo> friendInfos = new ArrayList<FriendInfo>();
                        if (friends != null) {
                            for (int i = 0; i < friends.size(); ++i) {
                                FriendInfo friend = new FriendInfo(friends.get(i));
                                friendInfos.add(friend);

                                friendInfoProvider.friendsByUin.put(friend.uin, friend);
                            }
                            // All stored rows are deleted before the new list is saved, so the
                            // table ends up holding only this reply's friends.
                            friendInfoProvider.entityManager.deleteAll();
                            friendInfoProvider.friends = friendInfos;
                            friendInfoProvider.entityManager.saveOrUpdateAll(friendInfos);

                            friendInfoProvider.dataModel.updateChatInfos(friendInfos); //刷新对应的聊天信息

                            // Observers are notified on the main thread, and only after the data
                            // and the chat infos have been updated.
                            HandlerUtils.postToMain(new FriendInfoNotifyRunnable(this));
                        }
                    }
                }
            }
                break;
            case FriendInfoProvider.MESSAGE_SET_REMARK:{
                if (msg.arg1 == 0) {
                    TBodySetFriendAliasResp resp = (TBodySetFriendAliasResp)msg.obj;
                    if (resp != null) {
                        try {
                            // The response tag holds the friend uin as a Long. A null tag or a tag
                            // of another type throws, and the catch only prints the stack trace.
                            Long toUin = (Long)resp.getTag();
                            DataModel model = DataModel.getInstance(PluginConstant.context);
                            model.updateRemark(toUin.longValue(), resp.nickName);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
                break;
        }
    }
}
