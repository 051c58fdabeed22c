/*
 * Keeps a MyGroupsModule in step with gang-group data messages. For code 5, success needs arg1 0
 * and an Object[] in msg.obj; then the data is refreshed and notifyState(true) ends the refresh.
 * Anything else ends it with notifyState(false). Codes 12, 18 and 19 only refresh the data on
 * success and do not touch the refresh state.
 */
package com.tencent.qqgame.chatgame.ui.ganggroup;

import android.os.Message;

import com.tencent.qqgame.chatgame.core.data.observer.GangGroupDataObserver;

class MyGroupsObserver extends GangGroupDataObserver {
    private MyGroupsModule module;

    MyGroupsObserver(MyGroupsModule myGroupsModule) {
        module = myGroupsModule;
    }

    @Override
    public void onDataUpdate(Object data) {
        if (data instanceof Message) {
            Message msg = (Message) data;

            switch (msg.what) {
                case 5: {
                    if (msg.arg1 == 0) {
                        // A success code with a payload of the wrong type is still reported as a
                        // failure.
                        if (msg.obj instanceof Object[]) {
                            module.refreshData();
                            // 刷新结束
                            module.notifyState(true);
                        } else {
                            module.notifyState(false);
                        }
                    } else {
                        module.notifyState(false);
                    }
                    break;
                }
                case 12:
                case 18:
                case 19: {
                    if (msg.arg1 == 0) {
                        module.refreshData();
                    }
                    break;
                }
                default:
                    // 其他的无需确认
                    break;
            }
        }
    }
}
