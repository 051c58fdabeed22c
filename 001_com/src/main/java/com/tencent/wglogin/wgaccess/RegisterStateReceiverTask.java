/*
 * Runnable that adds a channel state receiver to the owner's stateReceivers list, skipping it when
 * already present so this task never adds a duplicate.
 */
package com.tencent.wglogin.wgaccess;

import com.tencent.wglogin.connect.ChannelStateReceiver;
import com.tencent.wglogin.framework.common.ALog;

class RegisterStateReceiverTask implements Runnable {
    WGAccessInstance owner;
    ChannelStateReceiver receiver;

    @Override
    public void run() {
        ALog.info("WGAccessInstance", "registerStateReceiver");
        if (!owner.stateReceivers.contains(receiver)) {
            owner.stateReceivers.add(receiver);
        }
    }
}
