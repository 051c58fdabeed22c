package com.tencent.gamejoy.ui.video.qtlive;

import LiveRoomGiftProto.TGiftInfo;

import com.tencent.gamejoy.app.DLog;

/**
 * Told of the flower given for sharing the room (gain id 2), once the free gift it stands for is found in the gift list.
 */
class ShareFlowerGainListener implements LiveGiftManager.OnGainGiftListener {

    final LiveGiftManager manager;

    ShareFlowerGainListener(LiveGiftManager manager) {
        this.manager = manager;
    }

    @Override
    public void onGiftGained(int relation, TGiftInfo gift, int effectIndex, int num, String text) {
        DLog.debug("LiveGiftManager", "share flower gained: " + gift.gift_name + " x" + num);
    }
}
