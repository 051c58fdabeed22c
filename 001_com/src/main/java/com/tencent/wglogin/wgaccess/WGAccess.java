/*
 * Static facade over one shared AccessManager. init creates the manager on its first call and
 * ignores later calls, and every other method forwards to that manager, so init must run before
 * any of them.
 */
package com.tencent.wglogin.wgaccess;

import android.content.Context;
import android.support.annotation.NonNull;

import com.tencent.wglogin.connect.ChannelStateReceiver;
import com.tencent.wglogin.framework.common.ALog;

public class WGAccess {

    private static AccessManager manager;

    /**
     * Later calls are ignored even when their context, flags or host strings differ.
     */
    public static void init(@NonNull Context context, boolean isDebug, String hostVer, String hostType) {
        if (manager == null) {
            manager = new AccessManager(context, isDebug, hostVer, hostType);
        }
    }

    public static AccessManager getManager() {
        return manager;
    }

    public static void open(@NonNull WGAccessAuthProvider provider) {
        ALog.info("WGAccess", "open");
        manager.open2(provider);
    }

    public static void start() {
        manager.close2();
    }

    public static void stop() {
        manager.closeAndClearAuth();
    }

    /**
     * The handler is typed to the serializer's own class S, so the caller gets back the same type
     * it sent.
     */
    public static <S extends WGASerializer>WGAFuture send(S serializer, ResponseHandler<S> handler) {
        return manager.send(serializer, handler);
    }

    public static void addReceiver(MessageReceiver messageReceiver) {
        manager.addMessageReceiver(messageReceiver);
    }

    public static void removeReceiver(MessageReceiver messageReceiver) {
        manager.removeMessageReceiver(messageReceiver);
    }

    public static void addChannelStateReceiver(ChannelStateReceiver receiver) {
        manager.addStateReceiver(receiver);
    }
}
