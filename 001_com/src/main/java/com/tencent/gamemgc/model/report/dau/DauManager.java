/*
 * Builds one DAU record for the logged-in session and a game, and sends it two ways. It goes first
 * to MtaReportUtils and then to the server through ProtoReportDau. reportDau returns without
 * reporting anything when the session uuid or openid is empty or the resolved game id is 0. A
 * non-null GameIdentity overrides the gameId argument and supplies the app id behind the two
 * flags. The server reply is only logged, by DauReportCallback.
 */
package com.tencent.gamemgc.model.report.dau;

import android.text.TextUtils;

import com.tencent.gamemgc.common.GameIdentity;
import com.tencent.gamemgc.common.JumpMGCMgr;
import com.tencent.gamemgc.common.util.TimeUtils;
import com.tencent.gamemgc.core.MGCContext;
import com.tencent.gamemgc.framework.connection.SSOAuthType;
import com.tencent.gamemgc.framework.log.ALog;
import com.tencent.gamemgc.model.report.MtaReportUtils;

public class DauManager {
	static final ALog.ALogger logger = new ALog.ALogger("MGCDau", DauManager.class.getSimpleName());

	public static void reportDau(int eventSrc, GameIdentity gameIdentity, int gameId) {

		// 检查uuid有效性
		String uuid = MGCContext.getSession().getUuid();
		if (TextUtils.isEmpty(uuid)) {
			return;
		}

		// 检查openid有效性
		String openid = MGCContext.getSession().getOpenId();
		if (TextUtils.isEmpty(openid)) {
			return;
		}
		
		// The identity wins over the argument. Example: gameId 5 with an identity holding 7
		// reports 7, and an identity holding 0 stops the report even when gameId is 5.
		if(gameIdentity != null) {
			gameId = gameIdentity.getGameId();
		}

		// 检查gameId有效性
		if (gameId == 0) {
			return;
		}

		// 根据登录的账号类型决定上报QQ号还是微信openid
		int qqFlag = toAccountType(MGCContext.getSession().getAuthType());
		// The id not matching the account type stays "", which ProtoReportDau treats as absent.
		// For account type -1 both stay empty.
		String qqId = "";
		String wxId = "";
		if (qqFlag == 1) {
			qqId = MGCContext.getSession().getAccountId();
		} else if (qqFlag == 2) {
			wxId = MGCContext.getSession().getAccountId();
		}

		String reportDate = TimeUtils.getCurrentDate();

		// Without a GameIdentity, app id 0 is passed to both JumpMGCMgr checks.
		long sybGameAppId = 0L;
		if(gameIdentity != null) {
			sybGameAppId = gameIdentity.getSybGameAppId();
		} 
		
		int zoneGameFlag = JumpMGCMgr.isZoneGame(sybGameAppId) ? 1 : 0;
		int softDataGameFlag = JumpMGCMgr.isSoftDataGame(sybGameAppId) ? 1 : 0;

		DauEntry mDauEntry = new DauEntry(uuid, openid, gameId, reportDate, eventSrc, qqFlag, qqId, wxId,
				zoneGameFlag, softDataGameFlag);

		// mta上报上行
		logger.debug("send mta dau");
		MtaReportUtils.reportDau(mDauEntry, gameIdentity, zoneGameFlag, softDataGameFlag);
		logger.debug("send mta dau succsee key");

		// 上报给Proxy
		logger.debug("send pro dau");
		ProtoReportDau protoReportDau = new ProtoReportDau();
		DauReportCallback callback = new DauReportCallback();
		// The entry is wrapped in an array because encode receives Object[]; ProtoReportDau
		// encodes only index 0.
		protoReportDau.sendWithListener(callback, new DauEntry[]{mDauEntry});
	}
	
	// 1 表示QQ, 2 表示微信, 其他为 -1
	private static int toAccountType(SSOAuthType auth) {
		// A null auth type, or any type other than QQ or WX, keeps -1.
		int accountType = -1;
		if (auth != null) {
			if (auth.getValue() == SSOAuthType.QQ.getValue()) {
				accountType = 1;
			}
			if (auth.getValue() == SSOAuthType.WX.getValue()) {
				accountType = 2;
			}
		}
		return accountType;
	}

	/**
	 * DAU上报回包只记录日志
	 */
	private static class DauReportCallback implements com.tencent.gamemgc.framework.protomessager.OnProtoMessagerListener<Object, Object> {
		@Override
		public void onResult(Object status, Object data) {
			logger.debug("send pro dau result:" + data);
		}

		@Override
		public void onError(com.tencent.gamemgc.framework.protomessager.ProtoError protoError) {
			logger.error("send pro dau error:" + protoError);
		}
	}
}
