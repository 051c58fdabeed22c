/*
 * Stores the current user's score, level, monthly score and rank in one channel, keyed by channel
 * id. The values are copied from a TGetUserPindaoRankInfoRsp, and the empty constructor leaves the
 * zero and null defaults.
 */
package com.tencent.gamejoy.ui.channel.integralrating.data;

import TelreZo.TUserInfo;

import PindaoProto.TGetUserPindaoRankInfoRsp;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Id;
import com.tencent.component.db.annotation.Table;

@Table(version = 1)
public class UserChannelRankInfo
{
	@Column
	public TUserInfo userInfo = null;

	@Column
	public double dPercent = 0;

	@Column
	public int iLevel = 0;

	@Column
	public int iScore = 0;

	@Column
	public int iNextLevelScore = 0;

	@Column
	public long iRankIndex = 0;

	@Column
	public int iMonthScore = 0;

	@Id(strategy = 1)
	public long pindaoId = 0;

	public UserChannelRankInfo()
	{

	}

	/**
	 * rsp must not be null; ChannelIntegralRankDataManager calls this only after checking that
	 * rsp.userInfo is present, and this object holds that same userInfo reference.
	 */
	public UserChannelRankInfo(long pindaoId, TGetUserPindaoRankInfoRsp rsp)
	{
		this.pindaoId = pindaoId;
		this.iLevel = rsp.iLevel;
		this.dPercent = rsp.dPercent;
		this.iMonthScore = rsp.iMonthScore;
		this.iNextLevelScore = rsp.iNextLevelScore;
		this.iRankIndex = rsp.iRankIndex;
		this.iScore = rsp.iScore;
		this.userInfo = rsp.userInfo;
	}

}
