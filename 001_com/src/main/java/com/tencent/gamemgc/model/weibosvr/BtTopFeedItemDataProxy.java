/*
 * Sends one TopFeedOpReq for a single feed item, with a caller-chosen biz type and optype, and
 * reports the server's outcome. The constructor fills a Param that request() passes to
 * BaseProxy.send, and buildRequest serialises it. onResult writes the response iid, result and
 * message back into that Param before choosing success or failure.
 */
package com.tencent.gamemgc.model.weibosvr;

import com.tencent.gamemgc.framework.log.ALog;
import com.tencent.gamemgc.model.commentsvr.BaseProxy;
import com.tencent.mgcproto.qgs_def_protos.BUSINESS_ID;
import com.tencent.mgcproto.weibosvr.TopFeedOpReq;
import com.tencent.mgcproto.weibosvr.TopFeedOpRsp;
import com.tencent.mgcproto.weibosvr.weibosvr_cmd_types;
import com.tencent.mgcproto.weibosvr.weibosvr_subcmd_types;

import java.io.IOException;

public class BtTopFeedItemDataProxy extends
		BaseProxy<BtTopFeedItemDataProxy.Param, TopFeedOpRsp> {

	private int uin = 0;
	private Callback<BtTopFeedItemDataProxy.Param> requestCallback;

	public class Param {

		public UserSybInfoParcel userSybInfo;

		public String reqIid;

		public String rspIid;

		public int result;

		public String errMsg;

		/**
		 * Passed to the request unchanged; its values are chosen by the caller.
		 */
		public int optype;
		
		public int bizType = BUSINESS_ID.BID_WEIBO.getValue();

		@Override
		public String toString() {
			return String
					.format("{user_syb_info = %s, reqiid = %s, biz_type = %d, optype = %d, rspiid  = %s, result  = %d, errmsg = %s}",
							userSybInfo, reqIid, bizType, optype, rspIid, result,
							errMsg);
		}
	}

	public BtTopFeedItemDataProxy() {
		super(TopFeedOpRsp.class);
	}

	public BtTopFeedItemDataProxy(int uin, String iid,
			Callback<Param> callback, int bizType, int optype) {
		super(TopFeedOpRsp.class);
		this.uin = uin;

		this.param = new Param();
		this.param.reqIid = iid;
		this.param.userSybInfo = new UserSybInfoParcel(this.uin);
		this.param.bizType = bizType;
		this.param.optype = optype;
		this.requestCallback = callback;
	}

	public void request() {
		super.send(requestCallback, param);
	}

	@Override
	protected int getCmd() {
		return weibosvr_cmd_types.CMD_WEIBOSVR.getValue();
	}

	@Override
	protected int getSubCmd() {
		return weibosvr_subcmd_types.SUBCMD_TOP_FEED_OP.getValue();
	}

	@Override
	protected byte[] transformResponse(byte[] data) throws IOException {
		return data;
	}

	@Override
	protected byte[] buildRequest(Param param, String attach) {

		TopFeedOpReq.Builder builder = new TopFeedOpReq.Builder();
		builder.uid(toByteString(param.userSybInfo.getUuid()));
		builder.usi(param.userSybInfo.toUserSybInfo());
		builder.biz_type(param.bizType);
		// Unlike the delete proxy, the iid is set without checking for empty.
		builder.iid(toByteString(param.reqIid));
		builder.optype(param.optype);

		return builder.build().toByteArray();
	}

	@Override
	protected void onResult(TopFeedOpRsp rsp) {

		param.rspIid = toUtf8String(rsp.iid);
		param.result = rsp.result;
		param.errMsg = toUtf8String(rsp.errmsg);

		ALog.debug(getLogTag(), String.format("onResult. new feed = %s", param));
		// Only result 0 counts as success. Any other result reports CODE_ERROR with an empty
		// message, though the server's errMsg is still stored in param.
		if (param.result == 0) {
			callback.onSuccess(param);
		} else {
			callback.onFailure(Callback.CODE_ERROR, "");
		}

	}
}
