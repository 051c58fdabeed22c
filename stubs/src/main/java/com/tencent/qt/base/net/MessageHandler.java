// Stand-in for the QT network library (com.tencent.qt.base.net): receives the answer to one
// request, or its timeout, on the main thread.
package com.tencent.qt.base.net;

public interface MessageHandler {
    void onMessage(Request request, Message message);

    void onTimeout(Request request);
}
