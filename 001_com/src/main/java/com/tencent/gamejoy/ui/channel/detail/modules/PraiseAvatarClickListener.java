package com.tencent.gamejoy.ui.channel.detail.modules;

import android.view.View;

import com.tencent.gamejoy.ui.channel.detail.datas.ChannelPraiseData;
import com.tencent.gamejoy.ui.circle.PersonCenterActivity;

/**
 * 点赞头像：打开点赞人的个人中心
 */
class PraiseAvatarClickListener implements View.OnClickListener {

    final ChannelPraiseListAdapter adapter;
    final ChannelPraiseData data;

    PraiseAvatarClickListener(ChannelPraiseListAdapter adapter, ChannelPraiseData data) {
        this.adapter = adapter;
        this.data = data;
    }

    @Override
    public void onClick(View v) {
        if (data.userInfo != null) {
            PersonCenterActivity.start(v.getContext(), data.userInfo.uid);
        }
    }
}
