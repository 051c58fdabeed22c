package com.tencent.gamejoy.ui.video.qtlive;

import LiveRoomGiftProto.TGiftInfo;

/**
 * A gift picked in the grid sets the panel's count button and count limit for that gift.
 */
class GiftAdapterListener implements LiveGiftAdapter.OnSelectGiftListener {

    final LiveGiftManager manager;

    GiftAdapterListener(LiveGiftManager manager) {
        this.manager = manager;
    }

    @Override
    public void onGiftSelected(TGiftInfo gift, int freeCount) {
        if (gift != null) {
            manager.panel.setGiftInfo(gift);
        }
    }
}
