package com.tencent.gamejoy.ui.channel.detail.modules;

import com.tencent.gamejoy.business.channel.detail.ChannelDetailManager;

/**
 * 有详情缓存时延迟拉取帖子图片，先让缓存显示出来
 */
class DetailLoadRunnable implements Runnable {

    final ChannelDetailInfoModule module;

    DetailLoadRunnable(ChannelDetailInfoModule module) {
        this.module = module;
    }

    @Override
    public void run() {
        ChannelDetailManager.getInstance().loadImagePics(module.topicId, module);
    }
}
