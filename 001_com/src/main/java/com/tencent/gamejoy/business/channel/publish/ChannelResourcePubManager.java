/*
 * Turns a ChannelPublishMsg into a ChannelPublishInfo request and sends it, either at once or
 * after ChannelPublishUploadPicManager has uploaded its pictures. On a reply, onSuccess copies the
 * server's fields onto the message, stores it as published (state 2) through
 * ChannelFakeFeedsManager and fires "ChannelPublish" events. onFailure stores the message as
 * failed (state 1), fires event 2 and shows a toast, unless image verification handles the result.
 * The class also queries and caches whether a channel's recommendation may be published. It keeps
 * an in-memory game area per channel id, used to fill in publish requests that lack one. A single
 * instance is created eagerly and shared.
 */
package com.tencent.gamejoy.business.channel.publish;

import PindaoProto.TPindaoPublishRsp;
import PindaoProto.TPindaoRecommendQualificationRsp;

import android.text.TextUtils;
import android.widget.Toast;

import com.tencent.component.event.EventCenter;
import com.tencent.component.event.EventSource;
import com.tencent.component.protocol.ProtocolRequest;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.app.DLog;
import com.tencent.gamejoy.business.BaseModuleManager;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.model.channel.ChannelPublishInfo;
import com.tencent.gamejoy.model.channel.ChannelPublishMsg;
import com.tencent.gamejoy.model.channel.ChannelPublishMsg.PictureInfo;
import com.tencent.gamejoy.model.channel.ChannelRecomChStatusInfo;
import com.tencent.gamejoy.protocol.business.ChannelPublishRequest;
import com.tencent.gamejoy.protocol.business.ChannelRecomChStatuRequest;
import com.tencent.gamejoy.ui.imagevalidate.ImageValidateHelper;
import com.tencent.gamemgc.gamearea.GameArea;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ChannelResourcePubManager extends BaseModuleManager implements BaseModuleManager.ManagerCallback {
    public static String logTag = ChannelResourcePubManager.class.getSimpleName();

    /**
     * Filled only through putGameArea, and read when a publish request has no game partition of
     * its own.
     */
    private HashMap<Long, GameArea> areaCache = new HashMap<Long, GameArea>(0);

    private static ChannelResourcePubManager instance = new ChannelResourcePubManager();

    public static ChannelResourcePubManager getInstance() {
        return instance;
    }

    private ChannelResourcePubManager() {
    }

    /**
     * Sends a ready-made info with the caller's callback, so replies go to that callback rather
     * than to this manager's onSuccess and onFailure. Only a missing gamepartition is filled in,
     * from the cache.
     */
    public void publishInfo(ManagerCallback callback, ChannelPublishInfo info) {
        if (info != null) {
            if (info.gamepartition == null) {
                GameArea area = getGameArea(info.pindao_id);
                if (area != null) {
                    info.gamepartition = new ChannelPublishMsg.gameAreaInfo(area);
                }
            }
            requestWithCache(new ChannelPublishRequest(info), callback);
        }
    }

    /**
     * Copies the message into a new request, with fixed values for publishType, terminal_type,
     * client_ip and deviceId. The message itself travels inside the request, so onSuccess and
     * onFailure update the same object.
     */
    public void publish(ChannelPublishMsg msg) {
        if (msg == null) {
            return;
        }
        ChannelPublishInfo info = new ChannelPublishInfo();
        info.publishType = 0;
        info.pindao_id = msg.pindao_id;
        info.content = msg.content;
        info.topic_id = msg.topic_id;
        info.comment_id = msg.comment_id;
        info.title = msg.title;
        info.client_ip = "";
        info.terminal_type = 1;
        info.wxqqid = msg.wxqqid;

        if (msg.resource != null) {
            info.vtAttachment = new ArrayList<ChannelPublishInfo.AttachmentResourceInfo>();
            ChannelPublishInfo.AttachmentResourceInfo ai = new ChannelPublishInfo.AttachmentResourceInfo();
            ai.attachmentType = 0;
            ai.url = msg.resource.url;
            ai.thumbnailUrl = msg.resource.thumbUrl;
            ai.description = msg.resource.title;
            info.vtAttachment.add(ai);
        }

        // After an upload, each picture's uuid holds the server file id set by
        // ChannelPublishUploadPicManager, and that id is sent here as the attachment url.
        if (msg.pics != null) {
            info.vtAttachment = new ArrayList<ChannelPublishInfo.AttachmentResourceInfo>();
            for (PictureInfo pi : msg.pics) {
                if (pi != null) {
                    ChannelPublishInfo.AttachmentResourceInfo ai = new ChannelPublishInfo.AttachmentResourceInfo();
                    ai.attachmentType = 0;
                    ai.url = pi.uuid;
                    info.vtAttachment.add(ai);
                }
            }
        }

        info.replyToUid = msg.replyToUid;
        info.deviceId = "";
        // A cached game area is written onto the message as well as the request. A resend of the
        // same message then takes the else branch and keeps that area, even if the cache has
        // changed.
        if (msg.gamepartition == null) {
            GameArea area = getGameArea(msg.pindao_id);
            if (area != null) {
                msg.gamepartition = new ChannelPublishMsg.gameAreaInfo(area);
                info.gamepartition = msg.gamepartition;
            }
        } else {
            info.gamepartition = msg.gamepartition;
        }

        if (msg.recoChannel != null) {
            info.recommandChannelId = msg.recoChannel.pindaoId;
        }

        if (msg.recoGame != null && msg.recoGame.gameInfo != null) {
            info.recommandGameId = msg.recoGame.gameInfo.gameId;
        }

        requestWithCache(new ChannelPublishRequest(info, msg), this);
    }

    /**
     * A message with pictures goes to a new ChannelPublishUploadPicManager, which calls publish
     * itself once every picture is uploaded. A null message is ignored.
     */
    public void publishAfterUpload(ChannelPublishMsg msg) {
        if (msg == null) {
            return;
        }
        if (hasNoPics(msg)) {
            publish(msg);
        } else {
            new ChannelPublishUploadPicManager(msg).startUpload();
        }
    }



    /**
     * Reads the cached status asynchronously, under a key made from the prefix and the channel id.
     * freeOfCharge is passed to getCacheDataAsync unchanged.
     */
    public void getRecommendStatus(ManagerCallback callback, int freeOfCharge, long channelId) {
        getCacheDataAsync(ChannelRecomChStatusInfo.class,
                "channel_recommand_channel_status" + channelId,
                freeOfCharge,
                callback);
    }

    /**
     * Asks the server. buildResult turns the reply into a list under action type 28613, and the
     * list is delivered to the given callback.
     */
    public void queryRecomChStatus(ManagerCallback callback, long channelId) {
        requestWithCache(new ChannelRecomChStatuRequest(channelId), callback);
    }


    /**
     * Stores a one-item status list under a cache key that joins the prefix, the logged-in account
     * id and the channel id.
     */
    private void loadRecomChStatus(final long channelId, final int canpublish) {
        saveCacheData(ChannelRecomChStatusInfo.class, new ArrayList<ChannelRecomChStatusInfo>() {
            {
                add(new ChannelRecomChStatusInfo(channelId, canpublish));
            }
        }, "channel_recommand_channel_status" + MainLogicCtrl.sybLoginManager.getSybId() + channelId);
    }



    @Override
    public void onStart3() {
    }

    @Override
    public void onSuccess(int actionType, Object data, Datas datas) {
        switch (actionType) {
            case 28015:
                TPindaoPublishRsp pubResponse = (TPindaoPublishRsp) datas.response.getBusiResponse();
                ChannelPublishRequest request = (ChannelPublishRequest) datas.request;
                if (pubResponse != null) {
                    DLog.debug(logTag, "publish nRequestSucessed and response id："
                            + (pubResponse.topic_id) + ",pubResponse.result:"
                            + pubResponse.result + ", msginfo=" + pubResponse.msg_info
                            + ",join =" + pubResponse.join_pindao_action);
                }
                // The message is updated and events are fired only when both the reply and the
                // request are present; otherwise only the log above runs.
                if (pubResponse != null && request != null) {

                    if (request.publishMsg != null) {
                        request.publishMsg.topic_id = pubResponse.topic_id;

                        if (pubResponse.publish_info != null) {
                            request.publishMsg.shareUrl = pubResponse.publish_info.share_url;
                            request.publishMsg.gameareainfo = pubResponse.publish_info.gameAreaInfo;
                        }

                        request.publishMsg.lelve = pubResponse.level;
                        request.publishMsg.medalurl = pubResponse.medal;
                        request.publishMsg.sGameinfo = pubResponse.sGameInfo;

                        // State 2 marks the message as published. addOrUpdateFeed keeps it in the
                        // cache, while a forced getFeeds reload leaves state-2 rows out.
                        request.publishMsg.feedPublishState = 2;
                        request.publishMsg.isManager = pubResponse.bManagerFlag;
                        ChannelFakeFeedsManager.getInstance().addOrUpdateFeed(request.publishMsg);
                    }
                    // Event 1 carries the whole request and the reply. Event 3 follows when
                    // join_pindao_action is 1.
                    EventCenter.getInstance().notify(new EventSource("ChannelPublish"),
                            1, null, request, pubResponse);
                    // 需要自动加入频道
                    if (pubResponse.join_pindao_action == 1) {
                        EventCenter.getInstance().notify(new EventSource("ChannelPublish"),
                                3, null);
                    }

                    if (request.publishMsg != null) {
                        // sendType 10 fires "video_publish" event 5 and returns, so neither the
                        // success toast nor the image-verification dialog dismissal happens for
                        // it.
                        if (request.publishMsg.sendType == 10) {
                            EventCenter.getInstance().notify(new EventSource(
                                    "video_publish"),
                                    5, null);
                            return;
                        }
                        // sendType 11 fires "video_publish" event 3. Otherwise a channelMsgType of
                        // 5 caches the channel's recommendation status as allowed (1). Both cases
                        // then reach the toast.
                        if (request.publishMsg.sendType == 11) {
                            EventCenter.getInstance().notify(new EventSource(
                                    "video_publish"),
                                    3, null);
                        } else if (request.publishMsg.channelMsgType == 5) {
                            loadRecomChStatus(request.publishMsg.pindao_id, 1);
                        }

                    }

                    showToast(1, pubResponse.msg_info);
                    ImageValidateHelper.dismissDialog();
                }
                break;
        }
    }

    @Override
    public void onFailure(int actionType, int resultCode, String resultMsg, Datas datas) {
        TPindaoPublishRsp pubResponse = null;
        ChannelPublishRequest request = null;

        switch (actionType) {

            case 28015:
                pubResponse = (TPindaoPublishRsp) datas.response.getBusiResponse();
                request = (ChannelPublishRequest) datas.request;
                DLog.debug(logTag, "publish onRequestFailed and resultCode:"
                        + resultCode + ", resultMsg:" + resultMsg);
                // The message is marked failed and event 2 is fired before the verification check,
                // so listeners hear of the failure even when the verification helper takes over
                // the result code.
                if (request != null && request.publishMsg != null) {
                    request.publishMsg.feedPublishState = 1;
                    ChannelFakeFeedsManager.getInstance().addOrUpdateFeed(request.publishMsg);

                    EventCenter.getInstance()
                            .notify(new EventSource("ChannelPublish"),
                                    2,
                                    null, request.publishMsg, actionType, resultCode);
                }

                // When the helper handles the code, no toast is shown. Otherwise the server's
                // msg_info is preferred over resultMsg, and showToast falls back to its default
                // failure text when the chosen text is empty.
                if (ImageValidateHelper.handleVerifyResult(resultCode, datas, this)) {
                    return;
                }

                if (pubResponse != null) {
                    showToast(2, pubResponse.msg_info);
                } else {
                    showToast(2, resultMsg);
                }

                break;

        }

    }

    @Override
    protected Object buildResult(int actionType, ProtocolRequest request, ProtocolResponse response) {
        // Only recommendation status replies (28613) produce a result; every other action type
        // yields null.
        return buildRecomStatusList(actionType, request, response);
    }

    @SuppressWarnings({
            "rawtypes", "unchecked"
    })
    protected List buildRecomStatusList(int actionType, ProtocolRequest request,
            ProtocolResponse response) {

        List recomList = null;
        switch (actionType) {
            case 28613:
                TPindaoRecommendQualificationRsp sRsp = null;
                boolean result = false;
                ChannelRecomChStatuRequest sReq = null;
                // A non-null response always yields a list. The list is empty when the busi
                // response or the request is missing. Otherwise it holds one entry whose
                // canpublish is 1 when result is true and 0 when it is false. Example: result
                // false for a request with pindaoId 45 gives one entry with channnelid 45 and
                // canpublish 0.
                if (response != null) {
                    recomList = new ArrayList<ChannelRecomChStatusInfo>();
                    sRsp = (TPindaoRecommendQualificationRsp) response.getBusiResponse();
                    if (sRsp != null) {
                        if (request != null) {
                            result = sRsp.result;
                            sReq = (ChannelRecomChStatuRequest) request;
                            ChannelRecomChStatusInfo rs = new ChannelRecomChStatusInfo();
                            rs.channnelid = sReq.pindaoId;
                            rs.canpublish = result ? 1 : 0;
                            recomList.add(rs);
                        }
                    }
                    return recomList;
                }
                break;

            default:
                break;
        }
        return null;
    }

    /**
     * Type 1 shows msgInfo or a default success text, and type 2 shows msgInfo or a default
     * failure text; any other type shows an empty toast. The toast uses the application context.
     */
    private void showToast(int type, String msgInfo) {
        String msg = "";
        if (type == 1) {
            msg = TextUtils.isEmpty(msgInfo) ? "发表成功" : msgInfo;
        } else if (type == 2) {
            msg = TextUtils.isEmpty(msgInfo) ? "发表失败" : msgInfo;
        }
        Toast.makeText(DLApp.getAppContext(), msg, Toast.LENGTH_SHORT)
                .show();
    }

    /**
     * Returns null for ids of zero or below, and for channels never added through putGameArea.
     */
    public GameArea getGameArea(long channelId) {
        if (areaCache != null && channelId > 0 && areaCache.containsKey(channelId)) {
            return areaCache.get(channelId);
        }
        return null;
    }

    /**
     * Ignores ids of zero or below and null areas, so the cache never holds a null value. A later
     * put for the same channel replaces the earlier area.
     */
    public void putGameArea(long channelId, GameArea ga) {
        if (areaCache != null && channelId > 0 && ga != null) {
            areaCache.put(channelId, ga);
        }
    }


    /**
     * Same emptiness test as isPicsEmpty in ChannelPublishUploadPicManager; a null message also
     * counts as having no pictures.
     */
    private boolean hasNoPics(ChannelPublishMsg msg) {
        return (msg == null || msg.pics == null || msg.pics.size() <= 0);
    }
}
