/*
 * Builds the start request sent with device info and login status. The last upgrade prompt version
 * and time plus the start type come from the constructor. Access point type, APN, network name and
 * game server type are read from JceCommonData when the body is packed, not when the request is
 * created. Caching is off and TBodyStartRsp is the expected response.
 */
package com.tencent.gamejoy.protocol.business;

import TelreZo.TAccessPoint;
import TelreZo.TBodyStartReq;
import TelreZo.TBodyStartRsp;

import android.os.Handler;

import com.qq.taf.jce.JceStruct;
import com.tencent.gamejoy.protocol.JceCommonData;
import com.tencent.gamejoy.protocol.QQGameProtocolRequest;

import java.util.ArrayList;

public class StartRequest extends QQGameProtocolRequest
{
	private String lastPromptUpgradeVer;

	private int lastPromptUpgradeTime;

	private int startReqType;

	public StartRequest(Handler mUiHandler, String version, int time, int startType)
	{
		super(1, mUiHandler);
		this.lastPromptUpgradeVer = version;
		this.lastPromptUpgradeTime = time;
		this.startReqType = startType;

		setNeedDeviceInfo(true);
		setNeedLoginStatus(true);
	}

	@Override
	protected JceStruct packageJceStruct(Object[] args)
	{
		TBodyStartReq req = new TBodyStartReq();
		// An empty list rather than null is sent for the timestamp infos.
		req.cmdTimestampInfos = new ArrayList<>();
		req.accessPoint = new TAccessPoint();
		req.accessPoint.accessPoint = JceCommonData.getAccessPointType();
		req.accessPoint.apn = JceCommonData.getApn();
		req.accessPoint.networkName = JceCommonData.getNetworkName();
		req.svrAccessType = 0;
		req.gameSvrType = JceCommonData.gameSvrType;
		req.startReqType = startReqType;
		req.lastPromptUpgradeTime = lastPromptUpgradeTime;
		req.lastPromptUpgradeVer = lastPromptUpgradeVer;
		return req;
	}

	@Override
	public Class<? extends JceStruct> getResponseClass()
	{
		return TBodyStartRsp.class;
	}

	@Override
	public boolean isCacheable()
	{
		return false;
	}

}
