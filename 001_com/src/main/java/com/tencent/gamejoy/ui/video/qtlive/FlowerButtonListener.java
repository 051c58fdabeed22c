package com.tencent.gamejoy.ui.video.qtlive;

import com.tencent.gamejoy.ui.global.widget.FlowerButton;

/**
 * A tap on the flower button claims one free flower (gain id 3); the answer comes back to the
 * manager as event 3 or 4 and puts the button back.
 */
class FlowerButtonListener implements FlowerButton.OnGainFlowerListener {

    final LiveGiftManager manager;

    FlowerButtonListener(LiveGiftManager manager) {
        this.manager = manager;
    }

    @Override
    public void onGainFlower() {
        manager.dataManager.requestFreeGift(3);
    }
}
