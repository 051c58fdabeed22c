/*
 * Keeps a list of voice server host and port pairs for one app id and hands them out in turn.
 * start records the app id, makes an empty list, asks VoiceServerFetcher for servers and registers
 * a connectivity listener that fetches again when the network returns. A fetch only runs while the
 * list is empty, and the list is filled once from every ip and port combination. acquireServer
 * rotates through the list, or fetches first and answers through the callback. The list and index
 * are read and changed under the instance lock, because fetch results arrive on the fetcher's
 * callback.
 */
package com.tencent.wegame.opensdk.audio.manager;

import android.content.Intent;

import com.tencent.wegame.common.utils.CollectionUtils;
import com.tencent.wegame.common.context.ContextHolder;
import com.tencent.wegame.opensdk.audio.common.SystemEventWatcher;
import com.tencent.wegame.opensdk.audio.common.WGXLogger;
import com.tencent.wegame.opensdk.core.network.NetworkType;
import com.tencent.wegame.opensdk.core.network.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * provides voice server addresses
 */
class VoiceServerManager {
    private final static String TAG = WGXLogger.buildTag("ServerManager");

    /**
     * current app's AppId
     */
    private int appId;

    /**
     * available server address list
     */
    private List<ServerAddress> serverAddresses;

    /**
     * current server index in the server address list
     */
    private int serverIndex;

    /**
     * system event callback
     */
    private SystemEventWatcher.Callback systemEventCallback;

    void start(int appId) {
        this.appId = appId;
        this.serverAddresses = new ArrayList<>();
        // No callback is passed, so this fetch only fills the list for later acquireServer calls.
        fetchServers(null);
        this.systemEventCallback = new SystemEventWatcher.Callback() {
            @Override
            public void onEvent(Intent intent) {
                NetworkType nt = NetworkUtils.getNetworkType(ContextHolder.getContext());
                // refetch voice servers after the network is available
                if (nt.ordinal() != NetworkType.NETWORK_NO.ordinal()) {
                    fetchServers(null);
                }
            }
        };
        SystemEventWatcher.addConnectivityListener(systemEventCallback);
    }

    void stop() {
        SystemEventWatcher.removeListener(systemEventCallback);
    }

    /**
     * get a voice server address
     * @param callback callback to receive the result
     */
    void acquireServer(Callback callback) {
        if (callback == null) {
            return;
        }

        // An empty list means a fetch, whose success handler calls back into this method to pick
        // an address.
        if (!hasServerAddresses()) {
            fetchServers(callback);
        } else {
            ServerAddress address;
            synchronized (this) {
                // The index is advanced before reading, so with three addresses and serverIndex
                // starting at 0, successive calls return indices 1, 2, 0, 1.
                ++serverIndex;
                if (serverIndex >= serverAddresses.size()) {
                    serverIndex = 0;
                }
                address = serverAddresses.get(serverIndex);
            }
            callback.onResult(true, address);
        }
    }

    private synchronized boolean hasServerAddresses() {
        return !CollectionUtils.isEmpty(serverAddresses);
    }

    private void fetchServers(final Callback callback) {
        NetworkType nt = NetworkUtils.getNetworkType(ContextHolder.getContext());
        // With no network the caller gets a failure at once rather than waiting on a fetch.
        if (nt == NetworkType.NETWORK_NO) {
            if (callback != null) {
                callback.onResult(false, null);
            }
            return;
        }

        if (!hasServerAddresses()) {
            new VoiceServerFetcher(appId).fetch(new VoiceServerFetcher.Callback() {
                @Override
                public void onSuccess(List<String> ips, List<Integer> ports) {
                    WGXLogger.logWarn(TAG, "succeeded to fetch voice server(s):ip=" + ips + ", port=" + ports);
                    // Empty ip or port lists store nothing and return here.
                    if (CollectionUtils.isEmpty(ips) || CollectionUtils.isEmpty(ports)) {
                        return;
                    }

                    synchronized (VoiceServerManager.this) {
                        // The empty check keeps two overlapping fetches from both adding, which
                        // would duplicate entries; two ips and two ports give four addresses.
                        if (serverAddresses.isEmpty()) {
                            for (String ip: ips) {
                                for (int port: ports) {
                                    serverAddresses.add(new ServerAddress(ip, port));
                                }
                            }
                        }
                    }
                    // With a null callback acquireServer returns immediately, so the start-time
                    // fetch only stores addresses.
                    acquireServer(callback);
                }

                @Override
                public void onFailure() {
                    WGXLogger.logVerbose(TAG, "failed to fetch voice server(s)");
                    if (callback != null) {
                        callback.onResult(false, null);
                    }
                }
            });
        }
    }

    interface Callback {
        void onResult(boolean ok, ServerAddress address);
    }

    static class ServerAddress
    {
        String host;
        int port;
        ServerAddress (String host, int port)
        {
            this.host = host;
            this.port = port;
        }
    }
}
