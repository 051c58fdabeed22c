/*
 * Builds and reads the sent-feeds request for one destination user. It inherits the command,
 * unzipping and state reset from GetTimeLinePBMessager, and changes only the subcommand, request
 * body and response parsing.
 */
package com.tencent.gamemgc.star.home;

import com.squareup.wire1.Wire;
import com.tencent.gamemgc.model.weibosvr.FeedItemParcel;
import com.tencent.mgcproto.weibosvr.BizType;
import com.tencent.mgcproto.weibosvr.GetSendedFeedsReq;
import com.tencent.mgcproto.weibosvr.GetSendedFeedsRsp;
import com.tencent.mgcproto.weibosvr.SendedDstType;
import com.tencent.mgcproto.weibosvr.UserSybInfo;
import com.tencent.mgcproto.weibosvr.weibosvr_subcmd_types;

import java.io.IOException;
import java.util.List;

import okio.ByteString;

public class GetSendedFeedsPBMessager extends GetTimeLinePBMessager {

	@Override
	public int getSubCommand() {
		return weibosvr_subcmd_types.SUBCMD_GET_SENDED_FEEDS.getValue();
	}

	@Override
	public byte[] buildRequestData(Object... params) {
		// Parameters must come in the order uid, UserSybInfo, Long cursor, destination uid, as
		// GetSendedFeedsListProxy builds them.
		final String uid = (String) params[0];
		final UserSybInfo usi = (UserSybInfo) params[1];
		final long pageIndex = (Long) params[2];
		final String dstUid = (String) params[3];

		GetSendedFeedsReq.Builder reqDataBuilder = new GetSendedFeedsReq.Builder();

		// A null uid falls back to getUserId(), and a null UserSybInfo is replaced by one built
		// from that same id.
		if (uid != null) {
			reqDataBuilder.uid(ByteString.encodeUtf8(uid));
		} else {
			reqDataBuilder.uid(ByteString.encodeUtf8(getUserId()));
		}

		reqDataBuilder.begin(pageIndex);
		if (usi != null) {
			reqDataBuilder.usi(usi);
		} else {
			reqDataBuilder.usi(new UserSybInfo(ByteString.encodeUtf8(getUserId()), 0, 0,
					0, null, null, null));
		}
		reqDataBuilder.biz_type(BizType.BIZ_TYPE_HZ.getValue());
		reqDataBuilder.dst_type(SendedDstType.SENDED_DST_TYPE_USER.getValue());
		// With no destination uid, the field is left unset.
		if (dstUid != null) {
			reqDataBuilder.dst_uid(ByteString.encodeUtf8(dstUid));
		}

		GetSendedFeedsReq reqData = reqDataBuilder.build();
		return reqData.toByteArray();
	}

	@Override
	protected List<FeedItemParcel> parseResponse(byte[] bytes)
			throws IOException {

		// If parsing gives null, resultCode keeps the 1 set by parse, so the load is reported as
		// failed.
		GetSendedFeedsRsp rsp = parseMessage(bytes, GetSendedFeedsRsp.class);
		if (rsp != null) {
			resultCode = rsp.result;
			if (resultCode == 0) {
				nextCursor = Wire.get(rsp.next, -1L);
				
				//is_finish字段作为判断没有下一页的标记
				//是否已经加载最后一页 1:是; 0:不是			
		        if(Wire.get(rsp.is_finish, 0) == 1){
		        	nextCursor = -1;
		        }
				return toFeedItemParcels(rsp.time_list);
			}
			// A non-zero result keeps errmsg for the proxy and returns null.
			if (rsp.errmsg != null) {
				this.errorMsg = rsp.errmsg.utf8();
			}
		}
		return null;
	}

}
