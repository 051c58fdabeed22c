package com.tencent.gamejoy.ui.video.qtlive;

import LiveRoomGiftProto.TGiftInfo;

import com.tencent.gamejoy.app.DLog;

/**
 * Told of the welcome flowers given on entering the room (gain id 1), once the free gift it stands for is found in the gift list.
 */
class WelcomeFlowerGainListener implements LiveGiftManager.OnGainGiftListener {

    final LiveGiftManager manager;

    WelcomeFlowerGainListener(LiveGiftManager manager) {
        this.manager = manager;
    }

    @Override
    public void onGiftGained(int relation, TGiftInfo gift, int effectIndex, int num, String text) {
        DLog.debug("LiveGiftManager", "welcome flower gained: " + gift.gift_name + " x" + num);
    }
}
