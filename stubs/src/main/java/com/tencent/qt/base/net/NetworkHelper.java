// Stand-in for the QT network library (com.tencent.qt.base.net): whether the device has a
// network, judged from its network interfaces (any one up besides loopback).
package com.tencent.qt.base.net;

import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

public class NetworkHelper {
    public enum NetworkStatus {
        NetworkNotReachable,
        NetworkReachable
    }

    private static final NetworkHelper helper = new NetworkHelper();

    public static NetworkHelper sharedHelper() {
        return helper;
    }

    public NetworkStatus getNetworkStatus() {
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (ni.isUp() && !ni.isLoopback()) {
                    return NetworkStatus.NetworkReachable;
                }
            }
        } catch (SocketException e) {
            // no interfaces to read: counted as no network
        }
        return NetworkStatus.NetworkNotReachable;
    }
}
