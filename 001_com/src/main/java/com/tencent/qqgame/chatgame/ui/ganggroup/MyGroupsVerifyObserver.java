/*
 * Refreshes the MyGroupsModule's data whenever a verify-data message with a code from 1000 to 1005
 * arrives. Other codes, and data that is not a Message, are ignored.
 */
package com.tencent.qqgame.chatgame.ui.ganggroup;

import android.os.Message;

import com.tencent.qqgame.chatgame.core.data.observer.GangGroupVerifyDataObserver;

class MyGroupsVerifyObserver extends GangGroupVerifyDataObserver {
    private MyGroupsModule module;

    MyGroupsVerifyObserver(MyGroupsModule myGroupsModule) {
        module = myGroupsModule;
    }

    @Override
    public void onDataUpdate(Object data) {
        if (data instanceof Message) {
            Message msg = (Message) data;
            switch (msg.what) {
                case 1000:
                case 1001:
                case 1002:
                case 1003:
                case 1004:
                case 1005:
                    // arg1 is not checked, so a failed result also triggers a reload.
                    module.refreshData();
                    break;
                default:
                    break;
            }
        }
    }
}
