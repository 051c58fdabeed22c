package com.tencent.wglogin.connect;

/**
 * What requests and responses on a Channel have in common.
 */
public interface ChannelPackage {
    int getCommand();

    int getSubcmd();

    byte[] getBody();
}
