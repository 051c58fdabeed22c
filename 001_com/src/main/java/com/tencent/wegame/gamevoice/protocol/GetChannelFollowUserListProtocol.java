/*
 * Declares the request for the users a user follows, with a next_index for paging. Replies are
 * cached per user through a key built from the command pair and user_id.
 */
package com.tencent.wegame.gamevoice.protocol;

import com.tencent.wegame.bean.ChannelFollowUserInfosBean;
import com.tencent.wegame.common.miscellaneous.NonProguard;
import com.tencent.wegame.common.protocol.BaseJsonHttpProtocol;
import com.tencent.wegame.common.protocol.ProtocolResult;

import java.util.List;

public class GetChannelFollowUserListProtocol extends BaseJsonHttpProtocol<Object, GetChannelFollowUserListProtocol.Result> {
    @Override
    public int getCmd() {
        return 24627;
    }

    @Override
    public int getSubCmd() {
        return 83;
    }

    @Override
    public String getCacheKey(Object params) {
        // The base class hands over an Object, so params must be a Param or the cast throws.
        return buildCacheKey((Param) params);
    }

    public String buildCacheKey(Param param) {
        // With user "u1", the key is "24627_83_u1". The key has no page index, so all replies for
        // a user share one cache entry.
        return String.format("%s_%s_%s", getCmd(), getSubCmd(), param.user_id);
    }

    public static class Param implements NonProguard {
        /**
         * The only constructor, so every Param must be given a user id.
         */
        public Param(String user_id) {
            this.user_id = user_id;
        }

        public String user_id;
    }

    public static class Result extends ProtocolResult implements NonProguard {
        public int next_index;
        public List<ChannelFollowUserInfosBean> followed_user_info_list;
    }
}
