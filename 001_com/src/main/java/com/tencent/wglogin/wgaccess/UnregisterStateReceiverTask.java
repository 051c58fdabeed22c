/*
 * Runnable that removes a channel state receiver from the owner's stateReceivers list when
 * present; for an absent receiver only the log line is written.
 */
package com.tencent.wglogin.wgaccess;

import com.tencent.wglogin.connect.ChannelStateReceiver;
import com.tencent.wglogin.framework.common.ALog;

class UnregisterStateReceiverTask implements Runnable {
    WGAccessInstance owner;
    ChannelStateReceiver receiver;

    @Override
    public void run() {
        ALog.info("WGAccessInstance", "unregisterStateReceiver");
        if(owner.stateReceivers.contains(receiver)){
            owner.stateReceivers.remove(receiver);
        }
    }
}
