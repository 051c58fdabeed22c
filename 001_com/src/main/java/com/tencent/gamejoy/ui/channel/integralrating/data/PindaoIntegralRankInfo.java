/*
 * Stores one page of channel ranking entries as a single table row keyed by channel id;
 * ChannelIntegralRankDataManager builds it from a rank-list response.
 */
package com.tencent.gamejoy.ui.channel.integralrating.data;

import PindaoProto.TPindaoRankInfo;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Id;
import com.tencent.component.db.annotation.Table;

import java.util.ArrayList;

@Table(version = 1)
public class PindaoIntegralRankInfo
{

	@Column
	public ArrayList<TPindaoRankInfo> tPindaoRankInfos;

	@Id(strategy = 1)
	public long pinDaoId;

	public PindaoIntegralRankInfo()
	{

	}

	/**
	 * Keeps the given list reference itself rather than a copy.
	 */
	public PindaoIntegralRankInfo(long pinDaoId, ArrayList<TPindaoRankInfo> tPindaoRankInfos)
	{
		this.pinDaoId = pinDaoId;
		this.tPindaoRankInfos = tPindaoRankInfos;
	}

}
