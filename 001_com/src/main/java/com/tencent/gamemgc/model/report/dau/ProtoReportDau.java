/*
 * Protocol messager for the DAU report command. encode turns the DauEntry array into a serialized
 * ReportDauReq, and getCmd/getSubCmd select the command pair. parse decodes a ReportDauRsp and
 * reports its result code as the messager status.
 */
package com.tencent.gamemgc.model.report.dau;

import android.text.TextUtils;

import com.tencent.gamemgc.framework.log.ALog;
import com.tencent.gamemgc.framework.protomessager.ProtoMessager;
import com.tencent.mgcproto.dausvr.DAUInfo;
import com.tencent.mgcproto.dausvr.ReportDauReq;
import com.tencent.mgcproto.dausvr.ReportDauRsp;
import com.tencent.mgcproto.dausvr.ServiceLogicSvrCmd;
import com.tencent.mgcproto.dausvr.ServiceLogicSvrSubCmd;

import java.io.IOException;

/**
 * 上报日活的业务逻辑
 */
public class ProtoReportDau extends ProtoMessager {
	static final ALog.ALogger logger = new ALog.ALogger("MGCDau",
			ProtoReportDau.class.getSimpleName());

	/**
	 * 封包
	 * 
	 * @see com.tencent.gamemgc.framework.protomessager.ProtoMessager#encode(java.lang.Object[])
	 */
	@Override
	protected byte[] encode(Object[] object) {

		// The cast needs the runtime array to be a DauEntry[], as DauManager passes. A plain
		// Object[] would throw ClassCastException.
		return buildRequestData((DauEntry[]) object);
	}

	/**
	 * 解包
	 * 
	 * @see com.tencent.gamemgc.framework.protomessager.ProtoMessager#parse(byte[])
	 */
	@Override
	public Object parse(byte[] messagebody)
			throws IOException {

		return this.parseResponse(messagebody);
	}

	@Override
	protected int getCmd() {
		return ServiceLogicSvrCmd.CMD_ServiceLogicSvr.getValue();
	}

	@Override
	protected int getSubCmd() {
		return ServiceLogicSvrSubCmd.SubCmdReportDau.getValue();
	}

	protected byte[] buildRequestData(DauEntry... entrys) {
		// Only the first entry is sent; an empty array throws ArrayIndexOutOfBoundsException.
		DauEntry entry = entrys[0];
		final DAUInfo.Builder dauInfoBuilder = new DAUInfo.Builder();
		// uuid and openid come from the messager's account id and session key, not from the
		// entry's own fields.
		dauInfoBuilder.user_uuid(getAccountId());
		dauInfoBuilder.user_openid(getSessionKey());
		dauInfoBuilder.game_id(entry.getGame_id());
		dauInfoBuilder.dau_event_src(entry.getDau_event_src());
		dauInfoBuilder.dau_event_id(entry.getDau_event_id());
		dauInfoBuilder.client_type(entry.getClient_type());
		dauInfoBuilder.client_ver(entry.getClient_ver());
		// -1 marks neither QQ nor WX, so account_type is left unset rather than sent as -1.
		if (entry.getAccount_type() != -1) {
			dauInfoBuilder.account_type(entry.getAccount_type());
		}
		// Empty QQ or WX ids are skipped, so only the id matching the account type reaches the
		// request.
		if (!TextUtils.isEmpty(entry.getUser_qq())) {
			dauInfoBuilder.user_qq(Long.parseLong(entry.getUser_qq()));
		}
		if (!TextUtils.isEmpty(entry.getUser_wx_openid())) {
			dauInfoBuilder.user_wx_openid(entry.getUser_wx_openid());
		}
		dauInfoBuilder.special_zone_flag(entry.getSpecial_zone_flag());
		dauInfoBuilder.game_install_flag(entry.getGame_install_flag());

		final ReportDauReq.Builder reportDauReqBuilder = new ReportDauReq.Builder();
		reportDauReqBuilder.dau_info(dauInfoBuilder.build());
		logger.info("[buildRequestData] " + reportDauReqBuilder.dau_info);

		return reportDauReqBuilder.build().toByteArray();
	}

	public ReportDauRsp parseResponse(byte[] data)
			throws IOException {
		// A null response, or one with a null result, reports status -1 with "NULL_RSP". The
		// response is still returned and may be null.
		ReportDauRsp rsp = (ReportDauRsp) parseResponse(data, ReportDauRsp.class);
		if (rsp != null && rsp.result != null) {
			this.reportStatus(rsp.result.getValue(), null);
		} else {
			this.reportStatus(-1, "NULL_RSP");
		}
		return rsp;
	}

}
