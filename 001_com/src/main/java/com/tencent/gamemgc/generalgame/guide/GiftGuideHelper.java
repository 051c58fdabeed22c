/*
 * Builds the gift-info request for one game and turns the server reply into a GuideEntry.
 * ProtoMessager calls encode with the send arguments, which buildRequest turns into protobuf
 * bytes. It calls parse with the reply bytes, which parseResponse reads. getCmd and getSubCmd give
 * the command pair the request is sent under.
 */
package com.tencent.gamemgc.generalgame.guide;

import com.tencent.gamemgc.framework.log.ALog;
import com.tencent.gamemgc.framework.protomessager.ProtoMessager;
import com.tencent.mgcproto.giftserver.GetGiftInfoReq;
import com.tencent.mgcproto.giftserver.GetGiftInfoRsp;
import com.tencent.mgcproto.giftserver.GiftServerCmd;
import com.tencent.mgcproto.giftserver.GiftServerSubCmd;

import java.io.IOException;

import okio.ByteString;

/**
 * 请求礼包数据，并解析返回的礼包信息。
 */
public class GiftGuideHelper extends ProtoMessager {
	@Override
	protected byte[] encode(Object[] param) {
		// The array itself must be a Long[], not just an Object[] holding Longs, or this cast
		// throws ClassCastException; only element 0 is read, as the game id.
		return buildRequest((Long[]) param);
	}

	@Override
	public Object parse(byte[] rsp) throws IOException {
		return parseResponse(rsp);
	}

	@Override
	protected int getCmd() {
		return GiftServerCmd.CMD_GiftServer.getValue();
	}

	@Override
	protected int getSubCmd() {
		return GiftServerSubCmd.SubCmdGetGiftInfo.getValue();
	}

	protected byte[] buildRequest(Long... param) {
		// With no game id there is no request body, and null is returned instead of bytes.
		if (param == null || param.length < 1) {
			return null;
		}

		GetGiftInfoReq.Builder builder = new GetGiftInfoReq.Builder();

		builder.ssybid(ByteString.encodeUtf8(getAccountId()));
		builder.iaccounttype(getAuthType().getValue());
		builder.imobileos(1); // TODO 移动端，还是PC
		builder.lsybgameid(param[0]);
		builder.ichannel(0);
		getAuthType();
		ALog.info("guide", "已发送请求， 请求参数=ssybid=" + getAccountId()+ ",iaccounttype=" + getAuthType().getValue() + ",imobileos="+ 1 + ",lsybgameid=" + param[0] + ",ichannel=" + 0);
		return builder.build().toByteArray();
	}

	public GuideEntry parseResponse(byte[] rsp) throws IOException {
		// A null decoded response and a non-zero result code both leave result null, so callers
		// must handle a null entry.
		GetGiftInfoRsp response = (GetGiftInfoRsp) parseResponse(rsp, GetGiftInfoRsp.class);
		GuideEntry result = null;
		if (response != null) {
			if (response.result == 0) { // 0代表有效
				result = new GuideEntry();
				result.count = response.icount;
				result.giftUrl = response.sgifturl.utf8().toString();
				ALog.info("guide", "已经成功获取到目标数据， parseResponse，result=" + result);
			} else {
				ALog.info("guide", " 有返回，但没有目标数据,error code " + response.result);
			}
		} else {
			ALog.info("guide", "parseResponse,没有数据返回 ");
		}
		return result;
	}
}
