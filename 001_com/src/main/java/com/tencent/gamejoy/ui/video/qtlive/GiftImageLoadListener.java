package com.tencent.gamejoy.ui.video.qtlive;

import LiveRoomGiftProto.TGiftInfo;

/**
 * For the chat room, which only wants the big icon of a gift the gift manager found: the
 * manager's callback hands the gift's icon URL on.
 */
abstract class GiftImageLoadListener implements LiveGiftManager.OnGainGiftListener {

    public abstract void onGiftImageLoaded(String giftUrl);

    @Override
    public void onGiftGained(int relation, TGiftInfo gift, int effectIndex, int num, String text) {
        onGiftImageLoaded(gift.big_icon);
    }
}
