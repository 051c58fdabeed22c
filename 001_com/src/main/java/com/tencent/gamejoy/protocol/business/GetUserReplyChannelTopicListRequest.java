/*
 * Lists the channel topics the current user has replied to, command 28024, as a cacheable request
 * whose body carries only the start index. The cache key is "reply_topic_list" plus the logged-in
 * uin, read from MainLogicCtrl when the key is asked for, and ChannelFeed is the cached type.
 */
package com.tencent.gamejoy.protocol.business;

import PindaoProto.TGetUserReplyTopicListReq;
import PindaoProto.TGetUserReplyTopicListRsp;

import android.support.annotation.NonNull;

import com.qq.taf.jce.JceStruct;
import com.tencent.gamejoy.business.BaseModuleCacheableRequest;
import com.tencent.gamejoy.business.channel.feeds.ChannelFeed;
import com.tencent.gamejoy.controller.MainLogicCtrl;

//获取用户回复过的频道话题列表
public class GetUserReplyChannelTopicListRequest extends BaseModuleCacheableRequest {

    private int startIndex = 0;

    /**
     * Only the start index is stored for buildJceStruct.
     */
    public GetUserReplyChannelTopicListRequest(int startIndex ,int num) {
        super(28024);
        this.startIndex = startIndex;
    }

    @Override
    public Class<? extends JceStruct> getResponseClass() {
        return TGetUserReplyTopicListRsp.class;
    }

    @Override
    public JceStruct buildJceStruct() {
        TGetUserReplyTopicListReq request = new TGetUserReplyTopicListReq();
        // The body carries only the paging start.
        request.iStartIndex = startIndex;
        return request;
    }

    @Override
    public String getCacheKey() {
        // For a logged-in uin of 12345 this gives "reply_topic_list12345". The uin is read at call
        // time, so a change of account changes the key.
        return "reply_topic_list"+ MainLogicCtrl.sybLoginManager.getCurrentUin();
    }

    @NonNull
    @Override
    public Class<?> getCacheClass() {
        return ChannelFeed.class;
    }
}
