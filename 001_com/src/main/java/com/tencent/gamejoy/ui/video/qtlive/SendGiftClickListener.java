package com.tencent.gamejoy.ui.video.qtlive;

import LiveRoomGiftProto.TGiftInfo;

import android.view.View;
import android.widget.Toast;

import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.global.utils.Tools;
import com.tencent.gamejoy.ui.login.LoginActivity;

/**
 * The gift panel's send button: sends the gift picked in the grid, in the number shown on the
 * count button. Free flowers are consumed from the free balance, other gifts are paid. The answer
 * comes back to the manager as event 5/6 or 9/10.
 */
class SendGiftClickListener implements View.OnClickListener {

    final LiveGiftManager manager;

    SendGiftClickListener(LiveGiftManager manager) {
        this.manager = manager;
    }

    @Override
    public void onClick(View v) {
        if (!MainLogicCtrl.sybLoginManager.isLoggedIn()) {
            LoginActivity.startLogin(manager.context);
            return;
        }
        TGiftInfo gift = manager.adapter.getSelectedGift();
        if (gift == null) {
            Toast.makeText(manager.context, "请选择礼物", Toast.LENGTH_SHORT).show();
            return;
        }
        int num = Tools.tryParseInt(manager.panel.giftNumButton.getText().toString(), gift.default_num);
        if (num <= 0) {
            return;
        }
        // setRoomAndAnchorIds gets the anchor's syb id first, then the game id.
        if (gift.is_free == 1) {
            manager.dataManager.consumeFreeGift(gift, gift.gift_id, num, manager.roomId, manager.roomType, 0);
        } else {
            manager.dataManager.payGift(gift, manager.roomId, manager.roomType, gift.gift_id, num, manager.anchorId);
        }
        manager.panel.hidePanel();
    }
}
