/*
 * Sends a video favorite add or cancel operation for a user and a list of video ids, then reports
 * the outcome to the caller's Handler. The constructor passes operType, uin and vids to the base
 * class as params, and packageJceStruct reads them back by position. operType is also kept in a
 * field to choose the result text.
 */
package com.tencent.gamejoy.protocol.business;

import TelreZo.TVideoCollectOperReq;
import TelreZo.TVideoCollectOperRsp;

import android.os.Handler;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.gamejoy.protocol.QQGameProtocolRequest;

import java.util.ArrayList;

/**
 * 类描述：视频收藏操作
 */

public class GetVideoCollectOperRequest extends QQGameProtocolRequest {

	private int operType;

	public GetVideoCollectOperRequest(Handler handler, int operType, long uin,
			ArrayList<String> vids) {
		super(5014, handler, operType, uin,
				vids);
		this.operType = operType;
	}
	
	@Override
	public void onRequestSuccess(ProtocolResponse response) {
		
		// operType 2 selects the cancel wording, and any other value reports an add. The second
		// message argument is fixed at 0 on success.
		sendMessage(8430, 0, operType==2?"取消视频收藏成功":"视频收藏成功");
	}
	
	@Override
	public void onRequestFailed(int errorCode, String errorMsg) {
		sendMessage(8431, errorCode, operType==2?"取消视频收藏失败":"视频收藏失败");
	}

	@Override
	protected JceStruct packageJceStruct(Object... params)
	{
		TVideoCollectOperReq req = new TVideoCollectOperReq();
	    // These casts depend on the order in the super call: Integer, Long, then ArrayList.
	    // Reordering those arguments makes the casts throw.
	    req.operType = (Integer)params[0];
	    req.uid = (Long)params[1];
	    req.videoLists = (ArrayList<String>)params[2];
	    return req;
	}
	
	@Override
	public Class<? extends JceStruct> getResponseClass() {
		return TVideoCollectOperRsp.class;
	}
}
