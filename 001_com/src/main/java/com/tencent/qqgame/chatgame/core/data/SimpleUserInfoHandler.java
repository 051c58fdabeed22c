/*
 * Handler on a given Looper that processes chatter profile results sent with what 1. Each
 * TChatterInfo becomes a SimpleUserInfo, which is cached and handed to the callback waiting for
 * that uin. It is also used to update the stored friend entry when that entry differs. Any other
 * what value is ignored.
 */
package com.tencent.qqgame.chatgame.core.data;

import IxneTia.TChatterInfo;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.tencent.qqgame.chatgame.constant.PluginConstant;
import com.tencent.qqgame.chatgame.core.data.bean.FriendInfo;
import com.tencent.qqgame.chatgame.core.data.bean.SimpleUserInfo;
import com.tencent.qqgame.chatgame.utils.HandlerUtils;

class SimpleUserInfoHandler extends Handler {
    final SimpleUserInfoProvider provider;

    SimpleUserInfoHandler(SimpleUserInfoProvider simpleuserinfoprovider, Looper looper) {
        super(looper);
        provider = simpleuserinfoprovider;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case 1:
                // A null obj clears every waiting callback without invoking any of them, whatever
                // uin they were registered for.
                if (message.obj == null) {
                    provider.callbackMap.clear();
                    break;
                }
                TChatterInfo tchatterinfo = (TChatterInfo) message.obj;
                SimpleUserInfo simpleuserinfo = new SimpleUserInfo(tchatterinfo);
                provider.cacheUserInfo(simpleuserinfo);
                // remove both fetches and unregisters the callback, so each waiting callback fires
                // at most once. A second result for the same uin finds none, but still updates the
                // cache.
                Handler.Callback callback = (Handler.Callback) provider.callbackMap.remove(Long.valueOf(tchatterinfo.uin));
                Message message1 = Message.obtain();
                message1.obj = simpleuserinfo;
                if (callback != null) {
                    // The pooled Message carries the new SimpleUserInfo as obj. No callback means
                    // only the cache and friend entry are updated.
                    HandlerUtils.postToMain(new CallbackRunnable(this, callback, message1));
                }
                // Sync the stored friend entry when the profile data changed
                FriendInfo friendinfo = DataModel.getInstance(PluginConstant.context).findFriend(tchatterinfo.uin);
                // Any single changed field causes all three to be written. A null nick or face
                // never counts as a change and leaves the stored value as it is.
                if (friendinfo != null && ((tchatterinfo.qqNickName != null && !tchatterinfo.qqNickName.equals(friendinfo.nickName)) || friendinfo.age != tchatterinfo.age || tchatterinfo.face != null && !tchatterinfo.face.equals(friendinfo.iconUrl))) {
                    if (tchatterinfo.qqNickName != null) {
                        friendinfo.nickName = tchatterinfo.qqNickName;
                    }
                    friendinfo.age = tchatterinfo.age;
                    if (tchatterinfo.face != null) {
                        friendinfo.iconUrl = tchatterinfo.face;
                    }
                    DataModel.getInstance(PluginConstant.context).updateFriend(friendinfo);
                }
                break;
        }
    }
}
