package com.tencent.gamejoy.ui.video.qtlive;

import LiveRoomGiftProto.TGiftInfo;

import com.tencent.gamejoy.app.DLog;

/**
 * Told of the flower claimed with the flower button (gain id 3), once the free gift it stands for is found in the gift list.
 */
class ClaimFlowerGainListener implements LiveGiftManager.OnGainGiftListener {

    final LiveGiftManager manager;

    ClaimFlowerGainListener(LiveGiftManager manager) {
        this.manager = manager;
    }

    @Override
    public void onGiftGained(int relation, TGiftInfo gift, int effectIndex, int num, String text) {
        DLog.debug("LiveGiftManager", "claim flower gained: " + gift.gift_name + " x" + num);
    }
}
