/*
 * Holds one outbound payload for the sender: the byte array, its sequence number, a weakly held
 * sender listener and a flag to skip the actual write.
 */
package com.tencent.component.net.socket;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicInteger;

public class SocketData {

    private static AtomicInteger idCounter = new AtomicInteger();
    private int sequenceNo;

	private byte[] bytes;
    private WeakReference<ISocketSenderListener> listenerRef;
    private boolean skipWrite;

    public int getSequenceNo() {
        return sequenceNo;
    }

    public byte[] getBytes() {
        return bytes;
    }

    public ISocketSenderListener getListener() {
        // Returns null both when no reference was set and when the listener has been
        // garbage-collected.
        return listenerRef != null ? listenerRef.get() : null;
    }

    public boolean isSkipWrite() {
        return skipWrite;
    }
}
