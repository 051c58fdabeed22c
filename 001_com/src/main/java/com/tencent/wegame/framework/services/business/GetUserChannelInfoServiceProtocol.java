/*
 * Declares a lookup that returns, for one user id, a UserInfo holding profile fields and the
 * user's ChannelInfo, through a generic ResultCallback. ChannelInfo keeps ids as strings, lists
 * its games as ChannelGame entries and carries an extra Serializable payload.
 */
package com.tencent.wegame.framework.services.business;

import android.text.TextUtils;

import com.tencent.wegame.framework.services.base.WGServiceProtocol;

import java.io.Serializable;
import java.util.List;

public interface GetUserChannelInfoServiceProtocol extends WGServiceProtocol {

    class ChannelGame {
        public String gameId;
        public String gameName;
    }

    class ChannelInfo {
        public String channelId;
        public String channelName;
        public String channelIcon;
        public String channelDesc;
        public String joinUrl;
        public String noticeUrl;
        public long joinTime;
        public int role;
        public int level;
        public List<ChannelGame> games;
        public Serializable extra;

        /**
         * Returns false for both a null and an empty joinUrl, since TextUtils.isEmpty treats them
         * alike.
         */
        public boolean hasJoinUrl() {
            return !TextUtils.isEmpty(joinUrl);
        }
    }

    class UserInfo {
        public String userId;
        public String nickname;
        public String avatarUrl;
        public int gender;

        public ChannelInfo channel;
    }

    interface ResultCallback<T> {
        void onSuccess(T results);
        void onFail(String error);
    }

    void getUserChannelInfo(String userId, ResultCallback<UserInfo> callback);
}
