/*
 * Shared manager for channel home requests that also turns header-info responses into
 * ChannelHomeInfo results. loadChannelHome goes through requestWithCache with a per-channel cache
 * key, while the follow and publish-permission calls go through sendRequest. When a response
 * returns, buildResult passes it to parseHomeInfoResponse. That method maps only command 28027 to
 * a one-element list and returns null for every other command.
 */
package com.tencent.gamejoy.ui.channel.home;

import PindaoProto.TGetPindaoHeaderInfoRsp;

import com.tencent.component.protocol.ProtocolRequest;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.gamejoy.business.BaseModuleManager;
import com.tencent.gamejoy.protocol.business.ChannelDisablePublishRequest;
import com.tencent.gamejoy.protocol.business.ChannleHomeRequest;
import com.tencent.gamejoy.protocol.business.FollowPindaoRequest;
import com.tencent.gamejoy.ui.channel.home.model.ChannelHomeInfo;
import com.tencent.gamejoy.ui.channel.members.model.ChannelMemberInfo;

import java.util.ArrayList;
import java.util.List;

public class ChannelHomeManager extends BaseModuleManager {

    /**
     * Created when the class loads and handed out by getInstance. The public constructor still
     * allows separate instances.
     */
    private static ChannelHomeManager instance = new ChannelHomeManager();
    
    public ChannelHomeManager() {
    }

    @Override
    protected Object buildResult(int cmd, ProtocolRequest request,
            ProtocolResponse response) {
        return parseHomeInfoResponse(cmd,request,response);
    }
    
    public static ChannelHomeManager getInstance() {
        return instance;
    }


    /**
     * Returns null for a null response, for any other command, or when the business body is
     * missing. Otherwise it returns a list with one ChannelHomeInfo. Its recommendation list goes
     * to the constructor, and every other field is copied directly from the response.
     */
    protected List parseHomeInfoResponse(int cmd,
            ProtocolRequest request, ProtocolResponse response) {
        if (response == null) {
            return null;
        }
        
        List returnList = null;
        switch (cmd) {
        case 28027:
        {
            TGetPindaoHeaderInfoRsp busiRsp = (TGetPindaoHeaderInfoRsp)response.getBusiResponse();
            if (busiRsp != null) {
                ChannelHomeInfo info = new ChannelHomeInfo(busiRsp.vtRecommInfo);
                info.channelId = busiRsp.pindao_id;
                info.contentType = busiRsp.content_type;
                info.creatorId = busiRsp.creator_syb_id;
                info.creatorName = busiRsp.creator_nick_name;
                info.bgPic = busiRsp.background_pic;
                info.icon = busiRsp.icon;
                info.iconThumb = busiRsp.icon_thumb;
                info.memberNum = busiRsp.member_num;
                info.memberStatus = busiRsp.mermber_status;
                info.name = busiRsp.name;
                info.substract = busiRsp.subtract;
                info.tags = busiRsp.vtTag;
                info.tips = busiRsp.tips;
                info.gameId = busiRsp.agame_id;
                info.sendType = busiRsp.send_type;
                info.alreadySingUp = busiRsp.already_sign_up;
                info.contSignDays = busiRsp.cont_sign_days;
                info.currentLevel = busiRsp.currentLevel;
                info.latestMedalUrl = busiRsp.latestMedalUrl;
                info.curScore2NextLevelPercent = busiRsp.curScore2NextLevelPercent;
                
                returnList = new ArrayList();
                returnList.add(info);
            }
        }
            break;
        default:
            returnList = null;
        }
        return returnList;
    }
    
    public void loadChannelHome(long pindaoId,ManagerCallback cb) {
        // The request and its cache key are both built from the same channel id, so each channel's
        // home info is cached separately.
        ChannleHomeRequest req = new ChannleHomeRequest(pindaoId,getHomeInfoCacheKey(pindaoId));
        req.setCacheOnly(false);
        requestWithCache(req, cb);
    }
    
    public void followChannel(long pindaoId,ManagerCallback cb) {
        FollowPindaoRequest req = new FollowPindaoRequest(null,pindaoId);
        sendRequest(req, cb);
    }
    
    /**
     * Differs from enablePublish only in the last constructor argument: 1 here and 0 there.
     */
    public void disablePublish(final long channelId, final long memberId,ManagerCallback cb) {
        ChannelDisablePublishRequest req = new ChannelDisablePublishRequest(channelId,memberId,1);
        sendRequest(req, cb);
    }
    
    public void enablePublish(long channelId, long memberId,ManagerCallback cb) {
        ChannelDisablePublishRequest req = new ChannelDisablePublishRequest(channelId,memberId,0);
        sendRequest(req, cb);
    }
    
    /**
     * Hands the whole member record to the request instead of a member id and a flag.
     */
    public void disablePublishForMember(long pindaoId, ChannelMemberInfo info, ManagerCallback cb) {
        ChannelDisablePublishRequest req = new ChannelDisablePublishRequest(pindaoId,info);
        sendRequest(req, cb);
    }
    
    /**
     * Example: channel 42 gives "___channel_home_info_42".
     */
    public String getHomeInfoCacheKey(long pindaoId) {
        return "___channel_home_info_"+pindaoId;
    }
    
}
