/*
 * Declares joining a channel by open id, channel id and key, with a friend flag, join type and
 * source.
 */
package com.tencent.wegame.framework.services.business;

import com.tencent.wegame.framework.services.base.WGServiceProtocol;

public interface JoinChannelServiceProtocol extends WGServiceProtocol {

    interface ResultCallback {
        /**
         * The success callback also receives a string, and its parameter is named errorString.
         */
        void onSuccess(String errorString);

        void onFailed(int errorCode, String errorString);
    }

    /**
     * 添加成员
     *
     * @param addFriend  是否添加为好友
     */
    void joinChannel(String openId, long channelId, String channelKey, boolean addFriend, int joinType, int source, ResultCallback callback);
}
