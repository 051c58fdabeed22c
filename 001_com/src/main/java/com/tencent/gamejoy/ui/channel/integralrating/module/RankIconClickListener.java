package com.tencent.gamejoy.ui.channel.integralrating.module;

import android.view.View;

import com.tencent.gamejoy.ui.circle.PersonCenterActivity;

import PindaoProto.TPindaoRankInfo;

/**
 * 积分榜卡片上的头像：打开该用户的个人中心
 */
class RankIconClickListener implements View.OnClickListener {

	final IntegralratingCard card;
	final TPindaoRankInfo info;

	RankIconClickListener(IntegralratingCard card, TPindaoRankInfo info) {
		this.card = card;
		this.info = info;
	}

	@Override
	public void onClick(View v) {
		if (info.userInfo != null) {
			PersonCenterActivity.start(v.getContext(), info.userInfo.uid);
		}
	}
}
