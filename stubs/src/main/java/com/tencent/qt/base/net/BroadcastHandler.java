// Stand-in for the QT network library (com.tencent.qt.base.net): receives the server's
// broadcasts it matches, on the main thread.
package com.tencent.qt.base.net;

public interface BroadcastHandler {
    boolean match(int command, int subcmd, int seq);

    void onBroadcast(Message message);
}
