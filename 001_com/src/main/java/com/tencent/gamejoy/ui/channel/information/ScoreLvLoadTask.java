package com.tencent.gamejoy.ui.channel.information;

import com.tencent.gamejoy.business.channel.information.ChannelMedalInfoManager;
import com.tencent.gamejoy.protocol.business.TGetUserPindaoScoreLvrequest;

/**
 * 缓存先显示，500毫秒后从网络拉取积分等级（28503），结果交给页面的onRequestSuccess
 */
class ScoreLvLoadTask implements Runnable {

    final ChannelScoreLvFragment fragment;

    ScoreLvLoadTask(ChannelScoreLvFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        TGetUserPindaoScoreLvrequest request = new TGetUserPindaoScoreLvrequest(null, fragment.userId,
                fragment.channelId);
        ChannelMedalInfoManager.getInstance().sendRequest(request, fragment);
    }
}
