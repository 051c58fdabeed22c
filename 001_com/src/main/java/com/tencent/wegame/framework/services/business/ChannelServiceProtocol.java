/*
 * Declares channel naming, creation and update. createChannel and updateChannel both take a
 * ChannelInfo and answer through ResultCallback, with a string on success or an error code and
 * message on failure.
 */
package com.tencent.wegame.framework.services.business;

import com.tencent.wegame.framework.services.base.WGServiceProtocol;

public interface ChannelServiceProtocol extends WGServiceProtocol {

    String getChannelName(int channelId);

    class ChannelInfo {
        /**
         * This is a boxed Long that starts at 0L, so it holds a value rather than null until it is
         * reassigned.
         */
        public Long ownerUid = 0L;
        public long channelId;
        public String channelName;

        public String iconUrl;
        public String coverUrl;

        public String description;
        public String joinKey; // 入群口令
        public String notice; // 群公告
        public String category; // 频道分类

        /**
         * Starts at -1 rather than Java's default 0, so a fresh ChannelInfo can be told apart from
         * one whose status was set to 0.
         */
        public int status = -1;
        public int channelType;

        public int operateType; // 操作类型
        public int banAutoUpMic; // 1 禁止自动上麦
        public String userId;
        public long gameId;
    }


    interface ResultCallback {
        void onSuccess(String result);
        void onFailed(int errorCode, String error);
    }

    void createChannel(ChannelInfo channelInfo, ResultCallback callback);

    void updateChannel(ChannelInfo channelInfo, ResultCallback callback);
}
