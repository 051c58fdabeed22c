/*
 * Declares a request with the same command pair, 24627 and 83, as the follow-user-list request.
 * Here Param is typed directly and there is no cache key.
 */
package com.tencent.wegame.gamevoice.protocol;

import com.tencent.wegame.bean.ChannelFollowUserInfosBean;
import com.tencent.wegame.common.miscellaneous.NonProguard;
import com.tencent.wegame.common.protocol.BaseJsonHttpProtocol;
import com.tencent.wegame.common.protocol.ProtocolResult;

import java.util.List;

public class GetChannelNewFollowersProtocol extends BaseJsonHttpProtocol<GetChannelNewFollowersProtocol.Param, GetChannelNewFollowersProtocol.Result> {
    @Override
    public int getCmd() {
        return 24627;
    }

    @Override
    public int getSubCmd() {
        return 83;
    }

    public static class Param implements NonProguard {
        public String user_id;
    }

    public static class Result extends ProtocolResult implements NonProguard {
        /**
         * These fields have no access modifier, so only classes in this package can read them
         * directly.
         */
        int next_index;
        List<ChannelFollowUserInfosBean> followed_user_info_list;
    }
}
