/*
 * Encodes timeline requests for the weibo server and decodes its zipped responses into
 * FeedItemParcel lists. parse resets the result fields, unzips the payload and hands it to
 * parseResponse, which subclasses override. The caller then reads the result code, next cursor and
 * error message through the getters. These fields only hold the outcome of the most recent parse.
 */
package com.tencent.gamemgc.star.home;

import com.squareup.wire1.Wire;
import com.tencent.gamemgc.common.util.ZipUtils;
import com.tencent.gamemgc.framework.dataaccess.pb.PBParser;
import com.tencent.gamemgc.framework.dataaccess.pb.protomessager2.ProtoMessager;
import com.tencent.gamemgc.model.weibosvr.FeedItemParcel;
import com.tencent.mgcproto.weibosvr.BizType;
import com.tencent.mgcproto.weibosvr.FeedItem;
import com.tencent.mgcproto.weibosvr.GetTimeLineReq;
import com.tencent.mgcproto.weibosvr.GetTimeLineRsp;
import com.tencent.mgcproto.weibosvr.UserSybInfo;
import com.tencent.mgcproto.weibosvr.weibosvr_cmd_types;
import com.tencent.mgcproto.weibosvr.weibosvr_subcmd_types;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okio.ByteString;

public class GetTimeLinePBMessager extends
		ProtoMessager<Object, List<FeedItemParcel>, Boolean> {

	/**
	 * 0 means success. parse sets it to 1 first, so an unreadable response counts as a failure.
	 */
	protected int resultCode = 0;
	/**
	 * -1 means there is no further page.
	 */
	protected long nextCursor = -1L;
	protected String errorMsg;

	public int getResultCode() {
		return resultCode;
	}

	public long getNextCursor() {
		return nextCursor;
	}


	public String getErrorMsg() {
		return errorMsg;
	}

	@Override
	public int getCommand() {
		return weibosvr_cmd_types.CMD_WEIBOSVR.getValue();
	}

	@Override
	public int getSubCommand() {
		return weibosvr_subcmd_types.SUBCMD_GET_TIME_LINE.getValue();
	}

	@Override
	public byte[] buildRequestData(Object... params) {
		final String uid = (String) params[0];
		final UserSybInfo usi = (UserSybInfo) params[1];
		// params[2] must be a Long, since a boxed Integer would fail this cast.
		final long pageIndex = (Long) params[2];
		GetTimeLineReq.Builder reqDataBuilder = new GetTimeLineReq.Builder();

		// A null uid or UserSybInfo falls back to values built from getUserId().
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
		reqDataBuilder.begin(pageIndex);
		reqDataBuilder.biz_type(BizType.BIZ_TYPE_HZ.getValue());
		return reqDataBuilder.build().toByteArray();
	}

	@Override
	public void parse(Object[] params, byte[] bytes,
			PBParser.ResultPublisher<List<FeedItemParcel>, Boolean> publisher)
			throws IOException {
		// These are reset before parsing, so values from an earlier response never survive one
		// that fails to decode.
		resultCode = 1;
		nextCursor = -1L;
		errorMsg = null;
		byte[] newBytes = ZipUtils.unzip(bytes, 0, bytes.length);
		List<FeedItemParcel> result = parseResponse(newBytes);
		// This publishes true even when result is null, because failure is signalled through
		// resultCode.
		publisher.publish(true, result);
	}

	protected List<FeedItemParcel> parseResponse(byte[] bytes)
			throws IOException {
		GetTimeLineRsp rsp = parseMessage(bytes, GetTimeLineRsp.class);

		if (rsp != null) {
			// A missing result field is read as 1, which means failure.
			resultCode = Wire.get(rsp.result, 1);
			if (resultCode == 0) {
				nextCursor = Wire.get(rsp.next, -1L);

				 //is_finish字段作为判断没有下一页的标记
				 //是否已经加载最后一页 1:是; 0:不是			
		        if(Wire.get(rsp.is_finish, 0) == 1){
		        	nextCursor = -1;
		        }
				return toFeedItemParcels(rsp.time_list);
			} else if (rsp.errmsg != null) {
				this.errorMsg = rsp.errmsg.utf8();
			}
		}
		return null;
	}

	/**
	 * Returns null for a null or empty list. An item whose FeedItemParcel constructor throws
	 * IOException is added as null, so the output has the same size as the input.
	 */
	protected List<FeedItemParcel> toFeedItemParcels(List<FeedItem> list) {
		List<FeedItemParcel> result = null;
		if (list != null && list.size() > 0) {
			result = new ArrayList<FeedItemParcel>();
			for (int i = 0; i < list.size(); i++) {
				FeedItemParcel gameFeedParcel;
				try {
					gameFeedParcel = new FeedItemParcel(list.get(i));
				} catch (IOException e) {
					e.printStackTrace();
					gameFeedParcel = null;
				}
				result.add(gameFeedParcel);
			}
		}
		return result;
	}
}
