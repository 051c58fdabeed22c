// Stand-in for the QT network library (com.tencent.qt.base.net): a MessageHandler that ignores
// what it does not override.
package com.tencent.qt.base.net;

public class DefaultHandler implements MessageHandler {
    @Override
    public void onMessage(Request request, Message message) {
    }

    @Override
    public void onTimeout(Request request) {
    }
}
