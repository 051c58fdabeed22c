package com.tencent.wglogin.connect;

public class WGConnect {

    public static Channel createChannel(String name) {
        return new Channel(name);
    }
}
