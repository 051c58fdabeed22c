// Stand-in for the WeGame keep-alive library (com.tencent.wglibs.wgkeeplive): holds whether the process
// is to be kept alive; nothing else is done with it.
package com.tencent.wglibs.wgkeeplive;

public class KeepLiveManager {

    private static final KeepLiveManager INSTANCE = new KeepLiveManager();

    private volatile boolean keepLive;

    public static KeepLiveManager getInstance() {
        return INSTANCE;
    }

    public void setKeepLive(boolean keepLive) {
        this.keepLive = keepLive;
    }
}
