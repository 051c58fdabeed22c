package com.tencent.gamejoy.ui.channel.integralrating.module;

import android.view.View;

import com.tencent.gamejoy.ui.circle.PersonCenterActivity;

import PindaoProto.TPindaoRankInfo;

/**
 * 积分榜的一行：打开这一行用户的个人中心
 */
class RankItemClickListener implements View.OnClickListener {

    final ChannelIntegralRankUIModuleAdapter adapter;
    final int position;

    RankItemClickListener(ChannelIntegralRankUIModuleAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        TPindaoRankInfo info = adapter.getRankInfo(position);
        if (info != null && info.userInfo != null) {
            PersonCenterActivity.start(adapter.context, info.userInfo.uid);
        }
    }
}
