/*
 * Sends channel requests to the server and turns their replies into observer events. Each public
 * request method builds a protocol request, registers this singleton as its listener and passes it
 * to GameJoyProtocolManager. The reply comes back through onRequestSucessed or onRequestFailed,
 * keyed by command number. Each listed command maps to a fixed event id, which is broadcast
 * through the Observable base under the name "ChannelInfo". Success and failure of one command use
 * different ids, so observers learn the outcome only from the event id, and a command missing from
 * both switches produces no event.
 */
package com.tencent.gamejoy.business.channel.information;

import PindaoProto.TGetPindaoInfoRsp;
import PindaoProto.TUpdatePindaoRsp;

import com.tencent.component.event.Observable;
import com.tencent.component.protocol.GameJoyProtocolManager;
import com.tencent.component.protocol.ProtocolRequest;
import com.tencent.component.protocol.ProtocolRequestListener;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.gamejoy.protocol.business.AddPindaoTopicTopRequest;
import com.tencent.gamejoy.protocol.business.CancelFollowPindaoRequest;
import com.tencent.gamejoy.protocol.business.CancelPindaoTopicTopRequest;
import com.tencent.gamejoy.protocol.business.DeletePinDaoTopicRequest;
import com.tencent.gamejoy.protocol.business.FollowPindaoRequest;
import com.tencent.gamejoy.protocol.business.GetPinDaoInfoRequest;
import com.tencent.gamejoy.protocol.business.RecommondChannelTopicRequest;
import com.tencent.gamejoy.protocol.business.ReportPinDaoTopicRequest;
import com.tencent.gamejoy.protocol.business.UpdatePindaoRequest;

public class ChannelInfoManager extends Observable implements ProtocolRequestListener {

    /**
     * Created eagerly when the class loads. With the private constructor this is the only
     * instance, so every request shares one listener and one observer list.
     */
    private static ChannelInfoManager instance = new ChannelInfoManager();

    private ChannelInfoManager() {
        super("ChannelInfo");
    }

    public static ChannelInfoManager getInstance() {
        return instance;
    }

    @Override
    public void onRequestSucessed(int cmd, ProtocolRequest request, ProtocolResponse response) {
        // Success payloads differ by command: some carry the response body, some a value read back
        // from the request, and the rest go through notifyRequestResult with message, request and
        // response.
        switch (cmd) {
            case 28014:
                if (response != null) {
                    TGetPindaoInfoRsp rsp = (TGetPindaoInfoRsp) response.getBusiResponse();
                    // A null response or a null body sends no event, so observers of event 1 never
                    // receive a null payload.
                    if (rsp != null) {
                        notifyNormal(1, rsp);
                    }
                }
                break;
            case 28005:
                if (response != null) {
                    TUpdatePindaoRsp rsp = (TUpdatePindaoRsp) response.getBusiResponse();
                    // Observers of event 2 receive only the numeric result code, not the response
                    // body.
                    notifyNormal(2, response.getResultCode());
                }
                break;
            case 28028:
                // The id is read from the request, not the response, so this event fires even when
                // response is null. The cast assumes command 28028 only arrives with a
                // FollowPindaoRequest, and the next case assumes 28029 only arrives with a
                // CancelFollowPindaoRequest.
                notifyNormal(13, ((FollowPindaoRequest) request).pindaoId);
                break;
            case 28029:
                notifyNormal(15, ((CancelFollowPindaoRequest) request).pindaoId);
                break;
            case 28013:
                if (response != null) {
                    // Event 11 carries the original request alongside the raw body, so observers
                    // can tell which call the reply belongs to.
                    notifyNormal(11,
                            request, response.getBusiResponse());
                }
                break;
            case 28010:
                notifyRequestResult(5, request, response);
                break;
            case 28011:
                notifyRequestResult(7, request, response);
                break;
            case 28034:
                notifyRequestResult(17, request, response);
                break;
            case 28035:
                notifyRequestResult(19, request, response);
                break;
            case 28610:
                notifyRequestResult(25, request, response);
                break;
        }
    }

    @Override
    public void onRequestFailed(int cmd, ProtocolRequest request, ProtocolResponse response) {
        // Every failure branch goes through notifyRequestResult, so a failure with a null response
        // is never reported. Ids are not simply success plus one: 28014 succeeds as 1 but fails as
        // 4, and 28005 succeeds as 2 but fails as 3, while for example 28010 uses 5 and 6.
        switch (cmd) {
            case 28014:
                notifyRequestResult(4, request, response);
                break;
            case 28005:
                notifyRequestResult(3, request, response);
                break;
            case 28028:
                notifyRequestResult(14, request, response);
                break;
            case 28029:
                notifyRequestResult(16, request, response);
                break;
            case 28013:
                notifyRequestResult(12,
                        request, response);
                break;
            case 28010:
                notifyRequestResult(6, request, response);
                break;
            case 28011:
                notifyRequestResult(8, request, response);
                break;
            case 28034:
                notifyRequestResult(18, request, response);
                break;
            case 28035:
                notifyRequestResult(20, request, response);
                break;
            case 28610:
                notifyRequestResult(26, request, response);
                break;
        }
    }

    /**
     * 获取频道信息详情
     * 
     * @param pindaoId
     */
    public void requestPindaoInfo(long pindaoId) {
        // Registering this object as listener is how replies reach the two switch methods above,
        // so it is done before sendRequest. Every request method below repeats these same three
        // steps.
        GetPinDaoInfoRequest request = new GetPinDaoInfoRequest(null, pindaoId);
        request.setListener(this);
        GameJoyProtocolManager.getInstance().sendRequest(request);
    }

    /**
     * 修改频道
     * 
     * @param pindaoId
     * @param pindaoProfileJson
     */
    public void updatePindao(long pindaoId, String pindaoProfileJson) {
        UpdatePindaoRequest request = new UpdatePindaoRequest(null, pindaoId,
                pindaoProfileJson);
        request.setListener(this);
        GameJoyProtocolManager.getInstance().sendRequest(request);
    }

    /**
     * 关注频道
     * 
     * @param pindaoId
     */
    public void followPindao(long pindaoId) {
        FollowPindaoRequest request = new FollowPindaoRequest(null, pindaoId);
        request.setListener(this);
        GameJoyProtocolManager.getInstance().sendRequest(request);
    }

    /**
     * 取消关注频道
     * 
     * @param pindaoId
     */
    public void cancelFollowPindao(long pindaoId) {
        CancelFollowPindaoRequest request = new CancelFollowPindaoRequest(null, pindaoId);
        request.setListener(this);
        GameJoyProtocolManager.getInstance().sendRequest(request);
    }

    /**
     * 通知观察者请求结果
     * 
     * @param event_id
     * @param request
     * @param response
     */
    private void notifyRequestResult(int event_id, ProtocolRequest request, ProtocolResponse response) {
        // Observers receive the result message, the request and the response, in that order. When
        // response is null no event is sent at all, so anyone waiting on this event id gets
        // nothing.
        if (response != null) {
            notifyNormal(event_id, response.getResultMsg(), request, response);
        }
    }

    /**
     * 删除话题
     *
     * @param topicId 话题ID
     */
    public void deletePinDaoTopic(long topicId) {
        DeletePinDaoTopicRequest req = new DeletePinDaoTopicRequest(null, topicId);
        req.setListener(this);
        GameJoyProtocolManager.getInstance().sendRequest(req);
    }

    /**
     * 举报话题
     *
     * @param topicId 话题ID
     */
    public void reportPinDaoTopic(long topicId, String callBackKey) {
        // callBackKey is forwarded unchanged inside the request alongside the topic id.
        ReportPinDaoTopicRequest req = new ReportPinDaoTopicRequest(null, topicId, callBackKey);
        req.setListener(this);
        GameJoyProtocolManager.getInstance().sendRequest(req);
    }

    /**
     * 添加话题置顶
     * 
     * @param topicId
     * @param pindaoId
     */
    public void addPindaoTopicTop(long topicId, long pindaoId) {
        AddPindaoTopicTopRequest req = new AddPindaoTopicTopRequest(null, topicId, pindaoId);
        req.setListener(this);
        GameJoyProtocolManager.getInstance().sendRequest(req);
    }

    /**
     * 取消话题置顶
     * 
     * @param topicId
     * @param pindaoId
     */
    public void cancelPindaoTopicTop(long topicId, long pindaoId) {
        CancelPindaoTopicTopRequest req = new CancelPindaoTopicTopRequest(null, topicId, pindaoId);
        req.setListener(this);
        GameJoyProtocolManager.getInstance().sendRequest(req);
    }

    /**
     * 推荐话题
     * 
     * @param topicId
     * @param pindaoId
     */
    public void recommendChannelTopic(long topicId, long pindaoId, int recommendType,
            String reason) {
        // The request constructor takes reason before recommendType, the reverse of this method's
        // parameter order, so the two must not be swapped when editing this call.
        RecommondChannelTopicRequest req = new RecommondChannelTopicRequest(null, topicId,
                pindaoId, reason, recommendType);
        req.setListener(this);
        GameJoyProtocolManager.getInstance().sendRequest(req);
    }

}
