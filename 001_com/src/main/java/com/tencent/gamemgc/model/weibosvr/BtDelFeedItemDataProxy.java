/*
 * Sends a request to delete one feed item and passes back the per-item outcome. A constructor
 * fills a Param with the item id and user info built from uin, and request() hands it to
 * BaseProxy.send. buildRequest serialises that Param into a BtDelFeedItemDataReq. onResult writes
 * the first returned BtDelOpRet into the same Param before calling the callback, so one Param
 * carries both input and output.
 */
package com.tencent.gamemgc.model.weibosvr;

import android.text.TextUtils;

import com.squareup.wire1.Wire;
import com.tencent.gamemgc.framework.log.ALog;
import com.tencent.gamemgc.model.commentsvr.BaseProxy;
import com.tencent.mgcproto.qgs_def_protos.BUSINESS_ID;
import com.tencent.mgcproto.weibosvr.BtDelFeedItemDataReq;
import com.tencent.mgcproto.weibosvr.BtDelFeedItemDataRsp;
import com.tencent.mgcproto.weibosvr.BtDelOpRet;
import com.tencent.mgcproto.weibosvr.weibosvr_cmd_types;
import com.tencent.mgcproto.weibosvr.weibosvr_subcmd_types;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okio.ByteString;

public class BtDelFeedItemDataProxy extends
		BaseProxy<BtDelFeedItemDataProxy.Param, BtDelFeedItemDataRsp> {

	private int uin = 0;
	private Callback<BtDelFeedItemDataProxy.Param> requestCallback;

	/**
	 * Inner, non-static class. Its request fields are set by the constructors and its response
	 * fields by onResult on the same instance.
	 */
	public class Param {

		public UserSybInfoParcel userSybInfo;

		public String reqIid;

		public String rspIid;

		public int result;

		public String errMsg;

		/**
		 * Defaults to BID_WEIBO; the four-argument constructor replaces it.
		 */
		public int bizType = BUSINESS_ID.BID_WEIBO.getValue();
		
		@Override
		public String toString() {
			return String
					.format("{user_syb_info = %s, reqiid = %s, rspiid  = %s, result  = %d, errmsg = %s}",
							userSybInfo, reqIid, rspIid, result, errMsg);
		}
	}

	public BtDelFeedItemDataProxy() {
		super(BtDelFeedItemDataRsp.class);
	}

	public BtDelFeedItemDataProxy(int uin, String iid,
			Callback<BtDelFeedItemDataProxy.Param> callback) {
		super(BtDelFeedItemDataRsp.class);
		this.uin = uin;

		this.param = new Param();
		this.param.reqIid = iid;
		this.param.userSybInfo = new UserSybInfoParcel(this.uin);
		this.requestCallback = callback;
	}

	public BtDelFeedItemDataProxy(int uin, String iid,
			Callback<Param> callback, int bizType) {
		// Runs the three-argument constructor first so param exists, then overrides its bizType.
		this(uin, iid, callback);
		this.param.bizType = bizType;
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
		return weibosvr_subcmd_types.SUBCMD_BT_DEL_FEED_ITEM_DATA.getValue();
	}

	@Override
	protected byte[] transformResponse(byte[] data) throws IOException {
		// Response bytes pass through unchanged.
		return data;
	}

	@Override
	protected byte[] buildRequest(Param param, String attach) {

		BtDelFeedItemDataReq.Builder builder = new BtDelFeedItemDataReq.Builder();

		builder.uid(toByteString(param.userSybInfo.getUuid()));
		builder.usi(param.userSybInfo.toUserSybInfo());
		builder.biz_type(param.bizType);

		// A null or empty iid leaves iid_list unset instead of sending an empty id.
		if (!TextUtils.isEmpty(param.reqIid)) {
			List<ByteString> iid_list = new ArrayList<ByteString>();
			iid_list.add(toByteString(param.reqIid));

			builder.iid_list(iid_list);
		}

		return builder.build().toByteArray();
	}

	@Override
	protected void onResult(BtDelFeedItemDataRsp rsp) {

		// 成功
		List<BtDelOpRet> op_list = Wire.get(rsp.op_list,
				BtDelFeedItemDataRsp.DEFAULT_OP_LIST);
		if (op_list.size() > 0) {

			// Only one iid is ever sent, so only the first result is read.
			BtDelOpRet btDel = op_list.get(0);

			param.rspIid = toUtf8String(btDel.iid);
			param.result = btDel.result;
			param.errMsg = toUtf8String(btDel.errmsg);

			ALog.debug(getLogTag(), String.format("onResult. new feed = %s", param));

			// onSuccess fires even when btDel.result is nonzero, so the receiver has to check
			// param.result and param.errMsg.
			callback.onSuccess(param);
		} else {
			// An empty result list reports CODE_ERROR with an empty message.
			callback.onFailure(Callback.CODE_ERROR, "");
		}
	}

}
