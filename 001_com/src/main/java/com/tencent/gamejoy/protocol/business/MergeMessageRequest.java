/*
 * Bundles several protocol requests into one container request and splits the container reply back
 * among them. The constructor indexes the sub-requests by their getCmd() value, and
 * packageJceStruct asks each one for its TCmdReq. handleResponse matches each returned TCmdRsp to
 * a sub-request through that index and hands it a freshly built ProtocolResponse via
 * dispatchSubResponse. pause and resume are mirrored onto every sub-request, and a failed
 * container reply goes unchanged to all of them.
 */
package com.tencent.gamejoy.protocol.business;

import TelreZo.TBodyCmdContainerReq;
import TelreZo.TBodyCmdContainerRsp;
import TelreZo.TCmdReq;
import TelreZo.TCmdRsp;
import TelreZo.TCmdRspHead;

import android.os.Handler;
import android.text.TextUtils;
import android.util.SparseArray;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.component.utils.WupTools;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.app.DLog;
import com.tencent.gamejoy.app.RLog;
import com.tencent.gamejoy.global.constants.ClientCode;
import com.tencent.gamejoy.protocol.BaseProtocolRequest;
import com.tencent.gamejoy.protocol.QQGameProtocolRequest;

import java.util.ArrayList;

public class MergeMessageRequest extends QQGameProtocolRequest {
    /**
     * Sub-requests in the order given; may be null, which every loop below checks.
     */
    private QQGameProtocolRequest[] subRequests = null;
    /**
     * Maps a command id to its sub-request; put replaces on a duplicate id, so only the last
     * sub-request with a given id receives replies.
     */
    private SparseArray requestsByCmd = new SparseArray();
    /**
     * Kept so that sub-requests without a handler of their own can be given this one while
     * packaging.
     */
    private Handler handler = null;

    public MergeMessageRequest(Handler handler, QQGameProtocolRequest... requests) {
        super(0x58, handler, requests);
        this.handler = handler;
        subRequests = requests;
        setNeedLoginStatus(false);
        setNeedDeviceInfo(false);
        if (subRequests != null) {
            for (QQGameProtocolRequest request : subRequests) {
                requestsByCmd.put(request.getCmd(), request);
            }
        }
        // The caller sends the request; 300 ms after construction a reply held back meanwhile is handed on.
        DLApp.postDelayed(new Runnable() {

            @Override
            public void run() {
                resume();
            }
        }, 300);
    }

    @Override
    protected JceStruct packageJceStruct(Object... params) {
        TBodyCmdContainerReq req = new TBodyCmdContainerReq();
        // Null or empty params leave cmdReqs unset; null entries are skipped, so the list can be
        // shorter than params.
        if (params != null && params.length > 0) {
            req.cmdReqs = new ArrayList<TCmdReq>(params.length);
            for (int i = 0; i < params.length; i++) {
                BaseProtocolRequest protocol = (BaseProtocolRequest) params[i];
                if (protocol != null) {
                    // A sub-request created without a handler inherits this one, so its callbacks
                    // go to the same handler as the container's.
                    if (protocol.getHandler() == null) {
                        protocol.setHandler(handler);
                    }
                    TCmdReq cmdReq = protocol.buildCmdReq();
                    // Records the packed body size on the sub-request, 0 when buildCmdReq produced
                    // no body.
                    protocol.requestBodyLength = cmdReq.cmdReqBody == null ? 0 : cmdReq.cmdReqBody.length;
                    req.cmdReqs.add(cmdReq);
                }
            }
        }
        return req;
    }

    @Override
    public void pause() {
        super.pause();
        if (subRequests != null) {
            for (int i = 0; i < subRequests.length; i++) {
                // Every sub-request is paused along with the container; resume below undoes this
                // for all of them.
                subRequests[i].pause();
            }
        }
    }

    @Override
    public void resume() {
        super.resume();
        if (subRequests != null) {
            for (int i = 0; i < subRequests.length; i++) {
                subRequests[i].resume();
            }
        }
    }

    @Override
    public void handleResponse(ProtocolResponse response) {
        super.handleResponse(response);
        if (response.getResultCode() == 0) {
            TBodyCmdContainerRsp rsp = (TBodyCmdContainerRsp) response.getBusiResponse();
            ArrayList<TCmdRsp> rspItems = rsp != null ? rsp.cmdRsps : null;
            if (subRequests != null && subRequests.length > 0) {
                if (rspItems != null) {
                    for (int i = 0; i < rspItems.size(); i++) {
                        TCmdRsp r = rspItems.get(i);
                        if (r != null && r.cmdRspHead != null) {
                            // The header's cmdId is narrowed to int for the lookup; items with no
                            // matching sub-request are dropped, and a sub-request with no item in
                            // the reply gets no callback from this branch.
                            QQGameProtocolRequest request = (QQGameProtocolRequest) requestsByCmd
                                    .get((int) r.cmdRspHead.cmdId);
                            if (request != null) {
                                dispatchSubResponse(request, r);
                            }
                        }
                    }
                }
            }
        } else {
            if (subRequests != null && subRequests.length > 0) {
                for (int i = 0; i < subRequests.length; i++) {
                    QQGameProtocolRequest request = subRequests[i];
                    // On any nonzero container result, every sub-request records zero lengths and
                    // then receives the same response object.
                    request.setResponseLength(0, 0);
                    request.handleResponse(response);
                }
            }
        }
    }

    @Override
    public void onRequestSuccess(ProtocolResponse response) {
        // Message 10000 carries this request and the decoded container in an Object array.
        sendMessage(10000, 0, new Object[] {this, response.getBusiResponse()});
    }

    @Override
    public void onRequestFailure(int reason, String errorMsg) {
        sendMessage(10001, reason, new Object[] {this, errorMsg});
    }

    @Override
    public Class getResponseClass() {
        return TBodyCmdContainerRsp.class;
    }

    /**
     * Turns one TCmdRsp into a ProtocolResponse for the given sub-request and feeds it to that
     * request's own handleResponse.
     */
    public void dispatchSubResponse(QQGameProtocolRequest request, TCmdRsp rspItem) {
        Class responseClass = request.getResponseClass();
        ProtocolResponse response = new ProtocolResponse();
        if (rspItem.cmdRspHead != null) {
            response.setResultCode(rspItem.cmdRspHead.cmdResultId);
            String resultMsg = rspItem.cmdRspHead.reason;
            // Example: cmdResultId 5 with an empty reason takes its text from ClientCode, while
            // cmdResultId 0 with an empty reason keeps the empty text.
            if (TextUtils.isEmpty(resultMsg) && rspItem.cmdRspHead.cmdResultId != 0) {
                resultMsg = ClientCode.getErrorMessage(rspItem.cmdRspHead.cmdResultId);
            }
            response.setResultMsg(resultMsg);
            response.setTimestamp(rspItem.cmdRspHead.timestamp);
        } else {
            // handleResponse above passes only items that have a header, so only direct callers
            // reach this branch.
            response.setResultCode(-2);
            response.setResultMsg(ClientCode.getErrorMessage(-2));
        }
        // With no response class nothing is decoded and the lengths are not set; the request gets
        // only the header result.
        if (responseClass != null) {
            int bodyLength = rspItem.cmdRspBody == null ? 0 : rspItem.cmdRspBody.length;
            request.setResponseLength(bodyLength, bodyLength);
            DLog.info("MergeMessageRequest", request.getLogTag() + "-->" + bodyLength);
            if (bodyLength > 0) {
                try {
                    JceStruct jce = WupTools.decodeWup(responseClass, rspItem.cmdRspBody);
                    response.setBusiResponse(jce);
                } catch (Exception e) {
                    RLog.errorWithThrowable("MergeMessageRequest", e.getMessage(), e);
                    // A decode failure overrides whatever result code the header gave with -2.
                    response.setResultCode(-2);
                    response.setResultMsg(ClientCode.getErrorMessage(-2));
                }
            } else if (response != null && TextUtils.isEmpty(response.getResultMsg())) {
                response.setResultCode(-10);
                response.setResultMsg(ClientCode.getErrorMessage(-10));
            }
        }
        request.handleResponse(response);
    }
}
