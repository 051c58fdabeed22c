/*
 * Builds the request that publishes channel content (command 28015) by copying fields from a
 * ChannelPublishInfo, and optionally a ChannelPublishMsg, into a TPindaoPublishReq when the base
 * request calls buildJceStruct. Callers construct it with the publish info and, if needed, the
 * message, then may set verifyCode and verifySignature. Every field is read only when
 * buildJceStruct runs, so all of them must be set before the request is built. Replies are decoded
 * as TPindaoPublishRsp, and login and device info are both required.
 */
package com.tencent.gamejoy.protocol.business;

import TelreZo.TVerifyCodeInfo;

import PindaoProto.AttachmentInfo;
import PindaoProto.TPindaoPublishReq;
import PindaoProto.TPindaoPublishRsp;
import PindaoProto.TQueryGameDataNeedInfo;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.utils.log.LogUtil;
import com.tencent.gamejoy.business.BaseModuleCacheableRequest;
import com.tencent.gamejoy.model.channel.ChannelPublishInfo;
import com.tencent.gamejoy.model.channel.ChannelPublishMsg;

import java.util.ArrayList;

public class ChannelPublishRequest extends BaseModuleCacheableRequest {
    public ChannelPublishInfo publishInfo;
    public ChannelPublishMsg publishMsg;
    
    /**
     * These are attached only when both are non-empty, so setting just one of them sends no
     * verification info at all.
     */
    public String verifyCode;
    public String verifySignature;

    @Override
    public Class<? extends JceStruct> getResponseClass() {
        return TPindaoPublishRsp.class;
    }

    /**
     * With this constructor publishMsg stays null, so no game data, sequence id or
     * message-resource attachment is sent.
     */
    public ChannelPublishRequest(ChannelPublishInfo publishInfo) {
        super(28015);
        setNeedDeviceInfo(true);
        setNeedLoginStatus(true);
        this.publishInfo = publishInfo;
        LogUtil.d("ChannelPublishRequest", "ChannelPublishRequest _CMDID_PUBLISH_PINDAO_CONTENT");
    }

    public ChannelPublishRequest(ChannelPublishInfo publishInfo, ChannelPublishMsg msg) {
        super(28015);
        setNeedDeviceInfo(true);
        setNeedLoginStatus(true);
        this.publishInfo = publishInfo;
        this.publishMsg = msg;
        LogUtil.d("ChannelPublishRequest", "ChannelPublishRequest _CMDID_PUBLISH_PINDAO_CONTENT pub msg");
    }


    @Override
    public JceStruct buildJceStruct() {
        // Any field not copied below keeps whatever default TPindaoPublishReq gives it.
        TPindaoPublishReq request = new TPindaoPublishReq();
        // When publishInfo is null, no content, attachment or partition field is set, and a
        // message resource is ignored too because that step sits inside this branch; game data and
        // verification are still applied.
        if (publishInfo != null) {
            request.publishType = publishInfo.publishType;
            request.pindao_id = publishInfo.pindao_id;
            request.topic_id = publishInfo.topic_id;
            request.comment_id = publishInfo.comment_id;
            request.title = publishInfo.title;
            request.content = publishInfo.content;
            request.client_ip = publishInfo.client_ip;
            request.terminal_type = publishInfo.terminal_type;
            request.wxqqid = publishInfo.wxqqid;
            if (publishInfo.vtAttachment != null) {
                // Null entries in the source list are skipped, so the sent list can be shorter
                // than vtAttachment; an empty source list sends an empty list rather than none.
                request.vtAttachment = new ArrayList<AttachmentInfo>();
                for (ChannelPublishInfo.AttachmentResourceInfo srcInfo : publishInfo.vtAttachment) {
                    if (null == srcInfo) {
                        continue;
                    }
                    AttachmentInfo info = new AttachmentInfo(srcInfo.attachmentType,srcInfo.url,srcInfo.thumbnailUrl,srcInfo.description);
                    request.vtAttachment.add(info);
                }
            }

            // a resource on the message replaces any attachments from the publish info
            if(publishMsg != null && publishMsg.resource != null) {
                request.vtAttachment = new ArrayList<AttachmentInfo>();
                // The resource's title goes into the slot that srcInfo.description fills above, so
                // two attachments from the info plus one resource still send a list of exactly
                // one.
                AttachmentInfo info = new AttachmentInfo(publishMsg.resource.type,publishMsg.resource.url,
                        publishMsg.resource.thumbUrl,
                        publishMsg.resource.title);
                request.vtAttachment.add(info);
            }
            request.replyToUid = publishInfo.replyToUid;
            request.deviceId = publishInfo.deviceId;
            request.publishSource = publishInfo.publishSource;

            request.recommend_pindao_id = publishInfo.recommandChannelId;
            request.recommend_game_id = publishInfo.recommandGameId;

            // Without a gamepartition the three partition fields keep their request defaults.
            if (null != publishInfo.gamepartition) {
                request.partition_id = publishInfo.gamepartition.partition_id;
                request.partition_name = publishInfo.gamepartition.partition_name;
                request.partition_rename = publishInfo.gamepartition.partition_rename;
            }
        }

        // This block does not depend on publishInfo, so game data is sent even when publishInfo is
        // null.
        if (null != publishMsg && null != publishMsg.gamedata) {
            // An existing TQueryGameDataNeedInfo is reused; only a missing one is created.
            if(request.queryGameDataNeedInfo == null) {
                request.queryGameDataNeedInfo = new TQueryGameDataNeedInfo();
            }
            request.queryGameDataNeedInfo.gameId = publishMsg.gamedata.gameId;
            request.queryGameDataNeedInfo.areaId = publishMsg.gamedata.areaId;
            request.queryGameDataNeedInfo.roleId = publishMsg.gamedata.roleId;
            request.queryGameDataNeedInfo.roleType = publishMsg.gamedata.roleType;
            request.queryGameDataNeedInfo.gameAppId = publishMsg.gamedata.gameAppId;
            request.queryGameDataNeedInfo.gameUserOpenId = publishMsg.gamedata.gameUserOpenId;
            request.queryGameDataNeedInfo.contentType = publishMsg.gamedata.contentType;
            request.queryGameDataNeedInfo.gameDataType = publishMsg.gamedata.gameDataType;
            request.queryGameDataNeedInfo.platId = publishMsg.gamedata.platId;

            // sequence_id is set only here, so a publish without game data sends no sequence id
            // from the message.
            request.sequence_id = publishMsg.nativePubIdForServer;
        }

        // TextUtils.isEmpty treats null and "" the same, so both values must be non-null and
        // non-empty.
        if (!TextUtils.isEmpty(verifyCode) && !TextUtils.isEmpty(verifySignature)) {
            TVerifyCodeInfo verifyInfo = new TVerifyCodeInfo();
            verifyInfo.sSignature = verifySignature;
            verifyInfo.sVerifyCode = verifyCode;
            request.verify_info = verifyInfo;
        }

        return request;
    }

    @NonNull
    @Override
    public Class<?> getCacheClass() {
        // No cache class is given for publish results.
        return null;
    }
}
