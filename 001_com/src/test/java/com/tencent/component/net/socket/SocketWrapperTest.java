package com.tencent.component.net.socket;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.concurrent.atomic.AtomicInteger;

public class SocketWrapperTest {

    @Test
    public void thePeerClosingEndsTheReceiver() throws Exception {
        ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        Socket client = new Socket(server.getInetAddress(), server.getLocalPort());
        server.accept().close();
        server.close();

        final AtomicInteger closed = new AtomicInteger();
        SocketWrapper wrapper = new SocketWrapper();
        wrapper.listener = socket -> closed.incrementAndGet();
        SocketWrapper.ReceiverThread receiver = wrapper.new ReceiverThread();
        receiver.owner = wrapper;
        set(wrapper, "socket", client);
        set(wrapper, "receiver", receiver);
        set(wrapper, "failureCount", new AtomicInteger());
        set(receiver, "input", client.getInputStream());
        set(receiver, "buffer", new byte[16]);

        receiver.setDaemon(true);
        receiver.start();
        receiver.join(2000);
        assertFalse("the receiver still reads after the peer closed", receiver.isAlive());
        assertTrue("the listener was not told", closed.get() > 0);
    }

    private static void set(Object target, String name, Object value) throws Exception {
        Field field = target.getClass().getDeclaredField(name);
        field.setAccessible(true);
        field.set(target, value);
    }
}
