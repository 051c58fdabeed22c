/*
 * Lists the channel topics the current user created, command 28023, as a cacheable request whose
 * body carries only the start index. The cache key joins a fixed prefix with the logged-in uin
 * from MainLogicCtrl, and ChannelFeed is the cached type.
 */
package com.tencent.gamejoy.protocol.business;

import PindaoProto.TGetUserCreatedTopicListReq;
import PindaoProto.TGetUserCreatedTopicListRsp;

import android.support.annotation.NonNull;

import com.qq.taf.jce.JceStruct;
import com.tencent.gamejoy.business.BaseModuleCacheableRequest;
import com.tencent.gamejoy.business.channel.feeds.ChannelFeed;
import com.tencent.gamejoy.controller.MainLogicCtrl;

//获取自己创建的频道话题列表
public class GetUserCreatedChannelTopicListRequest extends BaseModuleCacheableRequest {
    private int startIndex = 0;

    /**
     * Only the start index is stored, because buildJceStruct needs no other input.
     */
    public GetUserCreatedChannelTopicListRequest(int startIndex ,int num) {
        super(28023);
        this.startIndex = startIndex;
    }

    @Override
    public Class<? extends JceStruct> getResponseClass() {
        return TGetUserCreatedTopicListRsp.class;
    }

    @Override
    public JceStruct buildJceStruct() {
        TGetUserCreatedTopicListReq request = new TGetUserCreatedTopicListReq();
        // No user id is placed in the body.
        request.iStartIndex = startIndex;
        return request;
    }

    @Override
    public String getCacheKey() {
        // The uin is read when the key is asked for, not at construction, so it follows whoever is
        // logged in at that moment.
        return "created_topic_list"+ MainLogicCtrl.sybLoginManager.getCurrentUin();
    }

    @NonNull
    @Override
    public Class<?> getCacheClass() {
        return ChannelFeed.class;
    }
}
