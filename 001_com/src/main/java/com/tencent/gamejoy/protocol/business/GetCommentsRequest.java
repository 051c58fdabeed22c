/*
 * Fetches the comment list of a video, starting at an index and limited to a count. The caller
 * sets the public fields before sending. Success fills the first two slots of responseArgs with
 * this request and the body, then sends them with message 8404. Failure sends message 8405 with
 * the error code and the command.
 */
package com.tencent.gamejoy.protocol.business;

import TelreZo.TBodyGetVCommListReq;
import TelreZo.TBodyGetVCommListRsp;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.gamejoy.business.game.VideoManager;
import com.tencent.gamejoy.protocol.QQGameProtocolRequest;

public class GetCommentsRequest extends QQGameProtocolRequest {
	public int sourceType;
	/**
	 * Must have at least two slots; slot 0 receives this request and slot 1 receives the response
	 * body.
	 */
	public Object[] responseArgs;
	public String videoId;
	
	/**
	 * The only constructor, with command 0, no handler and no arguments, so subclasses must set up
	 * the actual request.
	 */
	protected GetCommentsRequest() {
		super(0, null, null);
	}

	@Override
	public void onRequestSuccess(ProtocolResponse response) {
        responseArgs[0] = this;
        responseArgs[1] = response.getBusiResponse();
        sendMessage(8404,
                        getSeqNo(),  response.getTimestamp(), responseArgs);
        
        // Only a real reply is cached, and only when params is non-empty, videoId is set and
        // sourceType is 0. The cache is keyed by videoId.
        if (!response.isFake() && params.length > 0
                && null != videoId
                && 0 == sourceType) {
            VideoManager.getInstance().saveJceCache(response.getBusiResponse(),
                    videoId);
		}
	}

	@Override
	public void onRequestFailed(int errorCode, String errorMsg) {
		sendMessage(8405, errorCode, this.getCmd(), errorMsg);
	}

	@Override
	protected JceStruct packageJceStruct(Object... vArgs) {
		TBodyGetVCommListReq req = new TBodyGetVCommListReq();
		// Expects the video id as a String, then the index and the count as Integers.
		req.videoId = (String) vArgs[0];
		req.index = (Integer)vArgs[1];
		req.count = (Integer)vArgs[2];
		return req;
	}

	@Override
	public Class getResponseClass() {
		return TBodyGetVCommListRsp.class;
	}
}
