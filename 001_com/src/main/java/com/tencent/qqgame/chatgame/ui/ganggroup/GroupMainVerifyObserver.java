/*
 * Listens for verification results on a GroupMainLayout. For message 1003 whose data bundle has
 * isInvite set to true, it asks the platform factory to open a fixed label with the layout's
 * context.
 */
package com.tencent.qqgame.chatgame.ui.ganggroup;

import android.os.Bundle;
import android.os.Message;

import com.tencent.qqgame.chatgame.core.data.DataModel;
import com.tencent.qqgame.chatgame.core.data.observer.GangGroupVerifyDataObserver;

class GroupMainVerifyObserver extends GangGroupVerifyDataObserver {

    final GroupMainLayout layout;

    GroupMainVerifyObserver(GroupMainLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onDataUpdate(Object data) {
        if (null != data && data instanceof Message) {
            Message msg = (Message) data;
            switch (msg.what) {
                case 1003:
                    Bundle bundle = msg.getData();
                    // A missing bundle, or a bundle without the isInvite key, reads as false, so a
                    // result that is not an invite shows nothing.
                    if (null != bundle && bundle.getBoolean("isInvite")) {
                        DataModel.getPlatformFactory().openByName("加入成功",
                                layout.getContext());
                    }
                    break;

                default:
                    break;
            }
        }
    }

}
