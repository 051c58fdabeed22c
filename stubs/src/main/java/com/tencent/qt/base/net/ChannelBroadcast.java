// Stand-in for the QT network library (com.tencent.qt.base.net): a channel broadcast
// (command 65535); the frame's status field carries the channel type.
package com.tencent.qt.base.net;

public class ChannelBroadcast extends Message {
    public int getChannelType() {
        return status;
    }
}
