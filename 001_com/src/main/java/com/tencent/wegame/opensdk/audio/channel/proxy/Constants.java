/*
 * Single-byte start and end markers frame every serialized message and are checked before any
 * parsing.
 */
package com.tencent.wegame.opensdk.audio.channel.proxy;

public class Constants {
    public static final byte[] startMarker = new byte[]{0x2};
    public static final byte[] endMarker = new byte[]{0x3};
}
