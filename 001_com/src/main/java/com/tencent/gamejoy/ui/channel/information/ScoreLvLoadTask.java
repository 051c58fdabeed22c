package com.tencent.gamejoy.ui.channel.information;

import com.tencent.gamejoy.ui.base.UIModule;

import java.util.List;

/**
 * 缓存先显示，500毫秒后各模块再从网络拉取积分等级
 */
class ScoreLvLoadTask implements Runnable {

    final ChannelScoreLvFragment fragment;

    ScoreLvLoadTask(ChannelScoreLvFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        List modules = fragment.getModules();
        if (modules == null) {
            return;
        }
        for (Object module : modules) {
            if (module != null) {
                ((UIModule) module).reload();
            }
        }
    }
}
