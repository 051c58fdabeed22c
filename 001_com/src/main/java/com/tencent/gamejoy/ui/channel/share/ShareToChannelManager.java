/*
 * A singleton that loads the channel lists for the share screen. It requests the user's channels
 * and pages of hot video channels, then turns each response into a list of ChannelBriefInfo in
 * buildResult. nextIndex is the paging cursor for the hot list: each hot response sets it, -1
 * means no more pages, and 0 lets the first page come from the cache.
 */
package com.tencent.gamejoy.ui.channel.share;

import PindaoProto.TGetHotVideoPindaoListRsp;
import PindaoProto.TGetUserPindaoRsp;
import PindaoProto.TPindaoBriefInfo;

import com.tencent.component.protocol.ProtocolRequest;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.gamejoy.business.BaseModuleManager;
import com.tencent.gamejoy.model.channel.ChannelBriefInfo;
import com.tencent.gamejoy.protocol.business.GetHotChannelVideoList;
import com.tencent.gamejoy.protocol.business.GetMyChannelRequest;

import java.util.ArrayList;
import java.util.List;

public class ShareToChannelManager extends BaseModuleManager {

    private static ShareToChannelManager instance = new ShareToChannelManager();
    /**
     * Updated from every hot-list response and read by requestHotChannelVideos and hasMore.
     */
    private int nextIndex = 0;

    @Override
    protected Object buildResult(int reqCmd, ProtocolRequest request, ProtocolResponse response) {
        return parseResponse(reqCmd, request, response);
    }

    public static ShareToChannelManager getInstance() {
        return instance;
    }

    /**
     * Command 28008 responses are read as the user's channel list and 28108 responses as the hot
     * list. Any other command, a null response or a null list returns null.
     */
    protected List parseResponse(int reqCmd, ProtocolRequest request, ProtocolResponse response) {
        switch (reqCmd) {
            case 28008:
                if (response != null) {
                    TGetUserPindaoRsp rsp = (TGetUserPindaoRsp) response.getBusiResponse();
                    if (rsp != null && rsp.userPindaoList != null) {
                        List<ChannelBriefInfo> channelList = new ArrayList<ChannelBriefInfo>();
                        for (TPindaoBriefInfo pindaoInfo : rsp.userPindaoList) {
                            channelList.add(new ChannelBriefInfo(pindaoInfo));
                        }
                        return channelList;
                    }
                }
                break;
            case 28108:
                if (response != null) {
                    TGetHotVideoPindaoListRsp rsp = (TGetHotVideoPindaoListRsp) response
                            .getBusiResponse();
                    if (rsp != null) {
                        // The cursor is updated even when the response carries no list.
                        nextIndex = rsp.iNextIndex;
                    }
                    if (rsp != null && rsp.vPindaoList != null) {
                        List<ChannelBriefInfo> channelList = new ArrayList<ChannelBriefInfo>();
                        for (TPindaoBriefInfo pindaoInfo : rsp.vPindaoList) {
                            channelList.add(new ChannelBriefInfo(pindaoInfo));
                        }
                        return channelList;
                    }
                }
                break;
        }
        return null;
    }

    public void requestMyChannels(ManagerCallback callback) {
        // The my-channels request always goes through the cache.
        requestWithCache(new GetMyChannelRequest(0, 0, 4, "video"), callback);
    }

    public void requestHotChannelVideos(ManagerCallback callback) {
        // The first page (cursor 0) may come from the cache, and later pages are always sent to
        // the server.
        GetHotChannelVideoList request = new GetHotChannelVideoList(nextIndex, 10);
        if (nextIndex == 0) {
            requestWithCache(request, callback);
        } else {
            sendRequest(request, callback);
        }
    }

    /**
     * Only -1 ends paging, so a cursor of 0 still counts as having more.
     */
    public boolean hasMore() {
        return nextIndex != -1;
    }

    /**
     * Setting 0 makes the next hot request start over from the cached first page.
     */
    public void setNextIndex(int nextIndex) {
        this.nextIndex = nextIndex;
    }
}
