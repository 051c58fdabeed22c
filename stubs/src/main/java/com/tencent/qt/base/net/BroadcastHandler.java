// Stand-in for the QT network library (com.tencent.qt.base.net): receives the server's
// broadcasts it matches, on the main thread. A handler of the older form overrides only
// receiveBroadcastMessage: it takes every broadcast, as an Intent of action
// NetworkEngine.NETWORK_MSG_NOTIFY with the extras "cmd", "subCmd" and "body" (the payload).
package com.tencent.qt.base.net;

import android.content.Intent;

public interface BroadcastHandler {
    default boolean match(int command, int subcmd, int seq) {
        return true;
    }

    default void onBroadcast(Message message) {
        receiveBroadcastMessage(NetworkEngine.broadcastIntent(message));
    }

    default void receiveBroadcastMessage(Intent intent) {
    }
}
